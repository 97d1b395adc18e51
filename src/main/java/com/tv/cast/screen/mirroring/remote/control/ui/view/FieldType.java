/*
 * Lists field kinds, each paired with a default value: zero of its numeric type, false, STRING's
 * literal, the empty unknown-field set, or null for ENUM and MESSAGE.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public enum FieldType {
  INT(Integer.valueOf(0)),

  LONG(Long.valueOf(0L)),

  FLOAT(Float.valueOf(0.0F)),

  DOUBLE(Double.valueOf(0.0D)),

  BOOLEAN(Boolean.valueOf(false)),

  STRING(""),

  BYTE_STRING(UnknownFieldSet.EMPTY),

  ENUM(null),

  MESSAGE(null);

  public final Object value;

  private FieldType(Object value) {
    this.value = value;
  }
}

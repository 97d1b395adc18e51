package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A qualifier with its type.
 */
public abstract class QualifierType {
    public Object type;
}

package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A type as read from serialized metadata.
 */
public class TypeProto {
}

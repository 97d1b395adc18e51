package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * An item of a RepeatedMessage.
 */
public abstract class Item implements MessageLite {
    public static Parser<Item> PARSER;
}

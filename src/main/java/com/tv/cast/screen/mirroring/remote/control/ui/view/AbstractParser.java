package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Base of parsers.
 */
public abstract class AbstractParser<T> implements Parser<T> {
}

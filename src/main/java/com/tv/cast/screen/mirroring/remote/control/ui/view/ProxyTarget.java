package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The object a proxied call is made on.
 */
public class ProxyTarget {
    public Object instance;
}

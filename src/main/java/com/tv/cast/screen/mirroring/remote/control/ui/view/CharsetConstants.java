/*
 * Holds a shared UTF-8 Charset so callers need not look it up.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.nio.charset.Charset;

public class CharsetConstants {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}

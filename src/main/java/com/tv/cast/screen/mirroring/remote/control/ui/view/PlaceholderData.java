/*
 * Declares an empty class with no fields or methods.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public class PlaceholderData {
}

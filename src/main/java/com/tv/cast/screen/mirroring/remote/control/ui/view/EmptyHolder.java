/*
 * Empty class with no members or behavior of its own.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public class EmptyHolder {
}

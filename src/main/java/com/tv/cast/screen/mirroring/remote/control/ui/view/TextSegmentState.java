/*
 * Names three states, BEGINNING, MIDDLE and AFTER_DOT, with no behavior attached to them here.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public enum TextSegmentState {
   BEGINNING,
   MIDDLE,
   AFTER_DOT;

}

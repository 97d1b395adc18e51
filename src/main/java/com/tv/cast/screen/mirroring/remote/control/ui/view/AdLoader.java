package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** The project's loader type that bounds a manager's loader parameter. */
public class AdLoader {
}

package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The extensions known while parsing a message.
 */
public class ExtensionRegistryLite {
}

package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The message listeners, by message type.
 */
public class ListenerRegistry {
    public final Map<String, ArrayList<MessageListener>> listeners = new HashMap<>();
}

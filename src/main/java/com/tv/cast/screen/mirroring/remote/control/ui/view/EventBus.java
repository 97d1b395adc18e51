/*
 * Gives the ad SDK one process-wide bus, which holds named result listeners, a message logger and
 * a static controller. The static register method adds listeners by message type to a shared
 * registry.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The ad SDK's message bus: its listeners, logger and controller.
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private static final ListenerRegistry REGISTRY = new ListenerRegistry();
    private static AdController controller;
    public final Map<String, ResultListener> listeners = new HashMap<>();
    private MessageLogger logger;

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static AdController getController() {
        return controller;
    }

    public MessageLogger getLogger() {
        return logger;
    }

    /** Adds the listener for messages of the type. */
    public static void register(String type, MessageListener listener) {
        // Locks the registry map so that concurrent registrations cannot lose or corrupt lists.
        synchronized (REGISTRY.listeners) {
            ArrayList<MessageListener> list = REGISTRY.listeners.get(type);
            // The first listener of a type creates its list. Nothing checks for duplicates, so
            // registering the same listener twice adds it twice.
            if (list == null) {
                list = new ArrayList<>();
                REGISTRY.listeners.put(type, list);
            }
            list.add(listener);
        }
    }

    /** Logs the SDK's messages. */
    public interface MessageLogger {
        /**
         * The report flag is handed to the implementation along with the level, category and text.
         */
        void log(int level, int category, String message, boolean report);
    }
}

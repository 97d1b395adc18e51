/*
 * Delivers one message to every listener registered under a key in a ListenerRegistry. The key's
 * listener list is copied while the registry's lock is held, and the listeners are called after
 * the lock is released. Registry changes made during delivery therefore do not alter this pass.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.ArrayList;

public class EventDispatchTask implements Runnable {
    public final MessageData event;
    public final String key;
    public final ListenerRegistry registry;

    public EventDispatchTask(ListenerRegistry listenerRegistry, String str, MessageData messageData) {
        this.registry = listenerRegistry;
        this.key = str;
        this.event = messageData;
    }

    public void run() {
        ArrayList<MessageListener> callbacks;
        ListenerRegistry listenerRegistry = this.registry;
        String str = this.key;
        MessageData messageData = this.event;
        synchronized (listenerRegistry.listeners) {
            ArrayList<MessageListener> arrayList = listenerRegistry.listeners.get(str);
            // A key with no listeners ends the task before any EventMessage is built.
            if (arrayList == null) {
                return;
            }
            callbacks = new ArrayList<>(arrayList);
        }
        EventMessage eventMessage = new EventMessage(messageData);
        for (MessageListener onMessage : callbacks) {
            // A RuntimeException from one listener is logged and printed, and the loop goes on to
            // the remaining listeners, which all share the same EventMessage.
            try {
                onMessage.onMessage(eventMessage);
            } catch (RuntimeException e) {
                String str2 = e.toString() + "";
                EventBus.getInstance().getLogger().log(0, 0, str2, true);
                e.printStackTrace();
                continue;
            }
        }
    }
}

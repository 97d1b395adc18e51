/*
 * Delivers one custom message, wrapped as a MessageEvent, to the ResultListener that EventBus has
 * registered under the message's type.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public class MessageDispatchTask implements Runnable {
    public final String type;
    public final String message;

    public MessageDispatchTask(String type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            // If no listener is registered for the type, the message is dropped; a
            // RuntimeException from the lookup or the listener is caught and ignored.
            ResultListener listener = EventBus.getInstance().listeners.get(type);
            if (listener != null) {
                listener.onResult(new MessageEvent(type, message));
            }
        } catch (RuntimeException ignored) {
        }
    }
}

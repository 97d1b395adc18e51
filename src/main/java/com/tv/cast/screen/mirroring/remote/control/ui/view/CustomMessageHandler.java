/*
 * Subscribes itself to the "CustomMessage.controller_send" event as soon as it is built, and
 * passes each message's type and text to a MessageDispatchTask run through TaskExecutor.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public class CustomMessageHandler implements MessageListener {
    public CustomMessageHandler() {
        EventBus.register("CustomMessage.controller_send", this);
    }

    @Override
    public void onMessage(EventMessage event) {
        MessageData data = event.data;
        String type = data.getString("type");
        String message = data.getString("message");
        TaskExecutor.execute(new MessageDispatchTask(type, message));
    }
}

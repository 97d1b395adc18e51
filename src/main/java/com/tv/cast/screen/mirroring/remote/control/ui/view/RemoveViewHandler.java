/*
 * Handles a remove-view message for one container. When the message matches the container, the
 * view with the message's id is dropped from both id maps and its touch overlay is removed from
 * the layout.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

public class RemoveViewHandler implements MessageListener {
    public final AdContainer container;

    public RemoveViewHandler(AdContainer adContainer) {
        this.container = adContainer;
    }

    @Override
    public void handleRemoveView(EventMessage eventMessage) {
        if (this.container.matches(eventMessage)) {
            AdContainer container = this.container;
            int id = ParseHelper.INSTANCE.getInt(eventMessage.data, "id");
            // Both maps are cleared of the id before the check, so an id found in only one map is
            // still dropped from that map.
            View view = container.views.remove(Integer.valueOf(id));
            AdTouchView touchView = container.touchViews.remove(Integer.valueOf(id));
            if (view != null && touchView != null) {
                container.removeView(touchView);
            } else {
                // If either map lacked the id, the message type and id are reported as an error
                // and nothing is removed from the layout.
                EventBus.getController().getSessionStore().reportError(eventMessage.type, "" + id);
            }
        }
    }
}

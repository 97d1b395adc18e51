/*
 * Turns Android touch events on an ad view into named events sent to the ad container's module,
 * and lets incoming messages be matched back to a given view. onTouchEvent builds one MessageData
 * per event holding the touch point both relative to the view and shifted by the container
 * offsets, then picks a began, moved, ended or cancelled event from the action code. On a release,
 * the view's width and height decide between ended and cancelled, and the controller's active
 * session is set from the session store unless the container skips session tracking. The public
 * offset, size and session id fields must be set before touches arrive for the coordinates and hit
 * test to be right.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

@SuppressLint({"AppCompatCustomView"})
public class AdTouchView extends ImageView {
    // Parent container; its moduleId addresses every sent event, and its containerId and
    // adSessionId are what isSameView compares against.
    public AdContainer adContainer;
    public String adSessionId;
    public boolean clickable;
    // Offsets added to view-relative coordinates to give container_x and container_y; for example,
    // offset 20 and touch x 15 gives 35.
    public int containerOffsetX;
    public int containerOffsetY;
    public boolean enabled;
    // Width and height bound the hit test on release; while either is 0, every release is reported
    // as cancelled.
    public int height;
    public String name;
    public EventMessage moduleContext;
    public int viewId;
    public boolean visible;
    public int width;

    public AdTouchView(Context context, EventMessage moduleContext, int viewId, AdContainer adContainer) {
        super(context);
        this.viewId = viewId;
        this.moduleContext = moduleContext;
        this.adContainer = adContainer;
    }

    // True only when the message's id equals this view's viewId, its container_id equals the
    // container's containerId, and its ad_session_id equals the container's session id.
    public static boolean isSameView(AdTouchView adTouchView, EventMessage eventMessage) {
        adTouchView.getClass();
        MessageData messageData = eventMessage.data;
        int id = ParseHelper.INSTANCE.getInt(messageData, "id");
        int viewId = adTouchView.viewId;
        boolean sameView = (id == viewId) && ParseHelper.INSTANCE.getInt(messageData, "container_id") == adTouchView.adContainer.containerId && messageData.getString("ad_session_id").equals(adTouchView.adContainer.adSessionId);
        return sameView;
    }

    @Override // android.view.View
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        AdController controller = EventBus.getController();
        SessionStore sessionStore = controller.getSessionStore();
        // Masks off the pointer index bits, so a second finger going down reads as 5 rather than
        // 261 (5 plus index 1 shifted left by 8).
        int action = motionEvent.getAction() & 255;
        boolean state = false;
        // Only down, up, move, cancel, pointer-down and pointer-up are handled; any other action
        // falls through and returns false, leaving the event unconsumed.
        if (action == 0 || action == 1 || action == 3 || action == 2 || action == 5 || action == 6) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // The payload starts with the primary pointer's position; pointer-down and pointer-up
            // overwrite the four coordinate keys with the acting pointer's position.
            MessageData data = new MessageData();
            ParseHelper.INSTANCE.putInt(data, "view_id", this.viewId);
            ParseHelper.INSTANCE.putString(data, "ad_session_id", this.adSessionId);
            ParseHelper.INSTANCE.putInt(data, "container_x", this.containerOffsetX + x);
            ParseHelper.INSTANCE.putInt(data, "container_y", this.containerOffsetY + y);
            ParseHelper.INSTANCE.putInt(data, "view_x", x);
            ParseHelper.INSTANCE.putInt(data, "view_y", y);
            // The id key carries the container's Android view id, while this view's own viewId
            // goes under view_id.
            ParseHelper.INSTANCE.putInt(data, "id", this.adContainer.getId());
            if (action == 0) {
                new EventMessage("AdContainer.on_touch_began", this.adContainer.moduleId, data).send();
            } else if (action != 1) {
                if (action == 2) {
                    new EventMessage("AdContainer.on_touch_moved", this.adContainer.moduleId, data).send();
                } else if (action != 3) {
                    if (action == 5) {
                        // index of the pointer that went down
                        int actionIndex = (motionEvent.getAction() & 65280) >> 8;
                        // A secondary finger is read at its own index, so each extra finger is
                        // reported as its own began event.
                        ParseHelper.INSTANCE.putInt(data, "container_x", ((int) motionEvent.getX(actionIndex)) + this.containerOffsetX);
                        ParseHelper.INSTANCE.putInt(data, "container_y", ((int) motionEvent.getY(actionIndex)) + this.containerOffsetY);
                        ParseHelper.INSTANCE.putInt(data, "view_x", (int) motionEvent.getX(actionIndex));
                        ParseHelper.INSTANCE.putInt(data, "view_y", (int) motionEvent.getY(actionIndex));
                        new EventMessage("AdContainer.on_touch_began", this.adContainer.moduleId, data).send();
                    } else if (action == 6) {
                        // index of the pointer that went up
                        int actionIndex2 = (motionEvent.getAction() & 65280) >> 8;
                        int x2 = (int) motionEvent.getX(actionIndex2);
                        int y2 = (int) motionEvent.getY(actionIndex2);
                        ParseHelper.INSTANCE.putInt(data, "container_x", ((int) motionEvent.getX(actionIndex2)) + this.containerOffsetX);
                        ParseHelper.INSTANCE.putInt(data, "container_y", ((int) motionEvent.getY(actionIndex2)) + this.containerOffsetY);
                        ParseHelper.INSTANCE.putInt(data, "view_x", (int) motionEvent.getX(actionIndex2));
                        ParseHelper.INSTANCE.putInt(data, "view_y", (int) motionEvent.getY(actionIndex2));
                        AdContainer adContainer = this.adContainer;
                        // Unless the container opts out, this view's session becomes the
                        // controller's active session before the ended or cancelled event is sent.
                        if (!adContainer.skipSessionTracking) {
                            controller.activeSession = sessionStore.sessions.get(this.adSessionId);
                        }
                        // Strict bounds: with width 100, a release at x 50 counts as inside, while
                        // x 100 or x 0 counts as outside and produces a cancelled event.
                        if (x2 > 0 && x2 < this.width && y2 > 0 && y2 < this.height) {
                            state = true;
                        }
                        if (state) {
                            new EventMessage("AdContainer.on_touch_ended", this.adContainer.moduleId, data).send();
                        } else {
                            new EventMessage("AdContainer.on_touch_cancelled", this.adContainer.moduleId, data).send();
                        }
                    }
                } else {
                    // A system cancel always reports cancelled, with no hit test and no session
                    // update.
                    new EventMessage("AdContainer.on_touch_cancelled", this.adContainer.moduleId, data).send();
                }
            } else {
                AdContainer adContainer2 = this.adContainer;
                if (!adContainer2.skipSessionTracking) {
                    controller.activeSession = sessionStore.sessions.get(this.adSessionId);
                }
                // Same strict hit test as for a secondary finger, here applied to the primary
                // pointer's position.
                if (x > 0 && x < this.width && y > 0 && y < this.height) {
                    state = true;
                }
                if (state) {
                    new EventMessage("AdContainer.on_touch_ended", this.adContainer.moduleId, data).send();
                } else {
                    new EventMessage("AdContainer.on_touch_cancelled", this.adContainer.moduleId, data).send();
                }
            }
            // Every handled action is consumed, whichever event was sent.
            return true;
        }
        return state;
    }
}

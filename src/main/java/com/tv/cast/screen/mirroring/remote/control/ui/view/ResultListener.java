/*
 * Callback that receives a MessageEvent when a result is delivered.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public interface ResultListener {
    public void onResult(MessageEvent messageEvent);
}

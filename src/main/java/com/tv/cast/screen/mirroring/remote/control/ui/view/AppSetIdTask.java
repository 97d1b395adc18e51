package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The task queued once the app set id is known.
 */
public class AppSetIdTask implements Runnable {
    public AppSetIdTask(AppSetManager manager) {
    }

    @Override
    public void run() {
    }
}

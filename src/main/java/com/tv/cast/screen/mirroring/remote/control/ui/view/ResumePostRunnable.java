package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.WebBrowseActivity;

/**
 * Posted shortly after the browser resumes: when the clipboard holds a URL, past_btn is shown with
 * it, so a tap loads it. Other clipboard content leaves the button as it is.
 */
public final class ResumePostRunnable implements Runnable {
    public final WebBrowseActivity activity;

    public ResumePostRunnable(WebBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.getClipboardManager() == null) {
            activity.setClipboardManager((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE));
        }
        ClipData clip = activity.getClipboardManager().getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(activity);
        if (text != null && AppUtils.isUrl(text.toString().trim())) {
            activity.clipBoardUrl.setText(text.toString().trim());
            activity.pastBtn.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * The constructor inflates the layout and gives the shared map of found videos to the adapter,
 * whose selection callback is castVideo. castVideo turns the chosen VideoUrlEvent into a
 * MediaItem. If a device is ready, it casts the item right away. Otherwise it stores the item in
 * AppUtils.currentCastItem and opens the device picker with a CastDeviceCallback that holds the
 * same item.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.VideoResolutionRvAdapter;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.CastDeviceCallback;
import com.tv.cast.screen.mirroring.remote.control.ui.view.CastUrlCache;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ConnectionManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem;
import com.tv.cast.screen.mirroring.remote.control.ui.view.VideoUrlEvent;

/**
 * Lists the videos found on the page on screen (CastUrlCache); the chosen one is cast at once when
 * a device is ready, otherwise it waits while a device is picked.
 */
public class VideoResolutionDialog extends Dialog {
    /**
     * The host activity is kept for checking the device, casting and launching the picker, which
     * all take an Activity.
     */
    public final Activity activity;
    public final VideoResolutionRvAdapter adapter;

    public VideoResolutionDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_video_resolution);
        RecyclerView resolutionRv = findViewById(R.id.video_resolution_rv);
        resolutionRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new VideoResolutionRvAdapter(CastUrlCache.videoUrlMap);
        adapter.setListener(this::castVideo);
        resolutionRv.setAdapter(adapter);
    }

    private void castVideo(int index, VideoUrlEvent video) {
        // The dialog closes first, so it goes away even when no video is given.
        dismiss();
        // A null video only closes the dialog; nothing is cast or stored.
        if (video == null) {
            return;
        }
        MediaItem mediaItem = new MediaItem();
        mediaItem.url = video.videoUrl;
        mediaItem.title = video.title;
        mediaItem.mimeType = video.mimeType;
        if (ConnectionManager.getInstance().isDeviceReady(activity)) {
            AppUtils.castMedia(activity, mediaItem, true);
        } else {
            // The item is kept as the media waiting for a device, the same way VideoFragment does
            // it.
            AppUtils.currentCastItem = mediaItem;
            SearchDeviceDialog.launch(activity, new CastDeviceCallback(activity, mediaItem));
        }
    }
}

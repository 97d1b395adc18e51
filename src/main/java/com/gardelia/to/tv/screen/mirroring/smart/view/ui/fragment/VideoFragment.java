package com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment;

import android.content.Context;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.connectsdk.etc.helper.ThreadPoolHelper;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.MediaRvAdapter;
import com.gardelia.to.tv.screen.mirroring.smart.view.common.BaseFragment;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.LocalMediaResourcesActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.RecyclerViewItemDecoration;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ConnectionManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PlayerLaunchListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.VideoLoadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's videos as VideoLoadTask finds them (newest first), with an empty state when
 * there are none. A tap casts the video when a TV is ready; otherwise the device picker opens and,
 * if it closes without a TV, the video plays on the phone (PlayerLaunchListener).
 */
public class VideoFragment extends BaseFragment {

    @BindView(R.id.rv_video)
    public RecyclerView mRvVideo;
    @BindView(R.id.group_video_empty_loading)
    public Group mGroupVideoEmpty;

    public LocalMediaResourcesActivity activity;
    public Context context;
    public List<MediaItem> videoList;
    public MediaRvAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView() {
        activity = (LocalMediaResourcesActivity) getActivity();
        context = getContext();
        videoList = new ArrayList<>();
    }

    @Override
    public void initData() {
        adapter = new MediaRvAdapter(videoList);
        mRvVideo.setLayoutManager(new LinearLayoutManager(context));
        mRvVideo.addItemDecoration(new RecyclerViewItemDecoration(RecyclerView.VERTICAL, 0, AppUtils.dpToPx(context, 8), 0, 0));
        mRvVideo.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onVideoClick(videoList.get(position)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, like the music list, so new or deleted videos show up.
        ThreadPoolHelper.generateExecutor().execute(new VideoLoadTask(this));
    }

    /**
     * Casts the video to the ready TV, or keeps it as the media waiting for a device and opens
     * the device picker.
     */
    public void onVideoClick(MediaItem item) {
        if (ConnectionManager.getInstance().isDeviceReady(activity)) {
            AppUtils.castMedia(activity, item, true);
        } else {
            AppUtils.currentCastItem = item;
            SearchDeviceDialog.launch(activity, new PlayerLaunchListener(this, item));
        }
    }
}

/*
 * Shows the photos of one folder in a three-column grid and can start a slideshow of them. Content
 * arrives through onStickyEvent as a sticky ListWithTitle: the last segment of its title path
 * becomes the heading, and its items go to the adapter, or an empty image appears. The slideshow
 * button posts a sticky SlideshowEvent. If ConnectionManager reports a ready device, it opens
 * PictureBannerActivity; if not, it opens the device search dialog with dialogCallback and stores
 * the first photo in AppUtils.currentCastItem.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.MediaRvAdapter;
import com.gardelia.to.tv.screen.mirroring.smart.view.common.BaseFragment;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.LocalMediaResourcesActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.PictureBannerActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.GridDividerItemDecoration;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.Analytics;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ConnectionManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.DirDialogCallback;
import org.greenrobot.eventbus.EventBus;
import com.tv.cast.screen.mirroring.remote.control.ui.view.FolderItemClickListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ListWithTitle;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem;
import com.tv.cast.screen.mirroring.remote.control.ui.view.SlideshowEvent;
import com.tv.cast.screen.mirroring.remote.control.ui.view.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class DirPhotoDetailsFragment extends BaseFragment {

    @BindView(R.id.rv_photo)
    public RecyclerView mRvPhoto;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.cl_top)
    public ConstraintLayout mClTop;
    @BindView(R.id.iv_photo_empty)
    public ImageView mIvPhotoEmpty;
    /**
     * Cast in initView; the host must be a LocalMediaResourcesActivity.
     */
    public LocalMediaResourcesActivity activity;
    public MediaRvAdapter adapter;
    public ArrayList<MediaItem> photoList;
    public String folderPath;
    /**
     * Built once by the field initializer, so every dialog launch from this fragment gets the same
     * callback instance.
     */
    public SearchDeviceDialog.DismissCallback dialogCallback = new DirDialogCallback(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dir_photo_details;
    }

    @Override
    public void initView() {
        activity = (LocalMediaResourcesActivity) getActivity();
        photoList = new ArrayList<>();
    }

    @Override
    public void initData() {
        Analytics.logEvent("enter_file");
        StatusBarHelper.fitStatusBar(activity, mClTop);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        // The first argument is 3, the same as the layout manager's span count.
        RecyclerView.ItemDecoration decoration = new GridDividerItemDecoration(3, 1);
        mRvPhoto.addItemDecoration(decoration);
        adapter = new MediaRvAdapter(photoList);
        mRvPhoto.setLayoutManager(gridLayoutManager);
        mRvPhoto.setAdapter(adapter);
        adapter.setOnItemClickListener(new FolderItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public <T> void onStickyEvent(T event) {
        super.onStickyEvent(event);
        if (event instanceof ListWithTitle) {
            ListWithTitle listWithTitle = EventBus.getDefault().getStickyEvent(ListWithTitle.class);
            folderPath = listWithTitle.title;
            // For example, "a/b/Camera" gives "Camera". A title with no slash is shown whole, and
            // a title ending in "/" gives an empty heading.
            if (folderPath.contains("/")) {
                String folderName = folderPath.substring(folderPath.lastIndexOf("/") + 1);
                mTvTitle.setText(folderName);
            } else {
                mTvTitle.setText(folderPath);
            }
            List<MediaItem> itemLists = listWithTitle.items;
            // When the list is null or empty, the adapter is not updated and the empty image
            // replaces the grid.
            if (itemLists != null && itemLists.size() > 0) {
                mRvPhoto.setVisibility(View.VISIBLE);
                mIvPhotoEmpty.setVisibility(View.GONE);
                adapter.setList(itemLists);
            } else {
                mIvPhotoEmpty.setVisibility(View.VISIBLE);
                mRvPhoto.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_slideshow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            case R.id.tv_slideshow:
                // Does nothing when photoList is empty. The sticky SlideshowEvent (start index 0)
                // is posted before either branch, so it is already waiting whichever way the code
                // goes.
                if (photoList.size() > 0) {
                    EventBus.getDefault().postSticky(new SlideshowEvent(photoList, 0, true));
                    if (ConnectionManager.getInstance().isDeviceReady(activity)) {
                        Analytics.logEvent("cast_slideshow_file");
                        // Started for a result with request code 596; no onActivityResult is
                        // defined in this class.
                        startActivityForResult(new Intent(getActivity(), PictureBannerActivity.class), 596);
                    } else {
                        Analytics.logEvent("enter_connect_file");
                        Analytics.logEvent("enter_connect_file_slide");
                        // The dialog is launched before the first photo is stored in
                        // AppUtils.currentCastItem.
                        SearchDeviceDialog.launch(activity, dialogCallback);
                        AppUtils.currentCastItem = photoList.get(0);
                    }
                }
                break;
        }
    }
}

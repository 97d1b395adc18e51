/*
 * Shows photo folders in a three-column grid. initView creates the empty list that initData hands
 * to PhotoDirRvAdapter together with a PhotoDirClickListener for taps. Every onResume then runs a
 * LoadPhotoDirsTask on a pool thread with this fragment, so the folder list is reloaded each time
 * the screen returns.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.PhotoDirRvAdapter;
import com.gardelia.to.tv.screen.mirroring.smart.view.common.BaseFragment;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.LocalMediaResourcesActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.GridDividerItemDecoration;
import com.connectsdk.etc.helper.ThreadPoolHelper;
import com.tv.cast.screen.mirroring.remote.control.ui.view.LoadPhotoDirsTask;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PhotoDir;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PhotoDirClickListener;

import java.util.ArrayList;

public class DirPhotoFragment extends BaseFragment {

    @BindView(R.id.rv_photo)
    public RecyclerView mRvPhoto;
    @BindView(R.id.group_photo_empty_loading)
    public Group mGroupPhotoEmpty;
    public PhotoDirRvAdapter adapter;
    public LocalMediaResourcesActivity activity;
    /**
     * Created empty in initView, before initData gives it to the adapter.
     */
    public ArrayList<PhotoDir> photoDirList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dir_photo;
    }

    @Override
    public void initView() {
        activity = (LocalMediaResourcesActivity) getActivity();
        photoDirList = new ArrayList<>();
    }

    @Override
    public void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        // Uses the same 3 as the grid's span count.
        RecyclerView.ItemDecoration decoration = new GridDividerItemDecoration(3, 1);
        mRvPhoto.addItemDecoration(decoration);
        mRvPhoto.setLayoutManager(gridLayoutManager);
        adapter = new PhotoDirRvAdapter(photoDirList);
        mRvPhoto.setAdapter(adapter);
        adapter.setOnItemClickListener(new PhotoDirClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs off the main thread and receives this fragment.
        ThreadPoolHelper.generateExecutor().execute(new LoadPhotoDirsTask(this));
    }
}

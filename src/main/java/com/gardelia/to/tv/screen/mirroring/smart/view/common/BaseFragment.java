/*
 * Fragment counterpart of the base activity. It inflates the subclass layout without attaching it
 * to the container, binds views with ButterKnife against that root, then calls `initView` and
 * `initData` before returning the view. Each instance is registered on EventBus between `onStart`
 * and `onStop`, and has the same catch-all normal and sticky subscriber methods.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 在这里加载布局资源
        View view = inflater.inflate(getLayoutId(), container, false);
        // 使用ButterKnife框架绑定View
        ButterKnife.bind(this, view);

        // The hooks run after binding, so bound fields are set. The root view is not yet attached
        // or returned at this point.
        initView();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This registration is paired with the `unregister` in `onStop`, so events reach the
        // fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEvent(T info) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public <T> void onStickyEvent(T info) {

    }
}

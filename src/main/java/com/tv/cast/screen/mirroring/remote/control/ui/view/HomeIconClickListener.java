package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.MainActivity;

/**
 * Hands a tap on a shortcut's icon (iv_icon_bg) of the main screen's grid to MainActivity.onItemClick.
 */
public class HomeIconClickListener implements OnItemChildClickListener {
    public final MainActivity activity;

    public HomeIconClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        activity.onItemClick(position, view);
    }
}

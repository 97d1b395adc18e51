/*
 * A BaseDialog that binds tv_check from the builder's custom view, decorates it through
 * ViewUtils.setTextAroundDrawable, and closes when it is clicked. Binding and decoration happen
 * only when a custom view exists. Without one, mTvCheck stays null and no click handler is
 * attached.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ViewUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BaseDialog;

public class HelpDialog extends BaseDialog {
    @BindView(R.id.tv_check)
    public TextView mTvCheck;

    public HelpDialog(Builder builder) {
        super(builder);
        if (this.builder.customView != null) {
            ButterKnife.bind(this, this.builder.customView);
            ViewUtils.setTextAroundDrawable(mTvCheck);
        }
    }


    @OnClick(R.id.tv_check)
    public void onViewClicked() {
        dismiss();
    }
}

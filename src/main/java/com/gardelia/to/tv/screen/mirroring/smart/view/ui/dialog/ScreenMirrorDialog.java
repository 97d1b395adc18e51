/*
 * A BaseDialog showing two message lines, each built from a pair of string resources, that closes
 * when iv_close is clicked. Views are bound only when the builder has a custom view. The text is
 * set afterwards in every case.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BaseDialog;

public class ScreenMirrorDialog extends BaseDialog {
    @BindView(R.id.tv_message_one)
    public TextView mTvMessageOne;
    @BindView(R.id.tv_message_two)
    public TextView mTvMessageTwo;

    public ScreenMirrorDialog(Builder builder, @NonNull Context context) {
        super(builder);
        if (this.builder.customView != null) {
            ButterKnife.bind(this, this.builder.customView);
        }
        // Each line joins two resources with " & "; for example, texts "A" and "B" give "A & B".
        mTvMessageOne.setText(context.getString(R.string.screen_mirror_show_text_one) + " & " + context.getString(R.string.screen_mirror_show_text_two));
        mTvMessageTwo.setText(context.getString(R.string.screen_mirror_show_text_three) + " & " + context.getString(R.string.screen_mirror_show_text_four));
    }

    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        // The id check keeps clicks on any other view from closing the dialog.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}

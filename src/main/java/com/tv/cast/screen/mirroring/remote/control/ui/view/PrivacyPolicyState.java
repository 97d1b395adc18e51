/*
 * A plain view for the privacy dialog: one padded TextView showing the policy string in the app's
 * main text colour.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.MainActivity;

/**
 * The content of the drawer's privacy dialog: the app's privacy policy text.
 */
public class PrivacyPolicyState extends FrameLayout {
    public final MainActivity activity;

    public PrivacyPolicyState(MainActivity activity) {
        super(activity);
        this.activity = activity;
        TextView text = new TextView(activity);
        // 20 dp is converted to pixels for this screen, and the same padding goes on all four
        // sides.
        int padding = AppUtils.dpToPx(activity, 20f);
        text.setPadding(padding, padding, padding, padding);
        text.setText(R.string.privacy_policy_text);
        text.setTextColor(activity.getResources().getColor(R.color.main_text));
        addView(text);
    }
}

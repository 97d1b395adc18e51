package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.RatingDialog;

/**
 * A rating given in the rating dialog: remembered as rated (so the dialog is not offered again),
 * 4 or 5 stars open the app's store page, then the dialog closes.
 */
public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialog dialog;

    public RatingChangeListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        Context context = dialog.getContext();
        PrefUtils.putBoolean(context, "remote_has_rated", true);
        if (rating >= 4) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        dialog.dismiss();
    }
}

package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View helpers: a press effect (the view dims while pressed), the platform's ripple as a
 * foreground, compound drawables sized to the text, and layout params.
 */
public class ViewUtils {

    /** The views dim to 60% while pressed. */
    @SuppressLint("ClickableViewAccessibility")
    public static void addPressEffect(View... views) {
        for (View view : views) {
            view.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setAlpha(0.6f);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setAlpha(1f);
                }
                return false;
            });
        }
    }

    /** The theme's ripple (selectableItemBackground) drawn over the view. */
    public static void applyRipple(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        if (value.resourceId != 0) {
            view.setForeground(view.getContext().getDrawable(value.resourceId));
        }
    }

    /** Sizes the text view's compound drawables to the height of its text. */
    public static void setTextAroundDrawable(TextView textView) {
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        int size = (int) textView.getTextSize();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setBounds(0, 0, size, size);
            }
        }
        textView.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /** RelativeLayout params of the given size with one rule (e.g. 13, CENTER_IN_PARENT). */
    public static RelativeLayout.LayoutParams centered(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }
}

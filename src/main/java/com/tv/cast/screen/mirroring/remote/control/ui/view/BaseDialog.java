/*
 * The constructor reads the Builder once to lay out a vertical LinearLayout. Later changes to the
 * Builder's view, text or flags leave the built dialog unchanged. positiveCallback and
 * negativeCallback, however, are read from the Builder only when the button is tapped or the
 * dialog is cancelled, so they can still be replaced after building.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog built from a Builder: the builder's custom view, then an optional positive button
 * that runs positiveCallback and closes the dialog; cancelling runs negativeCallback. The content
 * is set in the constructor, so subclasses can look views up before show().
 */
public class BaseDialog extends AppCompatDialog {
    public final Builder builder;
    public Button positiveButton;

    public BaseDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // Must come before the setContentView call at the end, because window features can only be
        // requested before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.customView != null) {
            View content = builder.customView;
            // The view goes into a ScrollView so tall content scrolls instead of being cut off.
            // The ScrollView then takes the view's place in root.
            if (builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(builder.context);
                scrollView.addView(content);
                content = scrollView;
            }
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // A string resource id is never 0, so 0 means no text was set. In that case no button is
        // made and positiveButton stays null.
        if (builder.positiveText != 0) {
            positiveButton = new Button(builder.context);
            positiveButton.setText(builder.positiveText);
            positiveButton.setOnClickListener(v -> {
                if (builder.positiveCallback != null) {
                    builder.positiveCallback.onClick(this, DialogButton.POSITIVE);
                }
                // The dialog closes after the callback even when no callback was given. dismiss
                // does not fire the cancel listener, so negativeCallback does not run on a
                // positive tap.
                dismiss();
            });
            root.addView(positiveButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Runs on back press or an outside tap when cancelable and canceledOnTouchOutside allow
        // it, or on cancel(), but not on dismiss().
        setOnCancelListener(dialog -> {
            if (builder.negativeCallback != null) {
                builder.negativeCallback.onClick(this, DialogButton.NEGATIVE);
            }
        });
        setContentView(root);
    }

    /** The button of that action, or null when the dialog has none. */
    public TextView getActionButton(DialogButton which) {
        // Any action other than POSITIVE yields null, as does POSITIVE when no positiveText was
        // given.
        return which == DialogButton.POSITIVE ? positiveButton : null;
    }

    /**
     * Called when an action button is chosen.
     */
    public interface ButtonCallback {
        void onClick(BaseDialog dialog, DialogButton which);
    }

    /**
     * What the dialog shows and how it reacts.
     */
    public static class Builder {
        public final Context context;
        public View customView;
        public boolean wrapInScrollView;
        public int positiveText;
        public ButtonCallback positiveCallback;
        public ButtonCallback negativeCallback;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            // Inflated with a null parent, so the layout root's own layout params are dropped and
            // the dialog's MATCH_PARENT width applies.
            return customView(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScrollView);
        }

        /** Same as {@link #customView(int, boolean)}. */
        public Builder setCustomView(int layoutRes, boolean wrapInScrollView) {
            return customView(layoutRes, wrapInScrollView);
        }

        public Builder positiveText(int textRes) {
            this.positiveText = textRes;
            return this;
        }
    }
}

/*
 * Looks up the required ok_btn view, throwing if the layout lacks it. It keeps the view in
 * okBtnView and attaches a debouncing click listener to it.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;

public class ConnectFailedDialog_ViewBinding implements Unbinder {
    public View okBtnView;

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public ConnectFailedDialog_ViewBinding(final ConnectFailedDialog connectFailedDialog, View view) {
        // The description string appears only in the exception message raised when ok_btn is
        // missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.ok_btn, "method 'onViewClicked'");
        this.okBtnView = findRequiredView;
        // The debouncing listener drops clicks that arrive while an earlier click is still being
        // handled.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                throw null;
            }
        });
    }

}

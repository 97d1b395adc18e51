// Stand-in for SpinKit's SpinKitView (com.github.ybq:Android-SpinKit), which no registry here serves.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A loading spinner: a plain indeterminate ProgressBar.
 */
public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

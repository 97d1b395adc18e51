package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.just.agentweb.BaseIndicatorView;

/**
 * The browser's page-load indicator: a thin bar over the top of the page, filled from the left as
 * far as the load progress (0-100).
 */
public class CustomIndicatorView extends BaseIndicatorView {
    private final Paint paint = new Paint();
    private int progress;

    public CustomIndicatorView(Context context) {
        super(context);
        paint.setColor(ContextCompat.getColor(context, R.color.web_accent));
        setMinimumHeight(AppUtils.dpToPx(context, 3f));
        setWillNotDraw(false);
    }

    @Override
    public void setProgress(int newProgress) {
        progress = newProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}

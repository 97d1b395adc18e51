package com.gardelia.to.tv.screen.mirroring.smart.view.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line TextView (ellipsize="marquee" in the layout) that scrolls its text without having
 * the focus. It counts as focused until setFocused(false).
 */
public class MarqueeTextView extends AppCompatTextView {
    public boolean focused = true;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True scrolls a text wider than the view, false stops it; selection restarts the marquee.
     */
    public void setFocused(boolean focused) {
        this.focused = focused;
        setSelected(focused);
    }

    @Override
    public boolean isFocused() {
        return focused;
    }
}

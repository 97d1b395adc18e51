/*
 * Lays out a campaign card on a design canvas of 320x480 in portrait or 480x320 in landscape,
 * scaled to fit the view. The constructor adds a background, an overlay, a frame for clickable
 * regions, a close button and, when the layout info has an image and a position, a toggle.
 * setLandscape loads one orientation's bitmaps and adds the region views; onMeasure then turns
 * design units into pixels through scale before the RelativeLayout measures. The close button
 * cancels the session's dialog, the toggle flips its bitmap and the controller's expanded flag,
 * and a region logs a click event and opens its links.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NativeCardLayout extends RelativeLayout implements View.OnClickListener {
    /**
     * Holds the bitmaps, region lists and button positions for both orientations.
     */
    public final AdDisplayData adData;
    public View backgroundView;
    public FrameLayout contentFrame;
    public ImageView closeButton;
    public View overlayView;
    /**
     * Provides the controller, dialog, context and region handler that the click handling uses.
     */
    public final AdSession session;
    public ToggleImageView toggleButton;
    /**
     * The orientation onMeasure sizes for; it is false until setLandscape sets it.
     */
    public boolean landscape;
    /**
     * Pixels per design unit, recomputed on every onMeasure; it is 1.0 until the first measure.
     */
    public float scale = 1.0f;

    public NativeCardLayout(Context context, AdDisplayData adData, AdSession session) {
        super(context);
        this.adData = adData;
        this.session = session;
        Context ctx = getContext();

        backgroundView = new View(ctx);
        backgroundView.setId(1);
        LayoutParams bgParams = new LayoutParams(0, 0);
        // Centered in the parent. The 0x0 size is replaced in onMeasure.
        bgParams.addRule(CENTER_IN_PARENT);
        addView(backgroundView, bgParams);

        overlayView = new View(ctx);
        // The overlay gets an id because the toggle is anchored to its edges.
        overlayView.setId(2);
        LayoutParams overlayParams = ViewUtils.centered(0, 0, CENTER_IN_PARENT);
        addView(overlayView, overlayParams);

        contentFrame = new FrameLayout(ctx);
        // The region frame is centered like the overlay and gets the overlay's size in onMeasure,
        // so region coordinates count from the overlay's top-left corner.
        addView(contentFrame, ViewUtils.centered(0, 0, CENTER_IN_PARENT));

        closeButton = new ImageView(ctx);
        closeButton.setOnClickListener(this);
        LayoutParams closeParams = new LayoutParams(0, 0);
        // The close button's right and top edges line up with the background's.
        closeParams.addRule(ALIGN_RIGHT, backgroundView.getId());
        closeParams.addRule(ALIGN_TOP, backgroundView.getId());
        addView(closeButton, closeParams);

        AdLayoutInfo layoutInfo = adData.layoutInfo;
        // The toggle exists only when there is an image and at least one position; otherwise
        // toggleButton stays null, and each later use checks for that.
        if (layoutInfo != null && layoutInfo.image != null &&
                (layoutInfo.landscapePosition != null || layoutInfo.portraitPosition != null)) {
            toggleButton = new ToggleImageView(ctx);
            toggleButton.setOnClickListener(this);
            LayoutParams toggleParams = new LayoutParams(0, 0);
            toggleParams.addRule(ALIGN_LEFT, overlayView.getId());
            toggleParams.addRule(ALIGN_BOTTOM, overlayView.getId());
            addView(toggleButton, toggleParams);
        }

        // closeImage has to be present, because its bitmap is read here without a null check.
        closeButton.setImageBitmap(adData.closeImage.bitmap);
        if (toggleButton != null && adData.layoutInfo != null && adData.layoutInfo.image != null) {
            toggleButton.setImageBitmap(adData.layoutInfo.image.bitmap);
        }
    }

    /**
     * Truncates toward zero; for example, 30 at scale 1.5 gives 45, and at scale 0.95 gives 28,
     * not 28.5.
     */
    public final int scaleValue(int value) {
        return (int) (value * scale);
    }

    @Override
    public final void onClick(View v) {
        AdSession s;
        // The close button cancels the dialog; a region with closeAfterClick dismisses it instead.
        if (v == closeButton) {
            session.controller.dialog.cancel();
        } else if (v == toggleButton) {
            // The toggle swaps between its on and off bitmaps and redraws, and the controller's
            // expanded flag flips along with it.
            toggleButton.toggled = !toggleButton.toggled;
            toggleButton.currentBitmap = toggleButton.toggled
                    ? toggleButton.onBitmap
                    : toggleButton.offBitmap;
            toggleButton.invalidate();
            s = session;
            s.controller.expanded = !s.controller.expanded;
        } else if (v.getTag() instanceof AdRegion) {
            s = session;
            AdRegion region = (AdRegion) v.getTag();
            AdController controller = s.controller;
            LinkedHashMap extras = controller.adInfo.extras;
            EventLogger logger = controller.tracker.logger;
            AnalyticsEvent event = logger.createEvent(EventCategory.CAMPAIGN, "click");
            // The click payload is a copy of the campaign's extras plus the region name under
            // "region", so controller.adInfo.extras itself is not changed.
            Map<String, Object> params = new LinkedHashMap<>(extras);
            params.put("region", region.regionName);
            StringWriter stringWriter = new StringWriter();
            ValueWriter valueWriter = new ValueWriter(stringWriter);
            String payload;
            try {
                // ValueWriter serializes the map into the string writer; the flush pushes all
                // output into it before the string is read.
                valueWriter.writeValue(params);
                valueWriter.out.flush();
                payload = stringWriter.toString();
            } catch (IOException e) {
                // On an IOException, CommonUtils.handleException gets it and a throw ends the
                // click handling, so no event is logged and no link opens.
                CommonUtils.handleException(e);
                throw null;
            }
            event.payload = payload;
            // The event is logged before any navigation happens.
            logger.logEvent(event);
            Context ctx = s.context;
            String url = region.url;
            // A region url opens through an ACTION_VIEW intent; if no activity can be started for
            // it, the exception is ignored.
            if (!TextUtils.isEmpty(url)) {
                try {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                }
            }
            // A deep link goes through the controller's opener with its params encoded and marks
            // the controller as clicked; a plain url does not set that flag.
            if (!TextUtils.isEmpty(region.deepLink)) {
                s.controller.opener.open(s.context, region.deepLink, CommonUtils.encode(region.deepLinkParams));
                s.controller.clicked = true;
            }
            // Each region click that gets this far is reported to the region handler with the ad
            // id and the region's tracking id, whether or not a link opened.
            s.regionHandler.handle(controller.adId, region.trackingId);
            // Regions flagged closeAfterClick dismiss the dialog only after logging, navigation
            // and reporting are done.
            if (region.closeAfterClick) {
                controller.dialog.dismiss();
            }
        }
    }

    /**
     * Binds one orientation: it sets the background and overlay bitmaps and replaces the frame's
     * region views with one per AdRegion of that orientation. Calling it again removes the old
     * region views first, so they do not pile up; their pixel sizes are set in the next onMeasure.
     */
    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
        Bitmap bgBitmap;
        Bitmap overlayBitmap;
        ArrayList<AdRegion> regions;
        if (landscape) {
            bgBitmap = adData.landscapeBackground.bitmap;
            overlayBitmap = adData.landscapeOverlay.bitmap;
            regions = adData.landscapeRegions;
        } else {
            bgBitmap = adData.portraitBackground.bitmap;
            overlayBitmap = adData.portraitOverlay.bitmap;
            regions = adData.portraitRegions;
        }

        backgroundView.setBackground(new BitmapDrawable(null, bgBitmap));
        overlayView.setBackground(new BitmapDrawable(null, overlayBitmap));
        // Clears region views left over from a previous orientation.
        if (contentFrame.getChildCount() > 0) {
            contentFrame.removeAllViews();
        }
        Context ctx = getContext();
        // Each region becomes an invisible clickable view whose tag lets onClick and onMeasure
        // find its AdRegion.
        for (AdRegion region : regions) {
            View regionView = new View(ctx);
            regionView.setTag(region);
            regionView.setOnClickListener(this);
            // With top|left gravity, the margins set in onMeasure place each region from the
            // frame's top-left corner.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(0, 0, Gravity.TOP | Gravity.LEFT);
            contentFrame.addView(regionView, lp);
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // Computes scale from the size the parent offers and writes every child's pixel size and
        // margins before the RelativeLayout measures with them.
        int w = MeasureSpec.getSize(widthSpec);
        int h = MeasureSpec.getSize(heightSpec);
        // The scale is the smaller of the two ratios, so the whole canvas fits. For example,
        // portrait in 720x1600 gives min(2.25, 3.33) = 2.25, which makes the background 720x1080.
        if (landscape) {
            scale = Math.min((float) w / 480.0f, (float) h / 320.0f);
        } else {
            scale = Math.min((float) w / 320.0f, (float) h / 480.0f);
        }

        LayoutParams bgLp = (LayoutParams) backgroundView.getLayoutParams();
        bgLp.width = scaleValue(landscape ? 480 : 320);
        bgLp.height = scaleValue(landscape ? 320 : 480);

        LayoutParams overlayLp = (LayoutParams) overlayView.getLayoutParams();
        // The overlay is a 290x448 panel in portrait, or 448x290 in landscape, centered in the
        // background; at portrait scale 2.25 it is 652x1008.
        overlayLp.width = scaleValue(landscape ? 448 : 290);
        overlayLp.height = scaleValue(landscape ? 290 : 448);

        LayoutParams contentLp = (LayoutParams) contentFrame.getLayoutParams();
        // The region frame matches the overlay exactly, so region bounds are design units measured
        // from the overlay's corner.
        contentLp.width = overlayLp.width;
        contentLp.height = overlayLp.height;

        ViewGroup content = contentFrame;
        // For example, bounds (10,20)-(110,60) at scale 2.25 give a 225x90 view with a left margin
        // of 22 and a top margin of 45.
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            FrameLayout.LayoutParams childLp = (FrameLayout.LayoutParams) child.getLayoutParams();
            AdRegion region = (AdRegion) child.getTag();

            Rect bounds = region.bounds;
            childLp.width = scaleValue(bounds.width());
            childLp.height = scaleValue(bounds.height());
            childLp.leftMargin = scaleValue(bounds.left);
            childLp.topMargin = scaleValue(bounds.top);
        }

        // scaleValue(0) is 0 at any scale, so the padding is 0 and negPad leaves the margins
        // unchanged.
        int pad = scaleValue(0);
        int negPad = -pad;
        closeButton.setPadding(pad, pad, pad, pad);
        LayoutParams closeLp = (LayoutParams) closeButton.getLayoutParams();
        // The close button is a 30-unit square; closePosition gives its scaled offset inward from
        // the background's top-right corner.
        closeLp.height = closeLp.width = scaleValue(30);
        closeLp.rightMargin = negPad + scaleValue(adData.closePosition.x);
        closeLp.topMargin = negPad + scaleValue(adData.closePosition.y);

        if (toggleButton != null) {
            // The fixed 16/15-unit insets are scaled on their own and added to the scaled
            // position, so each part is truncated separately.
            int leftPad = scaleValue(landscape ? 16 : 15);
            int topPad = scaleValue(landscape ? 15 : 16);
            toggleButton.setPadding(pad, pad, pad, pad);
            LayoutParams toggleLp = (LayoutParams) toggleButton.getLayoutParams();
            // The toggle is a 26-unit square whose placement starts from the overlay's left and
            // bottom edges.
            toggleLp.height = toggleLp.width = scaleValue(26);
            Point pos = new Point(0, 0);
            AdLayoutInfo layoutInfo = adData.layoutInfo;
            if (layoutInfo != null) {
                // Prefer the position for the current orientation, fall back to the other one
                Point position;
                if (landscape) {
                    position = layoutInfo.landscapePosition != null ? layoutInfo.landscapePosition : layoutInfo.portraitPosition;
                } else {
                    position = layoutInfo.portraitPosition != null ? layoutInfo.portraitPosition : layoutInfo.landscapePosition;
                }
                // With no layout info or no position at all, pos stays (0,0) and only the insets
                // apply. For example, landscape at scale 2 with position (5,10) gives a left
                // margin of 10+32=42 and a top margin of 20+30=50.
                if (position != null) pos = position;
            }
            toggleLp.leftMargin = scaleValue(pos.x) + leftPad;
            toggleLp.topMargin = scaleValue(pos.y) + topPad;
        }

        // All child params are updated first, so the parent measures with this pass's sizes.
        super.onMeasure(widthSpec, heightSpec);
    }
}

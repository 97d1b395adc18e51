package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;
import android.view.TextureView;

/**
 * The TextureView a PerfectVideoPlayer draws the video into. Once the video size is known it
 * measures itself to the largest size of the video's aspect ratio that fits, so the player
 * centres it with bars around it instead of stretching the picture.
 */
public class PlayerTextureView extends TextureView {
    public int videoWidth;
    public int videoHeight;

    public PlayerTextureView(Context context) {
        super(context);
    }

    public void adaptVideoSize(int videoWidth, int videoHeight) {
        if (this.videoWidth != videoWidth || this.videoHeight != videoHeight) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            requestLayout();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // Too wide for the space: keep the width and shrink the height, else the reverse.
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        setMeasuredDimension(width, height);
    }
}

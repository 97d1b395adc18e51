/*
 * Keeps a map of image assets keyed by id and lets callers store a bitmap into an asset under a
 * lock. The constructor makes sure a non-empty assets folder ends with a slash. It keeps the
 * supplied map, the view's context and the delegate only when the drawable callback is a View;
 * otherwise it logs a warning and keeps an empty map with a null context.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.utils.Logger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ImageAssetManager {
   /**
    * Static, so one lock is shared by every instance, not just this manager.
    */
   public static final Object LOCK = new Object();
   public final Map<String, LottieImageAsset> imageAssets;
   public final Context context;
   public String imageAssetsFolder;
   @Nullable
   public ImageAssetDelegate delegate;

   public ImageAssetManager(Drawable.Callback callback, @Nullable String imageAssetsFolder, @Nullable ImageAssetDelegate delegate, Map<String, LottieImageAsset> imageAssets) {
      this.imageAssetsFolder = imageAssetsFolder;
      if (!TextUtils.isEmpty(imageAssetsFolder)) {
         // For example "images" becomes "images/" while "images/" stays as is; a null or empty
         // folder was already skipped by isEmpty.
         char lastChar = this.imageAssetsFolder.charAt(this.imageAssetsFolder.length() - 1);
         if (lastChar != '/') {
            this.imageAssetsFolder = StringHelper.appendChar(new StringBuilder(), this.imageAssetsFolder, '/');
         }
      }

      if (!(callback instanceof View)) {
         Logger.warning("LottieDrawable must be inside of a view for images to work.");
         this.imageAssets = new HashMap();
         this.context = null;
      } else {
         this.context = ((View)callback).getContext();
         this.imageAssets = imageAssets;
         this.delegate = delegate;
      }
   }

   public final Bitmap updateBitmap(String id, @Nullable Bitmap bitmap) {
      synchronized(LOCK) {
         // The id must already be in the map; a missing id makes get return null and throws
         // NullPointerException, which always happens in the non-View case because that map starts
         // empty.
         this.imageAssets.get(id).bitmap = bitmap;
         return bitmap;
      }
   }
}

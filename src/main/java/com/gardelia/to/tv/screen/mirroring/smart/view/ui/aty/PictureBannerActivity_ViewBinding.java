/*
 * Wires the picture banner screen's views into the activity's fields and sends clicks on three
 * views to its single onViewClicked handler, then undoes all of it in unbind. The constructor
 * looks up each view by id in the given root and casts it where the activity has a typed field. It
 * also keeps its own references to the three clickable views so unbind can detach their listeners.
 * unbind may run only once: it clears the target first, so a second call finds it null and throws.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.ViewPagerFixed;

public class PictureBannerActivity_ViewBinding implements Unbinder {
   public PictureBannerActivity target;

   /**
    * These are kept only so unbind can remove the listeners. The cl_start view is also stored in
    * the activity's mClStart.
    */
   public View clStartView;
   public View ivBackView;
   public View ivCastView;

   @UiThread
   public PictureBannerActivity_ViewBinding(final PictureBannerActivity target, View source) {
      this.target = target;

      View view;
      target.mClTopView = Utils.findRequiredViewAsType(source, R.id.cl_top_view, "field 'mClTopView'", ConstraintLayout.class);
      target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", ViewPagerFixed.class);
      target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
      target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
      target.mIvSlide = Utils.findRequiredViewAsType(source, R.id.iv_slide, "field 'mIvSlide'", ImageView.class);
      // A missing view makes this throw instead of returning null. The description string names
      // the field and method for that error message.
      view = Utils.findRequiredView(source, R.id.cl_start, "field 'mClStart' and method 'onViewClicked'");
      target.mClStart = Utils.castView(view, R.id.cl_start, "field 'mClStart'", ConstraintLayout.class);
      this.clStartView = view;
      // The debouncing listener suppresses repeated taps in quick succession, so a burst of taps
      // reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      // The activity has no fields for iv_back and iv_cast, so only the listener and the local
      // reference are kept.
      view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      this.ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_cast, "method 'onViewClicked'");
      this.ivCastView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      // Copying to a local and nulling this.target before anything else is what sends a second
      // unbind call to the else branch.
      PictureBannerActivity target = this.target;
      if (target != null) {
         this.target = null;
         target.mClTopView = null;
         target.mVpBanner = null;
         target.mTvNumber = null;
         target.mTvStart = null;
         target.mIvSlide = null;
         target.mClStart = null;
         // Removing the listeners means these views no longer hold the anonymous listeners, which
         // reference the activity.
         this.clStartView.setOnClickListener(null);
         this.clStartView = null;
         this.ivBackView.setOnClickListener(null);
         this.ivBackView = null;
         this.ivCastView.setOnClickListener(null);
         this.ivCastView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}

/*
 * Connects ScreenMirrorActivity's six annotated fields to views found by id, and routes clicks on
 * four of them to onViewClicked through debouncing listeners. The four clickable views are also
 * kept here, so unbind can detach their listeners after clearing the activity's fields. A lookup
 * throws when a view is missing or has the wrong type, and unbind throws if called a second time.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.ScreenMirrorNativeADView;

public class ScreenMirrorActivity_ViewBinding implements Unbinder {
   public ScreenMirrorActivity target;

   /**
    * These references let unbind reach the clickable views after the activity's own fields have
    * been nulled.
    */
   public View ivBackView;
   public View ivInfoView;
   public View ivCastView;
   public View lavSurpriseView;

   @UiThread
   public ScreenMirrorActivity_ViewBinding(final ScreenMirrorActivity target, View source) {
      this.target = target;

      View view;
      // The description string names both the field and the handler, so a missing view reports
      // what depended on it.
      view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
      target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
      this.ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_info, "field 'mIvInfo' and method 'onViewClicked'");
      target.mIvInfo = Utils.castView(view, R.id.iv_info, "field 'mIvInfo'", ImageView.class);
      this.ivInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      // cl_top and screen_ad are bound as fields only and get no click listener.
      target.mClTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'mClTop'", ConstraintLayout.class);
      view = Utils.findRequiredView(source, R.id.iv_cast, "field 'mIvCast' and method 'onViewClicked'");
      target.mIvCast = Utils.castView(view, R.id.iv_cast, "field 'mIvCast'", ImageView.class);
      this.ivCastView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      target.mScreenAd = Utils.findRequiredViewAsType(source, R.id.screen_ad, "field 'mScreenAd'", ScreenMirrorNativeADView.class);
      view = Utils.findRequiredView(source, R.id.lav_surprise_mirror, "field 'mLavSurprise' and method 'onViewClicked'");
      target.mLavSurprise = Utils.castView(view, R.id.lav_surprise_mirror, "field 'mLavSurprise'", LottieAnimationView.class);
      this.lavSurpriseView = view;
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
      ScreenMirrorActivity target = this.target;
      // Nulling this.target first is what makes a repeated unbind call throw.
      if (target != null) {
         this.target = null;
         target.mIvBack = null;
         target.mIvInfo = null;
         target.mClTop = null;
         target.mIvCast = null;
         target.mScreenAd = null;
         target.mLavSurprise = null;
         // Removing each listener stops the views from holding the anonymous listeners, which
         // reference the activity.
         this.ivBackView.setOnClickListener(null);
         this.ivBackView = null;
         this.ivInfoView.setOnClickListener(null);
         this.ivInfoView = null;
         this.ivCastView.setOnClickListener(null);
         this.ivCastView = null;
         this.lavSurpriseView.setOnClickListener(null);
         this.lavSurpriseView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}

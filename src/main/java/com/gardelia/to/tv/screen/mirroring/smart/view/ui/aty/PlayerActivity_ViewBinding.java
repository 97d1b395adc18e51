/*
 * Binds the single video player view into PlayerActivity.mVideoPlayer and clears that field on
 * unbind. A missing or wrongly typed view makes the constructor throw. A second unbind also
 * throws, because the target is cleared first.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.tv.cast.playerlibrary.player.PerfectVideoPlayer;

public class PlayerActivity_ViewBinding implements Unbinder {
  public PlayerActivity target;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", PerfectVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity target = this.target;
    if (target != null) {
      this.target = null;

      target.mVideoPlayer = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}

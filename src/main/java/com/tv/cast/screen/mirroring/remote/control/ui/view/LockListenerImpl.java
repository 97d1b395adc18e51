package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.PlayerActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.PlayerVideoControllerImp;

/**
 * Gives the controller the player screen whose lock flag it sets, so back does nothing while
 * the controls are locked.
 */
public final class LockListenerImpl implements PlayerVideoControllerImp.LockListener {
    public final PlayerActivity host;

    public LockListenerImpl(PlayerActivity host) {
        this.host = host;
    }
}

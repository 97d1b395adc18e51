package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;

/**
 * String resource ids used by the main screen's drawer.
 */
public class StringIds {
    public static final int no_email_need_install = R.string.no_email_need_install;
    public static final int not_install_gp = R.string.not_install_gp;
    public static final int shut_btn = R.string.shut_btn;
}

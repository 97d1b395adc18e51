package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.net.Uri;
import com.applovin.exoplayer2.e.h;
import com.applovin.exoplayer2.e.l;
import java.util.Map;

/**
 * What an extractors factory gives for a Uri: by default the same as with no Uri.
 */
public final class ExtractorsFactoryDefaults {
    public static h[] createExtractors(l factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}

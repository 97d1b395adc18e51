/*
 * Singleton extractor factory: the no-argument method passes through the array from the library's
 * static d() call, and the overload taking a URI and map hands the work to
 * ExtractorsFactoryDefaults.createExtractors with this factory.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.net.Uri;

import com.applovin.exoplayer2.e.h;

import java.util.Map;

/**
 * Extractor factory that always returns the extractors from
 * {@code com.applovin.exoplayer2.e.i.e#d()}.
 */
public final class DefaultExtractorsFactory implements com.applovin.exoplayer2.e.l {
  /**
   * Shared instance; the class holds no state.
   */
  public static final DefaultExtractorsFactory instance = new DefaultExtractorsFactory();

  @Override
  public h[] createExtractors() {
    return com.applovin.exoplayer2.e.i.e.d();
  }

  @Override
  public h[] a(Uri uri, Map map) {
    return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
  }
}

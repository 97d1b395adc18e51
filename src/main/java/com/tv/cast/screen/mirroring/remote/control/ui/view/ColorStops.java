/*
 * Pairs gradient stop positions with colors by index; both arrays are stored as given, with no
 * copy and no length check.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public class ColorStops {
   public final float[] positions;
   public final int[] colors;

   public ColorStops(float[] positions, int[] colors) {
      this.positions = positions;
      this.colors = colors;
   }
}

/*
 * Reads one shape from a JSON object, which may be wrapped in an array, into a ShapeData: a closed
 * flag plus vertex, in-tangent and out-tangent point lists scaled by the given factor. Each pair
 * of consecutive vertices becomes a cubic curve. Its control points are the previous vertex plus
 * its out-tangent and the next vertex plus its in-tangent, and a closed shape gets one more curve
 * back to the first vertex.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser<ShapeData> {

   public static final ShapeDataParser INSTANCE = new ShapeDataParser();
   /**
    * Name indexes 0 to 3 match the switch below: closed flag, vertices, in-tangents and
    * out-tangents.
    */
   public static final JsonReader.Options NAMES = JsonReader.Options.of(new String[]{"", "", "", ""});

   @Override
   public ShapeData parse(JsonReader reader, float scale) throws IOException {
      // Only the first element of a wrapping array is read, and the array is closed only if
      // END_ARRAY comes right after the object.
      if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
         reader.beginArray();
      }

      reader.beginObject();
      boolean closed = false;
      List<PointF> pointsList = null;
      List<PointF> inTanList = null;
      List<PointF> outTanList = null;

      while (reader.hasNext()) {
         switch (reader.selectName(NAMES)) {
            case 0:
               closed = reader.nextBoolean();
               break;
            case 1:
               pointsList = JsonValueParser.parsePoints(reader, scale);
               break;
            case 2:
               inTanList = JsonValueParser.parsePoints(reader, scale);
               break;
            case 3:
               outTanList = JsonValueParser.parsePoints(reader, scale);
               break;
            default:
               reader.skipName();
               reader.skipValue();
         }
      }

      reader.endObject();
      if (reader.peek() == JsonReader.Token.END_ARRAY) {
         reader.endArray();
      }

      // All three point lists are required; if any is absent, IllegalArgumentException is thrown.
      if (pointsList != null && inTanList != null && outTanList != null) {
         ShapeData shapeData;
         // No vertices gives an open shape at the origin with no curves, even if the closed flag
         // was true.
         if (pointsList.isEmpty()) {
            shapeData = new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
            return shapeData;
         } else {
            int keyCount = pointsList.size();
            PointF startPos = pointsList.get(0);
            List<CubicCurveData> curves = new ArrayList<>(keyCount);

            // For example, three vertices give two curves, plus a third if closed; each tangent
            // list needs at least as many entries as there are vertices, or get throws
            // IndexOutOfBoundsException.
            for(int i = 1; i < keyCount; ++i) {
               PointF endPos = pointsList.get(i);
               PointF prevPos = pointsList.get(i - 1);
               PointF prevOutTan = outTanList.get(i - 1);
               PointF curIn = inTanList.get(i);
               // Tangents are offsets from their vertex: a vertex (10, 0) with out-tangent (5, 5)
               // gives the control point (15, 5).
               PointF shapeCp1 = MiscUtils.addPoints(prevPos, prevOutTan);
               PointF shapeCp2 = MiscUtils.addPoints(endPos, curIn);
               curves.add(new CubicCurveData(shapeCp1, shapeCp2, endPos));
            }

            if (closed) {
               PointF newEndPos = pointsList.get(0);
               PointF newPrevPos = pointsList.get(keyCount - 1);
               PointF newPrevOutTan = outTanList.get(keyCount - 1);
               PointF newCurIn = inTanList.get(0);
               PointF newShapeCp1 = MiscUtils.addPoints(newPrevPos, newPrevOutTan);
               PointF newShapeCp2 = MiscUtils.addPoints(newEndPos, newCurIn);
               curves.add(new CubicCurveData(newShapeCp1, newShapeCp2, newEndPos));
            }

            shapeData = new ShapeData(startPos, closed, curves);
            return shapeData;
         }
      } else {
         throw new IllegalArgumentException("Shape data was missing information.");
      }
   }
}

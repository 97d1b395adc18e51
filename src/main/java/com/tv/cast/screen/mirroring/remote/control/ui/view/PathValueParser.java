/*
 * Parses Lottie position data from JSON into one of two forms: a keyframe list, or an object whose
 * separate axis values are parsed on their own. Keyframes are read at the screen scale from
 * PathFactory and sorted before they are wrapped in a KeyframeList.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PathValueParser {

   /**
    * selectName returns the index of the matched name in this array, and that index picks the
    * branch in parseSplitPosition; a name that matches none gives -1.
    */
   public static JsonReader.Options NAMES = JsonReader.Options.of(new String[]{"", "", ""});

   public static KeyframeList parseKeyframes(JsonReader reader, LottieComposition composition) throws IOException {
      List keyframes = new ArrayList();
      // An array holds keyframes; anything else is a single static value, wrapped as one keyframe.
      if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
         reader.beginArray();

         while (reader.hasNext()) {
            boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
            Keyframe keyframe = KeyframeParser.parse(reader, composition, PathFactory.create(), ValueFactory.INSTANCE, isObject);
            keyframes.add(new KeyframeBuilder(composition, keyframe));
         }

         reader.endArray();
         Collections2.sortKeyframes(keyframes);
      } else {
         keyframes.add(new Keyframe(JsonValueParser.parseValue(reader, PathFactory.create())));
      }

      return new KeyframeList(keyframes);
   }

   public static SplitValue<PointF, PointF> parseSplitPosition(JsonReader reader, LottieComposition composition) throws IOException {
      boolean hasExpression = false;
      AnimatableValue xKeyframes = null;
      AnimatableValue yKeyframes = null;
      JsonReader.Token stringToken = JsonReader.Token.STRING;

      reader.beginObject();
      KeyframeList keyframeList = null;

      // Loops until END_OBJECT, reading one name and value per pass. Unknown names are skipped
      // together with their values, so the reader stays aligned.
      while (reader.peek() != JsonReader.Token.END_OBJECT) {
         switch (reader.selectName(NAMES)) {
            case 0:
               keyframeList = parseKeyframes(reader, composition);
               break;
            case 1:
               // A string in place of an axis value counts as an expression: it is skipped and
               // only noted, so that axis stays null.
               if (reader.peek() == stringToken) {
                  reader.skipValue();
                  hasExpression = true;
               } else {
                  xKeyframes = ParseHelper.valueParser.parse(reader, composition);
               }
               break;
            case 2:
               if (reader.peek() == stringToken) {
                  reader.skipValue();
                  hasExpression = true;
               } else {
                  yKeyframes = ParseHelper.valueParser.parse(reader, composition);
               }
               break;
            default:
               reader.skipName();
               reader.skipValue();
         }
      }

      reader.endObject();
      // The warning is added once per object, however many expressions were found.
      if (hasExpression) {
         composition.addWarning("Lottie doesn't support expressions.");
      }

      // A keyframe list takes priority over the axis values when both appear.
      if (keyframeList != null) {
         return keyframeList;
      } else {
         return new SplitPositionData(xKeyframes, yKeyframes);
      }
   }
}

/*
 * Casts to ImageDecoder.Source, so any other type throws ClassCastException.
 */
package image.decoder;

import android.graphics.ImageDecoder;

public final class DecoderSourceHelper {
   public static void checkSource(Object src) {
      ImageDecoder.Source source = (ImageDecoder.Source)src;
   }
}

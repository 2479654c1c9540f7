/*
 * Returning false makes ImageDecoder fail on incomplete data rather than return partial output.
 */
package image.decoder;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
   public final boolean onPartialImage(ImageDecoder.DecodeException exception) {
      return false;
   }
}

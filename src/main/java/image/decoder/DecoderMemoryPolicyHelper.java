/*
 * Sets the memory size policy of the given ImageDecoder, and is used for PREFER_RGB_565 decodes.
 */
package image.decoder;

import android.graphics.ImageDecoder;

public final class DecoderMemoryPolicyHelper {
   public static void setLowRamMemoryPolicy(ImageDecoder decoder) {
      decoder.setMemorySizePolicy(0);
   }
}

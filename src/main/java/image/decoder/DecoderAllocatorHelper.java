/*
 * Sets the allocator of the given ImageDecoder, and is called when hardware config is allowed.
 */
package image.decoder;

import android.graphics.ImageDecoder;

public final class DecoderAllocatorHelper {
   public static void useHardwareAllocator(ImageDecoder decoder) {
      decoder.setAllocator(3);
   }
}

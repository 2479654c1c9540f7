/*
 * Configures an ImageDecoder once the image header is known, using the request captured at
 * construction. It picks the allocator from the owner's shared hardware-config state and lowers
 * the memory policy for RGB 565 requests. It installs a listener that rejects partial images and
 * scales the target size with the downsample strategy. It also picks a target color space by API
 * level.
 */
package image.decoder;

import android.annotation.SuppressLint;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import compat.ImageDecoderCompat;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
   public final BitmapDecoderBase owner;
   public final int requestedWidth;
   public final int requestedHeight;
   public final boolean allowHardwareConfig;
   public final DecodeFormat format;
   public final DownsampleStrategy strategy;
   public final PreferredColorSpace preferredColorSpace;

   public HeaderDecodedListener(BitmapDecoderBase owner, int requestedWidth, int requestedHeight, boolean allowHardwareConfig,
         DecodeFormat format, DownsampleStrategy strategy, PreferredColorSpace preferredColorSpace) {
      this.owner = owner;
      this.requestedWidth = requestedWidth;
      this.requestedHeight = requestedHeight;
      this.allowHardwareConfig = allowHardwareConfig;
      this.format = format;
      this.strategy = strategy;
      this.preferredColorSpace = preferredColorSpace;
   }

   @SuppressLint({"Override"})
   public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
      boolean useDisplayP3;
      // Hardware allocation is turned off unless the shared state allows it for the requested size
      // and the hardware flag.
      if (!this.owner.pool.isHardwareConfigAllowed(this.requestedWidth, this.requestedHeight, this.allowHardwareConfig, false)) {
         ImageDecoderCompat.disableHardwareAllocation(decoder);
      } else {
         DecoderAllocatorHelper.useHardwareAllocator(decoder);
      }

      if (this.format == DecodeFormat.PREFER_RGB_565) {
         DecoderMemoryPolicyHelper.setLowRamMemoryPolicy(decoder);
      }

      // This listener returns false, so incomplete image data fails the decode instead of
      // producing a partial bitmap.
      decoder.setOnPartialImageListener(new PartialImageListener());
      Size size = info.getSize();
      int targetWidth = this.requestedWidth;
      // Integer.MIN_VALUE means no requested size, so the image's own dimension is used.
      if (targetWidth == Integer.MIN_VALUE) {
         targetWidth = size.getWidth();
      }

      int targetHeight = this.requestedHeight;
      if (targetHeight == Integer.MIN_VALUE) {
         targetHeight = size.getHeight();
      }

      // The factor applies to both sides, keeping the aspect ratio. For example, a 4000x3000 image
      // with a factor of 0.25 gives a 1000x750 target after rounding.
      float scale = this.strategy.b(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
      int scaledWidth = Math.round((float)size.getWidth() * scale);
      int scaledHeight = Math.round(scale * (float)size.getHeight());
      if (Log.isLoggable("ImageDecoder", 2)) {
         size.getWidth();
         size.getHeight();
      }

      decoder.setTargetSize(scaledWidth, scaledHeight);
      // From API 28 the target is Display P3 or sRGB, on API 26 and 27 it is always sRGB, and
      // below 26 it is left unset.
      if (Build.VERSION.SDK_INT >= 28) {
         // Display P3 is used only when requested and the image itself is wide gamut
         if (this.preferredColorSpace == PreferredColorSpace.DISPLAY_P3 && info.getColorSpace() != null && info.getColorSpace().isWideGamut()) {
            useDisplayP3 = true;
         } else {
            useDisplayP3 = false;
         }

         ColorSpace colorSpace;
         if (useDisplayP3) {
            colorSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
         } else {
            colorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
         }

         decoder.setTargetColorSpace(colorSpace);
      } else if (Build.VERSION.SDK_INT >= 26) {
         decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
      }

   }
}

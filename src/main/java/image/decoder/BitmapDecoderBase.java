/*
 * Glide decoder that turns ImageDecoder sources into BitmapResources. The untyped decode casts the
 * source and passes it to the typed decode. The typed decode reads the decode format, downsample
 * strategy, hardware-config flag and preferred color space from the options. It hands them to a
 * HeaderDecodedListener, which configures the ImageDecoder before any pixels are decoded. The
 * bitmap is then wrapped with the bitmap pool of the concrete subclass.
 */
package image.decoder;

import bitmaps.BitmapDecoder;
import bitmaps.BitmapResource;
import bitmaps.HardwareConfigState;

import imageload.Option;
import imageload.Options;
import imageload.ResourceDecoder;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.IOException;

public abstract class BitmapDecoderBase<T> implements ResourceDecoder {
   public final HardwareConfigState pool = HardwareConfigState.getInstance();

   @Override
   public final Resource decode(Object source, int width, int height, Options options) throws IOException {
      return this.decode((ImageDecoder.Source)source, width, height, options);
   }

   @Override
   public final boolean canHandle(Object source, Options options) throws IOException {
      // A source that is not an ImageDecoder.Source fails the cast with ClassCastException, and
      // every other source is accepted.
      DecoderSourceHelper.checkSource(source);
      return true;
   }

   public final BitmapResource decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
      DecodeFormat format = options.get(com.bumptech.glide.load.resource.bitmap.a_2.f);
      DownsampleStrategy strategy = options.get(DownsampleStrategy.f);
      Option<Boolean> hardwareOption = com.bumptech.glide.load.resource.bitmap.a_2.i;
      boolean allowHardwareConfig;
      // A missing option counts as false, so hardware config is allowed only when the option is
      // set to true.
      if (options.get(hardwareOption) != null && options.get(hardwareOption).booleanValue()) {
         allowHardwareConfig = true;
      } else {
         allowHardwareConfig = false;
      }

      PreferredColorSpace colorSpace = options.get(com.bumptech.glide.load.resource.bitmap.a_2.g);
      HeaderDecodedListener listener = new HeaderDecodedListener(this, width, height, allowHardwareConfig, format, strategy, colorSpace);
      // The cast requires the concrete subclass to also be a BitmapDecoder, or it throws
      // ClassCastException.
      BitmapDecoder bitmapDecoder = (BitmapDecoder)this;
      Bitmap bitmap = ImageDecoder.decodeBitmap(source, listener);
      // The size reads under verbose logging have no other effect.
      if (Log.isLoggable("BitmapImageDecoder", 2)) {
         bitmap.getWidth();
         bitmap.getHeight();
      }

      return new BitmapResource(bitmapDecoder.bitmapPool, bitmap);
   }
}

/*
 * Transformation that leaves resources unchanged: transform returns its input as it is, and
 * nothing is added to the disk cache key. The shared INSTANCE can be reused wherever a no-op
 * transformation is needed.
 */
package image.decoder;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {
   public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

   /**
    * Adding no bytes means this transformation never changes a cache key.
    */
   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
   }

   @Override
   public final Resource<T> transform(Context context, Resource<T> resource, int width, int height) {
      return resource;
   }
}

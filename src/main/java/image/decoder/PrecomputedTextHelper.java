/*
 * Builds PrecomputedText.Params from the given builder and discards the result.
 */
package image.decoder;

import android.text.PrecomputedText;

public final class PrecomputedTextHelper {
   public static void buildPrecomputed(PrecomputedText.Params.Builder builder) {
      builder.build();
   }
}

/*
 * Creates an ad services measurement DeletionRequest builder and drops it without building.
 */
package api.compat;

import android.adservices.measurement.DeletionRequest;

public final class MeasurementDeletionHelper {
   public static void buildDeletionRequest() {
      new DeletionRequest.Builder();
   }
}

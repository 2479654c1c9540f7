/*
 * Thin wrappers over platform APIs: one reads the rounded corner at position 1 from window insets,
 * and the other starts a translation request builder for a virtual child.
 */
package androidx.compose.ui.contentcapture;

import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class b_2 {
    public static RoundedCorner a(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static ViewTranslationRequest.Builder b(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }
}

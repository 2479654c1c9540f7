/*
 * Sets a translation request value on a view translation request builder under the "android:text"
 * key.
 */
package androidx.compose.ui.contentcapture;

import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

public final class e_2 {
    public static void a(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }
}

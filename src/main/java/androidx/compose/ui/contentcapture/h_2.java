/*
 * Reads a view translation response's value stored under "android:text", the same key e_2 sets on
 * requests.
 */
package androidx.compose.ui.contentcapture;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class h_2 {
    public static TranslationResponseValue a(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }
}

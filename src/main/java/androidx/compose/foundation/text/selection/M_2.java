/*
 * Two static helpers: one returns a new HashMap mapping the given class to the given encoder, and
 * the other runs a composable block with the composer and int, then sets the composer's flag.
 */
package androidx.compose.foundation.text.selection;

import java.util.HashMap;

import composable.ComposableBlock;
import composer.GroupComposer;

public final class M_2 {
    public static HashMap a(Class cls, com.google.firebase.encoders.proto.a_2.a_3 encoder) {
        HashMap hashMap = new HashMap<>();
        hashMap.put(cls, encoder);
        return hashMap;
    }

    public static void b(int i, ComposableBlock composableBlock, GroupComposer composer, boolean flag) {
        composableBlock.invoke(composer, i);
        composer.setFlag(flag);
    }
}

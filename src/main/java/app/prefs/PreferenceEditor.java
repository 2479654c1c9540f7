/*
 * Pairs a name with an editor on the private SharedPreferences file fileName, opened through the
 * application context; edits persist only after editor.apply() or commit().
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceEditor {
    public final SharedPreferences.Editor editor;
    public final String name;

    public PreferenceEditor(Context context, String name, String fileName) {
        this.name = name;
        editor = context.getApplicationContext()
                        .getSharedPreferences(fileName, Context.MODE_PRIVATE)
                        .edit();
    }
}

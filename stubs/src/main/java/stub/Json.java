/*
 * Part of the backend stand-in (see StubServer): small helpers to read request bodies. Keys are
 * looked up without regard to case, because the app's DTOs mix "PanelId" and "panelId".
 */
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

final class Json {
    private Json() {
    }

    static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        if (o.has(key)) return o.get(key);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Integer integer(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    /** The first of the given keys that the object holds. */
    static String firstStr(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = str(o, k);
            if (v != null) return v;
        }
        return null;
    }
}

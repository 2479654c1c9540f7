// Stand-in for com.google.firebase:firebase-perf's Trace (the registry does not serve
// firebase-perf). Only the members the app's files call: putAttribute and stop. It keeps the
// attributes in memory and reports nothing.
package com.google.firebase.perf.metrics;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private boolean stopped;

    public void putAttribute(String attribute, String value) {
        if (!stopped) {
            attributes.put(attribute, value);
        }
    }

    public void stop() {
        stopped = true;
    }
}

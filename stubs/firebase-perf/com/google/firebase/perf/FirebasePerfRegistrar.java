// Stand-in for com.google.firebase:firebase-perf's registrar (the registry does not serve
// firebase-perf): it hands FirebaseApp the FirebasePerformance component, which the app takes
// through FirebaseApp.get(FirebasePerformance.class). Named in the app's manifest, as the library's
// own manifest would (library manifests are not merged).
package com.google.firebase.perf;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebasePerfRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebasePerformance.class).factory(c -> new FirebasePerformance()).build());
    }
}

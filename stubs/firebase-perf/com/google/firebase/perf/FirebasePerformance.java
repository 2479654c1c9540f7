// Stand-in for com.google.firebase:firebase-perf's FirebasePerformance (the registry does not serve
// firebase-perf). Only what the app's files name: the type itself.
package com.google.firebase.perf;

public class FirebasePerformance {
}

/*
 * Accessor interface declaring six getters: three return boolean, one returns a
 * NetworkRequestMetric and two return other types from that same package.
 */
package app.perf.metric;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.f_2;
import com.google.firebase.perf.v1.i_2;
import com.google.protobuf.K_2;

public interface NetworkRequestMetricOrBuilder extends K_2 {

    boolean getClientStartTimeUs();

    boolean getNetworkClientErrorReason();

    i_2 getHttpMethod();

    boolean getTimeToResponseInitiatedUs();

    NetworkRequestMetric getNetworkRequestMetric();

    f_2 getPerfSessions();

}

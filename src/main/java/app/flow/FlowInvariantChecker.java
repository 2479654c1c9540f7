/*
 * Checks an emission's coroutine context against the collecting context held by the SafeCollector,
 * one element at a time. It is a Function2 that takes a running Integer count and one context
 * element and returns the new count. A non-Job element that differs from the collector's element
 * for the same key sets the count to Integer.MIN_VALUE, and a matching one adds one. For the Job
 * key, the emitting job is walked up to the collecting job, and an IllegalStateException is thrown
 * if the two still differ.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class FlowInvariantChecker implements Function2 {
    public final SafeCollector collector;

    public FlowInvariantChecker(SafeCollector collector) {
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int count = (Integer) object;
        CoroutineContext.Element element = (CoroutineContext.Element) object2;
        CoroutineContext.Key key = element.getKey();
        // CoroutineContext.get gives null when the collecting context holds nothing for this key.
        CoroutineContext.Element collectElement = collector.collectContext.get(key);
        if (key == Job.Key) {
            Job collectJob = (Job) collectElement;
            Job emissionParentJob = (Job) element;
            // Climb from the emitting job through scope coroutines until the collecting job
            // or a job that is not a scope coroutine is reached.
            while (true) {
                if (emissionParentJob == null) {
                    break;
                }
                if (emissionParentJob == collectJob || !(emissionParentJob instanceof ScopeCoroutine)) {
                    break;
                }
                ScopeCoroutine scopeCoroutine = (ScopeCoroutine) emissionParentJob;
                // The parent handle is read through Hf.t0_2.t; a null handle ends the climb with a
                // null job.
                ChildHandle parentHandle = (ChildHandle) Hf.t0_2.t.get(scopeCoroutine);
                if (parentHandle != null) {
                    emissionParentJob = parentHandle.getParent();
                    continue;
                }
                emissionParentJob = null;
            }
            // A null emitting job against a null collecting job passes this check.
            if (emissionParentJob != collectJob) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + emissionParentJob + ", expected child of " + collectJob
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        .toString());
            }
            // The count grows only when the collecting context has a Job; for example, 2 stays 2
            // when both jobs are null.
            if (collectJob != null) {
                count++;
            }
        } else if (element != collectElement) {
            // Later increments keep this marker negative; for example, MIN_VALUE + 1 is still
            // negative.
            count = Integer.MIN_VALUE;
        } else {
            count++;
        }
        return count;
    }
}

/*
 * Coroutine builders: two launch helpers, a runner that parks the calling thread until its
 * coroutine finishes, and a helper that runs a block in a changed context. Each builder first
 * derives a new context, then creates a job object, then starts the block on it through
 * CoroutineStart.invoke. The two runners read a finished job's state through JobBase.stateUpdater
 * and JobStates.unbox and throw the cause of a FailedState. Every throwable they raise, checked or
 * not, leaves unchanged through sneakyThrow.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineStart;

import coroutinecontext.Continuation;
import coroutinecontext.CoroutineCtx;
import coroutinecontext.EmptyCtx;
import coroutinecontext.Interceptor;
import coroutineintrinsics.CoroutineIntrinsics;
import coroutinesinternal.CancellableResume;
import coroutinesinternal.ScopedCoroutine;
import coroutinesinternal.ThreadContexts;
import functions.Function2;
import kotlinjvm.Intrinsics;
import results.Results;
import undispatched.UndispatchedStart;

public final class CoroutineBuilders {
    /**
     * Uses the scope's context with nothing added and the DEFAULT start. When that start reports
     * itself lazy, LazyDeferredJob keeps the block until it is started.
     */
    public static DeferredJob launchCoroutine(CoroutineScope scope, Function2 block) {
        EmptyCtx emptyContext = EmptyCtx.INSTANCE;
        CoroutineStart start = CoroutineStart.DEFAULT;
        CoroutineCtx newContext = CoroutineContexts.newContext(scope, emptyContext);
        DeferredJob coroutine;
        if (start.isLazy()) {
            coroutine = new LazyDeferredJob<>(newContext, block);
        } else {
            coroutine = new DeferredJob<>(newContext, true);
        }
        start.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    /**
     * Same shape as launchCoroutine but with a caller-chosen context and start; the coroutine is
     * passed as both receiver and completion.
     */
    public static final StandaloneJob launchWithContext(CoroutineScope coroutineScope, CoroutineCtx coroutineCtx, CoroutineStart coroutineStart, Function2 function2) {
        CoroutineCtx newContext = CoroutineContexts.newContext(coroutineScope, coroutineCtx);
        StandaloneJob coroutine;
        if (coroutineStart.isLazy()) {
            coroutine = new LazyStandaloneJob(newContext, function2);
        } else {
            coroutine = new StandaloneJob(newContext, true);
        }
        coroutineStart.invoke(function2, coroutine, coroutine);
        return coroutine;
    }

    // bit 0 of the mask selects the empty context, bit 1 the default start
    public static StandaloneJob launchWithDefaults(CoroutineScope scope, CoroutineCtx.CtxElement element, CoroutineStart start, Function2 block, int mask) {
        // Example: mask 3 ignores both element and start, mask 1 keeps only the start, and mask 0
        // uses both arguments as given.
        return launchWithContext(scope, (mask & 1) != 0 ? EmptyCtx.INSTANCE : element, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    /**
     * Runs the block as a BlockingJob tied to the calling thread and waits on that thread,
     * returning the job's final state or throwing its failure.
     */
    public static final <T> T runBlockingCoroutine(CoroutineCtx element, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2)
            throws InterruptedException {
        try {
            Thread thread = Thread.currentThread();
            Interceptor.InterceptorKey interceptorKey = Interceptor.InterceptorKey.INSTANCE;
            Interceptor interceptor = element.get(interceptorKey);
            EmptyCtx emptyCtx = EmptyCtx.INSTANCE;
            EventLoop coroutineEventLoop;
            CoroutineCtx newContext;
            // With no interceptor in the given context, an event loop from ThreadLocalEventLoop is
            // added to the context; otherwise the context is used as is and the loop is only read
            // from the thread-local holder.
            if (interceptor == null) {
                coroutineEventLoop = ThreadLocalEventLoop.a();
                newContext = CoroutineContexts.combine(emptyCtx, element.plus(coroutineEventLoop), true);
                // The default dispatcher is added only while the combined context still lacks an
                // interceptor, so one already present is kept.
                if (newContext != AppDispatchers.defaultDispatcher && newContext.get(interceptorKey) == null) {
                    newContext = newContext.plus(AppDispatchers.defaultDispatcher);
                }
            } else {
                if (interceptor instanceof EventLoop) {
                    EventLoop interceptorLoop = (EventLoop) interceptor;
                }
                coroutineEventLoop = ThreadLocalEventLoop.a.get();
                newContext = CoroutineContexts.combine(emptyCtx, element, true);
                if (newContext != AppDispatchers.defaultDispatcher && newContext.get(interceptorKey) == null) {
                    newContext = newContext.plus(AppDispatchers.defaultDispatcher);
                }
            }
            BlockingJob coroutine = new BlockingJob<>(newContext, thread, coroutineEventLoop);
            // The job is started before the wait loop, so the loop only has to watch for
            // completion.
            CoroutineStart.DEFAULT.invoke(function2, coroutine, coroutine);
            EventLoop eventLoop = coroutine.eventLoop;
            if (eventLoop != null) {
                int i = EventLoop.x;
                eventLoop.F0(false);
            }
            completed: {
                try {
                    // Each pass computes the park time, checks completion, then parks. Without an
                    // event loop the time is Long.MAX_VALUE, so the thread waits until it is
                    // unparked or interrupted.
                    while (!Thread.interrupted()) {
                        long parkTime = eventLoop != null ? eventLoop.H0() : Long.MAX_VALUE;
                        if (coroutine.isCompleted()) {
                            break completed;
                        }
                        LockSupport.parkNanos(coroutine, parkTime);
                    }
                    // Reached only on interrupt: the coroutine is cancelled with the same
                    // exception that is then thrown to the caller.
                    InterruptedException interruptedException = new InterruptedException();
                    coroutine.cancelWith(interruptedException);
                    throw interruptedException;
                } finally {
                    // Runs on both exits, paired with the call made on the loop before waiting.
                    if (eventLoop != null) {
                        int i2 = EventLoop.x;
                        eventLoop.D0(false);
                    }
                }
            }
            // A failed job rethrows its cause; any other final state is returned as the result
            // through an unchecked cast to T.
            Object state = JobStates.unbox(JobBase.stateUpdater.get(coroutine));
            FailedState failedState;
            if (state instanceof FailedState) {
                failedState = (FailedState) state;
            } else {
                failedState = null;
            }
            if (failedState != null) {
                throw failedState.cause;
            }
            return (T) state;
        } catch (Throwable undeclared) {
            // Rethrows unchanged, so an InterruptedException or a block's checked exception
            // reaches the caller without wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs block in the caller's context combined with context and returns either its result or
     * COROUTINE_SUSPENDED. One of three start paths is picked by how the context changed.
     */
    public static final <T> Object withCoroutineContext(CoroutineCtx context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
            Continuation<? super T> continuation) {
        try {
            CoroutineCtx oldContext = continuation.getContext();
            CoroutineCtx newContext;
            // If no element is copyable the contexts are simply added; a copyable element needs
            // the merging combine so it is copied or merged for the child.
            if (!(Boolean) context.fold(Boolean.FALSE, new ShouldSkipReducer())) {
                newContext = oldContext.plus(context);
            } else {
                newContext = CoroutineContexts.combine(oldContext, context, false);
            }
            // Throws the job's cancellation exception at once if the new context's job is no
            // longer active.
            CoroutineUtils.ensureActive(newContext);
            Object result;
            // Unchanged context: the block starts directly in a ScopedCoroutine, with no dispatch.
            if (newContext == oldContext) {
                ScopedCoroutine scopedCoroutine = new ScopedCoroutine<>(continuation, newContext);
                result = UndispatchedStart.startOrReturn(scopedCoroutine, scopedCoroutine, block);
            } else {
                Interceptor.InterceptorKey interceptorKey = Interceptor.InterceptorKey.INSTANCE;
                // Different interceptor: the block is created unintercepted, wrapped by the new
                // interceptor and resumed with Unit, so it runs through that dispatcher.
                if (!Intrinsics.b(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
                    CoroutineBase dispatched = new DispatchedJob<>(continuation, newContext);
                    try {
                        Continuation intercepted = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(block, dispatched, dispatched));
                        CancellableResume.resume(Unit.INSTANCE, intercepted);
                    } catch (Throwable th) {
                        // A failure while starting is recorded on the job before rethrowing, so
                        // the job does not stay unfinished.
                        dispatched.resumeWith(Results.failure(th));
                        throw th;
                    }
                    // 0 = undecided, 1 = suspended, 2 = already resumed
                    AtomicIntegerFieldUpdater decision;
                    // Races the block. If the decision is already 2, the finished state is
                    // returned now. Otherwise the compareAndSet from 0 to 1 marks the caller
                    // suspended, and the job resumes it later. A value of 1 here means a second
                    // suspension attempt.
                    do {
                        decision = DispatchedJob.decisionUpdater;
                        int get = decision.get(dispatched);
                        if (get != 0) {
                            if (get != 2) {
                                throw new IllegalStateException("Already suspended");
                            }
                            result = JobStates.unbox(JobBase.stateUpdater.get(dispatched));
                            if (result instanceof FailedState) {
                                throw ((FailedState) result).cause;
                            }
                            CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                            return result;
                        }
                    } while (!decision.compareAndSet(dispatched, 0, 1));
                    result = CoroutineSingletons.COROUTINE_SUSPENDED;
                } else {
                    // Same interceptor with changed elements: no dispatch is needed, but the new
                    // context's thread-context elements are installed while the block starts and
                    // restored afterwards, even on failure.
                    UndispatchedJob undispatched = new UndispatchedJob<>(continuation, newContext);
                    CoroutineCtx jobContext = undispatched.context;
                    Object oldState = ThreadContexts.update(jobContext, null);
                    try {
                        result = UndispatchedStart.startOrReturn(undispatched, undispatched, block);
                    } finally {
                        ThreadContexts.restore(jobContext, oldState);
                    }
                }
            }
            CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so the original throwable is thrown
        // unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Static helpers that cover coroutine jobs read from a context, float and color packing, text
 * paint alpha, fragment result delivery, network-error detection and class lookup. The job helpers
 * fetch the CoroutineJob under CoroutineJob.Key. A context without a job counts as active or as
 * nothing to cancel, except in requireJob, which throws. Instances also serve as a map factory and
 * a weekday formatter, and their variant field selects what b() returns.
 */
package coroutines;

import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;

import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement;
import androidx.fragment.app.c_2;
import androidx.lifecycle.Lifecycle;

import app.graphics.BadgeColorFilter;
import app.automation.actionname.NameFormatter;

import com.google.android.gms.internal.measurement.Y4_2;
import com.google.android.gms.internal.measurement.Z4_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.measurement.internal.J_2;
import com.selvozo.domain.automation.model.WeekdaysModel;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutinecontext.CoroutineCtx;
import coroutineimpl.SuspendingBlock;
import factories.InstanceFactory;
import fragmentresults.FragmentResultManager;
import fragmentresults.ResultListenerAdapter;
import functions.Function2;
import kotlinjvm.Intrinsics;
import translation.ResourceProvider;
import weekdays.WeekdaysFormatter;

public class CoroutineUtils implements J_2, InstanceFactory, NameFormatter {
    /**
     * Fixed at construction and read only by b().
     */
    public final int variant;

    public CoroutineUtils(int i) {
        this.variant = i;
    }

    // packs the raw bits of two floats into one long, the first in the high half
    public static final long packFloatPair(float first, float second) {
        // Example: packFloatPair(1.0f, 0.0f) gives 0x3F800000_00000000, since 1.0f has bits
        // 0x3F800000. The 0xFFFFFFFFL mask keeps a negative second value, such as -0.0f with bits
        // 0x80000000, from sign-extending over the high half.
        int bits = Float.floatToRawIntBits(first);
        return (Float.floatToRawIntBits(second) & 0xFFFFFFFFL) | (((long) bits) << 32);
    }

    /**
     * Same layout as packFloatPair: the first float in the high 32 bits, the second in the low 32
     * bits.
     */
    public static final long packFloats(float first, float second) {
        int bits = Float.floatToRawIntBits(first);
        return (Float.floatToRawIntBits(second) & 0xFFFFFFFFL) | (((long) bits) << 32);
    }

    /**
     * A context with no job makes this a no-op.
     */
    public static final void cancelJob(CoroutineCtx coroutineContext, CancellationException cancellationException) {
        CoroutineJob job = coroutineContext.get(CoroutineJob.Key.INSTANCE);
        if (job != null) {
            job.cancel(cancellationException);
        }
    }

    /**
     * Cancels with no cause before joining. Returns the COROUTINE_SUSPENDED marker when the join
     * suspends, otherwise Unit whatever join returned.
     */
    public static final Object joinJob(CoroutineJob job, SuspendingBlock continuation) {
        job.cancel(null);
        Object unit = job.join(continuation);
        return unit == CoroutineSingletons.COROUTINE_SUSPENDED ? unit : Unit.INSTANCE;
    }

    public static final void ensureActive(CoroutineCtx context) {
        CoroutineJob job = context.get(CoroutineJob.Key.INSTANCE);
        if (job == null) {
            return;
        }
        if (job.isActive()) {
            return;
        }
        throw job.getCancellationException();
    }

    public static final CoroutineJob requireJob(CoroutineCtx context) {
        CoroutineJob job = context.get(CoroutineJob.Key.INSTANCE);
        if (job != null) {
            return job;
        }
        throw new IllegalStateException(("Current context doesn't contain Job in it: " + context).toString());
    }

    /**
     * JobBase jobs take the handler directly. Other jobs get it wrapped in a HandlerReference, and
     * the handler's onCancelling flag is passed as the first argument.
     */
    public static final Disposable invokeOnCompletion(CoroutineJob job, boolean z, JobCompletionHandler handler) {
        if (job instanceof JobBase) {
            return ((JobBase) job).addCompletionHandler(z, handler);
        }
        return job.invokeOnCompletion(handler.isOnCancelling(), z, new HandlerReference(1, handler, JobCompletionHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 0));
    }

    public static final boolean isJobActive(CoroutineCtx context) {
        CoroutineJob job = context.get(CoroutineJob.Key.INSTANCE);
        return job != null ? job.isActive() : true;
    }

    public static androidx.compose.ui.d_2 withHoverIcon(androidx.compose.ui.d_2 modifier, androidx.compose.ui.input.pointer.b_2 icon) {
        return modifier.i(new PointerHoverIconModifierElement(icon, false));
    }

    public static JobImpl createJob() {

        return new JobImpl(null);
    }

    @Override
    public Object b() {
        // Only variant 9 takes the first supplier; every other value reads the second.
        switch (this.variant) {
            case 9:
                return ((Y4_2) Z4_2.t.get()).b();
            default:
                return ((g4_2) h4_2.t.get()).W();
        }
    }

    /**
     * NaN leaves the paint untouched. Other values are clamped to 0..1 and scaled to 0..255, so
     * 0.5 gives round(127.5) = 128, 1.7 gives 255 and -0.2 gives 0.
     */
    public static final void setTextAlpha(TextPaint textPaint, float f) {
        if (!Float.isNaN(f)) {
            if (f < 0.0f) {
                f = 0.0f;
            }
            textPaint.setAlpha(Math.round((f <= 1.0f ? f : 1.0f) * 255));
        }
    }

    @Override
    public Object create() {
        // Returns a new, empty insertion-ordered map on every call, so callers never share one.
        return new LinkedHashMap<>();
    }

    // delivers at once to a listener that is at least started, otherwise keeps the result
    public static final void setFragmentResult(c_2 fragment, String str, Bundle bundle) {
        final FragmentResultManager manager = fragment.E();
        final FragmentResultManager.LifecycleResultListener listener = manager.resultListeners.get(str);
        if (listener == null || !listener.lifecycle.b().isAtLeast(Lifecycle.State.STARTED)) {
            manager.results.put(str, bundle);
        } else {
            listener.onFragmentResult(str, bundle);
        }
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(bundle);
        }
    }

    /**
     * The listener is bound to the fragment's lifecycle, and the Function2 is adapted to the
     * manager's listener type.
     */
    public static final void setFragmentResultListener(c_2 fragment, String str, final Function2 function2) {
        fragment.E().setResultListener(str, fragment, new ResultListenerAdapter(function2));
    }

    // multiplies the alpha of the packed color by f when f is below 1
    public static final long scaleAlpha(float f, long j) {
        // Example: f = 0.5 on a color with alpha 0.8 passes 0.4 to withAlpha. A NaN f, or one of 1
        // or more, returns the color unchanged.
        if (!Float.isNaN(f) && !(f >= 1.0f)) {
            return BadgeColorFilter.withAlpha(BadgeColorFilter.alpha(j) * f, j);
        }
        return j;
    }

    public static final boolean isNetworkException(Throwable th) {
        // Only the cause chain is examined, not th itself. A bare SocketException with no cause
        // gives false, while one set as the cause of another exception gives true.
        Throwable cause = th.getCause();
        return cause != null ? (cause instanceof UnknownHostException) || (cause instanceof SocketTimeoutException) || (cause instanceof SocketException) || isNetworkException(cause) : false;
    }

    public static final Class loadClassOrNull(ClassLoader loader, String str) {
        Intrinsics.g(str, "fqName");
        try {
            // initialize is false, so the class's static initializer does not run; a missing class
            // yields null instead of an exception.
            return Class.forName(str, false, loader);
        } catch (ClassNotFoundException unused) {
            return null;
        }
    }

    @Override
    public String format(ResourceProvider resourceProvider, WeekdaysModel weekdaysModel) {
        Intrinsics.g(resourceProvider, "translationService");
        Intrinsics.g(weekdaysModel, "selectedDays");
        // The checks run in the order every day, workdays, weekend, so a selection that matches
        // several gets the earliest. Any other selection lists its days through WeekdaysFormatter
        // inside a formatted string.
        return weekdaysModel.isEveryDayActive() ? resourceProvider.getText(2131951848)
                : weekdaysModel.isWorkdayActive() ? resourceProvider.getText(2131951850)
                : weekdaysModel.isWeekendActive() ? resourceProvider.getText(2131951849)
                : resourceProvider.getFormattedText(new Object[]{WeekdaysFormatter.formatDays(resourceProvider, weekdaysModel)}, 2131951851);
    }
}

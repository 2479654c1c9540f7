/*
 * Implements several small interfaces on one class: it formats a weekday selection as text,
 * returns either a flag value or a new h_2, builds an out-projected type, and offers static
 * helpers. The kind field affects only b.
 */
package app.weekdays

import A1.f_2
import Je.Q_2
import app.automation.actionname.NameFormatter
import app.translation.ResourceProvider
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.measurement.internal.J_2
import com.selvozo.domain.automation.model.WeekdaysModel
import kotlin.reflect.jvm.internal.impl.types.C_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.b0_2
import kotlin.reflect.jvm.internal.impl.types.d0_2
import kotlin.reflect.jvm.internal.impl.types.f0_2
import oe.b_2
import s7.i_2
import s7.h_2

open class WeekdaysDescriber(@JvmField val kind: Int) : J_2, i_2<Any>, NameFormatter {
    override fun format(translationService: ResourceProvider, selectedDays: WeekdaysModel): String = when {
        // The checks run in order, so a selection that is active every day gets the every-day text
        // even if workday or weekend is also set; only when none of them hold does f_2.d describe
        // the days inside a template.
        selectedDays.isEveryDayActive -> translationService.d(2131951852)
        selectedDays.isWorkdayActive -> translationService.d(2131951854)
        selectedDays.isWeekendActive -> translationService.d(2131951853)
        else -> translationService.e(arrayOf<Any>(f_2.d(translationService, selectedDays)), 2131951855)
    }

    // The kind chosen at construction selects which flag value is read.
    override fun b(): Any? = when (kind) {
        3 -> (u4_2.t.get() as t4_2).a()
        else -> (p4_2.t.get() as s4_2).d()
    }

    /**
     * Returns a new h_2 on each call.
     */
    override fun d(): Any = h_2<Any?, Any?>()

    // Projects the erased upper bound with out-variance.
    open fun outProjection(
        parameter: Q_2?,
        typeAttr: We.a_2,
        typeParameterUpperBoundEraser: b0_2,
        erasedUpperBound: C_2,
    ): d0_2 = f0_2(erasedUpperBound, Variance.OUT_VARIANCE)

    // Only enters and leaves this object's monitor; the value is ignored.
    open fun synchronize(value: Int) {
        synchronized(this) {
        }
    }

    companion object {
        @JvmStatic
        fun <E : Enum<E>> entriesOf(entries: Array<E>): b_2<E> = b_2(entries)

        @JvmStatic
        fun throwIllegalArgument(message: String?) {
            // Always throws, even when the message is null.
            throw IllegalArgumentException(message)
        }
    }
}

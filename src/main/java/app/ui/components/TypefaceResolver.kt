/*
 * Resolves Android typefaces from a family name, a style and flags, including trying a
 * weight-suffixed variant of a family. The companion also holds unrelated static helpers: JSON
 * primitive builders, boolean parsing, conversion of a flow to LiveData, descriptor lookup, and
 * room naming and comparison. The weighted lookup keeps the suffixed family only if its typeface
 * differs from both default-derived typefaces, and otherwise falls back to the base family.
 */
package app.ui.components

import android.graphics.Typeface
import androidx.lifecycle.i_2
import androidx.lifecycle.r_2
import app.lanredex.PlaceKeyResources
import com.google.android.gms.internal.measurement.F4_2
import com.google.android.gms.internal.measurement.G4_2
import com.google.android.gms.measurement.internal.J_2
import com.selvozo.models.lanredex.RoomTemperatures
import executors.TaskExecutors
import flows.Flow2
import flows.ObservableValue
import fonts.ActivateContinuation
import fonts.FetchPanelContinuation
import fonts.FontFlags
import fonts.HashUtils
import fonts.TypefaceProvider
import json.JsonElement
import json.MissingValue
import json.ResolvedValue
import json.Value
import reflection.SourceDescriptor
import sources.DirectSource
import sources.Source
import text.StringTable
import translation.ResourceProvider
import typography.MutableStateFlow
import wrappers.WrappedSource
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class TypefaceResolver : TypefaceProvider, J_2 {
    override fun defaultTypeface(style: ActivateContinuation, flags: Int): Typeface =
        resolveTypeface(null, style, flags)

    override fun b(): Any? = (G4_2.t.get() as F4_2).b()

    /**
     * Weight is bucketed by hundreds. For example, 300 gives 3 and the suffix "-light", and 500
     * gives "-medium". Weights of 400 and 600–799 keep the base name. Weights of 1100 or more
     * match no branch, and neither do weights of -100 or less, since integer division gives a
     * negative bucket; all of these keep the base name.
     */
    override fun resolveWeightedTypeface(fetch: FetchPanelContinuation, style: ActivateContinuation, flags: Int): Typeface {
        var familyName = fetch.fontFamily
        when (style.weight / 100) {
            in 0..1 -> familyName = HashUtils.appendSuffix(familyName, "-thin")
            in 2..3 -> familyName = HashUtils.appendSuffix(familyName, "-light")
            4 -> {}
            5 -> familyName = HashUtils.appendSuffix(familyName, "-medium")
            in 6..7 -> {}
            in 8..10 -> familyName = HashUtils.appendSuffix(familyName, "-black")
        }

        if (familyName.length != 0) {
            val typeface = resolveTypeface(familyName, style, flags)
            // Android falls back to the default typeface for a family it does not know. A result
            // equal to either default-derived typeface therefore means the suffixed variant is
            // missing.
            if (typeface != Typeface.create(Typeface.DEFAULT, MutableStateFlow.resolveStyle(style, flags))) {
                if (typeface != resolveTypeface(null, style, flags)) {
                    return typeface
                }
            }
        }

        // This is reached when the suffixed name is empty or resolved only to a default.
        return resolveTypeface(fetch.fontFamily, style, flags)
    }

    companion object {
        @JvmStatic
        fun primitiveOf(number: Number): Value = ResolvedValue(number, false)

        @JvmStatic
        fun primitiveOf(string: String?): Value {
            if (string == null) {
                return MissingValue
            }
            return ResolvedValue(string, true)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> Flow2<T>.asLiveData(context: CoroutineContext = EmptyCoroutineContext): i_2<T> {
            val liveData = LiveDataBuilders.liveData(context, 5000L, r_2(this, null))
            // When the flow exposes a current value, it is set on the LiveData at once. The setter
            // used depends on whether the caller is on the main thread.
            if (this is ObservableValue<*>) {
                if (TaskExecutors.getInstance().isMainThread()) {
                    liveData.l(value as T)
                } else {
                    liveData.i(value as T)
                }
            }
            return liveData
        }

        @JvmStatic
        fun resolveTypeface(family: String?, style: ActivateContinuation, flags: Int): Typeface {
            // This shortcut returns Typeface.DEFAULT without resolving a style, but only when
            // FontFlags.isSet(flags, 0) holds, the style is the default and there is no family.
            if (FontFlags.isSet(flags, 0) && style == ActivateContinuation.DEFAULT && (family == null || family.length == 0)) {
                return Typeface.DEFAULT
            }

            val resolvedStyle = MutableStateFlow.resolveStyle(style, flags)
            // Both a null and an empty family go through defaultFromStyle, so only the style
            // counts.
            return if (family == null || family.length == 0) {
                Typeface.defaultFromStyle(resolvedStyle)
            } else {
                Typeface.create(family, resolvedStyle)
            }
        }

        @JvmStatic
        fun JsonElement.failNotA(type: String) {
            // This always throws, naming the element's runtime class and the expected type.
            throw IllegalArgumentException("Element ${this::class} is not a $type")
        }

        @JvmStatic
        fun Value.booleanOrNull(): Boolean? {
            // Matching ignores case, so "TRUE" gives true, while "yes" or "1" gives null.
            val text = content
            val strings = StringTable.strings
            return if (text.equals("true", ignoreCase = true)) {
                true
            } else if (text.equals("false", ignoreCase = true)) {
                false
            } else {
                null
            }
        }

        @JvmStatic
        fun Source.descriptorOrNull(): SourceDescriptor? = when (this) {
            is DirectSource -> descriptor
            is WrappedSource -> source.descriptorOrNull()
            else -> null
        }

        @JvmStatic
        fun RoomTemperatures.displayName(translationService: ResourceProvider): String {
            val name = translationService.translate(PlaceKeyResources.forKey(key))
            // Index 0 leaves the name bare, while for example "Kitchen" with index 2 becomes
            // "Kitchen 2".
            return if (index != 0) "$name $index" else name
        }

        @JvmStatic
        fun RoomTemperatures.isSameRoomAs(other: RoomTemperatures, translationService: ResourceProvider): Boolean =
            key == other.key &&
                floorKey == other.floorKey &&
                index == other.index &&
                displayName(translationService) == other.displayName(translationService)

        // Maps a zero-based ordinal to its value (ordinal + 1); unknown ordinals fall back to 1.
        @JvmStatic
        fun valueForOrdinal(ordinal: Int): Int {
            val values = intArrayOf(1, 2, 3)
            for (value in values) {
                if (value - 1 == ordinal) {
                    return value
                }
            }
            return 1
        }
    }
}

package app.flags

import com.selvozo.flags.FeatureFlags

/**
 * The switches of features still under trial. A flag is off until it is switched on, and it stays
 * as set for the life of this repository.
 */
class FeatureFlagsRepository {

    private val enabled = mutableSetOf<FeatureFlags>()

    fun isEnabled(flag: FeatureFlags): Boolean = synchronized(enabled) { flag in enabled }

    fun setEnabled(flag: FeatureFlags, on: Boolean) {
        synchronized(enabled) { if (on) enabled.add(flag) else enabled.remove(flag) }
    }
}

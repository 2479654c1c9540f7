/*
 * Holds shared composable lambdas whose bodies only honour the composer's skip check. Each of six
 * lambda objects is passed with a numeric key and false to f0.a_2. The first two results are kept
 * in the public fields lambda1 and lambda2, while the init block discards the results for the
 * other four. Lambda1 and Lambda2 take a Unit argument and Lambda3 to Lambda6 take a nullable
 * JupiterTemperatureLiveAppData, but no body reads its first argument.
 */
package app.liveapp.screen

import androidx.compose.runtime.Composer
import com.selvozo.jupiter.models.liveapp.JupiterTemperatureLiveAppData
import kotlin.jvm.internal.Lambda

object ComposableSingletons {
    @JvmField
    val lambda1 = f0.a_2(-1578527629, Lambda1, false)

    @JvmField
    val lambda2 = f0.a_2(-732808754, Lambda2, false)

    /**
     * These calls run once, when the object is first initialised, and their results are not stored
     * anywhere.
     */
    init {
        f0.a_2(1281749976, Lambda3, false)
        f0.a_2(1673999588, Lambda4, false)
        f0.a_2(1277169119, Lambda5, false)
        f0.a_2(-1926443328, Lambda6, false)
    }

    // The contents below render nothing; they only honour the skip check
    internal object Lambda1 : Lambda<Unit>(3), Function3<Unit, Composer, Int, Unit> {
        override fun invoke(it: Unit, composer: Composer, changed: Int) {
            // 0x51 keeps the bits 1, 16 and 64, and the test passes only when 16 alone is set;
            // changed = 16 skips if the composer is skipping, while changed = 17 or 80 falls
            // through, and that path also emits nothing.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    internal object Lambda2 : Lambda<Unit>(3), Function3<Unit, Composer, Int, Unit> {
        override fun invoke(it: Unit, composer: Composer, changed: Int) {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    internal object Lambda3 :
        Lambda<Unit>(3),
        Function3<JupiterTemperatureLiveAppData?, Composer, Int, Unit> {
        /**
         * The data argument may be null and is never read, so any value, null included, behaves
         * the same.
         */
        override fun invoke(
            data: JupiterTemperatureLiveAppData?,
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    internal object Lambda4 :
        Lambda<Unit>(3),
        Function3<JupiterTemperatureLiveAppData?, Composer, Int, Unit> {
        override fun invoke(
            data: JupiterTemperatureLiveAppData?,
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    internal object Lambda5 :
        Lambda<Unit>(3),
        Function3<JupiterTemperatureLiveAppData?, Composer, Int, Unit> {
        override fun invoke(
            data: JupiterTemperatureLiveAppData?,
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    internal object Lambda6 :
        Lambda<Unit>(3),
        Function3<JupiterTemperatureLiveAppData?, Composer, Int, Unit> {
        override fun invoke(
            data: JupiterTemperatureLiveAppData?,
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}

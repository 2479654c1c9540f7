package app.magnets

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
        /**
         * Stateless, so one instance handles every semantics block.
         */
        override fun invoke(semantics: SemanticsPropertyReceiver) {
            M0.z_2.a(semantics)
        }
    }

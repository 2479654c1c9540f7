/*
 * Shows a warning as a single caption text. Each key of message.msg is a string resource id, which
 * is formatted with its mapped value and appended with a space through N6.h_2.b. The result is
 * placed with scope.b and k0.b_2.a_2.k.
 */
package permanent.detail.ui

import androidx.compose.foundation.layout.f_2
import androidx.compose.material3.H3_2
import com.selvozo.crow.home.zenvelix.permanent.detail.model.WarningMsg
import app.theme2.AppTheme as JupiterTheme

public class WarningMessageContent(
    public val message: WarningMsg,
    public val resources: JupiterTheme
) : Function3<F.c0_2, X.l_2, Int, Unit> {
    override fun invoke(
        scope: F.c0_2,
        composer: X.l_2,
        changed: Int
    ) {
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (composer.I(scope)) 4 else 2)
        }
        // This test is the inverse of the usual one: the body runs when the masked bits differ
        // from 18 or composer.t() is false, and composer.v() runs otherwise.
        if ((dirty and 0x5b) != 18 || !composer.t()) {
            composer.J(1484644435)
            var param = ""
            // Each key is a string resource formatted with its mapped value
            for (key in message.msg.keys) {
                // Each key is cast to Number, so a key of any other type throws
                // ClassCastException; the same Int is then used to read that key's value.
                val stringRes = (key as Number).toInt()
                val part = resources.formattedString(
                    stringRes,
                    arrayOf<Any?>(message.msg[stringRes]),
                    composer,
                    64
                )
                param = N6.h_2.b(param, " ", part)
            }
            composer.B()
            val style = resources.typography(composer).caption
            val modifier = scope.b(
                f_2.j(androidx.compose.ui.d_2.a_2.s, 12f, 0.0f, 0.0f, 0.0f, 14),
                k0.b_2.a_2.k
            )
            H3_2.b(
                param, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 0, 0, 65532
            )
        } else {
            composer.v()
        }
    }
}

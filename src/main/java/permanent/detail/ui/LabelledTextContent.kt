/*
 * Draws a heading from labelRes above a full-width TextInputField. The field shows label, reports
 * edits through onChange, is labelled with the string for textRes and, when supportingRes is
 * given, carries that resource's text and a SupportingIconContent. Strings and typography come
 * from the theme object passed as the first invoke argument, and that object is the only argument
 * folded into the change mask.
 */
package permanent.detail.ui

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.material3.H3_2
import components.TextInputField
import app.theme2.AppTheme as JupiterTheme

public class LabelledTextContent(
    public val labelRes: Int,
    public val label: String,
    public val onChange: (String) -> Unit,
    public val textRes: Int,
    public val supportingRes: Int?,
) : Function3<JupiterTheme, X.l_2, Int, Unit> {
    override fun invoke(
        context: JupiterTheme, composer: X.l_2, changed: Int
    ) {
        var dirty = changed
        // When changed has nothing in the 0xe bits for the theme, the composer is asked instead:
        // composer.I(context) returning true adds 4 and returning false adds 2, so changed = 0
        // becomes 4 or 2.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (composer.I(context)) 4 else 2)
        }
        // With dirty = 0x12 (18) the test holds, and composer.v() replaces the body when
        // composer.t() is true. With dirty = 0x14 the masked value is 16, so the body runs.
        if ((dirty and 0x5b) == 18 && composer.t()) {
            composer.v()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.s
            val columnPolicy = F.q_2.a(F.d_2.c, k0.b_2.a_2.m, composer, 0)
            val keyHash = composer.D()
            val localMap = composer.z()
            val columnModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() == null) {
                A.w_2.C()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.f(nodeConstructor)
            } else {
                composer.A()
            }
            X.t1_2.a(composer, columnPolicy, androidx.compose.ui.node.g_2.a_2.e)
            X.t1_2.a(composer, localMap, androidx.compose.ui.node.g_2.a_2.d_4)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.f
            if (composer.n() || composer.g() != keyHash) {
                n4.a_2.b(keyHash, composer, keyHash, setKeyHash)
            }
            X.t1_2.a(composer, columnModifier, androidx.compose.ui.node.g_2.a_2.c_4)
            // Passes the receiver's change bits on to the string lookups
            val contextChanged = dirty shl 3 and 0x70
            val title = context.string(labelRes, composer, contextChanged)
            val titleStyle = context.typography(composer).heading
            H3_2.b(
                title, f_2.j(modifier, 0.0f, 16f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
            )
            val fieldModifier = f_2.j(g_2.d(modifier, 1.0f), 0.0f, 4f, 0.0f, 0.0f, 13)
            val fieldLabel = context.string(textRes, composer, contextChanged)
            val supportingContent = f0.b_2.c(-100134569, composer, SupportingIconContent(supportingRes))
            val hasSupporting = supportingRes != null
            // The J/B group is opened and closed on every run, and the string lookup inside it
            // happens only when supportingRes is non-null. A null id gives no supporting text and
            // sets hasSupporting to false, while SupportingIconContent still receives the null.
            composer.J(-1638015343)
            val supportingText = if (supportingRes == null) null else context.string(supportingRes, composer, contextChanged)
            composer.B()
            TextInputField(
                label, onChange, fieldModifier, false, false, null, fieldLabel, supportingContent, hasSupporting,
                null, supportingText, false, 0, 1, null, null, null, composer, 12583296, 3072, 121400
            )
            composer.H()
        }
    }
}

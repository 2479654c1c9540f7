/*
 * Renders the app-access page for one permanent user. It shows a heading with the user's full name
 * and a one-row toggle list whose state comes from model.hasAppAccess(). Only when access is on
 * and the page is not in the editing state does it also show a rounded card with a heading, a
 * phone number field and a caption hint. The class is a Function3, so a caller can hand it over as
 * slot content, and invoke reads nothing but its constructor fields and the composer. User changes
 * leave through onAccessChange: AppAccessToggleHandler carries them from the toggle and
 * AppAccessPhoneHandler from the phone field.
 */
package permanent.detail.ui

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.material3.H3_2
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.fullName
import com.selvozo.crow.home.zenvelix.permanent.detail.model.hasAppAccess
import components.ListRow
import components.PhoneNumberField
import components.ToggleList
import app.theme2.AppTheme as JupiterTheme

public class AppAccessPageContent(
    public val checkedState: X.q0_2<Boolean>,
    public val model: PermanentUserDetailModel,
    public val resources: JupiterTheme,
    public val onAccessChange: (Boolean) -> Unit,
    public val isEditable: Boolean,
    public val isRestricted: Boolean,
) : Function3<F.j_2, X.l_2, Int, Unit> {
    override fun invoke(
        scope: F.j_2, composer: X.l_2, changed: Int
    ) {
        // Only the 0x51 bits of changed are tested. With changed = 0x10 the result is 16, so
        // composer.v() runs in place of the whole body when composer.t() is true. With changed =
        // 0x11 the result is 0x11, so the full path always runs.
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.v()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.s
            val arrangement = F.d_2.c
            val alignment = k0.b_2.a_2.m
            // The policy, key hash, local map and node modifier are all read before composer.s()
            // starts the node, because the setter calls below apply them to that node.
            val columnPolicy = F.q_2.a(arrangement, alignment, composer, 0)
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
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.e
            X.t1_2.a(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.a_2.d_4
            X.t1_2.a(composer, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.f
            if (composer.n() || composer.g() != keyHash) {
                n4.a_2.b(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.c_4
            X.t1_2.a(composer, columnModifier, setModifier)
            val title = resources.formattedString(2131953009, arrayOf<Any?>(model.fullName()), composer, 64)
            val titleStyle = resources.typography(composer).heading
            // The same 24f is the second float given to f_2.j for the title, the toggle list, the
            // card and the phone field; the hint uses 8f in that place.
            val spacing = 24f
            H3_2.b(
                title, f_2.j(modifier, 0.0f, spacing, 0.0f, 0.0f, 13), 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
            )
            // The list holds exactly one toggle row. Its checked value is read from the model on
            // each run, and its handler receives both the model and onAccessChange.
            ToggleList(
                Cf.a_2.a(
                    arrayOf(
                        ListRow.Toggle(
                            resources.string(2131952984, composer, 0),
                            model.hasAppAccess(),
                            AppAccessToggleHandler(model, onAccessChange),
                            false,
                            false,
                            AppAccessComposables.itemContent,
                            null,
                            null,
                            216
                        )
                    )
                ),
                f_2.j(modifier, 0.0f, spacing, 0.0f, 0.0f, 13),
                null, composer, 48, 4
            )
            // While editing an account that has app access, the phone block is hidden
            val isEditing = isEditable && !isRestricted && model.hasAppAccess()
            // composer.J opens a group around the optional card and composer.B closes it after the
            // if, so the group is balanced whether or not the card is emitted.
            composer.J(-1697736429)
            // With access on and editing off, the card shows. With access on, editable and
            // restricted, it also shows, because isEditing is then false. With access off it is
            // hidden whatever the flags are.
            if (model.hasAppAccess() && !isEditing) {
                // The modifier is built inside out: first the top spacing, then N.n0_2.e with
                // M.g_2.a(12), then a fill in the theme's secondary surface colour, then g_2.d
                // with 1.0f, and last f_2.f with 16.
                val cardModifier = f_2.f(
                    g_2.d(
                        androidx.compose.foundation.a_2.b(
                            N.n0_2.e(
                                f_2.j(modifier, 0.0f, spacing, 0.0f, 0.0f, 13),
                                M.g_2.a(12)
                            ),
                            resources.colors(composer).surface.secondary,
                            androidx.compose.ui.graphics.f_2.a
                        ),
                        1.0f
                    ),
                    16
                )
                // Repeats the outer node set-up for the card, reusing nodeConstructor and the same
                // setters, so the card's children sit in a node of their own.
                val cardPolicy = F.q_2.a(arrangement, alignment, composer, 0)
                val cardKeyHash = composer.D()
                val cardLocalMap = composer.z()
                val cardNodeModifier = androidx.compose.ui.c_2.c(composer, cardModifier)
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
                X.t1_2.a(composer, cardPolicy, setMeasurePolicy)
                X.t1_2.a(composer, cardLocalMap, setLocalMap)
                if (composer.n() || composer.g() != cardKeyHash) {
                    n4.a_2.b(cardKeyHash, composer, cardKeyHash, setKeyHash)
                }
                X.t1_2.a(composer, cardNodeModifier, setModifier)
                H3_2.b(
                    resources.string(2131953539, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, resources.typography(composer).heading, composer, 0, 0, 65534
                )
                PhoneNumberField(
                    model.appAccess.prefix,
                    model.appAccess.phoneNumber,
                    AppAccessPhoneHandler(onAccessChange, model, checkedState),
                    f_2.j(modifier, 0.0f, spacing, 0.0f, 0.0f, 13),
                    composer,
                    3072
                )
                val hint = resources.string(2131953010, composer, 0)
                val hintStyle = resources.typography(composer).caption
                H3_2.b(
                    hint, f_2.j(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 48, 0, 65532
                )
                // Each composer.s() in this method is later followed by one composer.H(). This one
                // ends the card's node, and the one after composer.B ends the outer node.
                composer.H()
            }
            composer.B()
            composer.H()
        }
    }
}

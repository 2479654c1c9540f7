/*
 * Draws the body of a permanent user's card: a column holding a name row, then up to three
 * optional rows for system access, app access and key tag. Every node is built by the same
 * sequence: compute a measure policy, read the key hash and locals from composer, materialize the
 * modifier, let n() choose between f(nodeConstructor) and A(), then apply policy, locals, key hash
 * and modifier through setters fetched once near the top. What appears depends only on model: a
 * non-null permission text, hasSystemAccess(), hasAppAccess() and a non-null keyTag each add one
 * element.
 */
package app.cameras.refresh

import androidx.compose.material3.H3_2
import colors.IconColors
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.fullName
import com.selvozo.crow.home.zenvelix.permanent.detail.model.hasAppAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.hasSystemAccess
import com.selvozo.domain.keytags.model.KeyTagColor
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import components.IconBadgeKt
import components.TagKt
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import keytags.KeyTagColorsKt
import java.util.Locale

/**
 * Card content for a permanent user: name, permission tag and access rows.
 */
class PermanentUserCardContentLambda : ve.m_2, ue.q_2 {
    @JvmField
    val model: PermanentUserDetailModel

    @JvmField
    val theme: AppTheme

    constructor(model: PermanentUserDetailModel, theme: AppTheme) : super(3) {
        this.model = model
        this.theme = theme
    }

    /**
     * p1 is only cast to F.t_2 and never used; p2 is the composer and p3 the changed flags.
     */
    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as F.t_2
        val composer = p2 as X.l_2
        val changed = (p3 as Number).toInt()
        // The first branch needs bit 0x10 set, bits 0x01 and 0x40 clear, and composer.t() true.
        // For changed = 16 the mask gives 16 and can match; for changed = 17 it gives 17, so the
        // card is drawn.
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.v()
        } else {
            // Every row, text and padding below starts from this same base modifier, not from the
            // column modifier.
            val modifier = androidx.compose.ui.d_2.a_2.s
            val columnModifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.layout.g_2.d(modifier, 1.0f),
                JupiterDimens.spacingMedium
            )
            // Column node
            val columnPolicy = F.q_2.a(F.d_2.c, k0.b_2.a_2.m, composer, 0)
            // As for each row below, the key hash and locals are read before s() and applied only
            // after the node step.
            val columnKeyHash = composer.D()
            val columnLocals = composer.z()
            val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
            // The node constructor and the four setters fetched here and below are reused by every
            // row, so all nodes apply measure policy, locals, key hash and modifier in the same
            // order.
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_4
            // When composer.u() returns null, A.w_2.C() runs and a NullPointerException is thrown,
            // so no node is built. The same guard precedes each row.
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
            val setLocals = androidx.compose.ui.node.g_2.a_2.d_4
            X.t1_2.a(composer, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.f
            // The hash goes through n4.a_2.b only when n() is true or g() no longer equals the
            // hash read before the node, so an unchanged hash is not written again.
            if (composer.n() || composer.g() != columnKeyHash) {
                n4.a_2.b(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.c_4
            X.t1_2.a(composer, columnMaterialized, setModifier)

            // Name row
            val rowArrangement = F.d_2.a
            val rowAlignment = k0.b_2.a_2.j
            // The name row and every optional row reuse rowArrangement and rowAlignment; only
            // their modifiers differ.
            val nameRowPolicy = F.Z_2.a(rowArrangement, rowAlignment, composer, 0)
            val nameRowKeyHash = composer.D()
            val nameRowLocals = composer.z()
            val nameRowMaterialized = androidx.compose.ui.c_2.c(composer, modifier)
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
            X.t1_2.a(composer, nameRowPolicy, setMeasurePolicy)
            X.t1_2.a(composer, nameRowLocals, setLocals)
            if (composer.n() || composer.g() != nameRowKeyHash) {
                n4.a_2.b(nameRowKeyHash, composer, nameRowKeyHash, setKeyHash)
            }
            X.t1_2.a(composer, nameRowMaterialized, setModifier)
            val rowScope = F.d0_2.a
            val model = this.model
            val fullName = model.fullName()
            // The title style comes from the captured theme instance, while the optional rows read
            // the body style through AppTheme.typography.
            val titleStyle = theme.typography(composer).title
            val nameModifier = rowScope.a(modifier, 1.0f, true)
            val centerAlignment = k0.b_2.a_2.k
            H3_2.b(
                fullName, rowScope.b(nameModifier, centerAlignment), 0L, 0L, null, null, null, 0L, null, null, 0L, 2,
                false, 1, 0, null, titleStyle, composer, 0, 3120, 55292
            )
            // The permission text is a resource id held as Number? and converted with toInt().
            // When it is null no tag is drawn, but the J/B pair around the check still runs.
            val userPermissionsText: Number? = model.permissionLevel.userPermissions.text
            composer.J(-1051361088)
            if (userPermissionsText != null) {
                // Locale.ROOT keeps the upper-casing independent of the device locale; under a
                // Turkish locale a plain uppercase() would turn i into İ instead of I.
                val permissionLabel =
                    AppTheme.stringResource(userPermissionsText.toInt(), composer, 0).uppercase(Locale.ROOT)
                TagKt.JupiterTag(
                    permissionLabel,
                    androidx.compose.foundation.layout.f_2.j(modifier, 8.0f, 0.0f, 0.0f, 0.0f, 14),
                    null,
                    false,
                    composer,
                    48,
                    12
                )
            }
            composer.B()
            // Matches the name row's s(); the column's own s() is matched by the last H() at the
            // end.
            composer.H()

            // System access row
            composer.J(-584848907)
            if (model.hasSystemAccess()) {
                // All three optional rows are built from the same f_2.j arguments, so they are
                // spaced alike; a spacing change has to be made in each one.
                val accessRowModifier = androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 12.0f, 0.0f, 0.0f, 13)
                val accessRowPolicy = F.Z_2.a(rowArrangement, rowAlignment, composer, 0)
                val accessRowKeyHash = composer.D()
                val accessRowLocals = composer.z()
                val accessRowMaterialized = androidx.compose.ui.c_2.c(composer, accessRowModifier)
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
                X.t1_2.a(composer, accessRowPolicy, setMeasurePolicy)
                X.t1_2.a(composer, accessRowLocals, setLocals)
                if (composer.n() || composer.g() != accessRowKeyHash) {
                    n4.a_2.b(accessRowKeyHash, composer, accessRowKeyHash, setKeyHash)
                }
                X.t1_2.a(composer, accessRowMaterialized, setModifier)
                IconBadgeKt.JupiterIconBadge(
                    2131165496, JupiterIconBadgeStyle.White, null, 0.0f, 0.0f, false, null, composer, 48, 124
                )
                val systemAccessText = AppTheme.stringResource(2131953033, composer, 0)
                val bodyStyle = AppTheme.typography(composer).body
                H3_2.b(
                    systemAccessText,
                    androidx.compose.foundation.layout.f_2.j(rowScope.b(modifier, centerAlignment), 8.0f, 0.0f, 0.0f, 0.0f, 14),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65532
                )
                // Runs only inside the if, matching the s() called for this row.
                composer.H()
            }
            composer.B()

            // App access row
            composer.J(-584827651)
            if (model.hasAppAccess()) {
                val accessRowModifier = androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 12.0f, 0.0f, 0.0f, 13)
                val accessRowPolicy = F.Z_2.a(rowArrangement, rowAlignment, composer, 0)
                val accessRowKeyHash = composer.D()
                val accessRowLocals = composer.z()
                val accessRowMaterialized = androidx.compose.ui.c_2.c(composer, accessRowModifier)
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
                X.t1_2.a(composer, accessRowPolicy, setMeasurePolicy)
                X.t1_2.a(composer, accessRowLocals, setLocals)
                if (composer.n() || composer.g() != accessRowKeyHash) {
                    n4.a_2.b(accessRowKeyHash, composer, accessRowKeyHash, setKeyHash)
                }
                X.t1_2.a(composer, accessRowMaterialized, setModifier)
                IconBadgeKt.JupiterIconBadge(
                    2131165504, JupiterIconBadgeStyle.White, null, 0.0f, 0.0f, false, null, composer, 48, 124
                )
                val appAccessText = AppTheme.stringResource(2131952984, composer, 0)
                val bodyStyle = AppTheme.typography(composer).body
                H3_2.b(
                    appAccessText,
                    androidx.compose.foundation.layout.f_2.j(rowScope.b(modifier, centerAlignment), 8.0f, 0.0f, 0.0f, 0.0f, 14),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65532
                )
                composer.H()
            }
            composer.B()

            // Key tag row
            val keyTag: KeyTagColor? = model.keyTag
            composer.J(-584804487)
            val keyTagColors: IconColors?
            if (keyTag == null) {
                keyTagColors = null
            } else {
                keyTagColors = KeyTagColorsKt.keyTagIconColors(keyTag, composer)
            }
            composer.B()
            composer.J(-584803316)
            // The row is drawn only when colors were resolved, which needs a non-null keyTag. Its
            // badge takes background and tint from those colors rather than from a
            // JupiterIconBadgeStyle.
            if (keyTagColors != null) {
                val keyTagRowModifier = androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 12.0f, 0.0f, 0.0f, 13)
                val keyTagRowPolicy = F.Z_2.a(rowArrangement, rowAlignment, composer, 0)
                val keyTagRowKeyHash = composer.D()
                val keyTagRowLocals = composer.z()
                val keyTagRowMaterialized = androidx.compose.ui.c_2.c(composer, keyTagRowModifier)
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
                X.t1_2.a(composer, keyTagRowPolicy, setMeasurePolicy)
                X.t1_2.a(composer, keyTagRowLocals, setLocals)
                if (composer.n() || composer.g() != keyTagRowKeyHash) {
                    n4.a_2.b(keyTagRowKeyHash, composer, keyTagRowKeyHash, setKeyHash)
                }
                X.t1_2.a(composer, keyTagRowMaterialized, setModifier)
                IconBadgeKt.JupiterColoredIconBadge(
                    keyTagColors.background, 2131165568, keyTagColors.tint, null, null, composer, 0, 24
                )
                val keyTagText = AppTheme.stringResource(2131952969, composer, 0)
                val bodyStyle = AppTheme.typography(composer).body
                H3_2.b(
                    keyTagText,
                    androidx.compose.foundation.layout.f_2.j(rowScope.b(modifier, centerAlignment), 8.0f, 0.0f, 0.0f, 0.0f, 14),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65532
                )
                composer.H()
            }
            composer.B()
            // Matches the column's s(), called before the name row, so the column closes after all
            // optional rows.
            composer.H()
        }
        return Unit
    }
}

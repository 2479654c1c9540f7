/*
 * Renders the list item at a given index. It reads the user from the captured list, builds or
 * reuses an IndexClickLambda bound to that index and the click callback, and passes both to
 * PermanentUserCardKt.PermanentUserCard.
 */
package app.cameras.refresh

import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel

/**
 * List item content: one card per permanent user.
 */
class PermanentUserItemLambda : ve.m_2, ue.r_2 {
    @JvmField
    val users: List<*>

    @JvmField
    val onUserClick: ve.m_2

    constructor(users: List<*>, onUserClick: ue.l_2) : super(4) {
        this.users = users
        this.onUserClick = onUserClick as ve.m_2
    }

    override fun l(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as G.d_2
        val index = (p2 as Number).toInt()
        val composer = p3 as X.l_2
        val changed = (p4 as Number).toInt()
        var dirty: Int
        // Bits in mask 6 describe itemScope and bits in mask 0x30 describe index. When a field is
        // zero, the composer is asked and either 4 or 2 is ORed in for itemScope, or 32 or 16 for
        // index. For example, changed 0 with both reported unchanged gives 2 or 16 = 18.
        if ((changed and 6) == 0) {
            dirty = (if (composer.I(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(index)) 32 else 16)
        }
        // Mask 0x93 must give 146, so bits 1, 4 and 7 are set and bit 0 is clear, before
        // composer.t() is consulted.
        if ((dirty and 0x93) == 146 && composer.t()) {
            composer.v()
        } else {
            val model = users.get(index) as PermanentUserDetailModel
            composer.J(1427330671)
            composer.J(-785240077)
            val onUserClick = this.onUserClick
            val callbackChanged = composer.I(onUserClick)
            val invalid =
                (((dirty and 0x70) xor 0x30) > 32 && composer.i(index) || (dirty and 0x30) == 32) or callbackChanged
            var remembered = composer.g()
            // A new IndexClickLambda is stored when the index or the callback differs, or when g()
            // returns X.l_2.a_2.a; otherwise the earlier one for this index is reused.
            if (invalid || remembered === X.l_2.a_2.a) {
                remembered = IndexClickLambda(index, onUserClick as ue.l_2)
                composer.C(remembered)
            }
            val onClick = remembered as ue.a_2
            composer.B()
            PermanentUserCardKt.PermanentUserCard(model, onClick, null, composer, 8)
            composer.B()
        }
        return Unit
    }
}

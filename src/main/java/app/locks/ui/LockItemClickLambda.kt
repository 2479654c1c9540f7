/*
 * A one-argument callback that ignores the clicked lock item.
 */
package app.locks.ui

import com.selvozo.crow.locks.domain.model.LockItemModel

object LockItemClickLambda : Function1<LockItemModel, Unit> {
    override fun invoke(it: LockItemModel) {
    }
}

/*
 * A two-argument callback that ignores both the flag and the lock item.
 */
package app.locks.ui

import com.selvozo.crow.locks.domain.model.LockItemModel

object IgnoreLockChangeLambda : Function2<Boolean, LockItemModel, Unit> {
    override fun invoke(locked: Boolean, lockItem: LockItemModel) {
    }
}

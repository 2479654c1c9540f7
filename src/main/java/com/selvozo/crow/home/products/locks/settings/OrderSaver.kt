/*
 * Persists lock orders collected from the view model through its repository's storage and JSON
 * adapter.
 */
package com.selvozo.crow.home.products.locks.settings

import com.selvozo.models.Lock
import com.selvozo.models.LockOrdering
import kotlinx.coroutines.flow.FlowCollector

// Stores every emitted lock order as JSON in shared preferences.
class OrderSaver(private val locksSettingsViewModel: LocksSettingsViewModel) :
    FlowCollector<List<Lock>> {

    override suspend fun emit(value: List<Lock>) {
        val ordering = LockOrdering(value.toMutableList())
        val orderStore = locksSettingsViewModel.orderStore
        // Each save overwrites the same key, and apply() writes to disk asynchronously, so emit
        // does not wait.
        orderStore.storage.sharedPreferences().edit()
            .putString("LOCK_ORDER_DATA", orderStore.lockOrderingAdapter.toJson(ordering))
            .apply()
    }
}

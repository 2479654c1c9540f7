/*
 * Bridges the assisted factory to ViewModelProvider. It keeps the four navigation values and
 * passes them to create each time the provider needs an instance, ignoring the requested class.
 */
package com.selvozo.crow.home.products.cameras.displaysnapshot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates a [SnapshotViewModel] from the navigation arguments through the assisted factory.
 */
class SnapshotViewModelProviderFactory(
    private val factory: SnapshotViewModel.SnapshotViewModelCreator,
    private val cameraId: String,
    private val cameraName: String,
    private val deviceModel: String,
    private val snapshotTitle: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create (modelClass: Class<T>): T {
        // This cast holds only when T is SnapshotViewModel or one of its supertypes.
        return factory.create(cameraId, cameraName, deviceModel, snapshotTitle) as T
    }
}

/*
 * Caches one scope built lazily through the storage manager. The first read of scopeForOwnerModule
 * runs LazyScopeFactory kind 0, which calls scopeFactory with the constructor's refiner. getScope
 * first hands the refiner it is given a value derived from the owner module, then returns that
 * same cached scope.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

class LazyScopeHolder<T : StateValue>(
    private val ownerModule: ModuleDescriptor,
    storageManager: StorageManager,
    scopeFactory: (KotlinTypeRefiner) -> T,
    val kotlinTypeRefiner: KotlinTypeRefiner,
) {

    /**
     * Kept public because LazyScopeFactory reads it from outside this class.
     */
    val scopeFactory = scopeFactory
    @Suppress("UNCHECKED_CAST")
    private val scopeForOwnerModule: T by storageManager.createLazyValue(LazyScopeFactory(this, 0) as () -> T)

    fun getScope(kotlinTypeRefiner: KotlinTypeRefiner): T {
        kotlinTypeRefiner.u0(hf.c_2.j(ownerModule))
        return scopeForOwnerModule
    }

    companion object
}

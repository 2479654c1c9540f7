/*
 * Listens for shared-preference changes and, when the changed key is the one LiveAppPreferences
 * gives for the lock, temperature or humidity product type, increments the owning view model's
 * refresh counter flow by one. Any other key returns without touching the counter.
 */
package app.daldenix;

import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;

import com.selvozo.models.product.ProductType;

import kotlinx.coroutines.flow.MutableStateFlow;

import preferences.LiveAppPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bumps the refresh counter when the lock, temperature or humidity preference changes.
 */
public final class CounterUpdateListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ProductsViewModel owner;

    public CounterUpdateListener(ProductsViewModel viewModel) {
        owner = viewModel;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        ProductsViewModel owner = this.owner;
        // A Lock with an empty list and a false flag is built here only so preferenceKey can be
        // asked for the lock key.
        ProductType.Lock lock = new ProductType.Lock(CollectionsKt.emptyList(), false);
        LiveAppPreferences liveAppPreferences = owner.getLiveAppPreferences();
        if (!Intrinsics.areEqual(key, liveAppPreferences.preferenceKey(lock))) {
            if (!Intrinsics.areEqual(key, liveAppPreferences.preferenceKey(ProductType.Temperature.INSTANCE))) {
                if (!Intrinsics.areEqual(key, liveAppPreferences.preferenceKey(ProductType.Humidity.INSTANCE))) {
                    return;
                }
            }
        }
        MutableStateFlow refreshCounterFlow;
        Object it;
        // Compare-and-set loop: re-reads the value and retries if another writer changed it in
        // between, so concurrent bumps are not lost; with value 4 and two racing changes, one sets
        // 5 and the other retries from 5 to 6.
        do {
            refreshCounterFlow = owner.getRefreshCounter();
            it = refreshCounterFlow.getValue();
        } while (!refreshCounterFlow.compareAndSet(it, ((Number) it).intValue() + 1));
    }
}

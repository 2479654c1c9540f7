package app.daldenix;

import android.content.SharedPreferences;

import app.collections.DefaultSelection;

import com.selvozo.models.product.ProductType;

import flow.MutableStateFlow2;

import preferences.LiveAppPreferences;

import runtime.Intrinsics;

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
        // This Lock is built only to look up its preference key.
        ProductType.Lock lock = new ProductType.Lock(DefaultSelection.INSTANCE, false);
        LiveAppPreferences liveAppPreferences = owner.liveAppPreferences;
        // Only the lock, temperature and humidity keys get past these checks; any other key
        // returns before the counter changes.
        if (!Intrinsics.areEqual(key, liveAppPreferences.preferenceKey(lock))) {
            if (!Intrinsics.areEqual(key, liveAppPreferences.preferenceKey(ProductType.Temperature.INSTANCE))) {
                if (!Intrinsics.areEqual(key, liveAppPreferences.preferenceKey(ProductType.Humidity.INSTANCE))) {
                    return;
                }
            }
        }
        MutableStateFlow2 refreshCounterFlow;
        Object it;
        // This compare-and-set loop retries whenever another writer changed the value between the
        // read and the write, so no increment is lost. The flow must hold a Number.
        do {
            refreshCounterFlow = owner.refreshCounter;
            it = refreshCounterFlow.getValue();
        } while (!refreshCounterFlow.compareAndSet(it, ((Number) it).intValue() + 1));
    }
}

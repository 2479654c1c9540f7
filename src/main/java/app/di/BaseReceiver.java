package app.di;

/**
 * Declares no members; it only combines ViewModelComponent and ViewModelFactoriesEntryPoint with
 * GeneratedComponent.
 */
public abstract class BaseReceiver implements
    dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent { }

package app.di;

/**
 * Declares no members; it only combines three interfaces, including GeneratedComponent.
 */
public abstract class BaseFragment implements
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent { }

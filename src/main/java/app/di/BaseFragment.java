package app.di;

/**
 * Declares no members; it only combines four interfaces: the activity-retained component of Hilt,
 * its two entry points and GeneratedComponent.
 */
public abstract class BaseFragment implements
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.internal.GeneratedComponent { }

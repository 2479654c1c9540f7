/*
 * Declares no members. It combines AppInjector, the push, notification and receiver injectors, and
 * Hilt's service and activity-retained builder entry points into one type that a concrete subclass
 * must fully implement.
 */
package app.di;

import com.selvozo.push.PushService;

import app.notification.NotificationInjector;
import app.notification.ReceiverInjector;

public abstract class BaseService implements
    AppInjector,
    PushService.PushServiceEntryPoint,
    NotificationInjector,
    ReceiverInjector,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent { }

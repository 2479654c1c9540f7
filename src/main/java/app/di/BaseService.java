package app.di;

import com.selvozo.push.PushService;

import app.notification.NotificationInjector;
import app.notification.ReceiverInjector;

/**
 * Also implements AppInjector, so instances can inject an App.
 */
public abstract class BaseService implements
    AppInjector,
    PushService.PushServiceEntryPoint,
    NotificationInjector,
    ReceiverInjector,
    Yd.a_2.a_3,
    ce.c_2.a_2,
    ce.f_2.a_2,
    fe.a_2 { }

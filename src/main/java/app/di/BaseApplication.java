/*
 * Builds the app's single Hilt-style application component and injects the App instance with it.
 * The anonymous ComponentSupplier creates every module and passes them to the AppComponent
 * constructor. ApplicationComponentManager calls that supplier when the component is first
 * requested. onCreate injects the application through the AppInjector view of that component
 * before calling Application.onCreate, and the injected flag stops a second injection.
 * generatedComponent and componentManager let Hilt find the same manager through
 * GeneratedComponentManagerHolder.
 */
package app.di;

import appcontext.ContextModule;

import automation.AutomationModule;

import com.selvozo.App;

import devicemodules.DeviceModule;
import dispatchermodules.CoroutineScopeModule;
import dispatchermodules.DispatcherModule;
import extramodules.ConfigModule;
import extramodules.FeedbackModule;
import extras.ExtrasModule;
import featuremodules.MediaModule;
import featuremodules.WidgetModule;
import modules.AppModule;
import modules.LoginModule;
import panel.PanelModule;
import shared.DataSourceModule;
import shared.InstallationModule;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base application.
 * Creates the application component lazily and injects the application once.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {

    public final ApplicationComponentManager component =
        new ApplicationComponentManager(new ComponentSupplier() {
            // Builds a full AppComponent; every module is newly created on each call. Arguments
            // must follow the AppComponent constructor's order. DeviceModule appears twice (the
            // component's deviceModule and liveAppModule).
            @Override
            public final Object get() {
                // Holds this application, so bindings made from it share the application's
                // lifetime.
                ContextModule applicationContextModule = new ContextModule(BaseApplication.this);
                // Variable names do not match their module types; when matching arguments to
                // AppComponent parameters, go by each variable's type.
                AppModule configModule = new AppModule();
                AutomationModule measurementModule = new AutomationModule();
                DeviceModule coreModule = new DeviceModule();
                CoroutineScopeModule storageModule = new CoroutineScopeModule();
                MediaModule repositoryModule = new MediaModule();
                DispatcherModule dataModule = new DispatcherModule();
                FeedbackModule uiModule = new FeedbackModule();
                ExtrasModule trackingModule = new ExtrasModule();
                ConfigModule viewModule = new ConfigModule();
                DeviceModule secondaryCoreModule = new DeviceModule();
                LoginModule preferencesModule = new LoginModule();
                PanelModule runtimeModule = new PanelModule();
                InstallationModule coroutineModule = new InstallationModule();
                DataSourceModule dispatcherModule = new DataSourceModule();
                WidgetModule serviceModule = new WidgetModule();
                // Any change to the AppComponent constructor must be mirrored here in both count
                // and order.
                return new AppComponent(
                    applicationContextModule,
                    configModule,
                    measurementModule,
                    coreModule,
                    storageModule,
                    repositoryModule,
                    dataModule,
                    uiModule,
                    trackingModule,
                    viewModule,
                    secondaryCoreModule,
                    preferencesModule,
                    runtimeModule,
                    coroutineModule,
                    dispatcherModule,
                    serviceModule
                );
            }
        });

    /**
     * It is set before inject runs, so if inject throws, a later onCreate call will not try to
     * inject again.
     */
    public boolean injected = false;

    /**
     * Delegates to the manager. The first call anywhere runs the supplier, and later calls get the
     * component the manager already holds.
     */
    @Override
    public final Object generatedComponent() { return component.generatedComponent(); }

    @Override
    public final GeneratedComponentManager<?> componentManager() { return component; }

    /**
     * Injection runs before super.onCreate, so the App's injected fields are set before any code
     * runs after the super call.
     */
    @Override
    public void onCreate() {
        if (!injected) {
            // This casts the component to AppInjector and this instance to App. A
            // ClassCastException is thrown if the component lacks AppInjector or the concrete
            // subclass is not an App.
            injected = true;
            ((AppInjector) component.generatedComponent()).inject((App) this);
        }
        super.onCreate();
    }
}

package app.di;

import C.m0_2;

import Hf.H_2;
import Hf.I0_2;

import N.B0_2;
import N.n0_2;

import app.config.ConfigModule;
import app.config.PreferencesModule;
import app.core.CoreModule;
import app.data.DataModule;
import app.data.StorageModule;
import app.repository.RepositoryModule;
import app.repository.ServiceModule;
import app.tracking.TrackingModule;

import com.google.android.gms.internal.measurement.T1_2;
import com.selvozo.App;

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
            // must follow the AppComponent constructor's order. CoreModule appears twice with
            // different arguments, so swapping coreModule and secondaryCoreModule would still
            // compile but bind differently.
            @Override
            public final Object get() {
                B5.b_2 applicationContextModule = new B5.b_2(BaseApplication.this);
                ConfigModule configModule = new ConfigModule();
                T1_2 measurementModule = new T1_2(5);
                CoreModule coreModule = new CoreModule(1);
                StorageModule storageModule = new StorageModule(2);
                RepositoryModule repositoryModule = new RepositoryModule(1);
                DataModule dataModule = new DataModule(4);
                n0_2 uiModule = new n0_2(6);
                TrackingModule trackingModule = new TrackingModule(0);
                B0_2 viewModule = new B0_2(8);
                CoreModule secondaryCoreModule = new CoreModule(11);
                PreferencesModule preferencesModule = new PreferencesModule(0);
                m0_2 runtimeModule = new m0_2(1);
                I0_2 coroutineModule = new I0_2(10);
                H_2 dispatcherModule = new H_2();
                ServiceModule serviceModule = new ServiceModule(3);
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
     * Set before inject runs, so a throwing inject is not retried on a later onCreate.
     */
    public boolean injected = false;

    /**
     * onCreate casts this result to AppInjector, so it must implement that interface.
     */
    @Override
    public final Object generatedComponent() { return component.generatedComponent(); }

    @Override
    public final GeneratedComponentManager<?> componentManager() { return component; }

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate(), so App's fields are set before the
        // superclass's onCreate runs.
        if (!injected) {
            injected = true;
            ((AppInjector) component.generatedComponent()).inject((App) this);
        }
        super.onCreate();
    }
}

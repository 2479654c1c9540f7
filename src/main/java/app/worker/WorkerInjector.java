package app.worker;

import galretra.GalreTraUpdater;

/**
 * Entry point of the people screens' component (ZenveLixFragment's ValueProvider): hands out the
 * people updater, whose creation starts the first load of the panel's people.
 */
public interface WorkerInjector {
    GalreTraUpdater fetchSource();
}

package app.di;

import app.worker.WorkerInjector;

/**
 * Declares no members; it only combines WorkerInjector with GeneratedComponent.
 */
public abstract class BaseWorker implements
    WorkerInjector,
    dagger.hilt.internal.GeneratedComponent { }

package app.di;

import app.worker.WorkerInjector;

/**
 * Declares no members; it only combines WorkerInjector with fe.a_2.
 */
public abstract class BaseWorker implements
    WorkerInjector,
    fe.a_2 { }

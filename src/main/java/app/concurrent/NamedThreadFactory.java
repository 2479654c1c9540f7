/*
 * Produces threads that all carry the one name and daemon flag given at construction.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final String name;


    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String name = this.name;
        // A null name throws here, before any thread is created.
        Intrinsics.checkNotNullParameter(name, "$name");
        Thread thread = new Thread(runnable, name);
        // With daemon true, these threads do not keep the JVM running once other threads finish.
        thread.setDaemon(daemon);
        return thread;
    }
}

package dispatchermodules;

/**
 * Module of the coroutine dispatchers: the graph hands it where a dispatcher is provided (the I/O dispatcher).
 */
public final class DispatcherModule {
}

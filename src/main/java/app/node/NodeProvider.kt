package app.node

/**
 * Implemented by whatever can hand out its node when asked.
 */
public interface NodeProvider {
    public fun getNode(): E7.n_2
}

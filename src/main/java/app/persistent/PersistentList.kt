/*
 * Read-only list whose Builder mutates in place, then yields a PersistentList.
 */
package app.persistent

interface PersistentList<out E> : ImmutableList<E>, Collection<E> {

    interface Builder<E> : MutableList<E>, MutableCollection<E> {
        fun build(): PersistentList<E>
    }
}

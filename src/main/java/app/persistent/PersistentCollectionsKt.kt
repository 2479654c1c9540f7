package app.persistent

fun <E> persistentListOf(vararg elements: E): PersistentList<E> = Df.j_2.t.h(Hf.I0_2.e(elements))

// Reuses the receiver when it already is an immutable list or a builder, otherwise copies its elements.
fun <T> Iterable<T>.toPersistentList(): ImmutableList<T> {
    if (this is ImmutableList<T>) return this
    if (this is PersistentList<T>) return this
    val builder = (this as? PersistentList.Builder<T>)?.build()
    if (builder != null) return builder
    val list = Df.j_2.t
    // Collections are copied in one call. Other iterables have no known size, so their elements
    // are added one by one through a builder.
    return if (this is Collection<T>) list.h(this) else list.q().apply { addAll(this@toPersistentList) }.f()
}

// Reuses the receiver when it already is an immutable map or a builder, otherwise copies its entries.
fun <K, V> Map<K, V>.toPersistentMap(): ImmutableMap<K, V> {
    if (this is ImmutableMap<K, V>) return this
    val builder = (this as? PersistentMap.Builder<K, V>)?.build()
    if (builder != null) return builder
    @Suppress("UNCHECKED_CAST")
    val empty = Ff.c_2.v as Ff.c_2<K, V>
    // An empty source returns the shared empty map instead of building a copy.
    return if (isEmpty()) empty else Ff.d_2(empty).apply { putAll(this@toPersistentMap) }.f()
}

/*
 * Marks a read-only map whose value type is covariant.
 */
package app.persistent

interface ImmutableMap<K, out V> : Map<K, V>

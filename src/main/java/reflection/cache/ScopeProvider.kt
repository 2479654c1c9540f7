/*
 * Requires implementers to expose a read-only scope property of type Je.d_2.
 */
package reflection.cache

internal interface ScopeProvider {
    val scope: Je.d_2
}

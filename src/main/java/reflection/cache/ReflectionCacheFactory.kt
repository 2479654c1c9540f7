package reflection.cache

/**
 * Checks for [ClassValue] when loaded and creates caches keyed by [Class].
 * The result of the check is not used; every cache is backed by a concurrent hash map.
 */
object ReflectionCacheFactory {
    /**
     * Evaluated once when the object loads. Catching Throwable also turns linkage errors into
     * false.
     */
    private val useClassValue = try {
        Class.forName("java.lang.ClassValue")
        true
    } catch(e: Throwable) {
        false
    }

    /**
     * Each call returns a new, independent cache.
     */
    fun <T : Any> createCache(compute: (Class<*>) -> T): WeakClassMapReflectionCache<T> =
            WeakClassMapReflectionCache(compute)
}

/*
 * Holds Class-keyed caches from ReflectionCacheFactory for Kotlin class wrappers, package
 * wrappers, non-nullable argument-free types and per-class concurrent maps. Each cache computes
 * its value the first time a Class is looked up and then returns the stored value.
 */
package reflection.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import reflection.cache.ReflectionCacheFactory.createCache

internal object KotlinClassCaches {

    internal val classCache = createCache { jClass: Class<*> ->
        KClassImpl(jClass)
    }

    internal val packageCache = createCache { jClass: Class<*> ->
        KPackageImpl(jClass)
    }

    /**
     * The type is built from the class wrapper that classCache returns, so a type lookup also
     * fills classCache.
     */
    internal val descriptorCache = createCache { jClass: Class<*> ->
        jClass.getOrCreateKotlinClass().createType(emptyList(), false, emptyList())
    }

    /**
     * The cast is unchecked, but a Class<T> key always maps to the KClassImpl built from that same
     * Class.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> Class<T>.getOrCreateKotlinClass(): KClassImpl<T> =
        classCache[this] as KClassImpl<T>

    /**
     * Property initializers and init blocks run in textual order, so classCache is set before this
     * block uses it.
     */
    init {
        // Cache for the nullable types; created but not kept.
        createCache { jClass: Class<*> ->
            jClass.getOrCreateKotlinClass().createType(emptyList(), true, emptyList())
        }
    }

    internal val mapCache = createCache { _: Class<*> ->
        ConcurrentHashMap<Any, Any>()
    }
}

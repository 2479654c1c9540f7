package app.people

import X.a_2
import f0.e_2
import f0.f_2
import java.util.concurrent.atomic.AtomicReference

/** Keeps one value per thread; the main thread's value is held in a plain field. */
class ThreadBoundHolder {
    /**
     * Read without the lock; get sees whichever slot map was last published.
     */
    private val slots = AtomicReference<e_2>(f_2.a)
    private val lock = Any()
    private var mainThreadValue: Any? = null

    fun get(): Any? {
        val id = Thread.currentThread().id
        // The thread whose id equals a_2.a_5 never touches slots, only the plain field.
        return if (id == a_2.a_5) {
            mainThreadValue
        } else {
            val current = slots.get()
            val index = current.a(id)
            // A negative index means this thread has no slot yet, so null.
            if (index >= 0) current.c[index] else null
        }
    }

    fun set(value: Any?) {
        val id = Thread.currentThread().id
        if (id == a_2.a_5) {
            mainThreadValue = value
        } else {
            // Writers are serialized so two threads adding slots at once cannot publish maps that
            // drop each other's entry.
            synchronized(lock) {
                val current = slots.get()
                val index = current.a(id)
                val updated = if (index < 0) {
                    false
                } else {
                    current.c[index] = value
                    true
                }
                if (updated) {
                    return
                }
                // No slot for this thread yet: publish a new map that contains it.
                slots.set(current.b(id, value))
            }
        }
    }
}

package app.jaldanex

import java.util.concurrent.atomic.AtomicInteger

class RaiseScope {
    // Non-zero while the scope is active; reset() closes it.
    val state = AtomicInteger(1)
    fun <A> bind(receiver: e3.a_2<Any?, A>): A = when (receiver) {
        is e3.a_2.a_3 -> {
            val error = receiver.a

            when {
                // The check reads the current state, so after reset this case throws
                // RaiseLeakedException instead of ShortCircuit.
                state.get() != 0 -> throw ShortCircuit(error, this)
                else -> throw RaiseLeakedException(
                    "'raise' or 'bind' was leaked outside of its context scope.\n" +
                            "Make sure all calls to 'raise' and 'bind' occur within the lifecycle of nullable { }, either { } or similar builders." +
                            "\n\nSee Arrow documentation on 'Typed errors' for further information."
                )
            }
        }
        is e3.a_2.b_2 -> {
            // The b_2 case returns its value and does not depend on state.
            receiver.a
        }
    }

     fun reset() {
         // Calling this twice has the same effect as once, because bind only checks for zero.
         state.getAndSet(0)
     }
}

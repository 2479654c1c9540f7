// Stand-in for the chat SDK (package no.boostai.sdk), which no registry here serves: only the
// members the app calls. Nothing sends events, as no conversation runs.
package no.boostai.sdk.UI.Events

import java.lang.ref.WeakReference

object BoostUIEvents {
    enum class Event { positiveMessageFeedbackGiven, negativeMessageFeedbackGiven, externalLinkClicked }

    interface Observer {
        fun onUIEventReceived(event: Event, detail: Any?)
    }

    /** The registered observers, weakly held. */
    val observers = ArrayList<WeakReference<Observer>>()

    /** Hands [event] to every observer still registered. */
    fun notifyObservers(event: Event, detail: Any?) {
        observers.mapNotNull { it.get() }.forEach { it.onUIEventReceived(event, detail) }
    }
}

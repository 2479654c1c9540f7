// Stand-in for the chat SDK (package no.boostai.sdk), which no registry here serves: only the
// members the app calls. The fragment shows an empty page and starts no conversation.
package no.boostai.sdk.UI

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import no.boostai.sdk.ChatBackend.Objects.WidgetConfig

class ChatViewFragment(val config: WidgetConfig? = null) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}

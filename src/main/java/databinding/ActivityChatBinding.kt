/*
 * Inflates the chat screen's layout and keeps its root LinearLayout, the action button and the
 * frame that hosts the chat fragment, each looked up once by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R

/** View binding of R.layout.activity_chat: the close button above the chat fragment's container. */
class ActivityChatBinding private constructor(
    private val rootView: LinearLayout,
    val actionButton: View,
    val chatFragmentContainer: FrameLayout,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityChatBinding {
            // With no parent the root comes back unattached, so the caller must add it to a window
            // or view itself.
            val root = inflater.inflate(R.layout.activity_chat, null, false)
            return ActivityChatBinding(root as LinearLayout, root.findViewById(R.id.actionButton), root.findViewById(R.id.chatFragmentContainer))
        }
    }
}

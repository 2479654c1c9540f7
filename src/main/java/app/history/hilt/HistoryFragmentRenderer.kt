/*
 * Holds a kind, a payload and change flags, and when invoked passes the payload to one of two
 * content functions. The public constructors set kind 0 for a CrowHistoryFragment and 1 for an
 * f0.a_2, and the primary constructor is private, so the casts in invoke match the payload.
 */
package app.history.hilt

import com.selvozo.crow.history.ui.fragments.CrowHistoryFragment

class HistoryFragmentRenderer private constructor(
        val kind: Int,
        val payload: Any?,
        val changedFlags: Int
) : ve.m_2(2), ue.p_2<X.l_2, Int, Unit> {
        constructor(fragment: CrowHistoryFragment, changedFlags: Int) : this(0, fragment, changedFlags)

        constructor(content: f0.a_2, changedFlags: Int) : this(1, content, changedFlags) {
                // Reads of the shared value whose results are not used.
                androidx.compose.material3.m_2.a
                androidx.compose.material3.m_2.a
        }

        override operator fun invoke(composer: X.l_2, value: Int): Unit {
                // The lowest bit is always set before conversion: changedFlags 6 becomes 7, and 7
                // stays 7.
                val changed = A0.e_2.o(changedFlags or 1)

                when (kind) {
                        0 ->
                                CrowHistoryFragment.Content(
                                        payload as CrowHistoryFragment,
                                        composer,
                                        changed
                                )
                        else -> {
                                androidx.compose.material3.m_2.a
                                val content = payload as f0.a_2
                                androidx.compose.material3.m_2.a
                                // The converted flags, not value, go with the content and composer
                                // to m_2.b.
                                androidx.compose.material3.m_2.b(
                                        content,
                                        composer,
                                        changed
                                )
                        }
                }
        }
}

package com.selvozo.ui.sticky

/**
 * An adapter whose rows at some positions are section headers, which a
 * [StickyHeadersLinearLayoutManager] keeps pinned to the top while their section scrolls.
 */
interface StickyHeaderAdapter {
    fun isSticky(position: Int): Boolean
}

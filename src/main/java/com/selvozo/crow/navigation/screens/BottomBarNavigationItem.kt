/*
 * Fixed set of bottom bar entries, each pairing a fragment id and a title id with a test tag, in
 * the order Home, Support, Feedback, Inbox, Account.
 */
package com.selvozo.crow.navigation.screens

import com.selvozo.crow.R

enum class BottomBarNavigationItem(
  val fragmentId: Int,
  val titleId: Int,
  val testTag: String
) {
  Home(
    2131296618,
    2131952380,
    "home"
  ),
  Support(
    2131296830,
    2131952340,
    "support"
  ),
  Feedback(
    2131296771,
    2131952275,
    "feedback"
  ),
  Inbox(
    R.id.navigation_bar_inbox,
    R.string.navigation_bar_inbox_title,
    "inbox"
  ),
  Account(
    2131296309,
    2131951652,
    "account"
  );
}

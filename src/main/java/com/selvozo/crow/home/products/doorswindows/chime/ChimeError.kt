/*
 * Enumerates chime failures, each carrying the string resource shown for it.
 */
package com.selvozo.crow.home.products.doorswindows.chime

import androidx.annotation.StringRes

enum class ChimeError(@StringRes val errorResId: Int) {

  GENERAL(2131952905),
  SYSTEM_ARMED(2131952002)
}

/*
 * Lists the three phone types, each tied to a string resource label.
 */
package com.selvozo.crow.home.people.models

import androidx.annotation.StringRes
import com.selvozo.crow.R

enum class PhoneType(@StringRes val id: Int) {
    MOBILE(R.string.type_mobile),
    HOME(R.string.type_home),
    WORK(R.string.type_work);
}

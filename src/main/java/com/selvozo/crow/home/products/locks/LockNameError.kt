/*
 * Lock naming errors: either a length-rule failure or an API failure carrying a string resource
 * id.
 */
package com.selvozo.crow.home.products.locks

import androidx.annotation.StringRes

sealed interface LockNameError {
    data object LockNameLength : LockNameError
    data class ApiError(@param:StringRes val errorResourceId: Int) : LockNameError
}

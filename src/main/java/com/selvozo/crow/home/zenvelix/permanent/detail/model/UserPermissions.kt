/*
 * User roles, each with an optional string resource for its label.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail.model

import com.selvozo.crow.R

enum class UserPermissions(val text: Int?) {
    /**
     * Has no label resource, so text is null here.
     */
    REGULAR_ACCESS(null),
    ADMINISTRATOR(R.string.role_administrator),
    OWNER(R.string.role_owner),
    CHILD(R.string.role_child),

}

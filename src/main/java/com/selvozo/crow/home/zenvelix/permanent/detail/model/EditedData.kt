/*
 * Records which of the four editable parts of a permanent user were changed. Every flag defaults
 * to false.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail.model

data class EditedData(
    val userEdited: Boolean = false,
    val systemAccessEdited: Boolean = false,
    val permissionLevelEdited: Boolean = false,
    val appAccessEdited: Boolean = false
)

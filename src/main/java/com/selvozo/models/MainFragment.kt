package com.selvozo.models

/**
 * The main screens a checkpoint can point back to; stored by ordinal.
 */
enum class MainFragment {
    Home,
    Settings,
}

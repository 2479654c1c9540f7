package com.selvozo.crow.dialog.dalsatro

/** The user's video consent: given, refused, or not asked yet. */
enum class DalsaTro {
    Granted,
    Denied,
    Unknown,
}

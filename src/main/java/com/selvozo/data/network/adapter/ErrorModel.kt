package com.selvozo.data.network.adapter

/**
 * The translation key read from an error body.
 */
internal data class ErrorModel(val key: String) {

    /** Why no key could be read from a body. */
    sealed class KeyError {
        data object KeyNotFound : KeyError()
        data object ParsingError : KeyError()
    }
}

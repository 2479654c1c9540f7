package com.selvozo.models

import com.squareup.moshi.Json

/**
 * Whether the panel has security questions (codewords) set already.
 */
class CodewordStatus {
    @Json(name = "HasCodeword") var isSet: Boolean = false
}

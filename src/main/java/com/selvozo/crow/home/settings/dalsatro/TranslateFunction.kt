package com.selvozo.crow.home.settings.dalsatro

/** Gives the text of a string resource id, in the user's language. */
typealias TranslateFunction = (Int) -> String

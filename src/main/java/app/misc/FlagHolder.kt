package app.misc

import app.inject.BackportSupport

class FlagHolder : BackportSupport {

    /**
     * Starts false, so backport stays disabled until isBackportEnabled is set to true.
     */
    var flag: Boolean = false

    override var isBackportEnabled: Boolean
        get() = flag
        set(flag) {
            this.flag = flag
        }
}

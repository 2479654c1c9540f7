package app.misc

import app.inject.BackportSupport

class FlagHolder : BackportSupport {

    /**
     * Starts false, so backport stays disabled until setBackportEnabled(true) is called.
     */
    var flag: Boolean = false

    override fun isBackportEnabled(): Boolean = flag

    override fun setBackportEnabled(flag: Boolean) {
        this.flag = flag
    }
}

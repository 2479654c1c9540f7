package fragments

import androidx.fragment.app.c_2

abstract class BaseFragment : c_2 {

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Empty by default, so subclasses override it only when they need it.
     */
    open fun onPrepare() {}
}

/*
 * Abstract fragment that takes its layout id and offers an empty onPrepare hook.
 */
package fragments

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment {

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    open fun onPrepare() {}
}

/*
 * A bound function reference. When invoked, it casts its receiver to PermanentUserDetailViewModel
 * and returns the result of goToPreviousStep. A receiver of any other type makes the cast throw.
 */
package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.PermanentUserDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class DetailRetryReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function0<Any?> {

    override fun invoke(): Any? {
        return (receiver as PermanentUserDetailViewModel).goToPreviousStep()
    }
}

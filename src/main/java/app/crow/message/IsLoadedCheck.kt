/*
 * Tells whether an ApiResult is a Success, giving null for a null argument.
 */
package app.crow.message

import result.ApiResult

object IsLoadedCheck : Function1<Any?, Boolean?> {
    override fun invoke(p1: Any?): Boolean? = (p1 as ApiResult<*, *>?)?.let { (it is ApiResult.Success) }
}

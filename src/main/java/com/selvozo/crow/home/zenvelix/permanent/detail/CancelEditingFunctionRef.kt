/*
 * Bound function reference whose invoke casts its bound receiver to PermanentUserDetailViewModel
 * and returns cancelEditing's result; any other receiver type throws ClassCastException.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import kotlin.jvm.internal.FunctionReference

internal class CancelEditingFunctionRef(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReference(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    override public operator fun invoke(): Any? {
        return (getBoundReceiver() as PermanentUserDetailViewModel).cancelEditing()
    }
}

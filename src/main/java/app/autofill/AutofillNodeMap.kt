/*
 * Wraps one insertion-ordered LinkedHashMap whose keys and values are untyped and nullable.
 */
package app.autofill

class AutofillNodeMap {

    val entries: LinkedHashMap<Any?, Any?> = LinkedHashMap()
}

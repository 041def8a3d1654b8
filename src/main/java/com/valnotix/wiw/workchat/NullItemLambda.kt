/*
 * A single shared function that returns null for any item.
 */
package com.valnotix.wiw.workchat

private object NullItemLambda : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

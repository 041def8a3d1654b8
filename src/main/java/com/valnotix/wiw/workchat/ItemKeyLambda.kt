/*
 * Maps an index to the non-null key of the item at that position.
 */
package com.valnotix.wiw.workchat

private class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}

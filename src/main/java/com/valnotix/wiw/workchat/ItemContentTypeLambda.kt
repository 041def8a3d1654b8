/*
 * Turns a per-item content-type function into one that takes an index and looks the item up in the
 * given list.
 */
package com.valnotix.wiw.workchat

private class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}

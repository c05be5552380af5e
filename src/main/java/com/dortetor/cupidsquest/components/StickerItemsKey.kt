/*
 * Adapts an (index, item) key function to an index-only one by looking up items[index].
 */
package com.dortetor.cupidsquest.components

class StickerItemsKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}

/*
 * Returns null as the content type for every index, whatever the item is.
 */
package com.dortetor.cupidsquest.components

class StickerItemsType(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}

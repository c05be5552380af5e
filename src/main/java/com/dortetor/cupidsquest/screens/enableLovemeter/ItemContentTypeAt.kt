/*
 * Turns a per-item content-type function into a lookup by list index.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

internal class ItemContentTypeAt(
    val contentType: (Any?) -> Any?,
    val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

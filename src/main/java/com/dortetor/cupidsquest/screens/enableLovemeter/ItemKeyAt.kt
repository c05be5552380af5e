/*
 * Turns a per-item key function into a lookup by list index.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

internal class ItemKeyAt(val key: (Any?) -> Any?, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}

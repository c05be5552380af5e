/*
 * A key function that ignores its item and always returns null.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

internal object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

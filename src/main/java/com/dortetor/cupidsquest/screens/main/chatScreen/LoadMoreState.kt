/*
 * Reads the wrapped Boolean State's current value each time it is invoked.
 */
package com.dortetor.cupidsquest.screens.main.chatScreen

import androidx.compose.runtime.State

internal class LoadMoreState(

    private val loadMore: State<Boolean>

) : () -> Boolean {

    override fun invoke() = loadMore.value
}

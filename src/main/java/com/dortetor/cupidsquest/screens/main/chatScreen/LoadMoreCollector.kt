/*
 * Flow collector that calls onLoadMore on every emitted Boolean, whether true or false.
 */
package com.dortetor.cupidsquest.screens.main.chatScreen

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreCollector(

    private val onLoadMore: () -> Unit

) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = onLoadMore()
}

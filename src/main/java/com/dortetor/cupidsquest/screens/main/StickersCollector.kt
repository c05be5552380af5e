/*
 * Completes a sticker purchase. On Success it passes the whole response state, together with the
 * id and coins given at construction, to updateDbOnStickerPurchase. Error, Failed and Loading are
 * ignored, so a failed purchase changes nothing here.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.stikers.StickersResponse
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each instance is bound to one id and coin amount, so each purchase needs its own collector.
 */
class StickersCollector(
    private val viewModel: MainActivityViewModel,
    private val id: String,
    private val coins: Int
) :
    FlowCollector<ResponseState<StickersResponse>> {
    override suspend fun emit(value: ResponseState<StickersResponse>) {
        when (value) {
            is ResponseState.Error -> {
            }
            is ResponseState.Failed -> {
            }
            is ResponseState.Loading -> {
            }
            is ResponseState.Success -> {
                viewModel.updateDbOnStickerPurchase(value, id, coins)
            }
            else -> {}
        }
    }

}

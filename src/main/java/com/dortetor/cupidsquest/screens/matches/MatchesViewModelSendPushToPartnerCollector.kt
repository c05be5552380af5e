/*
 * Receives ResponseState<String> values and takes no action for Loading, Failed, Success or any
 * other state, so collecting with it only drains the flow.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.utils.ResponseState

import kotlinx.coroutines.flow.FlowCollector

object MatchesViewModelSendPushToPartnerCollector : FlowCollector<ResponseState<String>> {
    override suspend fun emit(value: ResponseState<String>) {
        when (value) {
            is ResponseState.Loading -> {

            }
            is ResponseState.Failed -> {

            }
            is ResponseState.Success -> {

            }
            else -> {}
        }
    }
}

/*
 * Maps love-meter answer results onto questionStates. Failed becomes a network-error state and
 * Loading becomes LoveMeterState.Loading. Success either reports an error or passes the response
 * to setResponseData, depending on its status string. Error is handled only for HTTP code 404.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.getquestions.LoveMeterResponse
import com.dortetor.cupidsquest.utils.LoveMeterState
import com.dortetor.cupidsquest.utils.ResponseState

import kotlinx.coroutines.flow.FlowCollector

class MatchesViewModelUpdateLoveMeterAnswerCollector(private val viewModel: MatchesViewModel) : FlowCollector<ResponseState<LoveMeterResponse>> {
    override suspend fun emit(value: ResponseState<LoveMeterResponse>) {
        when (value) {
            is ResponseState.Failed -> {
                viewModel.questionStates.value = LoveMeterState.Failed("Network Error")
            }
            is ResponseState.Loading -> {
                viewModel.questionStates.value = LoveMeterState.Loading
            }
            is ResponseState.Success -> {
                // A null or empty status, or any status other than "failed" or "success", leaves
                // questionStates unchanged.
                if (!value.data.status.isNullOrEmpty()) {
                    if (value.data.status.equals("failed")) {
                        viewModel.questionStates.value =
                            LoveMeterState.Error("Something went wrong")
                    }
                    if (value.data.status.equals("success")) {
                        viewModel.setResponseData(value.data)
                    }
                }
            }
            is ResponseState.Error -> {
                // Error codes other than 404 leave questionStates as it was, which may still be
                // Loading.
                if (value.code == 404) {
                    viewModel.questionStates.value = LoveMeterState.Error("Something went wrong")
                }
            }
            else -> {}
        }
    }
}

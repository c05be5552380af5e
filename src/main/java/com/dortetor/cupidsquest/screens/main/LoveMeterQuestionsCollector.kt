/*
 * Maps love-meter question fetches onto questionStates. Failed becomes a network-error Failed
 * state, and Loading becomes Loading. A Success is judged by its body status: "failed" publishes
 * an Error, "success" passes the body to setResponseData, and null, empty or any other status
 * changes nothing. An Error publishes an Error only for code 404.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.getquestions.LoveMeterResponse
import com.dortetor.cupidsquest.utils.LoveMeterState
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class LoveMeterQuestionsCollector(private val viewModel: MainActivityViewModel) :
    FlowCollector<ResponseState<LoveMeterResponse>> {
    override suspend fun emit(value: ResponseState<LoveMeterResponse>) {
        when (value) {
            is ResponseState.Failed -> {
                viewModel.questionStates.value = LoveMeterState.Failed("Network error")
            }
            is ResponseState.Loading -> {
                viewModel.questionStates.value = LoveMeterState.Loading
            }
            is ResponseState.Success -> {
                if (!value.data.status.isNullOrEmpty()) {
                    if (value.data.status == "failed") {
                        viewModel.questionStates.value =
                            LoveMeterState.Error("Something went wrong")
                    }
                    if (value.data.status == "success") {
                        viewModel.setResponseData(value.data)
                    }
                }
            }
            is ResponseState.Error -> {
                // Another code, for example 500, skips this branch. questionStates then stays at
                // whatever was last set, which can still be Loading.
                if (value.code == 404) {
                    viewModel.questionStates.value = LoveMeterState.Error("Something went wrong")
                }
            }
            else -> {}
        }
    }

}

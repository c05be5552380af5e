/*
 * Maps each love-meter network state onto the view model's questionStates: failures and loading
 * set matching states, and a successful body goes to the view model only when its status reads
 * success.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.getquestions.LoveMeterResponse
import com.dortetor.cupidsquest.utils.LoveMeterState
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal class LoveMeterCollector(private val model: MainActivityViewModel) :
    FlowCollector<ResponseState<LoveMeterResponse>> {

    override suspend fun emit(value: ResponseState<LoveMeterResponse>) {
        when (value) {
            is ResponseState.Failed -> {
                model.questionStates.value = LoveMeterState.Failed("Network Error")
            }
            is ResponseState.Loading -> {
                model.questionStates.value = LoveMeterState.Loading
            }
            is ResponseState.Success -> {
                // A status that is null, empty, or anything other than failed or success leaves
                // the state unchanged, while null data throws.
                if (!value.data!!.status.isNullOrEmpty()) {
                    if (value.data!!.status == "failed")
                        model.questionStates.value = LoveMeterState.Error("Something went wrong")
                    if (value.data!!.status == "success")
                        model.setResponseData(value.data!!)
                }
            }
            is ResponseState.Error -> {
                // Only a 404 code surfaces as an error; other codes leave the state untouched.
                if (value.code == 404)
                    model.questionStates.value = LoveMeterState.Error("Something went wrong")
            }
            else -> {}
        }
    }
}

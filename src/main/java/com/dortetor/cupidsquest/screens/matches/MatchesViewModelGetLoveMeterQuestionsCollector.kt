/*
 * Maps love-meter question responses onto the view model's questionStates. Failed becomes a
 * network-error state and Loading becomes a loading state. A Success is judged by the status in
 * its body, and an Error counts only when its code is 404.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.getquestions.LoveMeterResponse
import com.dortetor.cupidsquest.utils.LoveMeterState
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal class MatchesViewModelGetLoveMeterQuestionsCollector(
    private val model: MatchesViewModel
    ) : FlowCollector<ResponseState<LoveMeterResponse>> {

    override suspend fun emit(value: ResponseState<LoveMeterResponse>) {
        if (value is ResponseState.Failed) {
            model.questionStates.value = LoveMeterState.Failed("Network error")
        } else if (value is ResponseState.Loading) {
            model.questionStates.value = LoveMeterState.Loading
        } else if (value is ResponseState.Success) {

            // A null or empty status, or any text other than "failed" or "success", changes
            // nothing.
            if (!value.data.status.isNullOrEmpty()) {

                if (value.data.status == "failed") {
                    model.questionStates.value = LoveMeterState.Error("Something went wrong")

                }
                // A "success" status only stores the response in responseData. questionStates is
                // not touched, so it keeps its last value, for example Loading.
                if (value.data.status == "success") {
                    model.responseData = value.data
                }
            }


        } else if (value is ResponseState.Error) {
            // Any other error code leaves questionStates as it was.
            if (value.code == 404) {
                model.questionStates.value = LoveMeterState.Error("Something went wrong")

            }
        }
    }
}

/*
 * Turns each response state of a break-up request into view-model state. Errors and failures
 * become BREAK_UP_REQUEST_ERROR, and loading becomes LOADING. A success whose status matches
 * "success" stores the break-up, raises the voice-assistant flag, pushes a notice to the partner
 * and calls setWorkerInitBreakUp.
 */
package com.dortetor.cupidsquest.screens.main

import android.util.Log

import com.dortetor.cupidsquest.model.breakup.BreakUpResponse
import com.dortetor.cupidsquest.utils.BreakUPState
import com.dortetor.cupidsquest.utils.ResponseState

import kotlinx.coroutines.flow.FlowCollector

class BreakUpStateCollector(private val viewModel: MainActivityViewModel) :
    FlowCollector<ResponseState<BreakUpResponse>> {

    override suspend fun emit(value: ResponseState<BreakUpResponse>) {
        Log.d("BREAK_UP_CALLBACK", value.toString())
        when (value) {
            is ResponseState.Error -> {
                Log.d("BREAK_UP_CALLBACK", "ERROR")

                // The numeric code becomes the message text, so an Error with code 500 is shown as
                // "500".
                viewModel.breakUpState.value =
                    BreakUPState.BREAK_UP_REQUEST_ERROR(value.code.toString())
            }
            is ResponseState.Failed -> {
                Log.d("BREAK_UP_CALLBACK", "FAILED")

                viewModel.breakUpState.value =
                    BreakUPState.BREAK_UP_REQUEST_ERROR(value.message)
            }
            is ResponseState.Loading -> {
                Log.d("BREAK_UP_CALLBACK", "LOADING")

                viewModel.breakUpState.value = BreakUPState.LOADING
            }
            is ResponseState.Success -> {
                Log.d("BREAK_UP_CALLBACK", "SUCCESS")

                // Case is ignored, so "SUCCESS" passes too. Any other status ends as an error with
                // the text "Failed".
                if (value.data.status.equals("success", ignoreCase = true)) {
                    viewModel.updateBreakToDb(value)
                    viewModel.breakUpVoiceAssistantState.value = true

                    // breakUpState is not written on this path, so it keeps whatever value was set
                    // last.
                    viewModel.sendPushBreakUpAndReceiveStatus(
                        value.data.breakup!!,
                        title = "Breakup Initiated",
                        body = "Your Partner ${viewModel.partnerInfo.value!!.displayName} has initiated a break up with you",
                        breakUpStatus = true
                    )
                    viewModel.setWorkerInitBreakUp()
                } else {
                    viewModel.breakUpState.value =
                        BreakUPState.BREAK_UP_REQUEST_ERROR("Failed")
                }
            }
            else -> {}
        }
    }
}

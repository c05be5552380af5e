/*
 * Turns each state of a break-up cancellation request into the view model's breakUpState. Error
 * and Failed both map to BREAK_UP_CANCEL_ERROR with an empty message, and Loading maps to LOADING.
 * A Success whose body status is not exactly "success" is still treated as an error, tagged
 * "failed". Only a confirmed success runs the cleanup steps on the view model before it publishes
 * BREAK_UP_CANCEL_SUCCESS.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.breakup.BreakUpCancelResponse
import com.dortetor.cupidsquest.utils.BreakUPState
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class CancelBreakUpCollector(private val viewModel: MainActivityViewModel) :
    FlowCollector<ResponseState<BreakUpCancelResponse>> {
    override suspend fun emit(value: ResponseState<BreakUpCancelResponse>) {
        when (value) {
            is ResponseState.Error -> {
                viewModel.breakUpState.value = BreakUPState.BREAK_UP_CANCEL_ERROR("")
            }
            is ResponseState.Failed -> {
                viewModel.breakUpState.value = BreakUPState.BREAK_UP_CANCEL_ERROR("")
            }
            is ResponseState.Loading -> {
                viewModel.breakUpState.value = BreakUPState.LOADING
            }
            is ResponseState.Success -> {
                // A status of "failed", null or any other text takes this branch and skips every
                // step below.
                if (value.data.status != "success") {
                    viewModel.breakUpState.value =
                        BreakUPState.BREAK_UP_CANCEL_ERROR("failed")
                    return
                }
                // The success state is set last. Observers see it only after the stored start time
                // is cleared, the timer and worker are cancelled, userInfo is reloaded and the
                // push is sent.
                viewModel.repository.upBreakIntialTime(null)
                viewModel.cancelTimer()
                viewModel.userInfo.value = viewModel.repository.getUserInfo()
                viewModel.sendPushBreakUpAndReceiveStatus(null,
                    "Breakup Cancelled",
                    "Well done your Partner cancelled the break with you ",
                    false)
                viewModel.cancelBreakUpWorker()
                viewModel.breakUpState.value = BreakUPState.BREAK_UP_CANCEL_SUCCESS
            }
            else -> {}
        }
    }


}

/*
 * Consumes report-submission results typed as BreakUpCancelResponse, and no branch changes any
 * state. A Success still reads data.status, so Success data must be present.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.breakup.BreakUpCancelResponse
import com.dortetor.cupidsquest.utils.ResponseState

import kotlinx.coroutines.flow.FlowCollector

object MatchesViewModelSubmitReportCollector : FlowCollector<ResponseState<BreakUpCancelResponse>> {
    override suspend fun emit(value: ResponseState<BreakUpCancelResponse>) {
        when (value) {
            is ResponseState.Error -> {
            }
            is ResponseState.Failed -> {
            }
            is ResponseState.Loading -> {

            }
            is ResponseState.Success -> {
                // Both outcomes of this status check are empty, so the result has no effect.
                if (value.data.status.equals("success")) {
                } else {

                }
            }
            else -> {}
        }
    }
}

/*
 * Turns a profile-edit result into a data refresh on MatchesViewModel. Only Success has an effect:
 * it hands the returned ResponseUser to updateDataAfterEdit. Error, Failed, Loading and other
 * states are ignored.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.responseData.ResponseUser
import com.dortetor.cupidsquest.utils.ResponseState

import kotlinx.coroutines.flow.FlowCollector

class MatchesViewModelSetProfileEditCollector(private val viewModel: MatchesViewModel) :
    FlowCollector<ResponseState<ResponseUser>> {
    override suspend fun emit(value: ResponseState<ResponseUser>) {
        when (value) {
            is ResponseState.Error -> {
            }
            is ResponseState.Failed -> {
            }
            is ResponseState.Loading -> {
            }
            is ResponseState.Success -> {
                // Success must carry non-null data, or the !! throws inside the collecting
                // coroutine.
                viewModel.updateDataAfterEdit(value.data!!)
            }
            else -> {}
        }
    }
}

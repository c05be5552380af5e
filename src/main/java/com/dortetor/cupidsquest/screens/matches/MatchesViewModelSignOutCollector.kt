/*
 * Maps sign-out results onto the view model's SIGNOUTState and finishes sign-out on success. Error
 * and Failed both set SIGNOUT.ERROR, and Loading sets SIGNOUT.LOADING. A Success leads to
 * onSignOut only when the server status is exactly "success".
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.signOut.SignOutResponse
import com.dortetor.cupidsquest.utils.ResponseState

import kotlinx.coroutines.flow.FlowCollector

class MatchesViewModelSignOutCollector(private val viewModel: MatchesViewModel) :
    FlowCollector<ResponseState<SignOutResponse>> {
    override suspend fun emit(value: ResponseState<SignOutResponse>) {

        when (value) {
            is ResponseState.Error -> {
                viewModel.SIGNOUTState.value =
                    SIGNOUT.ERROR
            }
            is ResponseState.Failed -> {
                viewModel.SIGNOUTState.value =
                    SIGNOUT.ERROR
            }
            is ResponseState.Loading -> {
                viewModel.SIGNOUTState.value =
                    SIGNOUT.LOADING
            }
            is ResponseState.Success -> {
                // With any other status, SIGNOUTState keeps its last value, usually LOADING from
                // the earlier emission.
                if (value.data.status.equals("success")) {
                    viewModel.onSignOut()
                }
            }
            else -> {}
        }
    }
}

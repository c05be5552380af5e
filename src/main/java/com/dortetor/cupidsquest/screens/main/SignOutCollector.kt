/*
 * Translates sign-out network states into the view model's SIGNOUTState: errors and failures both
 * set ERROR, loading sets LOADING, and a successful response starts the view model's sign-out
 * handling.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.signOut.SignOutResponse
import com.dortetor.cupidsquest.screens.matches.SIGNOUT
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal class SignOutCollector(private val model: MainActivityViewModel) :
    FlowCollector<ResponseState<SignOutResponse>> {
    override suspend fun emit(value: ResponseState<SignOutResponse>) {
        when (value) {
            is ResponseState.Error -> {
                model.SIGNOUTState.value = SIGNOUT.ERROR
            }
            is ResponseState.Failed -> {
                model.SIGNOUTState.value = SIGNOUT.ERROR
            }
            is ResponseState.Loading -> {
                model.SIGNOUTState.value = SIGNOUT.LOADING
            }
            is ResponseState.Success -> {
                // A Success whose status is anything but success leaves SIGNOUTState unchanged;
                // null data throws.
                if (value.data!!.status == "success")
                    model.onSignOut()
            }
            else -> {}
        }
    }

}

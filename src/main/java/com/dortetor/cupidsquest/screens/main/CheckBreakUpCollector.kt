/*
 * Watches a my-matches response and acts only on Success. If the body reports no match and a
 * break-up status of true, it tells the view model to redirect to matches. Error (a 404 included),
 * Failed and Loading change nothing.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.myMatches.ResponseMyMatches
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class CheckBreakUpCollector(private val viewModel: MainActivityViewModel) :
    FlowCollector<ResponseState<ResponseMyMatches>> {
    override suspend fun emit(value: ResponseState<ResponseMyMatches>) {
        when (value) {
            is ResponseState.Error -> {
                if (value.code == 404) {
                }
            }
            is ResponseState.Failed -> {
            }
            is ResponseState.Loading -> {
            }
            is ResponseState.Success -> { //Checking if the match is valid and is break Up
                // Both fields are compared with ==, so a null in either one fails the test and
                // does not redirect.
                if (value.data.match == false && value.data.breakupStatus == true) {
                    viewModel.redirectToMatches()
                }
            }
            else -> {}
        }
    }

}

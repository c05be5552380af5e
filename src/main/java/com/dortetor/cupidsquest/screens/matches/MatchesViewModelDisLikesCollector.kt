/*
 * Handles dislike responses. A failure reassigns matchedUser its own current value, a success
 * refreshes the matches list, and every other state is ignored.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.likeDislike.ResponseDislike
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal class MatchesViewModelDisLikesCollector(
    private val model: MatchesViewModel,
    ) : FlowCollector<ResponseState<ResponseDislike>> {

    override suspend fun emit(value: ResponseState<ResponseDislike>) {
        if (value is ResponseState.Failed) {
            model.matchedUser.value = model.matchedUser.value
        } else if (value is ResponseState.Success) {
            model.updateMatchesList()
        }

    }
}

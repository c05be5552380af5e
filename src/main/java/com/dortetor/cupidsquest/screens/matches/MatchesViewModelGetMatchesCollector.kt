/*
 * On a successful matches response, this puts the returned matches into matchedUser and clears
 * onStartingMatches. Any other state leaves both values as they were.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.matchesResponse.MatchesResponse
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal class MatchesViewModelGetMatchesCollector(private val model: MatchesViewModel) : FlowCollector<ResponseState<MatchesResponse>> {


    override suspend fun emit(value: ResponseState<MatchesResponse>) {
        if (value is ResponseState.Success) {
            model.matchedUser.value = value.data.matches
            model.onStartingMatches.value = false
        }
    }

}

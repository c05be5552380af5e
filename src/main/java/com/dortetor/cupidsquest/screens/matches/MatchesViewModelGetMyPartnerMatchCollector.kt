package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.myMatches.ResponseMyMatches
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal class MatchesViewModelGetMyPartnerMatchCollector(
    private val model: MatchesViewModel,
    ) : FlowCollector<ResponseState<ResponseMyMatches>> {

    override suspend fun emit(value: ResponseState<ResponseMyMatches>) {
        if (value is ResponseState.Failed) {
            return
        }

        if (value is ResponseState.Loading) {
            return
        }

        if (value is ResponseState.Success) {

            // A "failed" status ends the handling here
            if (!value.data.status.isNullOrEmpty()) {
                // Only "failed" routes to MATCHES; any other status goes on to the match check.
                if (value.data.status == "failed") {
                    model.onMyMatchesUpdate.value = MatchesViewModel.Screens.MATCHES
                    return
                }
            }

            // match must be exactly true; false or null clears the matches and shows MATCHES.
            if (value.data.match == true) {


                // A null otherUser leaves the screen unchanged.
                value.data.otherUser?.let { otherUser ->
                    if (otherUser.profile == null) {
                        model.onMyMatchesUpdate.value = MatchesViewModel.Screens.PROFILE
                        return
                    }

                    // The profile is saved and the partner marked accepted before
                    // updateConversationNode runs. That call throws if the token is null.
                    model.savePartnerProfileToDb(otherUser)
                    model.preferenceManager.setIsPartnerAccepted(true)
                    model.updateConversationNode(otherUser.profile!!.token!!)
                    model.onMyMatchesUpdate.value = MatchesViewModel.Screens.PROFILE
                }
            } else {
                model.matchedUser.value = ArrayList()
                model.onMyMatchesUpdate.value = MatchesViewModel.Screens.MATCHES
            }
        } else if (value is ResponseState.Error) {
            // Only a 404 counts as no match; other error codes change nothing.
            if (value.code == 404) {

                model.matchedUser.value = ArrayList()
                model.onMyMatchesUpdate.value = MatchesViewModel.Screens.MATCHES
            }
        }
    }
}

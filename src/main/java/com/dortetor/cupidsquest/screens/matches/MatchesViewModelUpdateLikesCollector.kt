/*
 * Reacts to the result of a like update on MatchesViewModel. On Success it branches on whether the
 * like produced a match. Failed writes matchedUser's current value back to itself. Loading and
 * other states do nothing.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.responseLike.ResponseLike
import com.dortetor.cupidsquest.utils.ResponseState

import kotlinx.coroutines.flow.FlowCollector

class MatchesViewModelUpdateLikesCollector(private val viewModel: MatchesViewModel) : FlowCollector<ResponseState<ResponseLike>> {
    override suspend fun emit(value: ResponseState<ResponseLike>) {
        when (value) {
            is ResponseState.Loading -> {

            }
            is ResponseState.Failed -> {
                viewModel.matchedUser.value = viewModel.matchedUser.value
            }
            is ResponseState.Success -> {
                // match must be non-null. A match runs these steps in order: save the partner
                // profile, update the conversation node with the partner's token, mark the partner
                // as accepted, send a push, set onUpdateLikeApiSuccess, then refresh the list.
                if (value.data.match!!) {
                    viewModel.savePartnerProfileToDb(value.data.otherUser!!)
                    viewModel.updateConversationNode(value.data.otherUser!!.profile!!.token!!)
                    viewModel.preferenceManager.setIsPartnerAccepted(true)
                    viewModel.sendPushToPartner(value.data)
                    viewModel.onUpdateLikeApiSuccess.value = true
                    viewModel.updateMatchesList()

                } else {
                    // A like without a match still refreshes the matches list.
                    viewModel.updateMatchesList()
                }
            }
            else -> {}
        }
    }
}

/*
 * Maps a partner-preference update request onto preferenceUpdateState. Error and Failed both
 * become ERROR("Failed"), and Loading becomes LOADING. On Success this collector sets no state
 * itself. It hands the returned partnerPreference to updatePartnerInfoDb.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.edit.ResponsePatchPreference
import com.dortetor.cupidsquest.utils.PartnerPreferenceState
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class EditPartnerPreferenceCollector(private val viewModel: MainActivityViewModel) :
    FlowCollector<ResponseState<ResponsePatchPreference>> {
    override suspend fun emit(value: ResponseState<ResponsePatchPreference>) {
        when (value) {
            is ResponseState.Error -> {
                viewModel.preferenceUpdateState.value = PartnerPreferenceState.ERROR("Failed")
            }
            is ResponseState.Failed -> {
                viewModel.preferenceUpdateState.value = PartnerPreferenceState.ERROR("Failed")
            }
            is ResponseState.Loading -> {
                viewModel.preferenceUpdateState.value = PartnerPreferenceState.LOADING
            }
            is ResponseState.Success -> {
                viewModel.updatePartnerInfoDb(value.data.partnerPreference);
            }
            else -> {}
        }
    }
}

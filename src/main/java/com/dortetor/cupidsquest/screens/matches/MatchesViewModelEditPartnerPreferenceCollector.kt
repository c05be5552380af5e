/*
 * Turns each state of a partner preference patch request into preferenceUpdateState on the view
 * model, except Success, whose returned preference goes to updatePartnerInfoDb instead.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.edit.ResponsePatchPreference
import com.dortetor.cupidsquest.utils.PartnerPreferenceState
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal class MatchesViewModelEditPartnerPreferenceCollector(
    private val model: MatchesViewModel,
    ) : FlowCollector<ResponseState<ResponsePatchPreference>> {

    /**
     * Error and Failed both map to the same ERROR state. Success does not set
     * preferenceUpdateState here; it stores the returned preference through updatePartnerInfoDb.
     */
    override suspend fun emit(value: ResponseState<ResponsePatchPreference>) {
        if (value is ResponseState.Error) {
            // The message is fixed, so nothing from the Error state itself reaches the UI.
            model.preferenceUpdateState.value =
                PartnerPreferenceState.ERROR("Update Failed")
        } else if (value is ResponseState.Failed) {
            model.preferenceUpdateState.value =
                PartnerPreferenceState.ERROR("Update Failed")
        } else if (value is ResponseState.Loading) {
            // LOADING overwrites any ERROR left from an earlier attempt.
            model.preferenceUpdateState.value =
                PartnerPreferenceState.LOADING
        } else if (value is ResponseState.Success) {
            // Unless updatePartnerInfoDb changes it, preferenceUpdateState keeps whatever value it
            // had before.
            model.updatePartnerInfoDb(value.data.partnerPreference)
        }
    }
}

/*
 * A sealed set of update states. IDLE and LOADING carry nothing, while ERROR, FAILED and SUCCESS
 * each carry one message string.
 */
package com.dortetor.cupidsquest.utils

/**
 * State of a partner preference update.
 */
sealed class PartnerPreferenceState {
    object IDLE : PartnerPreferenceState()
    object LOADING : PartnerPreferenceState()
    data class ERROR(val error: String) : PartnerPreferenceState()
    data class FAILED(val error: String) : PartnerPreferenceState()
    data class SUCCESS(val message: String) : PartnerPreferenceState()
}

/*
 * Callback that asks the activity for the device's current location.
 */
package com.dortetor.cupidsquest.screens.questionnaire

class PlaceCurrentLocation(
    private val activity: QuestionnaireActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.getCurrentLocation()
    }
}

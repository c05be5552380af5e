/*
 * Callback that starts the activity's location-permission request with
 * QuestionnaireActivity.PERMISSION_LOCATION.
 */
package com.dortetor.cupidsquest.screens.questionnaire

class PlaceLaunchLocationPermission(
    private val activity: QuestionnaireActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.permReqLocation.launch(QuestionnaireActivity.PERMISSION_LOCATION)
    }
}

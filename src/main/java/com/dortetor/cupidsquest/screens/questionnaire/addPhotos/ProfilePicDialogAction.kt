/*
 * Lists the actions the profile picture dialog can report.
 */
package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

enum class ProfilePicDialogAction {
    TAKE_PHOTO,ACTION_DONE,FROM_STORAGE,ACTION_DISMISS
}

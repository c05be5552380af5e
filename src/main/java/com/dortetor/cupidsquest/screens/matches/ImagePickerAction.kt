/*
 * Callback that forwards the chosen ProfilePicDialogAction to the activity's image picker, always
 * with the PROFILE_EDIT upload type.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.screens.main.FILE_UPLOAD_TYPE
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ProfilePicDialogAction

internal class ImagePickerAction(
  private val activity: MatchesActivity,
) : (ProfilePicDialogAction) -> Unit {
  override fun invoke(it: ProfilePicDialogAction) {
    activity.onImagePickerClick(FILE_UPLOAD_TYPE.PROFILE_EDIT, it)
  }
}

/*
 * Callback that passes the application context to the view model's uploadImages.
 */
package com.dortetor.cupidsquest.screens.matches

internal class UploadImagesAction(
  private val activity: MatchesActivity,
) : () -> Unit {
  override fun invoke() {
    activity.viewModel.uploadImages(activity.applicationContext)
  }
}

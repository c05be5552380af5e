/*
 * Callback that forwards its Int argument to the view model's deleteFiles.
 */
package com.dortetor.cupidsquest.screens.matches

internal class DeleteFileAction(
  private val activity: MatchesActivity,
) : (Int) -> Unit {
  override fun invoke(it: Int) {
    activity.viewModel.deleteFiles(it)
  }
}

/*
 * Holds fixed composable lambdas that each draw one white 12sp label in a RowScope slot, such as a
 * button's content.
 */
package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Each label is a val in an object, so it is built once and every caller shares the same lambda
 * instance.
 */
internal object ComposableSingletonsAddPhotoDialog {
  val takePhotoText: @Composable RowScope.() -> Unit = {
    Text(text = "Take Photo", color = Color.White, fontSize = 12.sp)
  }

  val selectFromLibraryText: @Composable RowScope.() -> Unit = {
    Text(text = "Select From Library", color = Color.White, fontSize = 12.sp)
  }

  val doneText: @Composable RowScope.() -> Unit = {
    Text(text = "Done", color = Color.White, fontSize = 12.sp)
  }

  val continueText: @Composable RowScope.() -> Unit = {
    Text(text = "Continue", color = Color.White, fontSize = 12.sp)
  }

  val cancelText: @Composable RowScope.() -> Unit = {
    Text(text = "Cancel", color = Color.White, fontSize = 12.sp)
  }
}

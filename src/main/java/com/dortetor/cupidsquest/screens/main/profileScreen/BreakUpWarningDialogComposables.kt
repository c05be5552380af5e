package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * RowScope receiver suits button content slots; white text assumes a dark background.
 */
val lambda_1: @Composable RowScope.() -> Unit = { Text("Go ahead with Break Up", color = Color.White, fontSize = 12.sp) }

val lambda_2: @Composable RowScope.() -> Unit =
    { Text("No I don't want to Break Up", color = Color.White, fontSize = 12.sp) }

val lambda_3: @Composable RowScope.() -> Unit = { Text("Cancel Break Up", color = Color.White, fontSize = 12.sp) }

val lambda_4: @Composable RowScope.() -> Unit =
    { Text("No I don't want to Cancel Break Up", color = Color.White, fontSize = 12.sp) }

/**
 * Black 14sp, unlike the white 12sp labels, so it needs a light background.
 */
val lambda_5: @Composable RowScope.() -> Unit = { Text("Done", color = Color.Black, fontSize = 14.sp) }

val lambda_6: @Composable RowScope.() -> Unit = { Text("Redeem", color = Color.White, fontSize = 12.sp) }

val lambda_7: @Composable RowScope.() -> Unit = { Text("Cancel", color = Color.White, fontSize = 12.sp) }

/**
 * No RowScope receiver, so it fits plain composable slots rather than button content.
 */
val lambda_8: @Composable () -> Unit = { Text("", color = Color.Black) }

val lambda_9: @Composable RowScope.() -> Unit = { Text("Submit", color = Color.White, fontSize = 12.sp) }

val lambda_10: @Composable RowScope.() -> Unit = { Text("READ", color = Color.White, fontSize = 12.sp) }

val lambda_11: @Composable RowScope.() -> Unit = { Text("CANCEL", color = Color.White, fontSize = 12.sp) }

/*
 * Holds fixed text labels as composable lambdas with a RowScope receiver, so each fits any slot
 * whose content runs inside a Row. Each is a top-level value, so callers share one lambda rather
 * than building a new one. Most render white 12sp text, so they need a dark background to be
 * readable.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

val goAheadBreakUpLabel: @Composable RowScope.() -> Unit = { Text("Go ahead with Break Up", color = Color.White, fontSize = 12.sp) }

val notBreakUpLabel: @Composable RowScope.() -> Unit =
    { Text("No I don't want to Break Up", color = Color.White, fontSize = 12.sp) }

val cancelBreakUpLabel: @Composable RowScope.() -> Unit = { Text("Cancel Break Up", color = Color.White, fontSize = 12.sp) }

val notCancelBreakUpLabel: @Composable RowScope.() -> Unit =
    { Text("No I don't want to Cancel Break Up", color = Color.White, fontSize = 12.sp) }

/**
 * Unlike the others, this renders black text at 14sp.
 */
val doneLabel: @Composable RowScope.() -> Unit = { Text("Done", color = Color.Black, fontSize = 14.sp) }

val redeemLabel: @Composable RowScope.() -> Unit = { Text("Redeem", color = Color.White, fontSize = 12.sp) }

val cancelLabel: @Composable RowScope.() -> Unit = { Text("Cancel", color = Color.White, fontSize = 12.sp) }

/**
 * Has no RowScope receiver, so it fits a plain composable slot. It draws empty black text.
 */
val emptyPlaceholder: @Composable () -> Unit = { Text("", color = Color.Black) }

val submitLabel: @Composable RowScope.() -> Unit = { Text("Submit", color = Color.White, fontSize = 12.sp) }

val readLabel: @Composable RowScope.() -> Unit = { Text("READ", color = Color.White, fontSize = 12.sp) }

/**
 * Uppercase counterpart of cancelLabel, with the same colour and size.
 */
val cancelCapsLabel: @Composable RowScope.() -> Unit = { Text("CANCEL", color = Color.White, fontSize = 12.sp) }

/*
 * Update callback for the animated background that leaves the layout unchanged.
 */
package com.dortetor.cupidsquest.components

import androidx.constraintlayout.widget.ConstraintLayout

val AnimatedBackgroundUpdate: (ConstraintLayout) -> Unit = { _ ->
}

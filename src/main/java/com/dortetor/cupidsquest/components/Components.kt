/*
 * Provides a shared composable lambda that draws the back drawable as an image.
 */
package com.dortetor.cupidsquest.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dortetor.cupidsquest.R

val backIcon: @Composable () -> Unit = { Image(painterResource(id = R.drawable.ic_back), contentDescription = "") }

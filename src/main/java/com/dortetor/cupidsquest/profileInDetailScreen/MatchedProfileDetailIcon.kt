/*
 * Defines a composable lambda that draws one fixed 25 dp icon from a drawable resource.
 */
package com.dortetor.cupidsquest.profileInDetailScreen

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dortetor.cupidsquest.R

/**
 * The null content description makes accessibility services treat the icon as decorative, and the
 * red tint replaces the drawable's own colors.
 */
private val MatchedProfileDetailIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.im_togther),
        contentDescription = null,
        modifier = Modifier.size(25.dp),
        tint = Color.Red
    )
}

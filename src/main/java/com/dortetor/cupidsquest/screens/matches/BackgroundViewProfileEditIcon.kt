/*
 * Returns composable content that shows a 36 dp filter image and calls the given callback each
 * time it is tapped.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dortetor.cupidsquest.R

internal fun backgroundViewProfileEditIcon(onProfileEditClick: () -> Unit): @Composable () -> Unit = {
    Image(
        painterResource(id = R.drawable.im_filter), contentDescription = null,
        Modifier
            .size(36.dp)
            .clickable { onProfileEditClick() }
    )
}

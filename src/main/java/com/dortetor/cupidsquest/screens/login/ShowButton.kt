package com.dortetor.cupidsquest.screens.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Icon-only button drawn as a tile filled with color.
 */
@Composable
fun ShowButton(
    modifier: Modifier,
    text: String,
    offsetX: Float,
    color: Color,
    icon: Int,
    onClick: () -> Unit
){
        // The wrapper lambda is remembered per onClick and rebuilt only when a new onClick
        // arrives. The button shifts sideways by offsetX in dp, so -40f moves it 40 dp
        // left.
        TextButton(
            onClick = remember(onClick) { { onClick() } },
            modifier = modifier.offset(offsetX.dp, 0.dp),
            colors = ButtonDefaults.textButtonColors(
                contentColor = LocalContentColor.current
            ),
            content = {
                Column(
                    modifier = Modifier
                        .size(80.dp, 50.dp)
                        .background(
                            color = color,
                            shape = RoundedCornerShape(10.dp)
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // icon must be a drawable resource id. The 23x18 dp icon is centred in the
                    // 80x50 dp rounded tile.
                    Image(painter = painterResource(icon), contentDescription = text, modifier = Modifier.size(23.dp, 18.dp))

                }
            }
        )

}

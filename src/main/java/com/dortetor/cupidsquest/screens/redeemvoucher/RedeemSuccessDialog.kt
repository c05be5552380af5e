/*
 * Shows a modal dialog that reports how many coins a redemption earned, visible only while a
 * caller-owned boolean state is true. The dialog clears that state when dismissed from outside or
 * when its button is tapped, and only the button also reports DIALOGSTATE.YES through the
 * callback. Inside a transparent fixed-size surface, a box stacks a white rounded card (title,
 * message, button) under a logo with a letter drawn on it, placed across the card's top edge.
 */
package com.dortetor.cupidsquest.screens.redeemvoucher

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExitToApp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.ui.theme.facebookBuColor

/**
 * The caller keeps and reads isDialogOpen, so the same state object both opens this dialog and
 * learns that it closed.
 */
@Composable
fun RedeemSuccessDialog(
    coinCount:Int ,
    isDialogOpen: MutableState<Boolean>,
    onClick:(DIALOGSTATE)->Unit
) {
    // When the value is false nothing is emitted and the Dialog leaves composition; setting it
    // back to true shows it again.
    if (isDialogOpen.value){
        // Back press or a tap outside only sets the state to false; onClick is not called, so the
        // caller sees this close only through the state.
        Dialog(onDismissRequest = {
            isDialogOpen.value=false
           }){
            // The surface is transparent, so only the white card and the logo show; its size is
            // fixed at 300 by 450 dp whatever the content needs.
            Surface(modifier = Modifier
                .width(300.dp)
                .height(450.dp)
                .padding(5.dp), color = Color.Transparent, shape = RoundedCornerShape(5.dp)) {
                // Box draws its children in order, so the logo box declared after the column is
                // painted on top of it.
                Box(modifier = Modifier.fillMaxWidth()){
                 // Padding comes before background, so the white card starts 20dp below the box
                 // top; the 50dp logo at the top centre then overlaps the card by 30dp.
                 Column(
                     modifier = Modifier
                         .padding(horizontal = 5.dp, vertical = 20.dp)
                         .fillMaxWidth()
                         .background(color = Color.White, shape = RoundedCornerShape(5))
                     ,
                     verticalArrangement = Arrangement.Center,
                     horizontalAlignment = Alignment.CenterHorizontally
                 ) {
                     // Padding of 18dp on every side of an empty spacer gives it 36dp of height,
                     // enough to clear the 30dp of logo that lies over the card.
                     Spacer(modifier = Modifier.padding(18.dp))
                    Text(text=stringResource(id = R.string.txt_appname), color = Color.Black, fontSize = 25.sp,
                        fontWeight = FontWeight.Bold,fontFamily= FontFamily(Font(R.font.futura_book_font))
                    )
                     Spacer(modifier = Modifier.padding(10.dp))
                     // coinCount is joined into the sentence as it is, so 5 gives "Congratulations
                     // you have earned 5 Cupid coins".
                     Text(
                         text ="Congratulations you have earned "+coinCount+" Cupid coins",
                         modifier = Modifier.padding(start = 10.dp,end=10.dp),
                         color = Color.Black,
                         fontSize = 17.sp,
                         fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.futura_book_font))
                     )
                     Spacer(modifier = Modifier.padding(10.dp))
                     // The handler first hides the dialog and then reports YES, so the callback
                     // runs with the state already false.
                     Button(
                         onClick = {
                         isDialogOpen.value=false
                         onClick(DIALOGSTATE.YES)
                     },

                         modifier = Modifier
                             .fillMaxWidth()
                             .height(60.dp)
                             .padding(
                                 start = 10.dp,
                                 end = 10.dp,
                                 top = 8.dp,
                                 bottom = 8.dp
                             ),
                         shape = RoundedCornerShape(5.dp),
                         colors = ButtonDefaults.buttonColors(backgroundColor = facebookBuColor)
                     ) {
                         // The value is fixed and onValueChange does nothing, so the field always
                         // shows "Okay". It is disabled, so a tap on it reaches the button.
                         OutlinedTextField(
                             value = "Okay",
                             modifier = Modifier.fillMaxWidth(),
                             enabled = false,
                             onValueChange = {
                             },
                             placeholder = { Text(text = "Okay", color = Color.Gray) },
                             singleLine = true,
                             shape = RoundedCornerShape(5.dp),
                             textStyle = TextStyle(
                                 color = Color.White,
                                 fontSize = 18.sp,
                                 fontWeight = FontWeight.Light, fontFamily = FontFamily(
                                     Font(R.font.futura_book_font)
                                 )
                             ),
                             leadingIcon = {
                                 Icon(
                                     imageVector = Icons.Rounded.ExitToApp,
                                     contentDescription = "",
                                     tint = Color.White
                                 )
                             },
                             colors = TextFieldDefaults.textFieldColors(
                                 backgroundColor = facebookBuColor, cursorColor = Color.White
                             )
                         )
                     }

                 }

                    // This box sizes itself to its largest child, the 50dp image, so the image and
                    // the letter are both centred on the same point.
                    Box(modifier = Modifier.align(Alignment.TopCenter)){
                        val icon= painterResource(id = R.drawable.logo_login)
                        Image(painter =icon , contentDescription ="Logo",
                            modifier = Modifier
                                .width(50.dp)
                                .height(50.dp)
                                .align(Alignment.Center)
                        )
                        // Declared after the image, the white letter is drawn over the logo's
                        // centre.
                        Text(text = "i",Modifier.align(Alignment.Center), color = Color.White, fontSize = 25.sp,
                            fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }

}

/**
 * The preview passes zero coins and a state that starts true, so the dialog renders open; the
 * empty lambda ignores the result.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun RedeemSuccessDialogPreview() {

    // remember keeps one state object across recompositions, so closing the dialog in the preview
    // is not undone when it recomposes.
    RedeemSuccessDialog(0, remember {
        mutableStateOf(true)
    }) {

    }
}

/*
 * Shows a modal dialog that asks the user to choose an answer, but only while a shared boolean
 * state is true. Its single button closes the dialog and reports CANCEL to the caller. The caller
 * owns isDialogOpen. Setting it to true makes the dialog appear on the next recomposition. Both
 * the button and a dismiss request set it back to false. Only the button calls onClick. A red
 * badge with a cross icon is layered over the top edge of the white card. A preview renders the
 * dialog already open.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.ui.theme.cancelPopupColor

/**
 * isDialogOpen must be state the caller keeps across recompositions, because this function reads
 * it to decide whether to draw and writes false to close.
 */
@Composable
fun EnableLoveAnswerNotSelected(isDialogOpen: MutableState<Boolean>, onClick: (DIALOGCANCELSTATE) -> Unit) {
    if (isDialogOpen.value) {
        // A dismiss request, such as a back press or a tap outside, only clears the flag and never
        // calls onClick. A caller waiting for a DIALOGCANCELSTATE gets no callback in that case.
        Dialog(onDismissRequest = { isDialogOpen.value = false }) {
            // The Surface is transparent, so only the white Column below shows as a card. Its 300
            // by 450 dp size bounds the whole layout, including the badge that sticks out above
            // the card.
            Surface(
                modifier = Modifier
                    .width(300.dp)
                    .height(450.dp)
                    .padding(5.dp),
                shape = RoundedCornerShape(5.dp),
                color = Color.Transparent
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The 25 dp top padding pushes the white card down so the badge overlaps it.
                    // The 60 dp badge, centered at the top of the Box, spans 0 to 60 dp, while the
                    // card starts at 25 dp. The badge therefore covers roughly its upper edge.
                    Column(
                        modifier = Modifier
                            .padding(start = 5.dp, end = 5.dp, top = 25.dp, bottom = 25.dp,)
                            .fillMaxWidth()
                            .background(White, shape = RoundedCornerShape(5))
                        ,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // Padding on an empty Spacer gives it 15 dp on each side, so 30 dp of
                        // height. Together with the title's 15 dp top padding, this keeps the text
                        // clear of the badge's lower part.
                        Spacer(modifier = Modifier.padding(15.dp))
                        Text(
                            text = stringResource(id = R.string.txt_appname),
                            modifier = Modifier.padding(start = 0.dp, end = 0.dp, top = 15.dp, bottom = 0.dp),
                            color = Color.Black,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.futura_book_font))
                        )
                        Spacer(modifier = Modifier.padding(5.dp))
                        Text(
                            text = stringResource(id = R.string.txt_choose_an_answer),
                            modifier = Modifier.padding(start = 25.dp, end = 25.dp),
                            color = Color.Black,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = FontFamily(Font(R.font.futura_book_font))
                        )

                        Spacer(modifier = Modifier.padding(10.dp))

                        // The flag is cleared before the callback runs, so the dialog closes
                        // whatever the callback then does. The 60 dp height includes 12 dp of
                        // vertical padding, which leaves about 48 dp for the button itself.
                        Button(
                            onClick = {
                                      isDialogOpen.value = false
                                      onClick(DIALOGCANCELSTATE.CANCEL)
                            },
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .height(60.dp)
                                    .padding(
                                        start = 10.dp,
                                        end = 10.dp,
                                        top = 4.dp,
                                        bottom = 8.dp
                                    )
                            ,
                            shape = RoundedCornerShape(5.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = cancelPopupColor
                            )
                        )
                        {
                            Spacer(modifier = Modifier.padding(2.dp))
                            // The column stacks the bold line over the smaller line inside the
                            // button. The button's default content row places it after the 2 dp
                            // spacer.
                            Column(
                                modifier = Modifier
                                    .padding(top = 7.dp, bottom = 7.dp)
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                            ) {
                                Text(
                                    text = stringResource(id = R.string.txt_face_the_facts),
                                    color = White,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily(Font(R.font.futura_book_font))
                                )

                                Spacer(modifier = Modifier.padding(1.dp))

                                Text(
                                    text = stringResource(id = R.string.txt_instead_of_fooling),
                                    color = White,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Light,
                                    fontFamily = FontFamily(Font(R.font.futura_book_font))
                                )
                            }
                        }
                    }

                    // This Box is declared after the Column inside the same parent Box, so it
                    // paints over the card. TopCenter alignment places the badge at the card's
                    // upper edge.
                    Box(
                        modifier = Modifier.align(Alignment.TopCenter)
                    ) {
                        Image(
                            painterResource(id = R.drawable.red_background),
                            contentDescription = "Logo",
                            modifier = Modifier
                                .width(60.dp)
                                .height(60.dp)
                                .align(Alignment.Center)
                        )

                        // The cross is declared after the red background and centered in the same
                        // Box. It therefore draws on top of the red background as a 35 dp mark
                        // inside the 60 dp badge.
                        Image(
                            painterResource(id = R.drawable.ic_cross),
                            contentDescription = "Logo",
                            modifier = Modifier
                                .width(35.dp)
                                .height(35.dp)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview keeps its own remembered state, starting at true so the dialog is visible at once.
 * It passes an empty callback, so pressing the button only hides the dialog.
 */
@Composable
@Preview
fun EnableLoveAnswerNotSelectedPreview() {
    val isDialogOpen = remember {
        mutableStateOf(true)
    }
    EnableLoveAnswerNotSelected(isDialogOpen) { }
}

/*
 * Two Compose dialogs for the questionnaire's photo step that report the user's choice through
 * callbacks and keep no visibility state. ChooseProfilePicDialog sends every outcome, including
 * dismissal, through one callback as a ProfilePicDialogAction value. ImageUploadDialog splits the
 * outcome into a continue callback and a cancel callback. Neither dialog can close itself: each
 * stays on screen while its caller keeps it in composition, so the caller must drop it after
 * handling a callback. Both use the same layout, a white rounded card with a logo image drawn over
 * its top edge.
 */
package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.ui.theme.cancelBuColor
import com.dortetor.cupidsquest.ui.theme.takePhotosBuColor
import com.dortetor.cupidsquest.ui.theme.verifyBuColor

/**
 * Shows the photo source chooser and maps each button to one ProfilePicDialogAction passed to
 * onclick. Take a Photo sends TAKE_PHOTO and Select from Storage sends FROM_STORAGE. Done sends
 * ACTION_DONE and is only shown when actionDoneBu is true, which is the default. A back press or a
 * tap outside the dialog sends ACTION_DISMISS. The dialog stays open after any of these, so the
 * caller decides whether a given action closes it.
 */
@Composable
fun ChooseProfilePicDialog(
    onclick: (ProfilePicDialogAction) -> Unit,
    actionDoneBu: Boolean = true,
) {
    // Dismissal goes through the same callback as the buttons, so the caller's handler must cover
    // ACTION_DISMISS as well as the button actions.
    Dialog(onDismissRequest = { onclick.invoke(ProfilePicDialogAction.ACTION_DISMISS)}) {
        // The transparent colour lets only the white Column below show as the card. The 5dp
        // padding sits inside the 300x450dp size, which leaves 290x440dp for the content.
        Surface(
            modifier = Modifier
                .width(300.dp)
                .height(450.dp)
                .padding(5.dp),
            shape = RoundedCornerShape(5.dp),
            color = Color.Transparent
        ) {
            // The Box stacks its children in order, so the Image declared after the Column is
            // drawn on top of it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The padding comes before background, so the white fill starts 20dp below the
                // Box's top and leaves a strip for the logo to stick out into.
                // RoundedCornerShape(5) with an Int means 5 percent corners, unlike the 5.dp used
                // elsewhere.
                Column(
                    modifier = Modifier
                        .padding(5.dp, vertical = 20.dp)
                        .fillMaxWidth()
                        .background(Color.White, shape = RoundedCornerShape(5)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {

                    // Padding on a Spacer applies to both sides, so 18dp gives 36dp of empty
                    // height. That keeps the title below most of the 40dp the logo reaches into
                    // the card.
                    Spacer(modifier = Modifier.padding(18.dp))

                    Text(
                        text = "Photo Action",
                        color = Color.Black,
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.futura_light_bt)),
                    )

                    Spacer(modifier = Modifier.padding(10.dp))

                    Text(
                        text = "Choose your option to continue",
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = FontFamily(Font(R.font.futura_light)),
                    )

                    Spacer(modifier = Modifier.padding(10.dp))

                    // The padding is applied after the fixed height, so it shrinks the button
                    // inside its 60dp slot. Here the visible button is 60 - 8 - 8 = 44dp tall, and
                    // side padding of 10dp insets it from the card edges.
                    Button(
                        onClick = { onclick.invoke(ProfilePicDialogAction.TAKE_PHOTO) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = takePhotosBuColor),
                    ) {
                        Text(
                                text = "Take a Photo",
                                textAlign = TextAlign.Center,
                                color = Color.White,
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.futura_light)),
                            fontWeight = FontWeight.Medium, )
                    }

                    // The top padding is 4dp instead of 8dp, so this button is 48dp tall and sits
                    // 12dp below the one above it (8dp plus 4dp).
                    Button(
                        onClick = { onclick.invoke(ProfilePicDialogAction.FROM_STORAGE) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .padding(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 8.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = takePhotosBuColor),
                    ) {
                        Text(
                            text = "Select from Storage",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.futura_light)),
                            fontWeight = FontWeight.Medium, )
                    }
                    // When actionDoneBu is false the Column has no Done button and wraps to a
                    // shorter height, while the Surface stays 450dp.
                    if (actionDoneBu){
                        Button(
                            onClick = { onclick.invoke(ProfilePicDialogAction.ACTION_DONE) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp)
                                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                            shape = RoundedCornerShape(5.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = takePhotosBuColor),
                        ) {
                            Text(
                                text = "Done",
                                color = Color.White,
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.futura_light)),
                                fontWeight = FontWeight.Medium, )
                        }
                    }
                }

                // The 60dp logo is aligned to the Box's top centre. Because the card starts 20dp
                // down, its lower 40dp overlaps the white card.
                Image(painter = painterResource(id = R.drawable.logo_login),
                    contentDescription = "Logo",
                    modifier = Modifier
                        .width(60.dp)
                        .height(60.dp)
                        .align(Alignment.TopCenter)
                )
            }
        }
    }
}

/**
 * Shows an upload notice with Continue and Cancel buttons. Continue passes the value held in input
 * to onContinue. Cancel, a back press and a tap outside the dialog all call onCancel, so the
 * caller cannot tell these three apart. The dialog does not hide itself in either case.
 */
@Composable
fun ImageUploadDialog(onContinue: (input: String) -> Unit, onCancel: () -> Unit) {

    // The value is kept across recompositions but is recreated as an empty string each time the
    // dialog enters composition again.
    val input = remember { mutableStateOf("") }

    Dialog(onDismissRequest = onCancel) {
        // This uses the same card layout as ChooseProfilePicDialog but is 470dp tall instead of
        // 450dp. The 5dp padding leaves 460dp inside for the longer wrapped message.
        Surface(
            modifier = Modifier
                .width(300.dp)
                .height(470.dp)
                .padding(5.dp),
            shape = RoundedCornerShape(5.dp),
            color = Color.Transparent
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier
                        .padding(5.dp, vertical = 20.dp)
                        .fillMaxWidth()
                        .background(Color.White, shape = RoundedCornerShape(5)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {

                    Spacer(modifier = Modifier.padding(18.dp))

                    Text(
                        text = "Image Upload",
                        color = Color.Black,
                        fontSize = 23.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.futura_heavy)),
                    )


                    // Unlike the chooser's 10dp gaps, this spacer and the one after the message
                    // give 14dp and 12dp of height. They tighten the space around a message that
                    // already has its own 10dp padding on every side.
                    Spacer(modifier = Modifier.padding(7.dp))

                    Text(
                        text = "We strongly recommend you to switch over to wifi and also it will take time based on network connection so please be patient",
                        modifier = Modifier.padding(10.dp),
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = FontFamily(Font(R.font.futura_book_font)),
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.padding(6.dp))

                    // Hands the current input value to the caller. Whether and when the dialog
                    // closes is left to the caller.
                    Button(
                        onClick = { onContinue.invoke(input.value) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = verifyBuColor),
                    ) {
                        Text(
                            text = "Continue",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.futura_light)),
                            fontWeight = FontWeight.Medium, )
                    }

                    // This button only forwards to onCancel. A dismissal triggers the same
                    // callback through the Dialog's onDismissRequest.
                    Button(
                        onClick = { onCancel.invoke() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .padding(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 8.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = cancelBuColor),
                    ) {
                        Text(
                            text = "Cancel",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.futura_light)),
                            fontWeight = FontWeight.Medium, )
                    }
                }

                // This is the same overlapping logo as in the chooser. It relies on the Column's
                // 20dp top padding and the 36dp top Spacer in the same way.
                Image(painter = painterResource(id = R.drawable.logo_login),
                    contentDescription = "Logo",
                    modifier = Modifier
                        .width(60.dp)
                        .height(60.dp)
                        .align(Alignment.TopCenter)
                )
            }
        }
    }
}

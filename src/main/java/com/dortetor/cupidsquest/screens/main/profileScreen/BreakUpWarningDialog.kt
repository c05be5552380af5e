/*
 * Compose dialogs for the profile screen: a redeem prompt, break-up confirmation and cancellation,
 * a break-up alert, a horoscope card, a report form, and warning or yes/no prompts, plus previews
 * that render them. Most wrappers follow one pattern. They draw nothing unless the caller's open
 * flag is true, then host a transparent rounded Surface inside a platform Dialog and hand the
 * visible body to a content composable. The caller owns visibility: back-press or outside-tap
 * dismissal is reported through the callback passed in, except in BreakUpAlertDialog, which clears
 * the MutableState it is given. ReportDialog instead keeps its own remembered state for the chosen
 * reason and typed description and passes both to onSubmit.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.model.matchesResponse.ReportInfo
import com.dortetor.cupidsquest.ui.theme.CancelBuColor
import com.dortetor.cupidsquest.ui.theme.VerifyBuColor
import com.dortetor.cupidsquest.ui.theme.reportBackground
import com.dortetor.cupidsquest.ui.theme.reportBorderColor
import com.dortetor.cupidsquest.ui.theme.reportSubTextColor

/**
 * Shows the redeem prompt whenever it is composed, so the caller hides it by leaving it out of
 * composition; unlike the Boolean overload below, its Surface has no width limit. Back press,
 * outside tap and the Cancel button all end in onDismissRequest, while Redeem only calls onRedeem
 * and does not close anything.
 */
@Composable
fun RedeemThemeAlertDialog(onDismissRequest:(() -> Unit) ,
                           message: String,
                           desc: String,
                           onRedeem:(() -> Unit) ) {

    Dialog(onDismissRequest = { onDismissRequest() }) {
        Surface(color = Color.Transparent) {
            redeemThemeAlertDialogContent(message, desc, onRedeem, onDismissRequest)
        }
    }
}

/**
 * Draws a white card with the message, description and two buttons, and overlays a logo at the top
 * centre of the enclosing Box. The card's 20dp vertical padding pushes it down, so the 65dp logo
 * straddles its top edge. RoundedCornerShape(5) with an Int is a percentage of the smaller side,
 * so a card 280dp wide and taller than that gets 14dp corners.
 */
@Composable
fun redeemThemeAlertDialogContent(message: String, desc: String, onRedeem: () -> Unit, onDismissRequest: () -> Unit) {
            // draw a rectangle with rounded edge
            // define modifier for the background
            Box(modifier = Modifier.fillMaxWidth()) {
                Column (
                    modifier = Modifier
                        .padding(horizontal = 5.dp, vertical = 20.dp)
                        .fillMaxWidth()
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(5)
                        ),

                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Padding on a Spacer applies to both sides, so this leaves a 36dp gap at the
                    // top of the card under the overlapping logo.
                    Spacer(modifier = Modifier.padding(18.dp))
                    Text(message,
                        color = Color.Black,
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.futura_book_font)),
                        textAlign = TextAlign.Center,


                        )
                    // A Spacer padded by 10dp takes 20dp, the gap used between title, description
                    // and buttons.
                    Spacer(modifier = Modifier.padding(10.dp))
                    Text(desc,
                        modifier = Modifier.padding(start = 10.dp, end = 10.dp).fillMaxWidth(),
                        color = Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = FontFamily(Font(R.font.futura_book_font)),
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.padding(10.dp))
                    // The padding follows height(60.dp), so it is taken out of those 60dp: with
                    // 8dp above and below, the Redeem button draws 44dp tall.
                    Button(

                        onClick = { onRedeem() },
                        modifier = Modifier.fillMaxWidth().height(60.dp)
                            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                        shape = RoundedCornerShape(size = 5.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = VerifyBuColor),
                        content = {
                            Text("Redeem", fontSize = 16.sp, fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.futura_book_font)),)
                        }
                    )

                    // Cancel reuses the dismiss callback, so it acts like a back press or outside
                    // tap; its 4dp top padding leaves a 48dp button.
                    Button(

                        onClick = { onDismissRequest() },
                        modifier = Modifier.fillMaxWidth().height(60.dp)
                            .padding(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 8.dp),
                        shape = RoundedCornerShape(size = 5.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = CancelBuColor),
                        content = {
                            Text("Cancel", fontSize = 16.sp, fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.futura_book_font)),)
                        }
                    )

                }
                // draw a logo from resource
                Box (modifier = Modifier.align(Alignment.TopCenter)){
                    // Two logos share the centre of one Box: the 65dp image is drawn first and the
                    // 60dp one on top, so a 2.5dp ring of the first shows around the second.
                    Image(
                        painter = painterResource(id = R.drawable.logo_login),
                        contentDescription = "Logo",
                        modifier = Modifier.width(65.dp).height(65.dp).align(Alignment.Center)
                    )
                    Image(
                        painter = painterResource(id = R.drawable.logo),
                        contentDescription = "Logo",
                        modifier = Modifier.width(60.dp).height(60.dp).align(Alignment.Center)
                    )
                }
            }
}

/**
 * Shows the break-up confirmation while isDialogOpen is true, and the caller must change the flag
 * to close it. Back press or outside tap is reported to onClick as BREAK_UP.NOT_NOW, so one
 * callback carries every outcome the Dialog itself produces. The fixed 300 by 450dp Surface minus
 * 5dp padding leaves the content 290 by 440dp.
 */
@Composable
fun BreakUpConfirmDialog(isDialogOpen: Boolean, partnerName: String = "", onClick: (BREAK_UP) -> Unit) {
    if (isDialogOpen) {
        Dialog(onDismissRequest = { onClick(BREAK_UP.NOT_NOW) }) {
            Surface(
                modifier = Modifier
                    .width(300.dp)
                    .height(450.dp)
                    .padding(5.dp),
                shape = RoundedCornerShape(size = 5.dp),
                color = Color.Transparent
            ) {
                // BreakUpConfirmContent returns a function value, and the trailing () calls it at
                // once so its UI is emitted inside this Surface.
                BreakUpConfirmContent(partnerName, onClick)()
            }
        }
    }
}

/**
 * Renders the dialog open with an empty partner name.
 */
@Preview()
@Composable
fun BreakUpConfirmDialogPreview() {
    BreakUpConfirmDialog(true, "", BreakUpConfirmDialogPreviewOnClick)
}

/**
 * Same shell and size as BreakUpConfirmDialog, with the cancellation body. Dismissal is again
 * reported as BREAK_UP.NOT_NOW, and closing depends on the caller changing isDialogOpen.
 */
@Composable
fun BreakUpCancelConfirmDialog(isDialogOpen: Boolean, onClick: (BREAK_UP) -> Unit) {
    if (isDialogOpen) {
        Dialog(onDismissRequest = { onClick(BREAK_UP.NOT_NOW) }) {
            Surface(
                modifier = Modifier
                    .width(300.dp)
                    .height(450.dp)
                    .padding(5.dp),
                shape = RoundedCornerShape(size = 5.dp),
                color = Color.Transparent
            ) {
                BreakUpCancelConfirmDialogContent(onClick)
            }
        }
    }
}

/**
 * Keeps the open flag in remembered state because BreakUpAlertDialog needs a MutableState it can
 * clear itself.
 */
@Preview
@Composable
fun BreakUpAlertDialogPreview() {
    val state = remember {
        mutableStateOf(true)
    }
    BreakUpAlertDialog(state)
}

@Preview
@Composable
fun HoroscopeAlertDialogPreview() {
    val state = remember {
        mutableStateOf(true)
    }
    HoroscopeAlertDialog(
        true,
        "Aries",
        "After weeks of feeling like a magnet, you're suddenly feeling inspired to think about settling down. If you're already involved, serve dessert with two spoons -- and maybe a tender question.",
        HoroscopeAlertDialogPreviewDismiss, HoroscopeAlertDialogPreviewRead
    )
}

/**
 * Unlike the Boolean-flag dialogs, this takes the MutableState and sets it to false on back press
 * or outside tap, which recomposes and removes the dialog without any callback. The same state
 * object goes to BreakUpAlertDialogContent, which gives the content write access to the flag as
 * well.
 */
@Composable
fun BreakUpAlertDialog(isDialogOpen: MutableState<Boolean>) {
    val state = remember {
        mutableStateOf("")
    }
    if (isDialogOpen.value) {
        Dialog(onDismissRequest = { isDialogOpen.value = false }) {
            Surface(
                modifier = Modifier
                    .width(300.dp)
                    .height(450.dp)
                    .padding(5.dp),
                shape = RoundedCornerShape(size = 5.dp),
                color = Color.Transparent
            ) {
               BreakUpAlertDialogContent(isDialogOpen)
            }
        }
    }
}

/**
 * Gated version of the redeem prompt: nothing is drawn while isDialogOpen is false, and the
 * Surface is capped at 300dp wide with no fixed height, so the card takes the height of its
 * content.
 */
@Composable
fun RedeemThemeAlertDialog(isDialogOpen: Boolean, message: String, desc: String, onDismissRequest: () -> Unit, onRedeem: () -> Unit) {
    if (isDialogOpen) {
        Dialog(onDismissRequest = onDismissRequest) {

            Surface(
                modifier = Modifier
                    .width(300.dp)
                    .padding(5.dp),
                shape = RoundedCornerShape(size = 5.dp),
                color = Color.Transparent
            ) {
                redeemThemeAlertDialogContent(message, desc, onRedeem, onDismissRequest)
            }
        }
    }
}

/**
 * Builds four sample reasons so the dropdown has entries; ReportDialog cannot render an empty
 * list.
 */
@Preview
@Composable
fun ReportDialogReview() {
    val list = ArrayList<ReportInfo>()
    list.add(ReportInfo(0L, 0L, "c3f1075487425ce6bc2c63", 1, "Promoting violence"))
    list.add(ReportInfo(0L, 0L, "c3f1075487425ce6bc2c63", 2, "Contains illegal content or activity"))
    list.add(ReportInfo(0L, 0L, "c3f1075487425ce6bc2c63", 3, "Uncivil, rude or vulgar"))
    list.add(ReportInfo(0L, 0L, "c3f1075487425ce6bc2c63", 4, "Other"))
    ReportDialog(reportInfoList = list, ReportDialogReviewDismiss, ReportDialogReviewChange)
}

/**
 * Collects a report reason and a free-text description. It has no open flag, so it shows whenever
 * composed and the caller removes it to close. reportInfoList must hold at least one entry, since
 * index 0 is read on first composition. Its three states are remembered, so the chosen reason and
 * typed text persist across recompositions but reset once the dialog leaves composition.
 */
@Composable
fun ReportDialog(reportInfoList: List<ReportInfo>, onDismissRequest: () -> Unit, onSubmit:(Int, String)->Unit) {
    val expanded: MutableState<Boolean> = remember { mutableStateOf(false) }
    val selectedIndex: MutableState<Int> = remember { mutableStateOf(0) }
    val desc: MutableState<String> = remember { mutableStateOf("") }
    Dialog(onDismissRequest = onDismissRequest) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        reportBackground,
                        shape = RoundedCornerShape(5)
                    ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {

                Spacer(modifier = Modifier.padding(6.dp))

                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp), verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.End) {

                    // The close icon calls onDismissRequest, the same path as a back press or
                    // outside tap.
                    Image(painter = painterResource(id = R.drawable.ic_close_dialog),contentDescription = null, modifier = Modifier
                        .size(18.dp)
                        .clickable(onClick = { onDismissRequest.invoke() }))

                }

                Spacer(modifier = Modifier.padding(10.dp))

                Text(
                    text = "Why are you reporting this profile",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp),
                    color = Color.Black,
                    fontSize = 19.sp,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.futura_book_font)),
                )

                Spacer(modifier = Modifier.padding(10.dp))

                Text(
                    text = "Please choose the suitable reason for why you are reporting this user from the following dropdown menu",
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .fillMaxWidth(),
                    color = reportSubTextColor,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Light,
                    fontFamily = FontFamily(Font(R.font.futura_book_font)),
                )

                Spacer(modifier = Modifier.padding(10.dp))

                // wrapContentSize(TopStart) makes this Box the anchor of the DropdownMenu, so the
                // menu opens from the selected-reason field.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.wrapContentSize(Alignment.TopStart)

                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, end = 8.dp)
                            .border(2.dp, reportBorderColor, shape = RoundedCornerShape(5.dp)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {


                        // Shows the reason at the selected position. Tapping it only opens the
                        // menu; nothing here changes selectedIndex, so a new choice can only come
                        // through the menu items.
                        Text(
                            text = reportInfoList[selectedIndex.value].report,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 6.dp, top = 8.dp, end = 6.dp, bottom = 8.dp)
                                .clickable(onClick = { expanded.value = true })
                        )


                    }
                    // The menu's own dismissal, such as a tap outside it, resets expanded and
                    // closes it.
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                    ) {
                        // ReportDialogMenuItems returns a function that takes the menu's scope,
                        // applied here to this. The MutableStates themselves, not their values,
                        // are passed, so the items can write both the selection and the expanded
                        // flag.
                        ReportDialogMenuItems(reportInfoList, selectedIndex, expanded)(this)
                    }
                }

                Spacer(modifier = Modifier.padding(10.dp))

                // The text is held in desc and may stay empty; onSubmit receives it exactly as
                // typed.
                OutlinedTextField(
                    value = desc.value,
                    onValueChange = { desc.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp)
                        .height(150.dp),
                    placeholder = emptyPlaceholder,
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = Color.Black,
                        backgroundColor = Color.Transparent, focusedBorderColor = reportBorderColor, unfocusedBorderColor = reportBorderColor
                    )
                )

                Spacer(modifier = Modifier.padding(10.dp))

                // Sends the position in the list, not a value from ReportInfo: picking the fourth
                // preview entry, Other, gives 3. The button neither checks the input nor closes
                // the dialog.
                Button(
                    onClick = { onSubmit(selectedIndex.value, desc.value) },
                    modifier = Modifier
                        .height(60.dp)
                        .padding(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 8.dp),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = reportBorderColor),
                    content = submitLabel
                )



            }
        }
    }

}

/**
 * Uses the same gated shell as the Boolean redeem prompt, 300dp wide with no fixed height, and
 * hands horoscope, desc and both callbacks to HoroscopeAlertDialogContent. Dismissal calls
 * onDismissRequest and reading calls onRead.
 */
@Composable
fun HoroscopeAlertDialog(isDialogOpen: Boolean, horoscope: String, desc: String, onDismissRequest: () -> Unit, onRead: () -> Unit) {
    if (isDialogOpen) {
        Dialog(onDismissRequest = onDismissRequest) {

            Surface(
                modifier = Modifier
                    .width(300.dp)
                    .padding(5.dp),
                shape = RoundedCornerShape(size = 5.dp),
                color = Color.Transparent
            ) {
                HoroscopeAlertDialogContent(horoscope, desc, onRead, onDismissRequest)
            }
        }
    }
}

@Preview
@Composable
fun ConfirmtDialogPreview() {
    val state = remember {
        mutableStateOf(true)
    }
}

/**
 * Shows the confirmation with its default Yes and No labels.
 */
@Preview
@Composable
fun WarningConfirmDialogPreview() {
    WarningConfirmationDialog("Are you sure to Logout", isDialogOpen = true,
            onDismissRequest = WarningConfirmPreviewDismiss, onConfirmRequest = WarningConfirmPreviewConfirm
    )
}

/**
 * A two-button prompt whose labels default to Yes and No and whose button text colour defaults to
 * black. It is drawn only while isDialogOpen is true, and back press or outside tap calls
 * onDismissRequest.
 */
@Composable
fun WarningConfirmationDialog(
    message: String,
    buttonOneText: String = "Yes",
    buttonTwoText: String = "No",
    isDialogOpen: Boolean,
    onDismissRequest: () -> Unit,
    onConfirmRequest: () -> Unit,
    buttonTextFieldColors: Color = Color.Black
) {
    if (isDialogOpen) {
        Dialog(onDismissRequest = onDismissRequest) {
            Surface(
                modifier = Modifier
                    .width(300.dp)
                    .padding(5.dp),
                shape = RoundedCornerShape(size = 5.dp),
                color = Color.Transparent
            ) {
                // Arguments are passed by position, with the confirm callback before dismiss and
                // the second label last, so this order must follow the content's parameter list.
                WarningConfirmationDialogContent(message, onConfirmRequest, onDismissRequest, buttonOneText, buttonTextFieldColors, buttonTwoText)
            }
        }
    }
}

/**
 * A single-message dialog whose icon defaults to the ic_info drawable id, with its colour and
 * button text colour handed through to the content. onDismissRequest is the only callback it
 * passes on.
 */
@Composable
fun WarningDialog(message: String, color: Color, isDialogOpen: Boolean, icon: Int = R.drawable.ic_info, onDismissRequest: () -> Unit, buttonTextFieldColors: Color = Color.Black) {
    if (isDialogOpen) {
        Dialog(onDismissRequest = onDismissRequest) {
            Surface(
                modifier = Modifier
                    .width(300.dp)
                    .padding(5.dp),
                shape = RoundedCornerShape(size = 5.dp),
                color = Color.Transparent
            ) {
               // BreakUpWarningContent returns a function that the trailing () calls, emitting the
               // warning body inside the Surface.
               BreakUpWarningContent(message,onDismissRequest,color, buttonTextFieldColors, icon)()
            }
        }
    }
}

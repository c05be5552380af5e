/*
 * Shows the user and partner side by side and runs a break-up flow through the view model's
 * breakUpState LiveData. ProfileScreen draws nothing until both userInfo and partnerInfo hold
 * values. It then lays out two tilted cards, three paired detail rows built by
 * profileItemHoroscope and profileItem, and a bottom button. The button and the dialog callbacks
 * move the flow forward by writing new values straight into breakUpState, and a `when` over that
 * state decides which dialog is on screen. Nearly every dimension comes in two sizes, chosen by
 * whether Utils.SizeClass() returns SIZE.S_400.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.BreakUpButton
import com.dortetor.cupidsquest.components.ProfileCard
import com.dortetor.cupidsquest.components.ProgressView
import com.dortetor.cupidsquest.constant.Constants
import com.dortetor.cupidsquest.screens.main.MainActivityViewModel
import com.dortetor.cupidsquest.ui.theme.breakButtonColor
import com.dortetor.cupidsquest.ui.theme.profileItemBackground
import com.dortetor.cupidsquest.ui.theme.screen_modifier
import com.dortetor.cupidsquest.utils.BreakUPState
import com.dortetor.cupidsquest.utils.SIZE
import com.dortetor.cupidsquest.utils.Utils

/**
 * onClick reports which card was tapped, as PROFILE.USER or PROFILE.PARTNER. onBreakUp reports the
 * BREAKUP value chosen in a dialog. The dialogs answer with a separate BREAK_UP type, which is
 * mapped here to BREAKUP.GO_HEAD or BREAKUP.CANCEL depending on which dialog is open.
 */
@Composable
fun ProfileScreen(
    viewModel: MainActivityViewModel,
    onClick: (PROFILE) -> Unit,
    onBreakUp: (BREAKUP) -> Unit
) {

    // Each observed LiveData recomposes the screen when it changes; its value is null while the
    // LiveData holds nothing.
    val userInfo = viewModel.userInfo.observeAsState()
    val partnerInfo = viewModel.partnerInfo.observeAsState()
    val breakUp = viewModel.breakUpState.observeAsState()
    // Every `userInfo.value!!` and `partnerInfo.value!!` below depends on this guard. The
    // partner's profileUrl, displayName, dateOfBirth and location are also unwrapped with !!, so
    // each must be non-null once partnerInfo arrives.
    if (userInfo.value != null && partnerInfo.value != null) {
        Box(
            modifier = Modifier.fillMaxSize()

        ) {


            // Read once per recomposition. Each size-dependent choice below takes its larger value
            // for SIZE.S_400, for example card 150x170 dp against 130x140 dp, and its smaller
            // value otherwise.
            val size = Utils.SizeClass()
            // Shown only while breakUpState is LOADING. The empty clickable consumes taps, so the
            // cards and the break-up button underneath cannot be pressed until the state changes.
            if (breakUp.value == BreakUPState.LOADING) {
                Log.d("TAG", "Loading")
                Box(Modifier
                    .zIndex(1f)
                    .fillMaxSize()
                    .clickable { }, contentAlignment = Alignment.Center) {
                    ProgressView(context = LocalContext.current)
                }
            }
            // The loading box's zIndex keeps it over the background and the content column drawn
            // after it.
            AppBackground()


            // SpaceBetween pushes the three children apart: the card block sits at the top, the
            // detail block in the middle and the button column at the bottom.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // This Box lets the logo below be stacked on top of the card column instead of
                // being placed after it.
                Box(modifier = Modifier.padding(top = 0.dp)) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 15.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {


                            // User and partner cards
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {


                                // The two cards share every size but tilt in opposite directions
                                // (-15° and 15°). The user's picture comes from profilePicUrl,
                                // while the partner's comes from profileUrl.
                                ProfileCard(
                                    imageUrl = Utils.displayUrl(userInfo.value!!.profilePicUrl),
                                    title = userInfo.value!!.displayName,
                                    rotation = -15f,
                                    profileWidth = if (size == SIZE.S_400) 150.dp else 130.dp,
                                    profileHeight = if (size == SIZE.S_400) 170.dp else 140.dp,
                                    profileTextHeight = if (size == SIZE.S_400) 140.dp else 110.dp,
                                    fontSize = if (size == SIZE.S_400) 18 else 15,
                                    onClick = { onClick.invoke(PROFILE.USER) }
                                )


                                // Right Card
                                ProfileCard(
                                    imageUrl = Utils.displayUrl(
                                        partnerInfo.value!!.profileUrl!!
                                    ),
                                    title = partnerInfo.value!!.displayName!!,
                                    rotation = 15f,
                                    profileWidth = if (size == SIZE.S_400) 150.dp else 130.dp,
                                    profileHeight = if (size == SIZE.S_400) 170.dp else 140.dp,
                                    profileTextHeight = if (size == SIZE.S_400) 140.dp else 110.dp,
                                    fontSize = if (size == SIZE.S_400) 18 else 15,
                                    onClick = { onClick.invoke(PROFILE.PARTNER) }
                                )

                            }


                        }


                    }


                    // Drawn after the card column inside the same Box and aligned BottomCenter, so
                    // it overlaps the lower edge of the cards, between them.
                    Image(
                        painter = painterResource(id = R.drawable.im_togther),
                        contentDescription = "Logo",
                        modifier = Modifier
                            .width(45.dp)
                            .height(40.dp)
                            .align(Alignment.BottomCenter),
                    )
                }


                // The white panels and the detail rows share this Box. Its top padding (40 dp or
                // 25 dp) sets the gap below the cards.
                Box(
                    modifier = Modifier
                        .padding(top = if (size == SIZE.S_400) 40.dp else 25.dp),

                ) {

                    // Two equal-weight white panels act as a backdrop for the detail rows. Because
                    // padding comes before background, each panel's 8 dp padding stays uncoloured,
                    // leaving a 16 dp gap down the centre.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // RoundedCornerShape takes corners in the order topStart, topEnd,
                        // bottomEnd, bottomStart. This left panel therefore rounds only its two
                        // inner (right) corners, and the panel below mirrors it.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(if (size == SIZE.S_400) 270.dp else 200.dp)
                                .weight(1f)
                                .padding(end = 8.dp)
                                .background(
                                    Color.White,
                                    RoundedCornerShape(0.dp, 15.dp, 15.dp, 0.dp)

                                ), // Padding between the two columns
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start

                        ) {

                        }


                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(if (size == SIZE.S_400) 270.dp else 200.dp)
                                .weight(1f)
                                .padding(start = 8.dp)
                                .background(
                                    Color.White,
                                    RoundedCornerShape(15.dp, 0.dp, 0.dp, 15.dp)

                                ), // Padding between the two columns
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start

                        ) {

                        }


                    }

                    // Aligned Center in the Box, so the three detail rows are drawn over the
                    // middle of the panels, which are 270 dp or 200 dp tall.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start

                    ) {


                        // Both birth dates go through Utils.zodaicFromDate. The resulting strings
                        // are shown as text and also passed to Utils.getImageByZodiac inside
                        // profileItemHoroscope to pick the sign images.
                        profileItemHoroscope(
                            Utils.zodaicFromDate(userInfo.value!!.dateOfBirth),
                            Utils.zodaicFromDate(partnerInfo.value!!.dateOfBirth!!),
                            R.drawable.im_zodiac
                        )


                        // The gap between detail rows is 20 dp for S_400 and 8 dp otherwise. The
                        // same rule applies to the second spacer.
                        Spacer(
                            modifier = Modifier
                                .height(
                                    if (size == SIZE.S_400) 20
                                        .dp else 8
                                        .dp
                                )
                        )

                        // Location
                        profileItem(
                            userInfo.value!!.location,
                            partnerInfo.value!!.location!!,
                            R.drawable.im_location
                        )


                        Spacer(
                            modifier = Modifier
                                .height(
                                    if (size == SIZE.S_400) 20
                                        .dp else 8
                                        .dp
                                )
                        )


                        // DOB
                        profileItem(
                            Utils.getDOBDisplayDate(userInfo.value!!.dateOfBirth),
                            Utils.getDOBDisplayDate(partnerInfo.value!!.dateOfBirth!!),
                            R.drawable.im_dob
                        )
                    }
                }


                // screen_modifier comes from the theme. Arrangement.Bottom keeps the button at the
                // foot of this column.
                Column(
                    screen_modifier,
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A value of -1L shows the plain break-up label. Any other value, null
                    // included, reaches convertLongToTime through !!, so the LiveData must hold a
                    // value whenever this composes. For example, a countdown value is converted to
                    // a time string in place of the label.
                    val intervalUpdates = viewModel.getIntervalUpdates().observeAsState()
                    // onclick reads breakUp.value at tap time. AlreadyInit opens the cancel
                    // warning and NotInit opens the break-up warning. Every other state, including
                    // LOADING, NEW_REQUEST, the error and success states, and null, ignores the
                    // tap.
                    BreakUpButton(
                        text = if (intervalUpdates.value == -1L)
                            stringResource(id = R.string.txt_break_up) else
                            Constants.convertLongToTime(intervalUpdates.value!!),
                        height = if (size == SIZE.S_400) 50 else 40,
                        fontSize = if (size == SIZE.S_400) 18 else 16,
                        breakButtonColor,
                        onclick = {
                            if (breakUp.value == BreakUPState.AlreadyInit) {
                                viewModel.breakUpState.value = BreakUPState.BREAK_UP_SHOW_CANCEL_WARN

                            } else {
                                if (breakUp.value == BreakUPState.NotInit) viewModel.breakUpState.value =
                                    BreakUPState.BREAK_UP_SHOW_WARN

                            }

                        },
                    )
                }
            }

            // The state is bound to `value` so the `is` branches can read fields such as `code`.
            // Plain states are matched by equality, and only the branches that show a dialog
            // produce UI.
            when (val value = breakUp.value) {

                BreakUPState.BREAK_UP_SHOW_WARN -> {
                    // The dialog stays on screen only while the state is BREAK_UP_SHOW_WARN.
                    // Either answer writes a new state, and that write is what closes it.
                    BreakUpConfirmDialog(isDialogOpen = true, partnerInfo.value!!.displayName!!) {
                        when (it) {
                            BREAK_UP.GO_HEAD -> {
                                // The state is set to NEW_REQUEST before onBreakUp runs. This
                                // removes the dialog and makes the button ignore taps while the
                                // request is handed to the caller.
                                viewModel.breakUpState.value = BreakUPState.NEW_REQUEST
                                onBreakUp.invoke(BREAKUP.GO_HEAD)

                            }

                            BREAK_UP.NOT_NOW -> {
                                // Declining returns to NotInit, so the next tap on the button
                                // shows this warning again.
                                viewModel.breakUpState.value = BreakUPState.NotInit

                            }
                        }
                    }
                }

                BreakUPState.BREAK_UP_SHOW_CANCEL_WARN -> {
                    BreakUpCancelConfirmDialog(isDialogOpen = true) {
                        when (it) {
                            BREAK_UP.GO_HEAD -> {
                                // Only the callback runs here; breakUpState is left at
                                // BREAK_UP_SHOW_CANCEL_WARN. The dialog therefore remains composed
                                // until another writer, such as a state set to LOADING or a
                                // result, replaces that value.
                                onBreakUp.invoke(BREAKUP.CANCEL)
                            }

                            BREAK_UP.NOT_NOW -> {
                                // Declining restores AlreadyInit, so the pending break-up still
                                // counts as started and the button keeps offering cancellation.
                                viewModel.breakUpState.value = BreakUPState.AlreadyInit

                            }
                        }
                    }
                }

                is BreakUPState.BREAK_UP_CANCEL_ERROR -> {
                    // Dismissing a failed cancel goes back to AlreadyInit, treating the break-up
                    // as still in progress.
                    WarningDialog(
                        message = "Something went wrong",
                        Color.Red, isDialogOpen = true,
                        onDismissRequest = {
                            viewModel.breakUpState.value = BreakUPState.AlreadyInit
                        }
                    )
                }

                is BreakUPState.BREAK_UP_REQUEST_ERROR -> {
                    // Logs the error's code field before the dialog is shown.
                    Log.d("EROOR", value.code)
                    // Dismissing a failed request goes back to NotInit, so the button offers a
                    // fresh break-up.
                    WarningDialog(
                        message = "Something went wrong" + "." + "Unable to initiate break up",
                        Color.Red, isDialogOpen = true,
                        onDismissRequest = {
                            viewModel.breakUpState.value = BreakUPState.NotInit
                        }
                    )
                }

                // States that need no dialog. The screen only reacts to them through the loading
                // overlay and the button logic above.
                BreakUPState.AlreadyInit -> {

                }

                BreakUPState.NotInit -> {

                }

                BreakUPState.LOADING -> {

                }

                BreakUPState.NEW_REQUEST -> {

                }

                null -> {}

                BreakUPState.BREAK_UP_CANCEL_SUCCESS -> {
                    // After a successful cancel, dismissing resets to NotInit, the same starting
                    // point as before any break-up was requested.
                    WarningDialog(
                        message = "You have successfully cancelled break up",
                        Color.Green, isDialogOpen = true,
                        onDismissRequest = { viewModel.breakUpState.value = BreakUPState.NotInit }
                    )
                }
            }
        }
    }
}

/**
 * Draws one paired detail row. The user's text is right-aligned in the left half, the partner's
 * text is left-aligned in the right half, and a 35 dp blue circular icon showing `drawable` sits
 * between them. The icon is composed after the Row inside the Box, so it is drawn on top of the
 * centre gap.
 */
@Composable
fun profileItem(profileOneText: String, profileTwoText: String, drawable: Int) {
    val size = Utils.SizeClass()

    // The vertical padding (22 dp or 15 dp) is applied above and below the text, so together with
    // the font size it sets the row's height.
    val textPadding = if (size == SIZE.S_400) 22
        .dp else 15
        .dp
    // The font family is rebuilt on every composition of this row from a single semi-bold font
    // resource.
    val customFont = FontFamily(
        Font(R.font.myriad_pro_semi_bold)
    )
    Box(Modifier) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {

            // Each half takes weight 1f and insets 8 dp toward the centre before its background is
            // drawn, leaving a 16 dp uncoloured gap.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(end = 8.dp)
                    .background(profileItemBackground),
                horizontalAlignment = Alignment.End
            ) {
                // The 20 dp padding on the inner side keeps the text clear of the icon. Worked
                // example: the text edge sits 8 + 20 = 28 dp from the centre, while the 35 dp
                // circle reaches 17.5 dp, leaving about 10.5 dp of space.
                Text(
                    text = profileOneText,
                    modifier = Modifier.padding(
                        start = 12
                            .dp,
                        end = 20
                            .dp,
                        top = textPadding,
                        bottom = textPadding
                    ),
                    color = Color
                        .Black,
                    fontSize = 16
                        .sp,
                    fontFamily = customFont,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 8.dp)
                    .background(profileItemBackground),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = profileTwoText,
                    modifier = Modifier.padding(
                        start = 20
                            .dp,
                        end = 12
                            .dp,
                        top = textPadding,
                        bottom = textPadding
                    ),
                    color = Color
                        .Black,
                    fontSize = 16
                        .sp,
                    fontFamily = customFont,
                )
            }

        }

        // The horizontal padding is applied before size, so the button takes 35 + 2·14 = 63 dp of
        // width. Clip and background follow size, so only the inner 35 dp is painted as a blue
        // circle.
        IconButton(
            onClick = { }, modifier = Modifier
                .padding(
                    horizontal = 14
                        .dp
                )
                .size(35.dp)
                .clip(CircleShape)
                .background(Color.Blue)
                .align(Alignment.Center),
        ) {
            // Icon inside the button
            Image(
                painter = painterResource(id = drawable),
                contentDescription = null,

                modifier = Modifier
                    .size(18.dp)
            )
        }
    }
}


/**
 * Works like profileItem but vertically centres each half and adds a sign image. The image sits
 * next to the text on the side facing the centre. Both strings are passed to
 * Utils.getImageByZodiac, so each must be a value that function can map to a drawable.
 */
@Composable
fun profileItemHoroscope(profileOneText: String, profileTwoText: String, drawable: Int) {
    val size = Utils.SizeClass()

    val textPadding = if (size == SIZE.S_400) 22
        .dp else 15
        .dp
    val customFont = FontFamily(
        Font(R.font.myriad_pro_semi_bold)
    )
    Box(Modifier) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The left half places the text first and the image second, and the right half places
            // them the other way round, so the two images face each other across the centre icon.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(end = 8.dp)
                    .background(profileItemBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = profileOneText,
                        modifier = Modifier.padding(

                            end = 8.dp,
                            top = textPadding,
                            bottom = textPadding
                        ),
                        color = Color
                            .Black,
                        fontSize = 16
                            .sp,
                        fontFamily = customFont,
                    )

                    // size comes before padding, so the 22 dp padding is taken out of the 65 dp or
                    // 55 dp box. That leaves a 43 dp or 33 dp wide area in which ContentScale.Fit
                    // scales the image while keeping its proportions.
                    Image(
                        painter = painterResource(id = Utils.getImageByZodiac(profileOneText)),
                        contentDescription = "Logo",
                        modifier = Modifier
                            .size(
                                if (size
                                    == SIZE.S_400
                                ) 65
                                    .dp else 55.dp
                            )
                            .padding(end = 22.dp),
                        contentScale = ContentScale.Fit // Adjusts how the image fits within its container
                    )
                }


            }


            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 8.dp)  // Padding between the two columns
                    .background(profileItemBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // This mirrors the left image: the 22 dp padding is on the start side, which
                    // also places it toward the centre.
                    Image(
                        painter = painterResource(id = Utils.getImageByZodiac(profileTwoText)),
                        contentDescription = "Logo",
                        modifier = Modifier
                            .size(
                                if (size
                                    == SIZE.S_400
                                ) 65
                                    .dp else 55.dp
                            )
                            .padding(start = 22.dp),
                        contentScale = ContentScale.Fit // Adjusts how the image fits within its container
                    )

                    Text(
                        text = profileTwoText,
                        modifier = Modifier.padding(
                            start = 8
                                .dp,

                            top = textPadding,
                            bottom = textPadding
                        ),
                        color = Color
                            .Black,
                        fontSize = 16
                            .sp,
                        fontFamily = customFont,
                    )
                }


            }

        }

        // Uses the same layout as the centre icon in profileItem: 63 dp wide in total, with a 35
        // dp blue circle drawn over the middle of the row.
        IconButton(
            onClick = { }, modifier = Modifier
                .padding(
                    horizontal = 14
                        .dp
                )
                .size(35.dp)
                .clip(CircleShape)
                .background(Color.Blue)
                .align(Alignment.Center),
        ) {
            // Icon inside the button
            Image(
                painter = painterResource(id = drawable),
                contentDescription = null,

                modifier = Modifier
                    .size(18.dp)
            )
        }
    }
}

@Composable
fun ProfileEditPreview() {

}

/*
 * Renders the settings screen: a profile card with the coin count and an earn-coins button, a
 * scrollable list of navigation rows and switches, and dialogs and overlays laid over them. The
 * screen keeps no setting of its own. Every user action goes out through onSettingsItemSelect as a
 * SETTINGS value, and the caller passes the current flags back in on the next composition. Signing
 * out runs in steps: the Logout row opens a confirmation dialog, and confirming sends LOGOUT. The
 * caller then moves loaderState through LOADING (spinner), SUCCESS (onSuccessSignOut fires) or
 * ERROR (error dialog, whose dismissal calls onResetSignOut). The private composables below build
 * the card and rows and choose their sizes by comparing Utils.SizeClass() with SIZE.S_400 or
 * SIZE.S_360.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.DropAnimations
import com.dortetor.cupidsquest.components.ProgressView
import com.dortetor.cupidsquest.model.db.UserInfo
import com.dortetor.cupidsquest.screens.login.BiometricAuthRedeemDialog
import com.dortetor.cupidsquest.screens.main.profileScreen.WarningConfirmationDialog
import com.dortetor.cupidsquest.screens.main.profileScreen.WarningDialog
import com.dortetor.cupidsquest.screens.matches.SIGNOUT
import com.dortetor.cupidsquest.ui.theme.chatColor
import com.dortetor.cupidsquest.ui.theme.earnCoinBuGradiantOne
import com.dortetor.cupidsquest.ui.theme.earnCoinBuGradiantTwo
import com.dortetor.cupidsquest.utils.SIZE
import com.dortetor.cupidsquest.utils.Utils

/**
 * Takes the current switch states and loaderState as inputs and reports every change through
 * callbacks, so it never flips a value itself. Precondition: userinfo.value must be non-null
 * whenever this composes, because the profile card reads it with !!. The modifier parameter
 * applies only to the outermost box; inner layouts start from a fresh Modifier.
 */
@Composable
fun SettingsScreen(
    modifier: Modifier,
    userinfo: State<UserInfo?>,
    cupidsEnabled: Boolean,
    enableSoundEffect: Boolean,
    floatingAnimEnabled: Boolean,
    isBiometricEnabled: Boolean,
    loaderState: State<SIGNOUT?>,
    onEditClick: () -> Unit,
    showAnimDropCoins: Boolean,
    onSettingsItemSelect: (item: SETTINGS) -> Unit,
    onResetSignOut: () -> Unit,
    onSuccessSignOut: () -> Unit
) {
    // Controls the logout confirmation dialog. Like the other dialog flags here, it is created
    // with remember rather than rememberSaveable, so it falls back to false when the screen leaves
    // composition.
    val logoutWarnings = remember {
        mutableStateOf(false)
    }

    val progressView =
        remember { mutableStateOf(loaderState.value == SIGNOUT.LOADING) }

    // Set when the biometric switch is tapped while disabled and the coin count is below 200.
    // Dismissing the dialog only clears this flag; no event is sent.
    val showInsufficientCoinDialog = remember {
        mutableStateOf(false)
    }

    // Set when the biometric switch is tapped while disabled and the user has at least 200 coins.
    // BIOMETRIC is sent only when the user redeems in that dialog.
    val redeemBioMetricAuthDialog = remember {
        mutableStateOf(false)
    }

    // Children of this box stack in the order they are written. The background and drop animation
    // draw underneath the column. The dialogs, spinner and error dialog come later, so they draw
    // on top of it.
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        val size = Utils.SizeClass()
        AppBackground()
        DropAnimations(showAnimDropCoins)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // This weight is shared with the fixed 3f of the list box below. Worked split: S_400
            // gives 2.5 of 5.5, about 45% of the height, to the card. S_360 gives 3.2 of 6.2,
            // about 52%, and any other size gives 3 of 6, or 50%. Arrangement.Bottom pushes the
            // card to the bottom of its share.
            Column(
                modifier = Modifier.weight(
                    if (size == SIZE.S_400) 2.5f else if (size == SIZE.S_360) 3.2f else 3f
                ), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .background(
                            color = chatColor, shape = RoundedCornerShape(10.dp)
                        )
                        .padding(18.dp)
                        .fillMaxWidth(), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start
                ) {
                    // Each field is read through userinfo.value!!, so this is where a null
                    // userinfo would throw. The picture URL passes through Utils.displayUrl before
                    // it reaches the image loader.
                    CupidProfileSection(name = userinfo.value!!.displayName,
                        profilePic = Utils.displayUrl(userinfo.value!!.profilePicUrl),
                        email = userinfo.value!!.email, onEditClick
                    )
                    // The coin count is turned into text here, so the section shows the raw number
                    // with no grouping or formatting.
                    CupidsCoinsSection(userinfo.value!!.coinsEarned.toString())

                    // Start and top padding depend on size: 30dp and 20dp on S_400, 18dp and 15dp
                    // otherwise. End padding is always 30dp and bottom padding is 0.
                    Column(
                        modifier = Modifier
                            .padding(
                                if (size == SIZE.S_400) 30.dp else 18.dp,
                                if (size == SIZE.S_400) 20.dp else 15.dp,
                                30.dp,
                                0.dp
                            ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                    ) {
                        EarnCoinButton {
                            onSettingsItemSelect.invoke(SETTINGS.EARN_COINS)
                        }
                    }
                }

            }

            // rememberScrollState can restore an earlier offset. This effect is keyed on Unit, so
            // it runs once each time the screen enters composition and animates any restored
            // offset back to 0, which means the list always opens at its first row.
            val scrollState = rememberScrollState()
            LaunchedEffect(Unit) {
                scrollState.animateScrollTo(0)
            }
            // Only this box scrolls. The profile card above keeps its weighted share of the height
            // no matter how long the list is.
            Box(modifier = Modifier.weight(3f), contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .verticalScroll(scrollState), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    SettingsItem(
                        text = "Redeem Coupon Code",
                        resId = R.drawable.ic_forward
                    ) {
                        onSettingsItemSelect.invoke(SETTINGS.REDEEM)
                    }
                    SettingsItem(
                        text = "Partner Preference",
                        resId = R.drawable.ic_forward
                    ) {
                        onSettingsItemSelect.invoke(SETTINGS.PARTNER_PREFERENCE)
                    }
                    SettingsItem(
                        text = "Cupid Love Meter",
                        resId = R.drawable.ic_forward
                    ) {
                        onSettingsItemSelect.invoke(SETTINGS.LOVE_METER)
                    }
                    SettingsItem(
                        text = "Themes Selection",
                        resId = R.drawable.ic_forward
                    ) {
                        onSettingsItemSelect.invoke(SETTINGS.THEME_SELECTION)
                    }


                    // The switch shows isBiometricEnabled exactly as it is passed in. Tapping it
                    // does not move it, so it changes only after the caller handles BIOMETRIC and
                    // recomposes with a new value.
                    SettingsSwitch(
                        "Biometric Authentication",
                        isBiometricEnabled
                    ) {
                        // When biometric is already on, the tap goes straight to BIOMETRIC.
                        // When it is off, turning it on costs coins. A null coin count counts as
                        // 0. For example, 150 opens the insufficient-coins dialog, and 200 opens
                        // the redeem dialog.
                        if (isBiometricEnabled)
                            onSettingsItemSelect.invoke(SETTINGS.BIOMETRIC)
                        else if ((userinfo.value?.coinsEarned ?: 0) < 200)
                            showInsufficientCoinDialog.value = true
                        else
                            redeemBioMetricAuthDialog.value = true
                    }


                    // The remaining three switches follow the same pattern: a tap sends one event,
                    // and the displayed state changes only when the caller passes the toggled flag
                    // back.
                    SettingsSwitch(
                        "Enable Sound Effect",
                        enableSoundEffect
                    ) {
                        onSettingsItemSelect.invoke(SETTINGS.SOUND_EFFECTS)
                    }

                    SettingsSwitch(
                        "Enable Cupids Assistant",
                        cupidsEnabled
                    ) {
                        onSettingsItemSelect.invoke(SETTINGS.CUPIDS_ASSISTANT)
                    }

                    SettingsSwitch(
                        "Enable Floating Animation",
                        floatingAnimEnabled
                    ) {
                        onSettingsItemSelect.invoke(SETTINGS.FLOATING_ANIM)
                    }

                    SettingsItem(
                        text = "Contact Us",
                        resId = R.drawable.ic_forward
                    ) {
                        onSettingsItemSelect.invoke(SETTINGS.CONTACT_US)
                    }
                    SettingsItem(
                        text = "Terms of Service",
                        resId = R.drawable.ic_forward
                    ) {
                        onSettingsItemSelect.invoke(SETTINGS.TERMS_OF_SERVICE)
                    }
                    SettingsItem(
                        text = "Privacy Policy",
                        resId = R.drawable.ic_forward
                    ) {
                        onSettingsItemSelect.invoke(SETTINGS.PRIVACY_POLICY)
                    }
                    // Logout sends no event directly. It only raises logoutWarnings, and LOGOUT
                    // goes out only after the user confirms in the dialog below.
                    SettingsItem(
                        text = "Logout",
                        resId = R.drawable.ic_logout
                    ) {
                        logoutWarnings.value = true
                    }
                }
            }

        }

        // On confirm, the dialog closes before LOGOUT is sent, so it is already gone when the
        // spinner appears. Dismissing only closes the dialog and leaves the session untouched.
        if (logoutWarnings.value) {
            WarningConfirmationDialog(
                "Are you sure to Logout",
                isDialogOpen = logoutWarnings.value,
                onDismissRequest = {
                    logoutWarnings.value = false
                },
                onConfirmRequest = {
                    logoutWarnings.value = false
                    progressView.value = true
                    onSettingsItemSelect.invoke(SETTINGS.LOGOUT)

                },
                buttonTextFieldColors = Color.White
            )
        }
        // LOGOUT is not the only path to BIOMETRIC. That event is sent only after the user
        // confirms here, so the 200-coin check above has already passed.
        if (redeemBioMetricAuthDialog.value) {
            // Both buttons close the dialog, but only onRedeem sends BIOMETRIC. Cancelling leaves
            // the switch in its previous, disabled state.
            BiometricAuthRedeemDialog(
                onRedeem = {
                    redeemBioMetricAuthDialog.value = false
                    onSettingsItemSelect.invoke(SETTINGS.BIOMETRIC)
                },
                onCancel = {
                    redeemBioMetricAuthDialog.value = false
                }
            )
        }
        // The spinner reads loaderState directly, not the local progressView flag. Because it is
        // added after the content, it covers the whole screen, centred, for as long as the state
        // stays LOADING.
        if (loaderState.value == SIGNOUT.LOADING) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                ProgressView(
                    LocalContext.current
                )
            }
        }
        // This dialog is composed only while its flag is true, unlike the sign-out error dialog
        // below, which is always composed.
        if (showInsufficientCoinDialog.value) {
            WarningDialog(
                message = "Insufficient coins to redeem please earn more coins and redeem Biometric Authentication",
                isDialogOpen = showInsufficientCoinDialog.value,
                color = Color.Blue,
                onDismissRequest = { showInsufficientCoinDialog.value = false })
        }

        // The LaunchedEffect is keyed on Unit, so recompositions while the state stays SUCCESS do
        // not call onSuccessSignOut again. If loaderState leaves SUCCESS and later returns to it,
        // this branch re-enters composition and the callback fires again.
        if (loaderState.value == SIGNOUT.SUCCESS) {

            LaunchedEffect(key1 = Unit, block = {
                onSuccessSignOut.invoke()
            })

        }

        // This dialog is always composed and only isDialogOpen changes. Dismissing it calls
        // onResetSignOut, so the caller must move loaderState out of ERROR or the dialog stays up.
        WarningDialog(
            message = "Something went wrong.Unable to Sign Out",
            isDialogOpen = loaderState.value == SIGNOUT.ERROR,
            color = Color.Blue,
            onDismissRequest = {
                onResetSignOut.invoke()
            }
        )
    }
}

/**
 * Draws a full-width gradient bar with a coin icon and label. The whole bar responds to taps by
 * calling onEarnCoinClick.
 */
@Composable
private fun EarnCoinButton(onEarnCoinClick: () -> Unit) {
    // Vertical gradient that runs from the first theme color at the top to the second at the
    // bottom, clipped by the 4dp rounded shape in the background call.
    val gradient = Brush.verticalGradient(
        colors =
        listOf(
            earnCoinBuGradiantOne,
            earnCoinBuGradiantTwo
        )
    )
    BoxWithConstraints {
        val size = Utils.SizeClass()
        // clickable comes before padding in the chain, so the touch area includes the 8dp inner
        // padding and covers the whole visible bar.
        Row(
            modifier = Modifier
                .background(
                    brush = gradient,
                    shape = RoundedCornerShape(4.dp)
                )
                .fillMaxWidth()
                .clickable {
                    onEarnCoinClick.invoke()
                }
                .padding(8.dp, 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is 36dp on S_400 and 22dp on other sizes. ContentScale.Crop fills the
            // square and crops any overflow.
            Image(
                painter = painterResource(id = R.drawable.im_earn_coin),
                contentDescription = "avatar",
                modifier = Modifier.size(if (size == SIZE.S_400) 36.dp else 22.dp),
                contentScale = ContentScale.Crop
            )

            Text(
                text = stringResource(id = R.string.earn_coins),
                modifier = Modifier.padding(8.dp, 0.dp, 0.dp, 0.dp),
                color = Color.White
            )

        }
    }
}

/**
 * Lays out one row in three weighted columns, 2 : 3.7 : 1 out of 6.7. That gives about 30% of the
 * width to the avatar, about 55% to the name and email, and about 15% to the edit icon.
 */
@Composable
private fun CupidProfileSection(
    name: String, profilePic: String, email: String, onEditClick: () -> Unit
) {
    val size = Utils.SizeClass()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(2f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val imageLoader = LocalImageLoader.current
            // Coil builds the avatar painter from the current image loader. The placeholder
            // drawable shows until the image at profilePic has loaded.
            val avatarPainter = rememberImagePainter(
                ImageRequest.Builder(LocalContext.current).data(profilePic)
                    .placeholder(R.drawable.im_place_holder).build(),
                imageLoader
            )
            // clip comes before border, so the photo is cut to a circle and the 2dp white ring is
            // drawn on that same circle. The avatar is 80dp on S_400 and 60dp otherwise.
            Image(
                painter = avatarPainter,
                contentDescription = "avatar",
                modifier = Modifier
                    .size(if (size == SIZE.S_400) 80.dp else 60.dp)
                    .clip(CircleShape)
                    .border(2.dp, Color.White, CircleShape),
                contentScale = ContentScale.Crop
            )
        }
        // Arrangement.Bottom and the 16dp bottom padding push the name and email toward the bottom
        // of the row. The row's height is set by its tallest column, for example the 80dp avatar
        // on S_400.
        Column(
            modifier = Modifier
                .weight(3.7f)
                .padding(bottom = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // The name wraps to at most 3 lines and then ends in an ellipsis. The email below has
            // no line limit and can wrap freely.
            Text(
                text = name,
                color = Color.White,
                fontSize = if (size == SIZE.S_400) 28.sp else 20.sp,
                fontFamily = FontFamily(Font(R.font.googlesans_bold)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            Text(
                text = email,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                color = Color.White,
                fontSize = 13.sp,
                fontFamily = FontFamily(Font(R.font.googlesans_regular))

            )
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // Only this 18dp icon responds to taps. Tapping elsewhere in its column does nothing.
            Image(
                painter = painterResource(id = R.drawable.im_edit),
                contentDescription = "edit",
                modifier = Modifier
                    .size(18.dp)
                    .clickable(onClick = {
                        onEditClick.invoke()
                    }),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Splits one row into two equal weights. The label takes the left half, and the coin icon and
 * count are pushed to the end of the right half. The count arrives as already-built text.
 */
@Composable
private fun CupidsCoinsSection(coins: String) {
    BoxWithConstraints {
        val size = Utils.SizeClass()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 15.dp, 0.dp, 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Cupid Coins",
                modifier = Modifier.weight(2f),
                color = Color.White,
                fontSize = if (size == SIZE.S_400) 22.sp else 18.sp,
                fontFamily = FontFamily(Font(R.font.futura_heavy))
            )

            Row(
                modifier = Modifier
                    .weight(2f)
                    .clickable {
                    },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The coin image and the count both grow together on S_400: 30dp and 22sp, against
                // 25dp and 18sp on other sizes.
                Image(
                    painter = painterResource(id = R.drawable.img_coin),
                    contentDescription = "avatar",
                    modifier = Modifier
                        .size(if (size == SIZE.S_400) 30.dp else 25.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )

                Text(
                    text = coins,
                    modifier = Modifier.padding(5.dp, 0.dp, 0.dp, 0.dp),
                    color = Color.White,
                    fontSize = if (size == SIZE.S_400) 22.sp else 18.sp,
                    fontFamily = FontFamily(Font(R.font.futura_heavy))
                )

            }

        }
    }
}

/**
 * Draws a label, a trailing icon and a 1dp white divider. Only the icon calls onClick; tapping the
 * label or the empty space between them does nothing.
 */
@Composable
private fun SettingsItem(
    text: String, resId: Int = 0, onClick: () -> Unit
) {
    BoxWithConstraints {
        val size = Utils.SizeClass()
        Column(
            modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(top = if (size == SIZE.S_400) 25.dp else 16.dp, bottom = 10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                    color = Color.White,
                    fontSize = if (size == SIZE.S_400) 20.sp else 18.sp,
                    fontFamily = FontFamily(Font(R.font.futura_heavy))
                )

                // Only the height is fixed, so the width follows the drawable. padding(end) comes
                // before clickable, so the 10dp gap lies outside the touch area.
                Image(
                    painter = painterResource(resId),
                    contentDescription = "avatar",
                    modifier = Modifier
                        .height(if (size == SIZE.S_400) 20.dp else 16.dp)
                        .padding(end = 10.dp)
                        .clickable {
                            onClick.invoke()
                        },
                    contentScale = ContentScale.Crop
                )
            }

            Divider(color = Color.White, thickness = 1.dp)
        }
    }
}

/**
 * Draws a label with a switch and a divider. Both the whole row and the switch route to the same
 * onClick, so tapping the text and tapping the switch have the same effect.
 */
@Composable
private fun SettingsSwitch(
    text: String, selectedValue: Boolean, onClick: () -> Unit
) {
    BoxWithConstraints {
        val size = Utils.SizeClass()
        Column(
            modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The top padding (25dp on S_400, 16dp otherwise) and the 10dp bottom padding come
            // before clickable, so those strips lie outside the touch area.
            Row(
                modifier = Modifier
                    .padding(top = if (size == SIZE.S_400) 25.dp else 16.dp, bottom = 10.dp)
                    .fillMaxWidth()
                    .clickable {
                        onClick.invoke()
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                    color = Color.White,
                    fontSize = if (size == SIZE.S_400) 20.sp else 18.sp,
                    fontFamily = FontFamily(Font(R.font.futura_heavy))
                )

                // The switch's own handler also calls onClick, so the switch does not need the
                // row's click to report a tap.
                SwitchSelection(selectedValue) {
                    onClick.invoke()
                }
            }

            Divider(color = Color.White, thickness = 1.dp)
        }
    }
}

/**
 * Wraps a Material Switch whose checked value comes only from selectedValue. onCheckedChange
 * throws away the new Boolean and just calls onClick, so the switch visibly moves only after the
 * caller passes a different selectedValue.
 */
@Composable
private fun SwitchSelection(selectedValue: Boolean, onClick: () -> Unit) {
    val colors = SwitchDefaults.colors(checkedThumbColor = Color.White)
    // Only the checked thumb color is overridden, to white; all other colors stay at the
    // SwitchDefaults values. The height is fixed at 25dp.
    Switch(
        checked = selectedValue, onCheckedChange = { onClick.invoke() }, modifier = Modifier.height(25.dp), colors = colors
    )

}

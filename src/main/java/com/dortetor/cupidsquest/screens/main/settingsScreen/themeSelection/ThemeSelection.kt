/*
 * Shows the available themes in a three-column grid. A tapped purchased theme is applied straight
 * away, and a tapped unpurchased theme starts a coin redemption. SelectThemeScreen keeps three
 * remembered values: an insufficient-balance flag, a confirm-redeem flag and the pending theme
 * name and cost. ThemeItem draws one cell and reports a tap as a Boolean that is true when the
 * theme is purchased, and the screen picks the outcome from that flag. The dialogs are composed
 * after the main Column inside the same Box, so they draw on top of the grid.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen.themeSelection

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppbarWidget
import com.dortetor.cupidsquest.model.db.UserInfo
import com.dortetor.cupidsquest.model.themes.Theme
import com.dortetor.cupidsquest.screens.main.profileScreen.RedeemThemeAlertDialog
import com.dortetor.cupidsquest.screens.main.profileScreen.WarningDialog
import com.dortetor.cupidsquest.ui.theme.themeHeadingColor

/**
 * The caller supplies the coins, the theme list and every action as states and callbacks, so this
 * screen only decides which callback to run and which dialog to show.
 */
@ExperimentalFoundationApi
@Composable
fun SelectThemeScreen(
    coinsEarned: State<UserInfo>,
    themes: State<List<Theme>?>,
    onBackPress: () -> Unit,
    onchangeTheme: (themeName: String, colors: Array<String>) -> Unit,
    onRedeemThemes: (themeName: String, cost: Float) -> Unit,
) {

    // Set only when a tapped theme costs more than the user's coins, and cleared only by
    // dismissing the warning.
    val showWarningInsufficientBalance = remember { mutableStateOf(false) }

    // While true, the redeem confirmation dialog is shown for the theme held in valuesTheme.
    val redeemThemes = remember { mutableStateOf(false) }

    // Holds the pending theme's name and cost so the confirmation dialog and its onRedeem callback
    // use the same values. It starts as ("", 0f) and is only read while redeemThemes is true, and
    // that flag is always set after this pair is written.
    val valuesTheme = remember {
        mutableStateOf(Pair("", 0f))
    }

    Box(modifier = Modifier.fillMaxSize()) {

        // App backgroud image
        AppBackground()

        // Main Content
        Column {
            // Appbar
            AppbarWidget(
                title = stringResource(id = R.string.themes_heading),
                onback = {
                    onBackPress()
                },
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp, top = 30.dp, end = 8.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {


                    // A null theme list draws no grid, and an empty list draws a grid with no
                    // cells.
                    themes.value?.let {
                        LazyVerticalGrid(columns = GridCells.Fixed(3)) {
                            // The index is used only in the debug log below.
                            itemsIndexed(it) { index: Int,
                                               theme: Theme ->

                                ThemeItem(theme) { purchased ->
                                    Log.d("TAG", index.toString())
                                    // A purchased theme is applied without any coin check, and its
                                    // colour list is converted to an array for the callback.
                                    if (purchased) {
                                        onchangeTheme(theme.name, theme.colors.toTypedArray())
                                    } else {

                                        // Both non-null assertions throw if the user info or its
                                        // coin count is null. This is reached only for taps on
                                        // unpurchased themes.
                                        val userCoins = coinsEarned.value!!.coinsEarned!!


                                        // The comparison is strict, so an exact balance is
                                        // allowed. With 50 coins, a cost of 50 opens the
                                        // confirmation and a cost of 60 opens the warning.
                                        if (userCoins < theme.coin) {
                                            showWarningInsufficientBalance.value = true
                                        } else {

                                            // The pair is written before the flag so that the
                                            // dialog reads this theme and not an earlier one.
                                            valuesTheme.value = Pair(theme.name, theme.coin)
                                            redeemThemes.value = true
                                        }

                                    }


                                }
                            }
                        }
                    }


                }
            }
        }

        // Only composed while the flag is true, so isDialogOpen always receives true here.
        if (showWarningInsufficientBalance.value) {
            WarningDialog(
                message = "Insufficient coins to redeem please earn more coins and redeem your themes",
                color = Color.Blue,
                isDialogOpen = showWarningInsufficientBalance.value,
                onDismissRequest = {
                    showWarningInsufficientBalance.value = false
                },
            )
        }


        // The confirmation text and the redeem call both read the stored pair, not the tapped
        // Theme.
        if (redeemThemes.value) {
            RedeemThemeAlertDialog(
                isDialogOpen = redeemThemes.value,
                message = "Redeem your theme",
                desc = "Are you sure want to redeem ${valuesTheme.value.first} theme for ${valuesTheme.value.second} cupids coin",
                onDismissRequest = {
                    redeemThemes.value = false
                },
                onRedeem = {
                    redeemThemes.value = false
                    onRedeemThemes(valuesTheme.value.first, valuesTheme.value.second)
                }
            )
        }
    }

}

/**
 * Draws one grid cell. Every tap on the cell forwards theme.purchased to onClick, and
 * SelectThemeScreen turns that flag into an action.
 */
@Composable
private fun ThemeItem(theme: Theme, onClick: (Boolean) -> Unit) {

    // The fixed 160dp height is split 4:1 between the image area and the name strip by the weights
    // below.
    Box(
        modifier = Modifier
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .fillMaxWidth()
            .height(160.dp)
            .clickable { }
    ) {
        // Taps on any part of the column report the same value as the image's own handler, so both
        // paths lead to the same action.
        Column(modifier = Modifier
            .fillMaxWidth()
            .clickable {

                if (theme.purchased) {
                    onClick(true)
                } else {
                    onClick(false)

                }

            }) {

            // Stacks the preview image, the optional "Redeem For" label and the centred price or
            // tick row in the same area.
            Box(Modifier.weight(4f).fillMaxSize()) {

                // Cropped so that previews of any shape fill the weighted area.
                Image(
                    painter = painterResource(id = theme.resId),
                    contentDescription = "content description",
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(2.dp))
                        .clickable {
                            if (theme.purchased) {
                                onClick(true)
                            } else {
                                onClick(false)
                            }
                        },
                    contentScale = ContentScale.Crop


                )

                // Shown at the top of the preview only for unpurchased themes, and paired with the
                // price row below.
                if (!theme.purchased) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        text = "Redeem For",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.futura_heavy)),
                        textAlign = TextAlign.Center
                    )
                }

                // Shows the coin icon and cost for unpurchased themes and a tick for the purchased
                // current theme. A purchased theme that is not current shows nothing here.
                Row(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    if (!theme.purchased) {
                        Image(
                            painter = painterResource(id = R.drawable.im_earn_coin),
                            contentDescription = "...",
                            modifier = Modifier
                                .size(35.dp)
                                .clickable { },
                            contentScale = ContentScale.Fit
                        )





                        Text(
                            modifier = Modifier,
                            text = "${theme.coin}",
                            color = Color.White,
                            fontSize = 18.sp,
                            fontFamily = FontFamily(Font(R.font.futura_heavy))
                        )
                    } else {
                        if (theme.currentTheme) {

                            Image(
                                painter = painterResource(id = R.drawable.tick),
                                contentDescription = "menu"
                            )
                        }
                    }

                }


            }
            // Takes one part in five of the cell height and shows the theme name on the shared
            // heading colour.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(themeHeadingColor),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = theme.name,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.futura_heavy)),
                    textAlign = TextAlign.Center
                )
            }


        }


    }


}

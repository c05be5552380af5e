/*
 * Renders the love meter settings screen: a header with a back control, an on/off switch, and
 * either the current question card or a promotional panel with a redeem button, depending on
 * whether the caller reports the meter as enabled. Turning the meter on goes through local state
 * first. The switch or the redeem button flips a local switch value and opens a confirmation
 * dialog, and only a confirmation with at least 30 coins calls onLoveMeterEnabledOnClick(true).
 * With fewer coins a warning dialog opens, and closing it resets the switch. Once enabled, the
 * screen asks for questions through onLoadQuestions, draws whichever LoveMeterState it is given,
 * and sends each answer back through onClickNextQuestion.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.screens.main.profileScreen.WarningDialog
import com.dortetor.cupidsquest.ui.theme.screen_modifier
import com.dortetor.cupidsquest.utils.LoveMeterState

/**
 * Stateless toward its data. The coin balance, the enabled flag and the question state all come
 * from the caller. The only state this function keeps is dialog visibility, the switch position
 * and the current option selection.
 */
@ExperimentalFoundationApi
@Composable
fun EnableLoveMeter(
    coins: Long,
    loveMeterQuestionStats: LoveMeterState,
    isLoveMeterEnabled: Boolean,
    onLoveMeterEnabledOnClick: (Boolean) -> Unit,
    onLoadQuestions: () -> Unit,
    onBackPress: () -> Unit,
    onClickNextQuestion: (queId: Int, ansOptionId:Int) -> Unit
) {

    // Controls the confirmation dialog drawn after the main Box. The switch and the redeem button
    // both set it to true, and either answer in the dialog clears it.
    val showDialogRedeemCoupon = remember { mutableStateOf(false) }
    // Set only when the user confirms with fewer than 30 coins, and cleared only when the warning
    // dialog is dismissed.
    val showInsufficientCoinDialog = remember { mutableStateOf(false) }
    // The switch position shown on screen, which can be ahead of the caller's flag while the
    // confirmation dialog is open. It is seeded once from isLoveMeterEnabled. Because remember has
    // no key, later changes to that parameter do not reset it; only the handlers in this function
    // change it.
    val isLoveMeterEnabledState = remember { mutableStateOf(isLoveMeterEnabled) }

    val showInitialState = remember {
        mutableStateOf(true)
    }

    // Both selection values start again with each new question state. selectedIndex stays -1
    // until an option is tapped, and NEXT sends it as-is.
    var selectedValue = remember(loveMeterQuestionStats) {
        mutableStateOf("")
    }
    var selectedIndex = remember(loveMeterQuestionStats) {
        mutableStateOf(-1)
    }


    // The two Columns inside this Box both use screen_modifier, so they are stacked over each
    // other. The header Column holds the back row, and the second Column places its content 50dp
    // lower so the two don't overlap.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // Drawn first so that everything after it paints over the background.
        AppBackground()

        Column(
            modifier = screen_modifier,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(

                ) {
                    // The back arrow only forwards the tap to onBackPress. Navigation is left to
                    // the caller.
                    Image(
                        painter = painterResource(id = R.drawable.ic_back), contentDescription = "",
                        modifier = Modifier.clickable {
                            onBackPress()
                        }
                    )
                }


                Column(
                ) {

                    Text(
                        text = stringResource(id = R.string.txt_cupid_love_meter),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(start = 45.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.googlesans_bold))
                    )
                }

            }
        }

        Column(
            modifier = screen_modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 50.dp, end = 0.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top

            ) {
                Text(
                    text = stringResource(id = R.string.txt_enable_love_meter),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.googlesans_bold))
                )

                // The two directions are handled differently. Switching on only opens the
                // confirmation dialog, and the caller is not told yet. Switching off tells the
                // caller right away, but only if the caller already reports the meter as enabled.
                Switch(
                    checked = isLoveMeterEnabledState.value,
                    onCheckedChange = {
                        if (it) {

                            // Flipped before confirmation so the switch shows on while the dialog
                            // is open. A cancel in the dialog or a dismissed warning sets it back
                            // to false.
                            isLoveMeterEnabledState.value = it
                            showDialogRedeemCoupon.value = true


                        } else {
                            // If the caller's flag is still false, the on position comes only from
                            // a pending confirmation, so an off tap here does nothing and the
                            // dialog's answer decides the switch.
                            if (isLoveMeterEnabled) {

                                isLoveMeterEnabledState.value = false
                                onLoveMeterEnabledOnClick(false)

                            }
                        }
                    },
                    modifier = Modifier.align(Alignment.CenterVertically),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = Color.Blue,
                        uncheckedThumbColor = Color.White
                    )
                )

            }


            Text(
                text = stringResource(id = R.string.txt_cupid_love_meter_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 0.dp),
                color = Color.White,
                fontSize = 13.sp,
                fontFamily = FontFamily(Font(R.font.googlesans_regular)),
                textAlign = TextAlign.Start
            )


            // Branches on the caller's flag, not on isLoveMeterEnabledState. A switch turned on
            // locally but not yet confirmed keeps the promotional panel visible.
            if (isLoveMeterEnabled) {
                // The Unit key runs onLoadQuestions once each time this branch enters composition,
                // not on every recomposition. If the flag goes false and then true again, the
                // branch is recomposed and the load runs again.
                LaunchedEffect(key1 = Unit) {
                    onLoadQuestions()
                }
                // Only these two LoveMeterState cases draw a card. Any other state leaves the area
                // below the description empty.
                if (loveMeterQuestionStats is LoveMeterState.MoreQuestionsToAnswer){

                    // This Box holds two full-size Columns on top of each other. One is arranged
                    // to the top and holds the question and options. The other is arranged to the
                    // bottom and holds NEXT, which keeps the button at the card's foot however
                    // many options there are.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 0.dp)
                            .background(Color.White),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(start = 25.dp, top = 10.dp, end = 25.dp, bottom = 25.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // The question text must be non-null while in this state; the !!
                            // operator throws a NullPointerException otherwise.
                            val question = loveMeterQuestionStats.data.question!!

                            Text(
                                text = question,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 0.dp),
                                color = Color.Black,
                                fontSize = 15.sp,
                                fontFamily = FontFamily(Font(R.font.googlesans_bold)),
                                textAlign = TextAlign.Start
                            )


                            // The options list must also be non-null, since items() uses
                            // options!!.
                            val options = loveMeterQuestionStats.data.options
                            val listState = rememberLazyListState()
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                LazyColumn(
                                    state = listState
                                ) {
                                    // One radio button per answer option; the selected index is sent on NEXT
                                    items(options!!) { option ->
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // Selection is matched by option text. If two options
                                            // share the same text, both buttons show as selected,
                                            // and indexOf returns the first match, so both taps
                                            // send the lower index.
                                            RadioButton(
                                                selected = selectedValue.value == option,
                                                onClick = {
                                                    selectedValue.value = option
                                                    selectedIndex.value = options.indexOf(option)
                                                }
                                            )
                                            Text(
                                                text = option,
                                                color = Color.Black
                                            )
                                        }
                                    }

                                }
                            }

                        }

                        // Overlays the question Column inside the same Box.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(start = 25.dp, top = 10.dp, end = 25.dp, bottom = 25.dp),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // Sends the current question's qid, which must be non-null, together
                            // with the selected index. The screen does not move to the next
                            // question itself. It waits for the caller to pass a new
                            // loveMeterQuestionStats, which also clears the selection.
                            AppCommonButton(
                                "NEXT",
                                0,
                                15,
                                onClick = {
                                    val qid = loveMeterQuestionStats.data.qid
                                    onClickNextQuestion(qid!!, selectedIndex.value)
                                }
                            )
                        }
                    }
                }else if (loveMeterQuestionStats is LoveMeterState.AllQuestionAnswered){

                    // Shown once the caller reports every question as answered. It uses the same
                    // white card layout as the question view, but shows the state's desc text and
                    // a completion image instead of options.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 0.dp)
                            .background(Color.White),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(start = 25.dp, top = 10.dp, end = 25.dp, bottom = 25.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            val desc = loveMeterQuestionStats.desc

                            Text(
                                text = desc,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 0.dp),
                                color = Color.Black,
                                fontSize = 15.sp,
                                fontFamily = FontFamily(Font(R.font.googlesans_bold)),
                                textAlign = TextAlign.Start
                            )

                            Image(
                                painter = painterResource(id = R.drawable.questions_completed),
                                contentDescription = "Logo",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .align(Alignment.CenterHorizontally)
                            )

                        }

                    }
                }





            }else{



                // Promotional panel, shown while the caller's flag is false: image, title, note
                // and a redeem button pinned toward the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 0.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {

                    Image(
                        painter = painterResource(id = R.drawable.img_enable_love_meter),
                        contentDescription = "Logo",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                    )

                    Text(
                        text = stringResource(id = R.string.txt_cupid_love_meter),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 0.dp),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.googlesans_bold)),
                        textAlign = TextAlign.Center
                    )

                    Text(

                        text = stringResource(id = R.string.txt_cupid_love_meter_note),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 0.dp),
                        color = Color.White,
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(R.font.googlesans_regular)),
                        textAlign = TextAlign.Start
                    )

                    // The inner Column takes the remaining size and is arranged to the bottom,
                    // which pushes the redeem button below the texts with 45dp of bottom padding.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 25.dp, top = 10.dp, end = 25.dp, bottom = 45.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {


                        // Follows the same path as turning the switch on. It is ignored while the
                        // switch is already on locally, so a second tap cannot open another dialog
                        // while one is pending.
                        AppCommonButton(
                            "Redeem for 30 Coins",
                            0,
                            15,
                            onClick = {
                                if (!isLoveMeterEnabledState.value){
                                    isLoveMeterEnabledState.value = true
                                    showDialogRedeemCoupon.value = true
                                }
                            }
                        )



                    }

                }






            }



        }


    }



    // Declared after the main Box, so the dialog is composed after the screen content and sits
    // above it.
    if (showDialogRedeemCoupon.value){
        EnableLoveMeterDialog{

            // ENABLE always closes this dialog. Any other answer also clears the switch, returning
            // the screen to its state before the tap.
            if (it == LoveMeterDialogState.ENABLE){
                showDialogRedeemCoupon.value = false

                // The 30-coin threshold is checked against the coins parameter only. For example,
                // coins = 30 passes and calls the callback with true, while coins = 29 opens the
                // warning instead. The switch stays on until that warning is dismissed.
                if (30 <= coins){
                    onLoveMeterEnabledOnClick(true)
                }else{
                    showInsufficientCoinDialog.value = true
                }


            }else{
                // Cancelling resets the switch first, so the switch shows off again when the
                // dialog closes.
                isLoveMeterEnabledState.value = false
                showDialogRedeemCoupon.value = false
            }
        }
    }


    // Shown after a confirmation without enough coins. Its only way out is onDismissRequest, which
    // resets the switch and hides this warning.
    if (showInsufficientCoinDialog.value){

        WarningDialog(
            "Insufficient coins to redeem please earn more coins and redeem Cupid Love Meter",
            Color.Blue,
            true,
            onDismissRequest = {

                isLoveMeterEnabledState.value = false
                showInsufficientCoinDialog.value = false
            }
        )
    }

}

/*
 * Builds a voucher redemption screen that stacks an app background, a coin-drop animation, a
 * header with a back arrow and title, and a form with a code field and a Redeem button. The typed
 * code is kept only in local state, and pressing Redeem passes it to the caller. The caller
 * reports progress back through applyVoucherCodeState, and each state can draw an overlay above
 * the form: a progress view, a success dialog, or a warning dialog. A one-shot callback pair
 * handles failure, and every state except Loading and Idle gives onResetState a path back to the
 * caller.
 */
package com.dortetor.cupidsquest.screens.redeemvoucher

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.components.DropAnimations
import com.dortetor.cupidsquest.components.ProgressView
import com.dortetor.cupidsquest.screens.main.profileScreen.WarningDialog
import com.dortetor.cupidsquest.ui.theme.screen_modifier
import com.dortetor.cupidsquest.utils.ApplyVoucherCodeState

@ExperimentalFoundationApi
@Composable
fun ApplyVoucherCode(
    applyVoucherCodeState: ApplyVoucherCodeState,
    onRedeemClick: (String) -> Unit,
    onVoucherFailed: () -> Unit,
    onResetState: () -> Unit, onBackPress: () -> Unit
) {
    // Holds the raw typed text. Because it is remembered, the text survives recompositions caused
    // by state changes such as Loading to Error, so the user does not have to retype it.
    val voucherState = remember { mutableStateOf("") }
    // Only the success dialog's YES sets this to true. Nothing in this composable sets it back to
    // false, so once the coin drop starts, the flag stays on for as long as this composition
    // lives.
    val showAnim = remember {
        mutableStateOf(false)
    }

    // The Box draws its children in order: background, coin drop, header, form, and then the state
    // overlay. The overlay comes last so that a progress view or dialog sits above everything
    // else.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        AppBackground()
        // Receives the flag's current value, so flipping showAnim in the success dialog recomposes
        // the animation with true.
        DropAnimations(R.drawable.img_coin, showAnim.value)

        // The header column and the form column both use screen_modifier and overlap inside the
        // Box. The form avoids the header only because of the 80.dp top padding on its first row.
        Column(
            modifier = screen_modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The back arrow is a plain clickable image with an empty content description.
                    // Its only job is to call onBackPress.
                    Image(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = "",
                        modifier = Modifier.clickable {
                            onBackPress.invoke()
                        })
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The 45.dp start padding keeps the title clear of the back arrow in the same
                    // row.
                    Text(
                        text = stringResource(id = R.string.txt_redeem_voucher_code),
                        modifier = Modifier
                            .align(alignment = Alignment.CenterHorizontally)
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
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 80.dp top padding is what places the form below the overlapping header column.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 80.dp, end = 0.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.txt_apply_voucher_code),
                    modifier = Modifier.align(alignment = Alignment.CenterVertically),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.googlesans_bold))
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.txt_coupon_code_desc),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 0.dp),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontFamily = FontFamily(Font(R.font.googlesans_regular)),
                    textAlign = TextAlign.Start
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val style = TextStyle(
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.googlesans_regular)),
                    textAlign = TextAlign.Center
                )

                // Every edit is stored exactly as typed, with no trimming or filtering, so leading
                // and trailing spaces become part of the code.
                OutlinedTextField(value = voucherState.value,
                    onValueChange = {
                        voucherState.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 0.dp)
                        .background(Color.White, RoundedCornerShape(1.3.dp)),
                    readOnly = false,
                    textStyle = style,
                    placeholder = {
                        Text(text = "Enter voucher code")
                    },
                    singleLine = true,

                    )

            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, top = 25.dp, end = 15.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // Taps are ignored only while the field is empty. A code made only of spaces, such
                // as " ", is not empty and is passed on unchanged. Nothing here disables the
                // button during Loading.
                AppCommonButton(text = "Redeem", fontSize = 15, onClick = {
                    if (voucherState.value.isNotEmpty())
                        onRedeemClick(voucherState.value)
                })
            }
        }

        // The state decides which overlay is drawn above the form. The form itself stays composed
        // in every state.
        when (applyVoucherCodeState) {

            ApplyVoucherCodeState.Loading -> {
                // The spinner covers the form while the caller's request is in progress. The
                // field's text is kept underneath it.
                ProgressView()
            }
            // Idle adds no overlay, leaving the form alone on screen.
            ApplyVoucherCodeState.Idle -> {
            }
            ApplyVoucherCodeState.Failed -> {
                // Failed tells the caller through onVoucherFailed once, then hands the state back
                // with onResetState so the caller can move it to Idle.
                LaunchedEffect(applyVoucherCodeState) {
                    // onVoucherFailed runs before onResetState, so the caller learns of the
                    // failure before it is asked to change the state. Keying the effect on the
                    // state object stops it from running again on a plain recomposition while the
                    // state is still Failed.
                    onVoucherFailed()
                    onResetState()
                }
            }
            is ApplyVoucherCodeState.Success -> {

                // The dialog opens with its own flag; its YES starts the coin drop (showAnim).
                // Once it closes, onResetState hands the state back, so it shows once per redemption.
                val isDialogOpen = remember(applyVoucherCodeState) { mutableStateOf(true) }
                // The coin count comes from the Success state and is passed in for display. Only a
                // YES answer has an effect here, and every other answer is ignored.
                RedeemSuccessDialog(applyVoucherCodeState.coins, isDialogOpen) {
                    when (it) {
                        DIALOGSTATE.YES -> {
                            showAnim.value = true
                        }
                        else -> {

                        }
                    }
                }
                // This check runs during composition, not in an effect. So after the dialog clears
                // its flag, onResetState is called on each recomposition of this branch until the
                // caller moves the state away from Success.
                if (!isDialogOpen.value) onResetState()

            }
            ApplyVoucherCodeState.Error -> {
                // The Error and NetWorkFailed branches differ only in their message text. Both
                // hand onResetState to the dialog as its dismiss action, so closing the dialog is
                // what returns control to the caller.
                WarningDialog(
                    message = "Sorry, the coupon code is invalid!",
                    color = Color.Blue,
                    true,
                    onDismissRequest = onResetState
                )
            }

            ApplyVoucherCodeState.NetWorkFailed -> {
                // Same dialog as the Error branch, but with a network message. Dismissing it also
                // goes through onResetState.
                WarningDialog(
                    message = "Network error",
                    color = Color.Blue,
                    true,
                    onDismissRequest = onResetState
                )
            }
        }


    }


}

/*
 * Shows a voucher-redemption screen in Jetpack Compose and sends the entered code to
 * RedeemVoucherViewModel. The composable reads three LiveData streams from the view model. `state`
 * picks which of two near-identical layouts is drawn, `onVoucherCodeUpdate` carries the outcome of
 * a redemption request, and `onResponseFetched` carries the response whose coins and description
 * are shown on success. Typed text lives only in composable state until the Redeem button hands a
 * non-empty value to `redeemCouponCode`. A SUCCESS outcome opens a dialog, while FAILED or ERROR
 * fires a coin rain and a toast. The activity writes NOTCALLED back into `onVoucherCodeUpdate`
 * after the dialog's YES, or at once on failure, so each outcome is handled once.
 */
package com.dortetor.cupidsquest.screens.redeemvoucher

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.core.content.ContextCompat
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.DropAnimations
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.ui.theme.KonfettiTheme
import com.dortetor.cupidsquest.ui.theme.screen_modifier
import dagger.hilt.android.AndroidEntryPoint
import nl.dionsegijn.konfetti.core.models.Shape
import javax.inject.Inject

/**
 * Hilt host activity. It extends the generated `Hilt_RedeemVoucherActivity` base, so injected
 * fields are filled in during `super.onCreate`, before `setContent` runs. The experimental opt-in
 * annotations are needed because the composable below uses those APIs.
 */
@ExperimentalMaterialApi
@ExperimentalFoundationApi
@AndroidEntryPoint
class RedeemVoucherActivity : Hilt_RedeemVoucherActivity() {

    /**
     * Scoped to this activity by `viewModels()`, so the same instance and its LiveData values
     * survive configuration changes. The composable reads and also writes its LiveData directly.
     */
    private val viewModel: RedeemVoucherViewModel by viewModels()

    /**
     * Set by Hilt during `super.onCreate`. Because it is lateinit, reading it before injection
     * throws `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole UI is the single `ApplyVoucherCode` composable inside `KonfettiTheme`.
        // Recomposition is driven by the observed LiveData and the remembered state inside it.
        setContent {
            KonfettiTheme {
                ApplyVoucherCode()
            }
        }
    }

    /**
     * Draws the layout that matches the view model state, then, in the same pass, reacts to the
     * redemption outcome. A success opens `RedeemSuccessDialog`; a failure or error fires a coin
     * rain and a toast and clears the outcome. As a member of the activity, it uses
     * `this@RedeemVoucherActivity` as the Context for toasts and drawables.
     */
    @ExperimentalFoundationApi
    @Composable
    fun ApplyVoucherCode() {

        // Keeps the typed code across recompositions but not across activity recreation, because
        // `remember` is used rather than `rememberSaveable`. Both layouts read the same variable,
        // so switching between Idle and Started keeps the text.
        var voucherCode by remember {
            mutableStateOf("")
        }

        // Starts true and is handed to `RedeemSuccessDialog` as a `MutableState`, so whatever the
        // dialog writes into it persists across recompositions. Nothing in this composable sets it
        // back to true.
        val showSuccessDialog = remember { mutableStateOf(true) }

        // Without an initial value these are null until the LiveData emits. A null outcome matches
        // neither branch at the end, so no dialog or toast appears.
        val onVoucherCodeUpdate = viewModel.onVoucherCodeUpdate.observeAsState()
        val onResponseFetched = viewModel.onResponseFetched.observeAsState()

        // Defaults to Idle before the LiveData emits, so the input layout shows on the first
        // frame. A value that is neither Idle nor Started draws neither layout, though the outcome
        // handling at the end still runs.
        val state = viewModel.state.observeAsState(initial = RedeemVoucherViewModel.State.Idle).value

        if (state == RedeemVoucherViewModel.State.Idle) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                AppBackground()
                // Drawn right after the background, so in the Idle layout the falling coins sit
                // behind the header and form. The Started layout draws them last instead, on top.
                DropAnimations(R.drawable.img_coin, false)
                // Header with a back icon and the title. This column and the form column both use
                // `screen_modifier` inside the same Box, so they overlap. The form is pushed below
                // the header only by its own 80 dp top padding.
                Column(
                    modifier = screen_modifier,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {

                            Image(
                                painter = painterResource(id = R.drawable.ic_back),
                                contentDescription = "",
                            )
                        }

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                stringResource(id = R.string.txt_redeem_voucher_code),
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(start = 45.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                                color = Color.White,
                                fontSize = 20.sp,
                                fontFamily = FontFamily(Font(R.font.googlesans_bold)),
                            )
                        }

                    }

                }
                // Form column: heading, description, input field and Redeem button, stacked in the
                // Box over the header column.
                Column(
                    modifier = screen_modifier,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, end = 0.dp, top = 80.dp, bottom = 0.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            stringResource(id = R.string.txt_apply_voucher_code),
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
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
                            stringResource(id = R.string.txt_coupon_code_desc),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 0.dp, end = 0.dp, top = 20.dp, bottom = 0.dp),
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
                        // Each keystroke replaces `voucherCode`, which recomposes the field with
                        // the new text. Centered black text on a white rounded background, with a
                        // gray placeholder while empty.
                        OutlinedTextField(
                            value = voucherCode,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 0.dp, end = 0.dp, top = 30.dp, bottom = 0.dp)
                                .background(Color.White, shape = RoundedCornerShape(1.3.dp)),
                            onValueChange = { voucherCode = it },
                            singleLine = true,
                            textStyle = TextStyle(
                                color = Color.Black,
                                fontSize = 15.sp,
                                fontFamily = FontFamily(Font(R.font.googlesans_regular)),
                                textAlign = TextAlign.Center
                            ),
                            placeholder = {
                                Text(
                                    "Enter Voucher Code",
                                    fontSize = 16.sp,
                                    color = Color.Gray,
                                    textAlign = TextAlign.Center,
                                    fontFamily = FontFamily(Font(R.font.googlesans_regular)),
                                )
                            },
                        )

                    }

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 15.dp, end = 15.dp, top = 25.dp, bottom = 0.dp),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The trailing lambda is the click handler. It reads `voucherCode` when
                        // tapped, so it sends the text current at that moment.
                        com.dortetor.cupidsquest.components.AppCommonButton(
                            text = "Redeem",
                            fontSize = 15,
                        ) {
                            // Only an empty string is rejected. Whitespace-only input such as "  "
                            // is not empty, so it goes to the view model unchanged, as do leading
                            // or trailing spaces.
                            if (voucherCode.isEmpty()) {
                                Toast.makeText(
                                    this@RedeemVoucherActivity,
                                    "Please enter a carefully crafted code!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // Starts the redemption with the raw text. The result comes back
                                // through `onVoucherCodeUpdate` and `onResponseFetched` and is
                                // handled at the end of this composable, not through a return
                                // value.
                                viewModel.redeemCouponCode(voucherCode)
                            }
                        }

                    }


                }
            }
        } else if (state is RedeemVoucherViewModel.State.Started) {

            // The same form as the Idle branch, redrawn while the view model reports Started. It
            // differs only in the 15 sp description, the 17 sp button text and the coin animation
            // drawn last.
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {

                AppBackground()

                Column(
                    modifier = screen_modifier,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {

                            Image(
                                painter = painterResource(id = R.drawable.ic_back),
                                contentDescription = "",
                            )
                        }

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                stringResource(id = R.string.txt_redeem_voucher_code),
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(start = 45.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                                color = Color.White,
                                fontSize = 20.sp,
                                fontFamily = FontFamily(Font(R.font.googlesans_bold)),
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
                            .padding(start = 0.dp, end = 0.dp, top = 80.dp, bottom = 0.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            stringResource(id = R.string.txt_apply_voucher_code),
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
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
                        // 15 sp here against 13 sp in the Idle layout, so the description text
                        // changes size when the state switches.
                        Text(
                            stringResource(id = R.string.txt_coupon_code_desc),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 0.dp, end = 0.dp, top = 20.dp, bottom = 0.dp),
                            color = Color.White,
                            fontSize = 15.sp,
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

                        OutlinedTextField(
                            value = voucherCode,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 0.dp, end = 0.dp, top = 30.dp, bottom = 0.dp)
                                .background(Color.White, shape = RoundedCornerShape(1.3.dp)),
                            onValueChange = {
                                voucherCode = it
                            },
                            singleLine = true,
                            textStyle = TextStyle(
                                color = Color.Black,
                                fontSize = 15.sp,
                                fontFamily = FontFamily(Font(R.font.googlesans_regular)),
                                textAlign = TextAlign.Center
                            ),
                            placeholder = {
                                Text(
                                    "Enter Voucher Code",
                                    fontSize = 16.sp,
                                    color = Color.Gray,
                                    textAlign = TextAlign.Center,
                                    fontFamily = FontFamily(Font(R.font.googlesans_regular)),
                                )
                            },
                        )


                    }

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 15.dp, end = 15.dp, top = 25.dp, bottom = 0.dp),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.Start
                    ) {
                        com.dortetor.cupidsquest.components.AppCommonButton(
                            text = "Redeem",
                            fontSize = 17,
                        ) {
                            if (voucherCode.isEmpty()) {
                                Toast.makeText(
                                    this@RedeemVoucherActivity,
                                    "Please enter a carefully crafted code!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {

                                // The button stays active in this state, so tapping again while
                                // Started calls `redeemCouponCode` again with the current text.
                                viewModel.redeemCouponCode(voucherCode)
                            }
                        }
                    }


                }
                // Drawn after both columns, so in this state the coins fall in front of the form.
                DropAnimations(R.drawable.img_coin, false)
            }

        }

        // Checked on every recomposition after the layout. While the outcome stays SUCCESS, the
        // dialog is composed each time; it leaves composition only once the YES handler writes
        // NOTCALLED.
        if (onVoucherCodeUpdate.value == RedeemVoucherViewModel.ApiSuccessStatus.SUCCESS) {

            // Both `!!` assertions expect `onResponseFetched` to hold a response with non-null
            // coins whenever SUCCESS is posted. Otherwise composition throws
            // `NullPointerException`.
            RedeemSuccessDialog(
                coinCount = onResponseFetched.value?.coins!!,
                isDialogOpen = showSuccessDialog,
                onClick = { callBackActionType ->
                    when (callBackActionType) {
                        // Only YES is acted on. Any other action type leaves the outcome at
                        // SUCCESS, so `RedeemSuccessDialog` keeps being composed.
                        DIALOGSTATE.YES -> {
                            // For description "Welcome gift" and coins 50, the message reads
                            // "Welcome gift. Added 50 coins to your account.". The application
                            // context is used here, while the Redeem button's toast uses the
                            // activity.
                            Toast.makeText(
                                this@RedeemVoucherActivity.application,
                                onResponseFetched.value!!.description + ". Added " + onResponseFetched.value!!.coins + " coins to your account.",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            // Written from the click callback on the main thread, as LiveData's
                            // `value` setter requires. The next recomposition no longer matches
                            // SUCCESS, so the dialog leaves composition.
                            viewModel.onVoucherCodeUpdate.value =
                                RedeemVoucherViewModel.ApiSuccessStatus.NOTCALLED
                        }
                        else -> {}
                    }
                }
            )

        } else if (onVoucherCodeUpdate.value == RedeemVoucherViewModel.ApiSuccessStatus.FAILED || onVoucherCodeUpdate.value == RedeemVoucherViewModel.ApiSuccessStatus.ERROR) {

            // Reached only for FAILED or ERROR, and runs during composition rather than in a
            // callback. The `!!` asserts that the coin resource resolves to a drawable.
            val image = ContextCompat.getDrawable(this, R.drawable.im_earn_coin)!!

            // Hands the drawable to the view model as a Konfetti `DrawableShape`. The false flag
            // turns off Konfetti's tinting, so the coin keeps its own colours.
            viewModel.rain(
                coinDrawable = Shape.DrawableShape(image, false)
            )

            // Resetting in this same composition pass is what stops the rain and toast from
            // repeating. The write changes the LiveData, and the next recomposition sees NOTCALLED
            // and skips this branch.
            viewModel.onVoucherCodeUpdate.value =
                RedeemVoucherViewModel.ApiSuccessStatus.NOTCALLED

            // FAILED and ERROR get the same message. Nothing here tells them apart or clears
            // `voucherCode`, so the rejected text stays in the field for editing.
            Toast.makeText(
                application,
                "Sorry, the coupon code is invalid!",
                Toast.LENGTH_SHORT
            ).show()

        }
    }
}

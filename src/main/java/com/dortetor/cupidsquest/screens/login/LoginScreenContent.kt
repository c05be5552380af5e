/*
 * Draws the login screen: background, animated logo and title, a "Login with" label, three sign-in
 * buttons, a terms-acceptance row, and the email, phone, OTP, warning and progress overlays. All
 * state comes in through the constructor and is owned by the caller, so this class only reads it
 * and writes the flags that open or close dialogs. Each button checks the terms checkbox first: if
 * it is ticked the button starts its sign-in path on the activity, and if not it raises the
 * terms-warning flag. The phone button opens the phone dialog, whose handlers get both the phone
 * flag and the OTP flag.
 */
package com.dortetor.cupidsquest.screens.login

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.ProgressView
import com.dortetor.cupidsquest.screens.main.profileScreen.WarningDialog
import com.dortetor.cupidsquest.ui.theme.facebookBuColor
import com.dortetor.cupidsquest.ui.theme.googleBuColor
import com.dortetor.cupidsquest.ui.theme.phoneAuthBuColor
import kotlin.jvm.internal.Ref

/**
 * The State parameters are read inside invoke, so a change to any of them recomposes the affected
 * part of the screen. The terms-warning state is held inside a Ref.ObjectRef and read through
 * element on every click and recomposition, so whatever state the ref holds at that moment is
 * used. isProgress is a plain Boolean, so the spinner only changes when a new instance is built
 * with a different value.
 */
class LoginScreenContent(val isShowDialog: MutableState<Boolean>,
                         val showPhoneVerification: MutableState<Boolean>,
                         val showOTPVerification: MutableState<Boolean>,
                         val activity: LoginActivity,
                         private val enableTermsWarning: Ref.ObjectRef<MutableState<Boolean>>,
                         private val isProgress: Boolean,
                         private val logoAngle: State<Float>,
                         private val logoOffset: State<Dp>,
                         private val titleAngle: State<Float>,
                         private val titleOffset: State<Dp>,
                         private val isTextAnimated: MutableState<Boolean>,
                         private val isLoginWithEnabled: MutableState<Boolean>,
                         private val loginWithTextAnim: State<Float>,
                         private val googleButtonAnimation: State<Float>,
                         private val isChecked: MutableState<Boolean>,
                         private val facebookButtonAnimation: State<Float>,
                         private val phoneButtonAnim: State<Float>,
                         private val isTermsAndConditions: MutableState<Boolean>,
                         private val isTermsAndConditionTextAnim: State<Float>,
                         private val onClick: () -> Unit,) {

    /*----------------------------- User Interface Starts Here ------------------------*/
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // - Main Screen Parent Layout:-
        boxScope.run {
            // The box's width is captured once and drives every size breakpoint below. Under
            // 400dp, for example a 360dp screen, the screen uses the compact values: 180dp logo,
            // 20dp gap and 34sp title. At 400dp or more, for example 411dp, it uses 220dp, 30dp
            // and 37sp.
            val maxWidth = maxWidth
            //Show background image
            AppBackground()
            // Children of the box stack in call order, so AppBackground is drawn behind this
            // column and the progress view, composed last, is drawn over it.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // SpaceBetween on the parent pins this logo and title block to the top and the
                // buttons block to the bottom, with the 15dp spacer between them.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Spacer(modifier = Modifier.height(20.dp))

                    // Rotation and vertical offset come from caller-driven animations and are read
                    // as values here, so each animation frame recomposes the image. Rotate is
                    // applied before offset, so the offset moves the already-rotated image.
                    Image(
                        painter = painterResource(id = R.drawable.logo),
                        contentDescription = "Logo",
                        modifier = Modifier
                            .size(if (maxWidth < 400.dp) 180.dp else 220.dp)
                            .rotate(logoAngle.value)
                            // Y Axis
                            .offset(y = logoOffset.value)

                    )

                    // The gap shrinks to 20dp below the 400dp breakpoint, matching the smaller
                    // logo.
                    Spacer(modifier = Modifier.height(if (maxWidth < 400.dp) 20.dp else 30.dp))

                    // While the flag is false the title is not composed at all and takes no space.
                    // It appears only once the caller sets the flag, and then animates with its
                    // own angle and offset.
                    if (isTextAnimated.value) {
                        Text(
                            text = stringResource(id = R.string.app_title),
                            modifier = Modifier
                                .fillMaxWidth()
                                .rotate(titleAngle.value)
                                // Y Axis
                                .offset(y = titleOffset.value),
                            textAlign = TextAlign.Center,
                            color = Color.White,
                            fontSize = if (maxWidth < 400.dp) 34.sp else 37.sp,
                            fontFamily = FontFamily(Font(R.font.googlesans_bold)),
                            style = TextStyle(
                                letterSpacing = 3.sp
                            )
                        )
                    }
                }
                // Fixed gap; under SpaceBetween it sits between the two blocks and keeps them
                // apart when the screen is short.
                Spacer(modifier = Modifier.height(15.dp))
                // - For Login Buttons Layout:-
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                    // - For "Login With" Text:-
                    if (isLoginWithEnabled.value) {
                        // Only composed once the flag is set. Its alpha follows the fade value, so
                        // a value of 0 leaves it invisible while it still takes up space.
                        Text(
                            text = "Login with",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 10.dp)
                                .alpha(alpha = loginWithTextAnim.value),
                            textAlign = TextAlign.Start,
                            color = Color.White,
                            fontSize = if (maxWidth < 400.dp) 20.sp else 22.sp,
                            fontFamily = FontFamily(Font(R.font.futura_heavy)),
                        )

                    }

                    // Each of the three buttons has weight 1f, so they split the row's width
                    // equally, about a third each. Their horizontal offsets come from separate
                    // animations, so they can slide in independently.
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp, bottom = 5.dp)
                    ) {

                        // - To Show -Google Buttons:-
                        ShowButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            text = "gmail",
                            offsetX = googleButtonAnimation.value,
                            color = googleBuColor,
                            icon = R.drawable.ic_google,
                            onClick = {
                                if (isChecked.value) {
                                    // Runs only when the terms checkbox is ticked; the Google
                                    // sign-in itself is left to the activity.
                                    activity.googleSignIn()
                                } else {
                                    // Raising this flag composes the WarningDialog further down
                                    // instead of starting sign-in.
                                    enableTermsWarning.element.value = true
                                }
                            }
                        )


                        // - To Show - FACEBOOK Button:-
                        ShowButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            text = "facebook",
                            offsetX = facebookButtonAnimation.value,
                            color = facebookBuColor,
                            icon = R.drawable.ic_facebook,
                            onClick = {
                                if (isChecked.value) {
                                    // Same gate as the Google button; only the activity call
                                    // differs.
                                    activity.signInWithFacebook()
                                } else {
                                    enableTermsWarning.element.value = true
                                }
                            },
                        )


                        // - To Show - PhoneNumber Button:-
                        ShowButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            text = "phone",
                            offsetX = phoneButtonAnim.value,
                            color = phoneAuthBuColor,
                            icon = R.drawable.ic_mobile,
                            onClick = {
                                if (isChecked.value) {
                                    // Unlike the other two buttons, this one does not call the
                                    // activity directly; it only sets the flag that composes the
                                    // phone dialog below.
                                    showPhoneVerification.value = true
                                } else {
                                    enableTermsWarning.element.value = true
                                }
                            },
                        )
                    }

                    // The whole terms row is composed only when this flag is true. If it stays
                    // false, the checkbox can never be ticked from this screen, so every button
                    // keeps showing the warning.
                    if (isTermsAndConditions.value) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(30.dp)
                                .padding(start = 15.dp, end = 15.dp)
                                .alpha(alpha = isTermsAndConditionTextAnim.value)
                        ) {
                            // Check box
                            Checkbox(
                                checked = isChecked.value,
                                onCheckedChange = { isChecked.value = it },
                                modifier = Modifier.size(
                                    if (maxWidth < 400.dp) 14.dp else 30.dp
                                ),
                                colors = CheckboxDefaults.colors(
                                    checkedColor = Color.White,
                                    uncheckedColor = Color.White,
                                    checkmarkColor = Color.Blue
                                )
                            )

                            // The sentence is split across three Text calls so that only the
                            // middle part responds to taps.
                            Text(
                                text = "Accept Our ",
                                modifier = Modifier.padding(start = 10.dp),
                                textAlign = TextAlign.Start,
                                color = Color.White,
                                fontSize = if (maxWidth < 400.dp) 12.sp else 16.sp,
                                fontFamily = FontFamily(Font(R.font.futura_medium)),
                                style = TextStyle()
                            )

                            // Tapping this text runs the onClick passed to the constructor; it
                            // does not change the checkbox.
                            Text(
                                text = " Terms of services ",
                                modifier = Modifier
                                    .clickable { onClick() },
                                textAlign = TextAlign.Start,
                                color = Color.White,
                                fontSize = if (maxWidth < 400.dp) 12.sp else 16.sp,
                                fontFamily = FontFamily(Font(R.font.futura_medium)),
                                style = TextStyle(
                                    textDecoration = TextDecoration.Underline,
                                )

                            )

                            Text(
                                text = " To Continue ",
                                textAlign = TextAlign.Start,
                                color = Color.White,
                                fontSize = if (maxWidth < 400.dp) 12.sp else 16.sp,
                                fontFamily = FontFamily(Font(R.font.futura_medium)),
                                style = TextStyle()
                            )

                        }
                    }
                    // Keeps the bottom block 30dp clear of the screen's lower edge.
                    Spacer(modifier = Modifier.height(30.dp))

                }
            }

            // Show All Alert Dialogs
            ShowEmailDialog(isDialogOpen = isShowDialog)

            /*---------------------------------- Phone Number Dialog ------------------------*/
            if (showPhoneVerification.value) {
                // Shown while the phone flag is true. The submit handler is built with the
                // activity and both the phone and OTP flags, while the cancel handler gets only
                // the phone flag.
                PhoneNoVerificationDialog(
                    onSentOTP = LoginScreenPhoneSubmit(activity, showPhoneVerification, showOTPVerification),
                    onCancel = LoginScreenDismissPhoneVerification(showPhoneVerification)
                )
            }

            /*----------------------------------- OTP Dialog --------------------------------*/
            if (showOTPVerification.value) {
                // The number shown is read from the view model, the one stored by the phone
                // dialog's submit above.
                OTPVerificationDialog(
                    otp = activity.loginViewModel.otp.observeAsState(""),
                    textPh = activity.loginViewModel.phNoToVerify,
                    onOtpChange = LoginScreenOtpChange(activity),
                    onVerify = LoginScreenOtpSubmit(activity),
                    onResend = {
                        activity.resendVerificationCode(
                            "+91 ${activity.loginViewModel.phNoToVerify}",
                            activity.resendToken
                        )
                    },
                    onCancel = { showOTPVerification.value = false },
                    onError = { value -> Toast.makeText(activity, value, Toast.LENGTH_SHORT).show() }
                )
            }


            // - To Show Accept Terms And Services Link And Button is Disabled:-
            if (enableTermsWarning.element.value) {
                // Only composed while the flag is true, so the isDialogOpen value passed in is
                // true whenever the dialog exists. Dismissing it resets the same flag through the
                // ref, which removes the dialog on the next recomposition.
                WarningDialog(
                    message = "Please accept Terms and Services",
                    color = Color.Blue,
                    isDialogOpen = enableTermsWarning.element.value,
                    onDismissRequest = { enableTermsWarning.element.value = false },
                    buttonTextFieldColors = Color.White
                )
            }

            // - To Show Progress Bar While Authenticate or Create Account:-
            if (isProgress) ProgressView()
        }
    }


/*-------------------------------------- User Interface Ends Here ------------------------*/
}

/*
 * Holds the fixed text pieces for several login dialogs (email, phone number, OTP, sticker packs,
 * biometric) as composable lambdas that are built once and shared. Titles take no receiver and use
 * 5dp padding with 20sp futura_medium text. Button labels take a RowScope receiver and use 12sp
 * white text. Each lambda goes through composableLambdaInstance with its own integer key and a
 * false tracked flag, then is cast to a plain function type. No state is shared and no call order
 * is needed.
 */
@file:Suppress("UnusedReceiverParameter", "UNCHECKED_CAST")

package com.dortetor.cupidsquest.screens.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R

object ComposableSingletonsEmailDialog {
	/**
	 * The unchecked cast turns the result of composableLambdaInstance into a (Composer, Int)
	 * function, so it fits a composable slot that has no receiver. Because it is a property of an
	 * object, it is created once on first access and reused on every recomposition.
	 */
	internal val emailTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(1612106617, false,
		@Composable {
			Text(
				text = "Email",
				modifier = Modifier
					.padding(5.dp),
				style = TextStyle(
					fontSize = 20.sp,
					fontFamily = FontFamily(Font(R.font.futura_medium))
				)
			)
		}
	) as Function2<Composer, Int, Unit>

	/**
	 * The RowScope receiver lets this label fill a content slot that runs inside a Row. The 12sp
	 * white style is repeated in every label here, so a style change must be made in each one.
	 */
	internal val emailVerifyText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-396063198, false,
		@Composable fun RowScope.() {
			Text(text = "Verify", fontSize = 12.sp, color= Color.White)
		}
	) as Function3<RowScope, Composer, Int, Unit>

	internal val emailCancelText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-252167221, false,
		@Composable fun RowScope.() {
			Text(text = "Cancel", fontSize = 12.sp, color= Color.White)
		}
	) as Function3<RowScope, Composer, Int, Unit>

	//Phone Number Alert dialog

	internal val phoneNumberTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(-1931924549, false,
		@Composable {
			// This copies emailTitle's padding, size and font. Changing one title does not change
			// the others.
			Text(text = "Phone Number",
				modifier = Modifier
					.padding(5.dp),
				style = TextStyle(
					fontSize = 20.sp,
					fontFamily = FontFamily(Font(R.font.futura_medium))
				)
			)
		}
	) as Function2<Composer, Int, Unit>
	/**
	 * The prefix is fixed text, with no country lookup or formatting.
	 */
	internal val phoneNumberPrefix: Function2<Composer, Int, Unit> = composableLambdaInstance(1533393754, false,
		@Composable {
			Text(text = "+91")
		}
	) as Function2<Composer, Int, Unit>

	internal val sendOtpText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1147942670, false,
		@Composable fun RowScope.() {
			Text(text = "Send OTP", fontSize = 12.sp, color= Color.White)
		}
	) as Function3<RowScope, Composer, Int, Unit>

	internal val phoneNumberCancelText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(916069161, false,
		@Composable fun RowScope.() {
			Text(text = "Cancel", fontSize = 12.sp, color= Color.White)
		}
	) as Function3<RowScope, Composer, Int, Unit>

	//OTP Alert dialog

	internal val otpTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(1687908613, false,
		@Composable {
			Text(text = "OTP",
				modifier = Modifier
					.padding(5.dp),
				style = TextStyle(
					fontSize = 20.sp,
					fontFamily = FontFamily(Font(R.font.futura_medium))
				)
			)
		}
	) as Function2<Composer, Int, Unit>

	internal val otpVerifyText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1932987410, false,
		@Composable fun RowScope.() {
			Text(text = "Verify", fontSize = 12.sp, color= Color.White)
		}
	) as Function3<RowScope, Composer, Int, Unit>
	internal val otpResendText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1516690985, false,
		@Composable fun RowScope.() {
			// The trailing space inside the string is part of the rendered label.
			Text(text = "Resend OTP ", fontSize = 12.sp, color= Color.White)
		}
	) as Function3<RowScope, Composer, Int, Unit>
	internal val otpCancelText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-660040842, false,
		@Composable fun RowScope.() {
			Text(text = "Cancel", fontSize = 12.sp, color= Color.White)
		}
	) as Function3<RowScope, Composer, Int, Unit>


	/**
	 * The sticker pack and biometric labels follow the same pattern. Each is a separate instance
	 * with its own key even where the text matches, so each can be passed on its own.
	 */
	internal val stickerPacksRedeemText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1015254518, false,
		@Composable fun RowScope.() {
			Text(text = "Redeem", fontSize = 12.sp, color= Color.White)
		}
	) as Function3<RowScope, Composer, Int, Unit>
	internal val stickerPacksCancelText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-327627489, false,
		@Composable fun RowScope.() {
			Text(text = "Cancel", fontSize = 12.sp, color= Color.White)
		}
	) as Function3<RowScope, Composer, Int, Unit>

	/**
	 * This repeats stickerPacksRedeemText's "Redeem" content, but it is a separate instance with its
	 * own key.
	 */
	internal val biometricAuthRedeemText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(602428321, false,
		@Composable fun RowScope.() {
			Text(text = "Redeem", fontSize = 12.sp, color= Color.White)
		}
	) as Function3<RowScope, Composer, Int, Unit>

	/**
	 * This matches the other Cancel labels in text and style. Only its key sets it apart.
	 */
	internal val biometricAuthCancelText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1628527144, false,
		@Composable fun RowScope.() {
			Text(text = "Cancel", fontSize = 12.sp,color = Color.White)
		}
	) as Function3<RowScope, Composer, Int, Unit>
}

/*
 * Builds the navigation content for the tell-us-about step by reusing the shared onboarding
 * screen. The screen gets the tell-us type, a fixed heading, a string-resource subheading, an
 * image and a fixed spoken prompt.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry

import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.onBoarding.OnBoardingScreen
import com.dortetor.cupidsquest.utils.ONBOARING_SCREEN_TYPE

/**
 * The back-stack entry argument is ignored. The continue and speak handlers are recreated on each
 * composition, and both are bound to the activity.
 */
internal fun TellUsAboutContent(activity: QuestionnaireActivity): @Composable (NavBackStackEntry) -> Unit = {
	OnBoardingScreen(
			type = ONBOARING_SCREEN_TYPE.TELL_US,
			heading = "Tell us about your self",
			subHeading = stringResource(R.string.txt_so_we_can_find),
			drawable = R.drawable.img_tell_us_yourself,
			voiceAssistanceText = "Fantastic!   You are almost there",
			onClick = TellUsAboutNext(activity),
			onSpeak = TellUsAboutSpeechHandler(activity)
	)
}

/*
 * Plays a match celebration: the user's and the partner's profile cards from MatchesViewModel
 * slide in from opposite sides and tilt apart, then a logo fades in, two texts fade in while
 * shrinking, and a button rises that calls onClick. Boolean flags drive the sequence. A timed
 * coroutine flips the slide, tilt and button flags, and finished listeners chain the rest: the
 * second tilt ending turns on the logo, and the logo fade ending starts the text transition. Each
 * flag feeds an animation whose value is read during composition and passed to ProfileCard or to
 * modifiers.
 */
package com.dortetor.cupidsquest.profileChosenScreen

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.components.DropAnimations
import com.dortetor.cupidsquest.screens.matches.MatchesViewModel
import com.dortetor.cupidsquest.ui.theme.screen_modifier
import com.dortetor.cupidsquest.utils.SIZE
import com.dortetor.cupidsquest.utils.Utils
import kotlin.math.abs
import kotlinx.coroutines.delay

/**
 * Composes the match screen. Both userInfo and partnerInfo, including the partner's displayName
 * and profileUrl, must be non-null before it composes, because the !! reads below throw otherwise.
 */
@Composable
fun ProfileChosenScreen(
    viewModel: MatchesViewModel,
    onPlayMusic: () -> Unit,
    onClick: () -> Unit
) {
    // These flags only ever go from false to true; each animation takes its start value from false
    // and its target from true.
    val firstProfileOffsetState = remember { mutableStateOf(false) }
    val secondProfileOffsetState = remember { mutableStateOf(false) }
    val firstProfileRotationState = remember { mutableStateOf(false) }
    val secondProfileRotationState = remember { mutableStateOf(false) }
    val logoAlphaState = remember { mutableStateOf(false) }
    val txtCongratsState = remember { mutableStateOf(false) }
    val logoScaleState = remember { mutableStateOf(false) }
    val questBeginsButtonState = remember { mutableStateOf(false) }

    // The key is a constant, so onPlayMusic runs once when the screen enters composition and not
    // again on recomposition.
    LaunchedEffect("music") {
        onPlayMusic()

    }
    val size = Utils.SizeClass()

    // The first card starts 300dp left of and 150dp below its place and springs to (0,0). A
    // damping ratio of 0.5 makes it overshoot before it settles.
    val firstProfileOffset: State<Offset> = animateOffsetAsState(
        targetValue = if (firstProfileOffsetState.value) Offset(x = 0f, y = 0f) else Offset(x = -300f, y = 150f),
        animationSpec = spring(0.5f, 200f)
        , finishedListener = {})
    // This mirrors the first card and starts it 300dp to the right.
    val secondProfileOffset: State<Offset> = animateOffsetAsState(
        targetValue = if (secondProfileOffsetState.value) Offset(x = 0f, y = 0f) else Offset(x = 300f, y = 150f),
        animationSpec = spring(0.5f, 200f)
        , finishedListener = {})

    // The card tilts from 0 to 8 degrees in 100ms. The direction is set where the value is passed
    // to ProfileCard.
    val firstProfileAngle: State<Float> = animateFloatAsState(
        targetValue = if (firstProfileRotationState.value) 8f else 0f,
        animationSpec = tween(100, easing = LinearEasing)
    )
    // When this tilt ends, the logo fade starts. Its flag is set 1200ms after launch, so the logo
    // begins at about 1300ms.
    val secondProfileAngle: State<Float> = animateFloatAsState(
        targetValue = if (secondProfileRotationState.value) 8f else 0f,
        animationSpec = tween(100, easing = LinearEasing)
        , finishedListener = {
            logoAlphaState.value =true
        }
    )

    // This 200ms fade sets txtCongratsState when it ends, which starts both texts at about 1500ms.
    val logoAlpha: State<Float> = animateFloatAsState(
        targetValue = if (logoAlphaState.value) 1f else 0f,
        animationSpec = tween(200, easing = FastOutSlowInEasing)
        , finishedListener = {
            txtCongratsState.value = true
        }
    )


    val transitionData = updateTransitionData(txtCongratsState = txtCongratsState)

    // The button starts 200dp down and springs to 0. With damping 0.5 the value swings below 0,
    // and the abs at the use site turns for example -10 into 10dp down, so the button bounces off
    // its resting place instead of rising past it.
    val questBeginsButtonOffset: State<Float> = animateFloatAsState(
        targetValue = if (questBeginsButtonState.value) 0f else 200f,
        animationSpec = spring(0.5f, 200f)
        , finishedListener = {

        }
    )

    // Moves the profiles in and tilts them one step after another, then shows the button
    LaunchedEffect(key1 = true, block = {
        delay(300)
        firstProfileOffsetState.value = true
        delay(300)
        secondProfileOffsetState.value = true
        delay(300)
        firstProfileRotationState.value = true
        delay(300)
        secondProfileRotationState.value = true
        delay(600)
        questBeginsButtonState.value =true
    })

    // Box draws its children in order, so the background lies at the bottom, DropAnimations above
    // it and the content column on top.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Transparent), contentAlignment = Alignment.TopStart
    ) {

        AppBackground()
        // This starts as soon as the first card begins to slide, 300ms after launch.
        DropAnimations(startAnimate = firstProfileOffsetState.value, R.drawable.im_togther)
        Column(
            modifier = screen_modifier,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            // The cards column and the logo share this Box, so the logo, aligned to BottomCenter,
            // overlaps the lower edge of the card row.
            Box(modifier = Modifier) {
                // On S_400 the top padding is 80dp, otherwise 40dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = if (size == SIZE.S_400) 80.dp else 40.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        "Congratulations",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 15.dp)
                            .alpha(transitionData.alpha),
                        color = Color.White,
                        fontSize = transitionData.size.sp,
                        fontFamily = FontFamily(Font(R.font.ink_free_font)),
                        textAlign = TextAlign.Center
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The -abs and abs force opposite leans: the user's card turns to -8
                            // degrees and the partner's to +8, whatever the sign of the animated
                            // value.
                            ProfileCard(
                                viewModel.userInfo.value!!.displayName,
                                viewModel.userInfo.value!!.profilePicUrl,
                                firstProfileOffsetValue(firstProfileOffset),
                                -abs(firstProfileAngleValue(firstProfileAngle))
                            )
                            ProfileCard(
                                viewModel.partnerInfo.value!!.displayName!!,
                                viewModel.partnerInfo.value!!.profileUrl!!,
                                secondProfileOffsetValue(secondProfileOffset),
                                abs(secondProfileAngleValue(secondProfileAngle))
                            )
                        }
                    }
                }
                // The logo stays invisible at alpha 0 until the second card's tilt has finished.
                Image(
                    painter = painterResource(id = R.drawable.im_togther),
                    contentDescription = "Logo",
                    modifier = Modifier
                        .width(50.dp)
                        .height(50.dp)
                        .align(Alignment.BottomCenter)
                        .alpha(abs(logoAlphaValue(logoAlpha)))
                )

            }
            // This text uses the same transitionData as the heading, so the two fade in and shrink
            // from 50sp to 35sp together.
            Text(
                "it's a match",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 14.dp)
                    .alpha(transitionData.alpha),
                color = Color.White,
                fontSize = transitionData.size.sp,
                fontFamily = FontFamily(Font(R.font.futura_heavy)),
                textAlign = TextAlign.Center
            )



            // The offset only moves where the button is drawn; the Column's place in the
            // SpaceBetween layout is unchanged.
            Column(
                modifier = Modifier.offset(
                    0.dp,
                    abs(questBeginsButtonOffsetValue(questBeginsButtonOffset)).dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AppCommonButton(
                    text = stringResource(R.string.txt_lets_quest_begin),
                    btnHeight = 50,
                    fontSize = 18
                ) {
                    onClick()
                }
            }
        }
    }

}

/**
 * These helpers return the State's current value. They are called during composition, so each
 * animation frame recomposes the reading scope.
 */
private fun firstProfileOffsetValue(state: State<Offset>): Offset {
    return state.value
}

private fun secondProfileOffsetValue(state: State<Offset>) = state.value

private fun firstProfileAngleValue(state: State<Float>) = state.value

private fun secondProfileAngleValue(state: State<Float>) = state.value

private fun logoAlphaValue(state: State<Float>) = state.value

private fun questBeginsButtonOffsetValue(state: State<Float>) = state.value

/**
 * Draws a white card with the photo on top and the name below. The offset is given in dp, and the
 * angle is in degrees, positive clockwise.
 */
@Composable
fun ProfileCard(
    profileName: String,
    profileUrl: String,
    offset: Offset,
    angle: Float
) {
    val size = Utils.SizeClass()

    // On S_400 the card is 160 by 190dp with a 160dp photo, otherwise 110 by 130dp with a 100dp
    // photo; either way 30dp remain for the name. Because rotate comes before offset in the chain,
    // the shift and the white background are drawn inside the rotated layer.
    Box(
        Modifier
            .width(if (size == SIZE.S_400) 160.dp else 110.dp)
            .rotate(angle)
            .height(if (size == SIZE.S_400) 190.dp else 130.dp)
            .offset(offset.x.dp, offset.y.dp)
            .background(Color.White, RoundedCornerShape(1.dp)), contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same placeholder image is shown while the photo loads and when loading fails,
            // and Crop fills the fixed photo height.
            Image(
                painter = rememberImagePainter(
                    data = Utils.displayUrl(profileUrl),
                    builder = {
                        placeholder(R.drawable.im_place_holder)
                        error(R.drawable.im_place_holder)
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(1.dp))
                    .fillMaxWidth()
                    .height(if (size == SIZE.S_400) 160.dp else 100.dp),
                contentScale = ContentScale.Crop
            )
            Text(
                profileName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                color = Color.Black,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.futura_heavy)),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Builds a transition keyed on the text flag and returns the font size and alpha the two texts
 * read.
 */
@Composable
private fun updateTransitionData(
    txtCongratsState: MutableState<Boolean>
)
        : TransitionData {
    // The transition follows the flag's value, so each flip animates to the new targets.
    val transition = updateTransition(txtCongratsState.value, label = "")

    // The font size goes from 50 to 35 when the flag turns true, so the text shrinks into place.
    val size = transition.animateFloat(
        label = ""
    ) { state ->
        if (state) 35f else 50f
    }
    // The alpha goes from 0 to 1 over the same transition as the size.
    val alpha = transition.animateFloat(
        label = ""
    ) { state ->
        if (state) 1f else 0f
    }

    // The holder is remembered per transition instance, so recompositions reuse it rather than
    // building a new one each frame.
    return remember(transition) { TransitionData(size, alpha) }
}

/*
 * Shows the match-browsing screen: a header with settings and preference buttons, then either a
 * "no one in your area" spinner or the swipeable match cards with reject and like buttons, chosen
 * by screenState. A remembered openBigCardView flag swaps the whole card view for a detail screen
 * of the first match, and the back handler and the detail screen's callbacks set it back. Report
 * state (showReportView and the idForReport holder) is created here and handed both to the card
 * content and to the report dialog's submit action. CardContent draws one match card and
 * DatingLoader a circular logo.
 */
package com.dortetor.cupidsquest.matchProfile

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Place
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import coil.compose.rememberImagePainter
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.SwipeResult
import com.dortetor.cupidsquest.model.matchesResponse.Matches
import com.dortetor.cupidsquest.model.matchesResponse.ReportInfo
import com.dortetor.cupidsquest.profileInDetailScreen.MatchedProfileDetailScreen
import com.dortetor.cupidsquest.screens.main.profileScreen.ReportDialog
import com.dortetor.cupidsquest.screens.main.profileScreen.WarningDialog
import com.dortetor.cupidsquest.screens.matches.MatchesViewModel
import com.dortetor.cupidsquest.utils.Utils
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Takes its data as State, LiveData and plain values and reports every user action through the
 * callbacks, so swipes, reports and warning dismissal are carried out by the caller; this
 * composable keeps only UI-local state (detail view open, report dialog open, id to report).
 */
@ExperimentalFoundationApi
@Composable
fun MatchProfileScreen(
    netWorkError: State<Boolean>,
    isLoveMeterEnabled: Boolean,
    onStartingMatches: Boolean,
    screenState: State<MatchesViewModel.Screens>,
    matches: MutableLiveData<List<Matches>>,
    listReportInfo: List<ReportInfo>,
    profilePicUrl: String,
    onSwiped: (SwipeResult) -> Unit,
    onSettingsClick: () -> Unit,
    onPreferenceEditClick: () -> Unit,
    onDismissWarning: () -> Unit,
    onSubmitReport: (Int, String, String) -> Unit
) {

    val openBigCardView = remember { mutableStateOf(false) }
    val showReportView = remember { mutableStateOf(false) }
    // The Ref wrapper is remembered, so the same holder lasts across recompositions; that one
    // holder goes to MatchProfileScreenBoxContent and to MatchProfileSubmitReportAction, so the
    // submit action reads the same state the card content was given.
    val idForReport = remember { Ref.ObjectRef<MutableState<String>>().apply { element = mutableStateOf("") } }

    val infiniteLoaderTransition = rememberInfiniteTransition()
    val loaderAngle by infiniteLoaderTransition.animateFloat(
        initialValue = 0f,
        targetValue = 300f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The handler is enabled only while the detail view is open, returning to the cards; on the
    // cards, back leaves the screen as usual.
    BackHandler(enabled = openBigCardView.value, onBack = remember(openBigCardView) {
        {
            // The handler is already disabled while the flag is false, so this check only makes
            // sure a late call cannot do anything but close the detail view.
            if (openBigCardView.value) openBigCardView.value = false
        }
    })

    // The detail branch reads matches.value!![0] and several of its fields with !!, so the list
    // must be non-null and non-empty, and those detail fields must be non-null, whenever the flag
    // is true; otherwise building that screen throws.
    if (!openBigCardView.value) {
        Surface(
            modifier = Modifier.fillMaxSize()
        ) {

            //for main Background
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {

                // Drawn first inside the Box, so the column, dialogs and buttons that follow are
                // layered on top of it.
                AppBackground()

                //rest of the content will be here
                Column(modifier = Modifier.fillMaxSize()) {

                    //first weight for header
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 30.dp)
                            .weight(1f),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {

                        // Opens settings via the caller; the transparent background and circular
                        // clip only shape the ripple area of the 60dp button.
                        IconButton(
                            onClick = onSettingsClick,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .size(60.dp)
                                .clip(CircleShape)
                                .background(Color.Transparent),
                            content = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_heart_outlined_setting),
                                    tint = Color.White,
                                    contentDescription = null
                                )
                            }
                        )

                        // Same styling as the settings button, but it reports a preference edit
                        // instead.
                        IconButton(
                            onClick = onPreferenceEditClick,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .size(60.dp)
                                .clip(CircleShape)
                                .background(Color.Transparent),
                            content = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_preferences),
                                    tint = Color.White,
                                    contentDescription = null
                                )
                            }
                        )

                    }

                    //second weight for matches
                    if (screenState.value == MatchesViewModel.Screens.BACKGROUND) {

                        // Created only inside this branch, so the spinner animation runs only
                        // while the empty state is composed; it turns a full 360 degrees each
                        // second and restarts from 0.
                        val infiniteTransition = rememberInfiniteTransition()
                        val angle by infiniteTransition.animateFloat(
                            initialValue = 0F,
                            targetValue = 360F,
                            animationSpec = infiniteRepeatable(
                                animation = tween(durationMillis = 1000, easing = LinearEasing),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                        // Column weights are 1 for the header and 7 here, so the empty state takes
                        // 7/8 of the height below the top padding.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(7f),
                            contentAlignment = Alignment.Center
                        ) {
                            // A fixed 250dp square with 20dp top padding keeps the ring and the
                            // message grouped in the centre of the weighted area.
                            Column(modifier = Modifier
                                .size(250.dp)
                                .padding(top = 20.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center) {

                                Box(modifier = Modifier
                                    .graphicsLayer {
                                        // The angle is read inside the graphicsLayer block, so
                                        // each animation frame only updates the layer's rotation
                                        // instead of recomposing the Box.
                                        rotationZ = angle
                                    }
                                    .size(100.dp)) {
                                    // The draw lambda comes from a RingDrawBlock built with 80F;
                                    // the enclosing 100dp Box is what the rotation turns.
                                    Canvas(modifier = Modifier, onDraw = RingDrawBlock(80F))
                                }

                                // Separates the spinning ring from the message below it.
                                Spacer(modifier = Modifier.size(16.dp))

                                Text(
                                    text = "There is no one in your area",
                                    color = Color.White,
                                    fontSize = 18.sp,
                                    fontFamily = FontFamily(Font(R.font.futura_heavy))
                                )
                            }
                        }

                    } else if (screenState.value == MatchesViewModel.Screens.MATCHES) {
                        // Weights here are 1 (header), 6 (cards) and 1 (buttons), so the cards get
                        // 6/8, or 75%, of the column height. BoxWithConstraints provides the scope
                        // that is passed to Content(this), which gives the card content the size
                        // available to it.
                        BoxWithConstraints(
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(6f),
                            contentAlignment = Alignment.Center
                        ) {

                            // Receives the same openBigCardView, idForReport and showReportView
                            // objects as this screen, so changes it makes to them switch this
                            // screen to the detail view or open the report dialog.
                            MatchProfileScreenBoxContent(
                                onStartingMatches,
                                isLoveMeterEnabled,
                                profilePicUrl,
                                matches,
                                openBigCardView,
                                idForReport,
                                showReportView,
                                onSwiped
                            ).Content(this)

                        }

                        //last weight for buttons
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {

                            //dislike button
                            IconButton(
                                onClick = MatchProfileRejectAction(onSwiped),
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .size(50.dp)
                                    .clip(CircleShape)
                                    .background(MaterialTheme.colors.background),
                                content = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_closed),
                                        contentDescription = null,
                                        tint = Color.White
                                    )
                                }
                            )

                            //like button
                            IconButton(
                                onClick = MatchProfileAcceptAction(onSwiped),
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .size(50.dp)
                                    .clip(CircleShape)
                                    .background(MaterialTheme.colors.background),
                                content = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_heart_like),
                                        contentDescription = null,
                                        tint = Color.White
                                    )
                                }
                            )

                        }
                    }
                }

                // The dialog is forced open and stays visible as long as netWorkError is true;
                // dismissing only calls onDismissWarning, so it closes only if that leads to
                // netWorkError becoming false.
                if (netWorkError.value) {
                    WarningDialog(
                        message = "Network Error",
                        color = Color.Red,
                        isDialogOpen = true,
                        onDismissRequest = onDismissWarning
                    )
                }
                // Placed in the outer Box after the column, so it draws above the cards;
                // dismissing clears the local flag, while submitting goes through
                // MatchProfileSubmitReportAction with the caller's onSubmitReport and the shared
                // idForReport holder.
                if (showReportView.value) {
                    ReportDialog(
                        onDismissRequest = { showReportView.value = false },
                        reportInfoList = listReportInfo,
                        onSubmit = MatchProfileSubmitReportAction(onSubmitReport, idForReport)
                    )
                }

            }

        }

    } else {
        //show big card
        MatchedProfileDetailScreen(
            displayName = matches.value!![0].detail!!.displayName!!,
            gender = matches.value!![0].detail!!.gender!!,
            dob = Utils.getDOBDisplayDate(matches.value!![0].detail!!.dateOfBirth!!),
            desc = matches.value!![0].detail!!.about!!,
            location = matches.value!![0].detail!!.location!!,
            images = matches.value!![0].images,
            onSwiped = remember(openBigCardView, onSwiped) {
                {
                    // The detail view is closed before the swipe is forwarded, so the card stack
                    // comes back while the caller handles the swipe on the first match.
                    openBigCardView.value = false
                    onSwiped(it)
                }
            },
            shouldHoroscopeToShow = false,
            onback = remember(openBigCardView) {
                {
                    // Back from the detail view only closes it; no swipe is reported, so the same
                    // first match stays on the card stack.
                    openBigCardView.value = false
                }
            }
        )
    }

}

/**
 * Stacks the first profile image, cropped to fill the card with rounded corners, under text
 * overlays. The distance, display name, date of birth and location are read with !!, so a match
 * missing any of them throws while the card is drawn.
 */
@Composable
fun CardContent(matches: Matches) {

    // Only the first image is used, and its url must be non-null; a match with no images passes an
    // empty string to the painter. Either way, the builder shows im_place_holder if loading fails.
    val imgUrl = if (matches.images.isNotEmpty()) matches.images[0].url!! else ""

    //main section of card
    Box(modifier = Modifier) {

        //to set profile image as a background to card
        Image(
            painter = rememberImagePainter(
                data = imgUrl,
                builder = {
                    error(R.drawable.im_place_holder)
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // SpaceBetween pushes the distance row to the top edge of the image and the name block to
        // the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            //show distance
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Place icon marking the distance that follows.
                Icon(
                    imageVector = Icons.Outlined.Place,
                    contentDescription = null,
                    tint = Color.White
                )
                // The distance is rounded to the nearest whole number before display, for example
                // 3.6 becomes "4 km away" and 3.4 becomes "3 km away".
                Text(
                    text = "${matches.distance!!.roundToInt()} km away",
                    color = Color.White,
                    style = MaterialTheme.typography.body2
                )
            }
            //bottom section of card
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                //name
                Text(
                    text = matches.detail?.displayName!!,
                    modifier = Modifier.padding(end = 8.dp),
                    color = Color.White,
                    fontSize = 30.sp,
                    fontFamily = FontFamily(Font(R.font.futura_medium)),
                    textAlign = TextAlign.Start
                )
                // Sits between the name and the age row inside the bottom column.
                Spacer(modifier = Modifier.width(20.dp))
                // Lays out age, a separator bar and location on one line; the age comes from
                // Utils.getAge applied to the date of birth, and the location gets extra bottom
                // padding to keep it off the card's edge.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    //age
                    Text(
                        text = Utils.getAge(matches.detail?.dateOfBirth!!).toString(),
                        modifier = Modifier.padding(end = 16.dp, bottom = 4.dp),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.futura_medium))
                    )
                    //vertical line
                    Text(
                        text = "|",
                        modifier = Modifier.padding(end = 16.dp, bottom = 4.dp),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.futura_bold))
                    )
                    //location
                    Text(
                        text = matches.detail?.location!!,
                        modifier = Modifier.padding(end = 16.dp, bottom = 16.dp),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.futura_medium))
                    )
                }
            }
        }
    }

}

/**
 * Shows the app logo at 50dp, clipped to a circle and centred in a circular box that fills the
 * space it is given.
 */
@Composable
fun DatingLoader(modifier: Modifier) {

    // The caller's modifier starts this Box's chain and is also used again as the start of the
    // Image's chain, so whatever it sets applies to both.
    Box(modifier = modifier
        .fillMaxSize()
        .clip(CircleShape),contentAlignment = Alignment.Center
    ) {
        // Crop scaling fills the 50dp circle with the logo without letterboxing.
        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = null,
            modifier = modifier
                .size(50.dp)
                .clip(
                    CircleShape
                ),
            contentScale = ContentScale.Crop
        )
    }

}

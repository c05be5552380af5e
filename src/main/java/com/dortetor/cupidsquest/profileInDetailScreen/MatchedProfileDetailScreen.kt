/*
 * Builds the full-screen view of one matched profile: a swipeable photo pager across the upper
 * part, a details card pinned to the bottom and, on the card's top edge, two round buttons that
 * report a decision to the caller. The caller passes in the profile fields and photo list. It
 * hears back only through onSwiped, with BREAKUP or ACCEPTED, or through onback for the back
 * press, and nothing is written back from here. Photos load through coil: each URL first goes
 * through Utils.displayUrl, and a placeholder drawable shows until the image arrives.
 */
package com.dortetor.cupidsquest.profileInDetailScreen

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.google.accompanist.pager.HorizontalPager
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppbarWidget
import com.dortetor.cupidsquest.components.DetailsView
import com.dortetor.cupidsquest.components.SwipeResult
import com.dortetor.cupidsquest.model.responseData.Images
import com.dortetor.cupidsquest.utils.Utils

/**
 * Every entry in images that gets shown must have a non-null url, because each page dereferences
 * it with !!, which throws NullPointerException on null. An empty images list gives a pager of
 * zero pages, so no photo is drawn while the details card and buttons still appear.
 */
@Composable
fun MatchedProfileDetailScreen(
    displayName: String,
    gender: Int,
    dob: String,
    location: String,
    desc: String,
    images: List<Images>,
    onSwiped: (SwipeResult) -> Unit,
    shouldHoroscopeToShow: Boolean,
    onback: () -> Unit,
)
{
    val showDetails: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    val temp: MutableState<Float> = remember {
        mutableStateOf(1f)
    }
    val headerHeightPx: Float by animateFloatAsState(
        if (showDetails.value)
            0f
        else
            200f,
        animationSpec = tween(
            durationMillis = 200,
            easing = FastOutSlowInEasing
        )
    )
    LaunchedEffect(true) {
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so it sits beneath every later child, since a Box stacks its children in
        // declaration order.
        AppBackground()
        Column(modifier = Modifier, verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start) {
            // The back press is forwarded unchanged; the app bar takes the top of the column and
            // everything below is laid out in the height left over.
            AppbarWidget(onback = { onback() })
            // Layers the photo pager and the details card: the pager column is drawn first, then
            // the bottom-aligned card on top of it, so the card covers the lower part of the
            // photos.
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                Column(Modifier.fillMaxSize(), Arrangement.Top, Alignment.Start) {
                    // Page count equals images.size. Its weight(3f) against the spacer's
                    // weight(1f) gives the pager three quarters of the column height; for an 800dp
                    // column the pager gets 600dp and the spacer 200dp.
                    HorizontalPager(
                        images.size, Modifier
                            .fillMaxWidth()
                            .weight(3f)
                    )
                    { page ->  // here you define the page
                        val image = remember {
                            // Captured once per composed page; the remember block has no key, so
                            // if images is replaced while this page stays composed, the earlier
                            // entry keeps showing until the page leaves composition.
                            images[page]
                        }
                        Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
                            // ContentScale.Crop fills the full width and trims any overflow rather
                            // than letterboxing, and the placeholder drawable shows while coil
                            // fetches the URL.
                            Image(
                                rememberImagePainter(data = Utils.displayUrl(image.url!!), builder = {
                                    this.placeholder(R.drawable.im_place_holder)
                                }),
                                contentDescription = "...",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                    },
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                    Spacer(modifier = Modifier
                        .fillMaxSize()
                        .weight(1f))
                }
                // Bottom-aligned container that pins the details card to the bottom of the area,
                // over the quarter the spacer above leaves free, and higher if the card is taller
                // than that.
                Box(modifier = Modifier
                    .fillMaxSize(), Alignment.BottomCenter){
                    // IntrinsicSize.Min sizes this Box to its children's minimum intrinsic height,
                    // so the fillMaxSize columns inside stretch only to the card's natural height
                    // rather than the whole screen.
                    Box(
                        modifier = Modifier
                            .height(IntrinsicSize.Min), contentAlignment = Alignment.TopStart) {
                        Column(Modifier.fillMaxSize(), Arrangement.Top, Alignment.Start) {
                            // The 40dp gap makes the card's background start below the top of this
                            // Box, leaving a band at the top where the buttons sit.
                            Spacer(Modifier.padding(top = 40.dp))
                            AppBackground()
                        }
                        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            // Uses the same 40dp offset as the background column, so the details
                            // content starts exactly where the background starts.
                            Spacer(Modifier.padding(top = 40.dp))
                            DetailsView(
                                displayName,
                                gender,
                                location,
                                dob,
                                desc, modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .weight(2f),
                                shouldHoroscopeToShow = shouldHoroscopeToShow,
                                padding = 0.dp,
                                onClick ={
                                },
                                shouldBottomUp= true)
                        }
                        // The action buttons are drawn last so they sit above the card. Each
                        // button is 50dp tall inside the 40dp band, so its lower 10dp overlaps the
                        // background's top edge. TopCenter centres the row: padding comes before
                        // size, so each button takes 16 + 50 + 16 = 82dp and the pair spans 164dp.
                        Box(modifier = Modifier
                            .fillMaxSize(), Alignment.TopCenter){
                            Row(modifier = Modifier.clickable {
                            }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                // Reports BREAKUP to the caller. Because clip comes before
                                // background in the chain, the theme's background colour fills a
                                // circle rather than a square.
                                IconButton(
                                    onClick =  {
                                        onSwiped(SwipeResult.BREAKUP)
                                    },
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp)
                                        .size(50.dp)
                                        .clip(
                                            CircleShape
                                        )
                                        .background(
                                            MaterialTheme.colors.background
                                        )
                                ) {
                                    // BREAKUP comes from the button's onClick and from this 25dp
                                    // image's clickable, so taps anywhere on the circle report it.
                                    Image(
                                        painter = painterResource(id = R.drawable.im_break_up),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(25.dp)
                                            .clickable {
                                                onSwiped(SwipeResult.BREAKUP)
                                            }
                                    )
                                }
                                // Reports ACCEPTED. Unlike the break-up button, its 25dp icon has
                                // no click handler of its own, so the choice is reported only
                                // through this button.
                                IconButton(
                                    onClick =  {
                                        onSwiped(SwipeResult.ACCEPTED)
                                    },
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp)
                                        .size(50.dp)
                                        .clip(
                                            CircleShape
                                        )
                                        .background(
                                            MaterialTheme.colors.background
                                        )
                                        .clickable {
                                        }
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.im_liked_),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(25.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // A second stack below the first. Its column gives the pager weight(3f) against a
            // spacer's weight(2f), so the pager gets three fifths of this Box's height, and each
            // page is built the same way as in the pager above.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
                    HorizontalPager(
                        images.size, Modifier
                            .fillMaxWidth()
                            .weight(3f)
                    )
                    { page ->  // here you define the page
                        val image = remember {
                            images[page]
                        }
                        // pointerInput(Unit) starts detectTapGestures once for this page and does
                        // not restart it on recomposition, because its key never changes.
                        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.pointerInput(Unit) {
                            detectTapGestures(
                                onTap = {
                                })
                        }) {
                            Image(
                                rememberImagePainter(data = Utils.displayUrl(image.url!!), builder = {
                                    this.placeholder(R.drawable.im_place_holder)
                                }),
                                contentDescription = "...",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                    },
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.weight(2f))
                }
            }
        }
    }
}

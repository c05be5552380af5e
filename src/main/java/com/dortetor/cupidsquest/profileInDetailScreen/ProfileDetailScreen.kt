/*
 * Shows a profile's photos in a swipeable pager with pinch zoom, a details panel that slides up
 * from the bottom, and horoscope dialogs driven by the API state the caller passes in. A boolean
 * state holds where the panel should be, an animated float turns it into a smooth offset, and a
 * one-shot effect flips it once after first composition. Horoscope loading, error and success are
 * read from horoscopeApiState on every recomposition: loading overlays a progress view, while
 * error and success open dialogs that call onResetHoroscopeApiState when dismissed. System back
 * and the app bar's back both call onClick.
 */
package com.dortetor.cupidsquest.profileInDetailScreen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.google.accompanist.pager.HorizontalPager
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppbarWidget
import com.dortetor.cupidsquest.components.DetailsView
import com.dortetor.cupidsquest.components.ProgressView
import com.dortetor.cupidsquest.model.responseData.Images
import com.dortetor.cupidsquest.screens.main.profileScreen.HoroscopeAlertDialog
import com.dortetor.cupidsquest.screens.main.profileScreen.WarningDialog
import com.dortetor.cupidsquest.ui.theme.screen_modifier
import com.dortetor.cupidsquest.utils.HoroscopeApiState
import com.dortetor.cupidsquest.utils.Utils
import kotlinx.coroutines.delay

/**
 * Stateless about horoscope data: the caller owns horoscopeApiState and must change it, through
 * onResetHoroscopeApiState, for the dialogs to go away.
 */
@Composable
fun ProfileDetailScreen(
    displayName: String,
    gender: Int,
    dob: String,
    location: String,
    desc: String,
    images: List<Images>,
    horoscope: String,
    horoscopeApiState: HoroscopeApiState? = null,
    shouldHoroscopeToShow: Boolean,
    onClick: () -> Unit,
    onHoroscopeClick: () -> Unit,
    onReadClick: ((String) -> Unit)? = null,
    onResetHoroscopeApiState: (() -> Unit)? = null
) {
    // False keeps the details panel pushed 300 dp down; setting it true makes the panel animate up
    // to its resting place.
    var detailsViewOffsetState by remember {
        mutableStateOf(false)
    }
    // Declared outside the pager, so a single zoom value scales every page, not only the one being
    // pinched. No bounds are applied: it is the running product of gesture factors, e.g. 1 × 1.5 ×
    // 0.8 = 1.2.
    var zoom by remember {
        mutableStateOf(1f)
    }

    // Runs from 300 to 0 over 200 ms when the flag turns true, and is read as dp in the panel's
    // offset.
    val detailsViewOffset by animateFloatAsState(
        targetValue = if (detailsViewOffsetState) 0f else 300f,
        animationSpec = tween(200, easing = FastOutSlowInEasing)
    )

    // Back presses leave the screen the same way the app bar arrow does.
    BackHandler(
        onBack = onClick
    )

    // Slide the details panel in after a short delay
    LaunchedEffect(key1 = true, block = {
        delay(300)
        detailsViewOffsetState = true
    })

    // Children stack in order, so the progress view, drawn last, sits above the background, photos
    // and details panel.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        AppBackground()

        Column(
            verticalArrangement = Arrangement.SpaceBetween
        ) {

            AppbarWidget(onback = onClick)

            Column(
                modifier = screen_modifier.fillMaxWidth()
            )
            {

                // Leaves room above the pager so the photos sit below the app bar.
                Spacer(modifier = Modifier.height(150.dp))
                // One page per image; an empty list gives a pager with no pages.
                HorizontalPager(count = images.size, modifier = Modifier) { page ->

                    val image = remember { images[page] }

                    Box(
                        modifier = Modifier
                            .pointerInput(Unit) {
                                // Only the zoom factor of each gesture is used; pan, centroid and
                                // rotation are ignored.
                                detectTransformGestures { _, _, zoomChange, _ ->
                                    zoom *= zoomChange
                                }
                            }
                            .graphicsLayer(
                                scaleX = zoom,
                                scaleY = zoom
                            ),
                    ) {

                        // Each image's url must be non-null, because the !! throws on null before
                        // the URL is formatted by Utils.displayUrl.
                        Image(
                            painter = rememberImagePainter(
                                data = Utils.displayUrl(image.url!!),
                                builder = {
                                    placeholder(R.drawable.im_place_holder)
                                },
                            ),
                            contentDescription = "...",
                            modifier = Modifier
                                .padding(8.dp)
                                .fillMaxWidth()
                                .height(250.dp)
                                .clickable(onClick = {}),
                            contentScale = ContentScale.Crop
                        )

                    }
                }

            }
        }

        // Aligned to the bottom, so with the starting 300 dp offset the panel begins partly below
        // the screen edge.
        Box(modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomStart)) {
            DetailsView(
                displayName,
                gender,
                location,
                dob,
                desc,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .offset(y = (detailsViewOffset).dp),
                shouldHoroscopeToShow = shouldHoroscopeToShow,
                onHoroscopeClick = onHoroscopeClick
            )
        }

        // Shown only while loading; it appears and disappears as the caller updates the state.
        if (horoscopeApiState is HoroscopeApiState.Loading) {
            ProgressView()
        }

    }

    // Placed outside the Box, so the dialogs stay open for as long as the state remains Error or
    // Success.
    if (horoscopeApiState != null) {
        if (horoscopeApiState is HoroscopeApiState.Error) {

            WarningDialog(
                message = horoscopeApiState.error,
                color = Color.Red,
                true,
                onDismissRequest = {
                    onResetHoroscopeApiState?.invoke()
                })

        } else if (horoscopeApiState is HoroscopeApiState.Success) {
            // Receives both the horoscope argument and the fetched text; Read hands the fetched
            // text to onReadClick, if one is given.
            HoroscopeAlertDialog(
                isDialogOpen = true,
                horoscope = horoscope,
                horoscopeApiState.horoscope,
                onDismissRequest = {
                    onResetHoroscopeApiState?.invoke()
                },
                onRead = {
                    onReadClick?.invoke(horoscopeApiState.horoscope)

                })
        }


    }

}

/*
 * Renders the match area inside a size-constrained box. While matches are starting, it shows a
 * circular profile avatar spinning a full turn each second; otherwise it embeds a classic Android
 * card-stack view. The box limits are converted to pixels so the view factory receives sizes in
 * the units Android views use. The shared matches LiveData, the details-offset and report-view
 * flags, the report-target holder and the swipe callback all pass straight through to the
 * card-stack factory. The love-meter flag also goes to the update callback.
 */
package com.dortetor.cupidsquest.matchProfile

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.MutableLiveData
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.SwipeResult
import com.dortetor.cupidsquest.model.matchesResponse.Matches
import com.dortetor.cupidsquest.utils.Utils
import kotlin.jvm.internal.Ref

internal class MatchProfileScreenBoxContent(
    private val onStartingMatches: Boolean,
    private val isLoveMeterEnabled: Boolean,
    private val profilePicUrl: String,
    private val matches: MutableLiveData<List<Matches>>,
    private val detailsViewOffsetState: MutableState<Boolean>,
    private val idToReport: Ref.ObjectRef<MutableState<String>>,
    private val reportViewState: MutableState<Boolean>,
    private val onSwiped: (SwipeResult) -> Unit
) {
    @Composable
    fun Content(scope: BoxWithConstraintsScope) {
        // The value is in pixels, not dp: for example, 640.dp at density 2.75 gives 1760F.
        val maxHeight =
            LocalDensity.current.run { scope.maxHeight.toPx() }
        val screenWidth = LocalDensity.current.run { scope.maxWidth.toPx() }
        // Full turn every second, used to spin the avatar while matches load
        val infiniteTransition = rememberInfiniteTransition()
        // The angle runs linearly from 0 to 360 over 1000 ms and then restarts at 0, so 250 ms in
        // it is 90F. The transition is created before the branch, so it runs even when the card
        // stack is shown instead of the avatar.
        val angle by infiniteTransition.animateFloat(
            initialValue = 0F,
            targetValue = 360F,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        )
        // The branch reads a constructor field, so switching between the spinner and the card
        // stack takes a new instance with a different flag.
        if (onStartingMatches) {
            Box(
                modifier = Modifier.graphicsLayer {
                    // Rotation is applied in the graphics layer, so the drawn avatar spins without
                    // relayout of the box.
                    rotationZ = angle
                },
                contentAlignment = Alignment.TopStart
            ) {
                // The URL passes through Utils.displayUrl before Coil loads it, and the
                // placeholder drawable shows while the request is loading.
                Image(
                    painter = rememberImagePainter(
                        request = ImageRequest.Builder(
                            LocalContext.current
                        ).data(Utils.displayUrl(profilePicUrl))
                            .placeholder(R.drawable.im_place_holder)
                            .build(),
                    ),
                    contentDescription = "avatar",
                    modifier = Modifier
                        .size(100.dp)
                        .clip(CircleShape)
                        .border(2.dp, Color.White, CircleShape),
                    contentScale = ContentScale.Crop,
                )
            }
        } else {

            // AndroidView calls the factory only when it first creates the view, so later changes
            // to these values do not rebuild the card stack. Only the update callback, which gets
            // the love-meter flag, runs again on recomposition.
            AndroidView(
                factory = CardStackLayoutFactory(
                    isLoveMeterEnabled,
                    profilePicUrl,
                    screenWidth,
                    maxHeight,
                    matches,
                    detailsViewOffsetState,
                    idToReport,
                    reportViewState,
                    onSwiped
                ),
                modifier = Modifier.fillMaxSize(),
                update = LoveMeterSetter(isLoveMeterEnabled)
            )
        }
    }
}

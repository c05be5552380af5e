/*
 * Shows a full-screen black video preview that plays a URL through ExoPlayer inside a Compose
 * layout. VideoPreview centres VideoPlayer vertically. VideoPlayer builds one player, prepares a
 * progressive source for the URL, hands the player to a PlayerView and releases it when it leaves
 * composition.
 */
package com.dortetor.cupidsquest.screens.main.videoPreview

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

@Composable
fun VideoPreview(url: String) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black)
    ) {
        VideoPlayer(url)
    }
}

@Composable
fun VideoPlayer(url: String) {
    val context = LocalContext.current
    // With no keys, remember builds the player once, so a later url passed on recomposition keeps
    // the first player and source.
    val exoPlayer = remember {
        val player = ExoPlayer.Builder(context).build()

        val dataSourceFactory = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, context.packageName)
        )
        player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        val source = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        // playWhenReady is not set, so the player loads the media but waits for the PlayerView
        // controls to start it.
        player.prepare(source)
        player
    }

    AndroidView(
        factory = {
            val view = PlayerView(it)
            view.player = exoPlayer
            view
        })
    // The Unit key makes release run only when VideoPlayer leaves composition. After that, the
    // player must not be used.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.release()
        }
    }
}

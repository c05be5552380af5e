/*
 * Builds the chat destination by passing ChatScreen the view model's observed progress state, the
 * partner's name and the user's token. It also passes callbacks that send messages, open the image
 * picker, open image or video previews, clear the single-message update flag and report received
 * status.
 */
package com.dortetor.cupidsquest.screens.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.model.chat.ChatMessage
import com.dortetor.cupidsquest.screens.main.chatScreen.ChatScreen
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

@Composable
internal fun chatContent(activity: MainActivity, navController: NavHostController) {
        // Falls back to an empty name while partner info is still null.
        val partnerName = if (activity.viewModel.partnerInfo.value != null) activity.viewModel.partnerInfo.value!!.displayName!!
        else ""
        ChatScreen(Modifier, activity.viewModel, activity.viewModel.progress.observeAsState(), activity.viewModel.isProgressVisible.observeAsState(), partnerName, activity.viewModel.userInfo.value!!.token, { message ->
            activity.viewModel.sendMessage(message)
        }, {
            activity.onImagePickerClick(FILE_UPLOAD_TYPE.FROM_CHAT, it)
        }, {
            val messages: List<ChatMessage>? = activity.viewModel.messages.value
        }, { url ->
            val encodedImageUrl = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
            // URL-encoding turns the URL's slashes into %2F, so the whole URL fits in one route
            // segment and matches the preview route's argument.
            navController.navigate("${MainScreenRoute.ImagePreview.route}/${encodedImageUrl}")
        }, { url ->
            val encodedVideoUrl = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
            navController.navigate("video_preview/${encodedVideoUrl}")
        }, {
            // Resets the flag once ChatScreen has handled a single-message update.
            activity.viewModel.singleMessageUpdate.value = false
        }, { url->
            activity.viewModel.updateReceivedStatus(url)
        })
    }

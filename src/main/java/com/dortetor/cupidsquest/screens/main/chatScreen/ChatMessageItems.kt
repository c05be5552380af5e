/*
 * Draws chat messages as bubbles. Each public send/receive pair wraps one kind of body (text,
 * photo, video thumbnail or sticker) in the private ChatBubble. ChatBubble aligns the bubble by
 * direction, caps its width, and appends a time line. getDatesView draws a separate centred day
 * chip. The click callbacks receive message.content as the url, or an empty string when it is
 * null.
 */
package com.dortetor.cupidsquest.screens.main.chatScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.dortetor.cupidsquest.model.chat.ChatMessage
import com.dortetor.cupidsquest.ui.theme.ChatTimeColorReceive
import com.dortetor.cupidsquest.ui.theme.ChatTimeColorSend
import com.dortetor.cupidsquest.ui.theme.chatColor
import com.dortetor.cupidsquest.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The chat list's message bubbles: own messages on the right, the partner's on the left, one
// renderer per ChatMessage.type.

@Composable
fun chatMessageSend(message: ChatMessage) {
    ChatBubble(message, isSend = true) {
        // Text colour follows the bubble: white on chatColor for own messages, black on white for
        // received ones. A null content shows as empty text.
        Text(text = message.content ?: "", color = Color.White, fontSize = 16.sp)
    }
}

@Composable
fun chatMessageReceive(message: ChatMessage) {
    ChatBubble(message, isSend = false) {
        Text(text = message.content ?: "", color = Color.Black, fontSize = 16.sp)
    }
}

@Composable
fun chatImageSend(message: ChatMessage, onImageClickPic: (String) -> Unit) {
    ChatBubble(message, isSend = true) {
        ChatPhoto(message, onImageClickPic)
    }
}

@Composable
fun chatImageReceive(message: ChatMessage, onImageClickPic: (String) -> Unit) {
    ChatBubble(message, isSend = false) {
        ChatPhoto(message, onImageClickPic)
    }
}

@Composable
fun chatVideoSend(message: ChatMessage, onVideoPlayClickPic: (String) -> Unit) {
    ChatBubble(message, isSend = true) {
        ChatVideo(message, onVideoPlayClickPic)
    }
}

@Composable
fun chatVideoReceive(message: ChatMessage, onVideoPlayClickPic: (String) -> Unit) {
    ChatBubble(message, isSend = false) {
        ChatVideo(message, onVideoPlayClickPic)
    }
}

@Composable
fun chatStickerSend(message: ChatMessage) {
    // Stickers get a transparent bubble, so only the image and the time line are visible.
    ChatBubble(message, isSend = true, background = Color.Transparent) {
        ChatSticker(message)
    }
}

@Composable
fun chatStickerReceive(message: ChatMessage) {
    ChatBubble(message, isSend = false, background = Color.Transparent) {
        ChatSticker(message)
    }
}

/**
 * The day header shown where the date changes between two messages.
 */
@Composable
fun getDatesView(timestamp: Long) {
    // Utils.getDate turns the timestamp into the label. The chip keeps its text width and is
    // centred in a full-width row.
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp), contentAlignment = Alignment.Center) {
        Text(
            text = Utils.getDate(timestamp),
            color = Color.White,
            fontSize = 12.sp,
            modifier = Modifier
                .background(chatColor, RoundedCornerShape(10.dp))
                .padding(horizontal = 10.dp, vertical = 3.dp)
        )
    }
}

/**
 * isSend sets the default background, the alignment, the time colour, and whether a read marker is
 * added. Sticker callers override only the background.
 */
@Composable
private fun ChatBubble(
    message: ChatMessage,
    isSend: Boolean,
    background: Color = if (isSend) chatColor else Color.White,
    content: @Composable () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalArrangement = if (isSend) Arrangement.End else Arrangement.Start
    ) {
        // widthIn caps the bubble at 280dp, but shorter content keeps its own width, so short
        // messages make small bubbles.
        Column(
            modifier = Modifier
                .widthIn(max = 280.dp)
                .background(background, RoundedCornerShape(12.dp))
                .padding(8.dp),
            horizontalAlignment = if (isSend) Alignment.End else Alignment.Start
        ) {
            content()
            // A null timestamp leaves the time empty. Otherwise it is shown on a 12-hour clock
            // with an AM/PM marker in the device locale, for example 02:05 PM.
            val time = message.timestamp?.let {
                SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(it))
            } ?: ""
            Text(
                // Own messages also tell whether the partner has read them.
                text = if (isSend) {
                    // isRead is nullable, and null counts as unread. Example: a read message shows
                    // "02:05 PM  Read", an unread one "02:05 PM  Sent", and a received one just
                    // "02:05 PM".
                    if (message.isRead == true) "$time  Read" else "$time  Sent"
                } else time,
                color = if (isSend) ChatTimeColorSend else ChatTimeColorReceive,
                fontSize = 11.sp
            )
        }
    }
}

@Composable
private fun ChatPhoto(message: ChatMessage, onImageClickPic: (String) -> Unit) {
    // message.content serves as the image url both for Coil's loader and for the click callback.
    Image(
        painter = rememberImagePainter(data = message.content),
        contentDescription = "Photo",
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .size(200.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onImageClickPic(message.content ?: "") }
    )
}

@Composable
private fun ChatVideo(message: ChatMessage, onVideoPlayClickPic: (String) -> Unit) {
    Box(
        modifier = Modifier
            .size(200.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Black)
            .clickable { onVideoPlayClickPic(message.content ?: "") },
        contentAlignment = Alignment.Center
    ) {
        // The thumbnail is optional. Without it only the black box and play icon show, and the
        // whole box stays clickable.
        message.thumbnailBitmap?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(200.dp)
            )
        }
        // Drawn after the thumbnail, so the play icon sits on top of it.
        Icon(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = "Play video",
            tint = Color.White,
            modifier = Modifier.size(48.dp)
        )
    }
}

@Composable
private fun ChatSticker(message: ChatMessage) {
    // Stickers are a fixed 120dp and, unlike photos and videos, are not clickable.
    Image(
        painter = rememberImagePainter(data = message.content),
        contentDescription = "Sticker",
        modifier = Modifier.size(120.dp)
    )
}

/*
 * Builds the partner chat screen from MainActivityViewModel LiveData, plus remembered local state
 * for the text field, dialogs, sticker panel and keyboard. Messages go into a reverse-layout
 * LazyColumn, so item 0 sits at the bottom and scrolling to the bottom means scrolling to item 0.
 * Three effects drive scrolling: a new-message flag, a layout listener that detects the soft
 * keyboard, and a derived signal at the far end that asks for more messages. Sticker packs are
 * opened, or bought with coins, in a panel whose height animates. The dialogs are composed after
 * the main Box, so they draw over it.
 */
package com.dortetor.cupidsquest.screens.main.chatScreen

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.StickerItemsContent
import com.dortetor.cupidsquest.components.StickerPackItemsContent
import com.dortetor.cupidsquest.model.stikers.StickerPacks
import com.dortetor.cupidsquest.screens.login.StickerPacksRedeemDialog
import com.dortetor.cupidsquest.screens.main.MainActivityViewModel
import com.dortetor.cupidsquest.screens.main.profileScreen.WarningDialog
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ChooseProfilePicDialog
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ProfilePicDialogAction
import com.dortetor.cupidsquest.ui.theme.ChatEnterColor
import com.dortetor.cupidsquest.ui.theme.chatColor
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * The chat with the partner: the partner's name with online and typing state, the messages
 * (newest at the bottom), a text field with a send button, the attach action (camera or storage)
 * and the sticker panel, whose packs are bought with coins.
 */
@Composable
fun ChatScreen(
    modifier: Modifier,
    viewModel: MainActivityViewModel,
    progress: State<Float?>,
    isProgressVisible: State<Boolean?>,
    partnerName: String,
    userToken: String,
    onSendMessage: (String) -> Unit,
    onAttachClick: (ProfilePicDialogAction) -> Unit,
    onLoadMore: () -> Unit,
    onImageClick: (url: String) -> Unit,
    onVideoClick: (url: String) -> Unit,
    onSingleMessageHandled: () -> Unit,
    onMessageRead: (messageId: String) -> Unit
) {
    // The view model changes the same list in place and raises singleMessageUpdate for each new
    // message, so both are read here and the list is copied for this composition.
    val messagesState = viewModel.getMessages().observeAsState()
    val singleMessageUpdate = viewModel.getSingleMessageUpdate().observeAsState()
    val messages = messagesState.value?.toList() ?: emptyList()
    val partnerCredential = viewModel.partnerCredential.observeAsState()
    val userInfo = viewModel.userInfo.observeAsState()
    // Holds the stickers of the opened pack. When this is null or empty, the panel shows the pack
    // grid instead.
    val stickers = viewModel.getStickers().observeAsState()

    val listState = rememberLazyListState()
    val textState = remember { mutableStateOf("") }
    val showAttachDialog = remember { mutableStateOf(false) }
    val showStickerPanel = remember { mutableStateOf(false) }
    // Non-null while the redeem dialog for that pack is open.
    val packToRedeem = remember { mutableStateOf<StickerPacks?>(null) }
    val showInsufficientCoins = remember { mutableStateOf(false) }
    // Written by the layout listener below. Each change relaunches the keyboard scroll effect.
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }

    // A new message scrolls to the bottom (index 0 in the reversed list).
    LaunchedEffect(singleMessageUpdate.value) {
        // The effect reruns only when the flag value changes, and only true scrolls.
        // onSingleMessageHandled must bring the flag back off true, or the next message cannot
        // change the key and retrigger the effect.
        if (singleMessageUpdate.value == true) {
            listState.scrollToItem(0)
            onSingleMessageHandled()
        }
    }

    // Keeps the newest message in sight while the keyboard is open.
    val view = LocalView.current
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Runs on every global layout pass. The visible frame's bottom moves up when the
            // keyboard covers part of the window.
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // Example: root height 2000px and visible bottom 1200 give 800, above 15% (300), so
            // Opened. A 100px system bar alone gives 100, so Closed.
            val keypadHeight = screenHeight - rect.bottom
            keyboardState.value =
                if (keypadHeight > screenHeight * 0.15) Keyboard.Opened else Keyboard.Closed
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // DisposableEffect runs the returned object on disposal, when the view key changes or the
        // screen leaves composition. It receives both the view and the listener.
        KeyboardListenerDisposer(view, listener)
    }
    LaunchedEffect(keyboardState.value) {
        // Scrolls only on a change to Opened and only if there is a message. Closing the keyboard
        // does nothing.
        if (keyboardState.value == Keyboard.Opened && messages.isNotEmpty()) {
            listState.scrollToItem(0)
        }
    }

    // Reaching the oldest message asks for more.
    val loadMore = remember {
        derivedStateOf {
            // Recomputed from layoutInfo on every layout, but readers are notified only when the
            // Boolean flips. With reverse layout the last index is at the top. Example: 30 items
            // with last visible index 29 gives true, and an empty list gives false because total
            // is 0.
            val total = listState.layoutInfo.totalItemsCount
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            total > 0 && lastVisible >= total - 1
        }
    }
    LaunchedEffect(loadMore) {
        // The effect is keyed on the remembered state, so it starts once and keeps the onLoadMore
        // from the first composition. distinctUntilChanged plus the filter for true passes only a
        // change to true on to LoadMoreCollector, not every scroll frame.
        snapshotFlow(LoadMoreState(loadMore))
            .distinctUntilChanged()
            .filter { it }
            .collect(LoadMoreCollector(onLoadMore))
    }

    // Animates between 0dp and 260dp using OffsetKeyframesConfig. The contents are composed only
    // while showStickerPanel is true, so on close they vanish at once while the empty white box
    // shrinks.
    val stickerPanelHeight = animateDpAsState(
        targetValue = if (showStickerPanel.value) 260.dp else 0.dp,
        animationSpec = keyframes(OffsetKeyframesConfig)
    )

    Box(modifier = modifier.fillMaxSize()) {
        // Drawn first, so the column with header, list and input sits over it.
        AppBackground()
        Column(modifier = Modifier.fillMaxSize()) {
            // Partner name with online / typing state
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(chatColor)
                    .padding(horizontal = 16.dp, vertical = 10.dp)
            ) {
                Text(
                    text = partnerName,
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // typing is checked before online, so a typing partner never shows Online. With no
                // credential yet, the line stays blank.
                val credential = partnerCredential.value
                Text(
                    text = when {
                        credential == null -> ""
                        credential.typing -> "typing..."
                        credential.online -> "Online"
                        else -> "Offline"
                    },
                    color = Color.White,
                    fontSize = 13.sp
                )
            }

            // progress is nullable. A visible bar with no value shows 0.
            if (isProgressVisible.value == true) {
                LinearProgressIndicator(
                    progress = progress.value ?: 0f,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // weight(1f) gives the list the height left over after the header, progress bar,
            // sticker panel and input row.
            LazyColumn(
                state = listState,
                reverseLayout = true,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // Keys join index and messageID, for example "3-abc". The same message therefore
                // gets a new key whenever its index changes.
                items(
                    count = messages.size,
                    key = ChatListKeyLambda({ index, message -> "$index-${message.messageID}" }, messages),
                    contentType = ChatListNullContentType(messages),
                    itemContent = ChatListItemContent(
                        messages, messages, userToken, onImageClick, onVideoClick, onMessageRead
                    )
                )
            }

            // Sticker panel: the packs, or the stickers of the chosen pack
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(stickerPanelHeight.value)
                    .background(Color.White)
            ) {
                if (showStickerPanel.value) {
                    val stickerList = stickers.value ?: emptyList()
                    if (stickerList.isEmpty()) {
                        // The pack list is read directly rather than observed, so a change to it
                        // alone does not recompose this grid.
                        val packs = viewModel.getStickersListPackList()
                        LazyVerticalGrid(columns = GridCells.Fixed(3)) {
                            items(
                                count = packs.size,
                                itemContent = StickerPackItemsContent(packs) { index ->
                                    val pack = packs[index]
                                    // A purchased pack loads its stickers from the database. An
                                    // unpurchased pack the user cannot afford opens the warning.
                                    // Otherwise the redeem dialog opens. Null coins on either side
                                    // count as 0: 40 earned against a 50-coin pack warns, while 50
                                    // against 50 allows redeeming.
                                    if (pack.purchased == true) {
                                        viewModel.getStickersFromDb(pack.id)
                                    } else if ((userInfo.value?.coinsEarned ?: 0) < (pack.coins ?: 0)) {
                                        showInsufficientCoins.value = true
                                    } else {
                                        packToRedeem.value = pack
                                    }
                                }
                            )
                        }
                    } else {
                        Column {
                            // The pack grid shows again only when the stickers value is null or
                            // empty.
                            TextButton(onClick = { viewModel.clearStickers() }) {
                                Text(text = "Sticker packs")
                            }
                            LazyVerticalGrid(columns = GridCells.Fixed(4)) {
                                items(
                                    count = stickerList.size,
                                    itemContent = StickerItemsContent(stickerList) { index ->
                                        viewModel.sendGiFMessage(stickerList[index].url)
                                        // Closing after a send makes the panel height animate back
                                        // to 0dp.
                                        showStickerPanel.value = false
                                    }
                                )
                            }
                        }
                    }
                }
            }

            // Message field with the attach, sticker and send actions
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ChatEnterColor)
                    .padding(horizontal = 4.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only opens the dialog. The choice is handled in the dialog block after the
                // layout.
                IconButton(onClick = { showAttachDialog.value = true }) {
                    Icon(Icons.Filled.Add, contentDescription = "Attach", tint = Color.White)
                }
                IconButton(onClick = {
                    showStickerPanel.value = !showStickerPanel.value
                }) {
                    Icon(Icons.Filled.Face, contentDescription = "Stickers", tint = Color.White)
                }
                TextField(
                    value = textState.value,
                    onValueChange = { textState.value = it },
                    placeholder = { Text(text = "Type a message") },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(20.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.White,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
                IconButton(onClick = {
                    // Blank messages are not sent.
                    if (textState.value.isNotBlank()) {
                        // The blank check uses the raw text, but the trimmed text is sent: "  hi "
                        // sends "hi". The field is cleared only after a send.
                        onSendMessage(textState.value.trim())
                        textState.value = ""
                    }
                }) {
                    Icon(Icons.Filled.Send, contentDescription = "Send", tint = Color.White)
                }
            }
        }
    }

    if (showAttachDialog.value) {
        // Any pick closes the dialog. Only TAKE_PHOTO and FROM_STORAGE reach onAttachClick; every
        // other action is dropped.
        ChooseProfilePicDialog(onclick = {
            showAttachDialog.value = false
            if (it == ProfilePicDialogAction.TAKE_PHOTO || it == ProfilePicDialogAction.FROM_STORAGE) {
                onAttachClick(it)
            }
        }, actionDoneBu = false)
    }

    // Redeem clears packToRedeem before calling getStickers with the pack's id and cost, so the
    // dialog closes whatever the result. Cancel only closes it.
    packToRedeem.value?.let { pack ->
        StickerPacksRedeemDialog(
            pack.name ?: "",
            (pack.coins ?: 0).toString(),
            onRedeem = {
                packToRedeem.value = null
                viewModel.getStickers(pack.id, pack.coins ?: 0)
            },
            onCancel = { packToRedeem.value = null }
        )
    }

    if (showInsufficientCoins.value) {
        // isDialogOpen is fixed at true here. Visibility depends on showInsufficientCoins, which
        // dismissal resets.
        WarningDialog(
            message = "Insufficient coins to redeem please earn more coins and redeem the sticker pack",
            color = Color.Red,
            isDialogOpen = true,
            onDismissRequest = { showInsufficientCoins.value = false }
        )
    }
}

/*
 * Holds the signed-in user's and partner's state as LiveData for the main screens and moves it
 * between the local repository, the Firebase Realtime Database, S3 storage and push notifications.
 * initialData must run first: it loads userInfo and partnerInfo, and nearly every other method
 * reads them with `!!`. After that it loads chat history and starts the live listeners. Photo
 * uploads walk selectedImages one item at a time through transfer listeners that call back into
 * this class. Network results arrive as ResponseState flows, which are handled either inline or by
 * collector objects that receive this view model and call its internal members. Coins, stickers,
 * themes and the break-up countdown are kept in step by re-reading the repository after each
 * write.
 */
package com.dortetor.cupidsquest.screens.main

import android.content.Context
import android.content.Intent
import android.location.Address
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.CountDownTimer
import android.provider.MediaStore
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.database.ktx.getValue
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.dortetor.cupidsquest.BuildConfig
import com.dortetor.cupidsquest.app.CupidsQuestApp
import com.dortetor.cupidsquest.constant.NAV_SCREENS
import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.model.breakup.BreakUpCancelResponse
import com.dortetor.cupidsquest.model.breakup.BreakUpResponse
import com.dortetor.cupidsquest.model.breakup.Breakup
import com.dortetor.cupidsquest.model.chat.ChatMessage
import com.dortetor.cupidsquest.model.credentials.Credintials
import com.dortetor.cupidsquest.model.db.UserInfo
import com.dortetor.cupidsquest.model.edit.PartnerPreference
import com.dortetor.cupidsquest.model.edit.ResponsePatchPreference
import com.dortetor.cupidsquest.model.edit.UserInfoEdit
import com.dortetor.cupidsquest.model.geoCode.Geocode
import com.dortetor.cupidsquest.model.geoCode.Location
import com.dortetor.cupidsquest.model.getquestions.LoveMeterResponse
import com.dortetor.cupidsquest.model.getquestions.QuestionView
import com.dortetor.cupidsquest.model.horoscope.Horoscope
import com.dortetor.cupidsquest.model.media.Media
import com.dortetor.cupidsquest.model.myMatches.Profile
import com.dortetor.cupidsquest.model.myMatches.ResponseMyMatches
import com.dortetor.cupidsquest.model.push.Notification
import com.dortetor.cupidsquest.model.push.PushMessage
import com.dortetor.cupidsquest.model.push.PushNotificationData
import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponResponse
import com.dortetor.cupidsquest.model.responseData.Images
import com.dortetor.cupidsquest.model.responseData.ResponseUser
import com.dortetor.cupidsquest.model.stikers.Sticker
import com.dortetor.cupidsquest.model.stikers.StickerPacks
import com.dortetor.cupidsquest.model.stikers.StickerPacksResponse
import com.dortetor.cupidsquest.model.stikers.StickersResponse
import com.dortetor.cupidsquest.model.themes.Theme
import com.dortetor.cupidsquest.network.FcmInterface
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.screens.matches.SIGNOUT
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ProfilePicDialogAction
import com.dortetor.cupidsquest.utils.ApplyVoucherCodeState
import com.dortetor.cupidsquest.utils.BreakUPState
import com.dortetor.cupidsquest.utils.HoroscopeApiState
import com.dortetor.cupidsquest.utils.LoveMeterState
import com.dortetor.cupidsquest.utils.PartnerPreferenceState
import com.dortetor.cupidsquest.utils.ResponseState
import com.dortetor.cupidsquest.utils.Utils
import com.dortetor.cupidsquest.worker.OnBreakUpWorker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Hilt supplies the dependencies. Members marked internal are the hooks that the helper collectors
 * and actions built from `this@MainActivityViewModel` use to push results back into this state.
 */
@HiltViewModel
class MainActivityViewModel @Inject constructor(
    internal val repository: MainRepository,
    internal val transferUtility: TransferUtility,
    private val preferenceManager: PreferenceManager,
    private val application: CupidsQuestApp,
    internal val fcm: FcmInterface,
    internal val awsClient: AmazonS3Client
) : ViewModel() {

    /**
     * Set only by setCounter. cancelTimer uses it to stop the running break-up countdown, and it
     * stays null until a break-up time is known.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Moves from NOT_INIT to SUCCESS or ERROR during sign-out, and resetSignOutState puts it back
     * to NOT_INIT so the next sign-out can be observed again.
     */
    var SIGNOUTState =
        MutableLiveData(SIGNOUT.NOT_INIT)

    /**
     * When non-null, getHoroscope reuses its description and makes no network call, so the
     * horoscope is fetched at most once while it stays set.
     */
    internal var _onHorrorScopeSuccess: Horoscope? = null
    var horoscopeApiState = MutableLiveData<HoroscopeApiState>(HoroscopeApiState.NotLoaded)

    val breakUpVoiceAssistantState = MutableLiveData(false)

    /**
     * Stays LOADING until initialData reads breakUpInitiatedTime. A null time gives NotInit and
     * any value gives AlreadyInit.
     */
    var breakUpState = MutableLiveData<BreakUPState>(BreakUPState.LOADING)

    val bioAuthenticate = MutableLiveData(false)

    /**
     * Milliseconds left on the break-up countdown. -1 means no countdown is running, which is the
     * start value and the value cancelTimer sets, and 0 means the countdown has ended.
     */
    private val _time = MutableLiveData(-1L)
    val time: LiveData<Long> get() = _time

    val showCoinsAnim = MutableLiveData<Boolean>(false)

    val onImageUploadSuccess = MutableLiveData<Boolean>()

    /**
     * The settings toggles below start from the values stored in preferences, and each update
     * method writes the flipped value back to preferences before publishing it.
     */
    private val _cupidsAssistant = MutableLiveData(preferenceManager.isVoiceAssistEnabled())
    val cupidsAssistant: LiveData<Boolean> get() = _cupidsAssistant

    private val _isBioMetricEnabled =
        MutableLiveData(preferenceManager.getBioMetricEnabled())
    val isBioMetricEnabled: LiveData<Boolean> get() = _isBioMetricEnabled

    private val _enableSoundEffect =
        MutableLiveData(preferenceManager.isSoundEffectEnabled())
    val enableSoundEffect: LiveData<Boolean> get() = _enableSoundEffect

    private val _floatingAnim =
        MutableLiveData(preferenceManager.isFloatingAnim())
    val floatingAnim: LiveData<Boolean> get() = _floatingAnim

    internal val locationData = MutableLiveData<Location>()

    var partnerInfo = MutableLiveData<Profile>()
    var userInfo = MutableLiveData<UserInfo>()
    var isChooseFiles: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Starts as null so observers can tell that no decision has been made yet, as opposed to true
     * or false.
     */
    var showBreakUpWarningDialog = MutableLiveData<Boolean?>(null)

    /**
     * Holds only the fields the user changed. setProfileEdit falls back to userInfo for any field
     * that is null or empty here.
     */
    var userInfoEdit = MutableLiveData<UserInfoEdit?>(
        UserInfoEdit()
    )

    var partnerImageInfo = MutableLiveData<List<Images>?>()
    var themes = MutableLiveData<List<Theme>>()
    /**
     * Chat messages live under conversations/<conversationId>/<messageID>, and presence data lives
     * under users/<token>/credentials.
     */
    val database: FirebaseDatabase =
        Firebase.database
    val partnerCredential = MutableLiveData<Credintials>()
    var selectedAddressOnCurrentLocation: Address? = null

    var selectedProfilePickerOption: ProfilePicDialogAction =
        ProfilePicDialogAction.FROM_STORAGE


    /**
     * Upload queue read by uploadNextMedia. An entry with isAddMore set marks the end of the
     * queue.
     */
    val mediasToUpload = mutableListOf<Media>()
    var isProgressVisible = MutableLiveData<Boolean>(false)

    internal val selectedAutoCompletePrediction = MutableLiveData<AutocompletePrediction>()
    var progress = MutableLiveData(0f)


    /**
     * Newest messages are inserted at index 0 by the live listener, while the initial fetch
     * appends its whole batch after whatever is already in the list.
     */
    internal val messages = MutableLiveData<MutableList<ChatMessage>>(mutableListOf())
    /**
     * Set to true after each live message is handled so the chat screen can react, for example by
     * scrolling.
     */
    internal val singleMessageUpdate = MutableLiveData<Boolean>(false)

    internal val preferenceUpdateState =
        MutableLiveData<PartnerPreferenceState>(PartnerPreferenceState.IDLE)

    private val _onCancelBreakUp = MutableLiveData(false)


    private val _stickersList = MutableLiveData(false)
    val isAlreadyBreakUp = MutableLiveData(false)
    /**
     * Sticker packs read from the repository. getStickerPacks and updateDbOnStickerPurchase
     * replace the whole list object, so a list obtained earlier from getStickersListPackList does
     * not see later changes.
     */
    internal var _stickersListPackList = mutableListOf<StickerPacks>()
    private var _stickers = MutableLiveData<List<Sticker>>(mutableListOf())


    internal val selected = MutableLiveData(NAV_SCREENS.PROFILE)
    var userImageInfo = MutableLiveData<List<Images>?>()

    /**
     * Photo grid for the profile editor. Upload and delete code expects the last entry to be the
     * add-more tile and uses it to mark the end of the list.
     */
    val selectedImages = MutableLiveData<MutableList<Image>>()

    /**
     * Attached only to the signOut coroutine. Any exception thrown there and not caught sets
     * SIGNOUTState to ERROR instead of crashing.
     */
    private val handler =
        CoroutineExceptionHandler { _, throwable ->
            SIGNOUTState.value =
                SIGNOUT.ERROR
            Log.d("VEM", "${throwable.localizedMessage}")
        }

    val onResponseFetched = MutableLiveData<RedeemCouponResponse>()
    internal val _applyVoucherCodeState =
        MutableLiveData<ApplyVoucherCodeState>(ApplyVoucherCodeState.Idle)
    val applyVoucherCodeState: LiveData<ApplyVoucherCodeState> = _applyVoucherCodeState

    val isLoveMeterEnabled = MutableLiveData(preferenceManager.getLoveMeterEnabled())

    /**
     * Looks up the file-system path of a picked image through MediaStore's DATA column and appends
     * it to the grid. A null Uri, a null cursor or an empty result adds nothing.
     */
    fun realPathFromUri(applicationContext: Context, url: Uri?) {
        viewModelScope.launch {
            if (url == null) return@launch
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = applicationContext.contentResolver.query(url, projection, null, null, null)
            cursor?.let {
                if (it.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the provider does not expose the DATA
                    // column.
                    setPhotosData(it.getString(it.getColumnIndexOrThrow(projection[0])))
                }
                it.close()
            }
        }
    }

    /**
     * Same LiveData as time, kept as a method for callers that observe through a function.
     */
    fun getIntervalUpdates(): LiveData<Long> {
        return time
    }

    fun onUpdateMessage() {
        viewModelScope.launch {
        }
    }

    /**
     * Rebuilds the grid from the user's stored image records. Each one gets its remote url, and
     * the add-more tile goes last. userInfo must already be loaded.
     */
    fun getPhotos() {
        viewModelScope.launch {
            userInfo.value!!.user.let { tId ->
                val localImages = repository.getAllImagesInfo(tId)
                val list = mutableListOf<Image>()
                localImages.forEach {
                    list.add(Image(url = it.url!!))
                }
                list.add(Image(isAddMore = true))
                selectedImages.value = list
            }
        }
    }

    fun getSelectedAutoCompletePrediction(): MutableLiveData<AutocompletePrediction> {
        return selectedAutoCompletePrediction
    }

    /**
     * The returned LiveData is empty when this method returns and is filled later, once the
     * geocode lookup for the chosen prediction succeeds. selectedAutoCompletePrediction must be
     * set first, or the `!!` throws inside the coroutine.
     */
    fun geocodePlaceId(): MutableLiveData<Location> {
        viewModelScope.launch {
            val selectedAutoCompletePrediction = selectedAutoCompletePrediction.value!!
            repository.getGeoLocation(selectedAutoCompletePrediction.placeId).collect {
                when (it) {
                    is ResponseState.Errors -> {

                    }
                    ResponseState.Idle -> {

                    }
                    is ResponseState.Loading -> {

                    }
                    is ResponseState.Success<Geocode> -> {
                        // Only a success updates the location. Errors, Idle and Loading leave the
                        // last known location in place.
                        locationData.value =
                            it.data.result.geometry.location
                    }
                    else -> {}
                }
            }
        }
        return locationData
    }

    /**
     * An empty url means the image was picked but never uploaded, so it is removed only from the
     * grid. Otherwise the stored object and its database record are deleted as well.
     */
    fun deleteFiles(pos: Int) {
        val image = selectedImages.value!![pos]
        if (image.url.isEmpty()) {
            deleteLocalFiles(image)
        } else {
            deleteAwsFiles(image)
        }
    }

    private fun deleteLocalFiles(image: Image) {
        val list = selectedImages.value!!
        list.remove(image)
        selectedImages.value = list
    }


    /**
     * Runs on the IO dispatcher because the S3 client and repository calls block. That is why the
     * grid update uses postValue instead of setting value.
     */
    private fun deleteAwsFiles(image: Image) {
        viewModelScope.launch(Dispatchers.IO) {
            val deletedImageUrl = image.url
            // The object key is the text after the last slash of the stored url. Keys made at
            // upload are a UUID, an underscore and the file name, which contain no slash, so the
            // key comes back unchanged.
            awsClient.deleteObject(
                "cupidsquest",
                deletedImageUrl.substringAfterLast("/")
            )
            repository.deleteImage(deletedImageUrl)
            val list = selectedImages.value!!
            list.remove(image)
            selectedImages.postValue(list)
        }
    }


    /**
     * The add-more tile is taken off the end, the new local image is appended, and a fresh tile is
     * added after it. For example [A, +] becomes [A, B, +]. A new list object is assigned so
     * observers see a change.
     */
    fun setPhotosData(imagePath: String) {
        val selectedImages = (selectedImages.value)!!
        // Assumes the grid is non-empty and ends with the add-more tile, as getPhotos leaves it.
        // An empty list throws here.
        selectedImages.removeLast()
        val list = mutableListOf<Image>()
        list.addAll(selectedImages)
        list.add(Image(localUrl = imagePath))
        list.add(Image(isAddMore = true))
        this.selectedImages.value = list
    }


    fun upDateTime(l: Long) {
        _time.value = l
    }


    /**
     * Marks a single message under the current conversation as read by merging isRead = true into
     * that child. The rest of the message is left as it is.
     */
    fun updateReceivedStatus(key: String = "-Mw9mldBkEa4xM0SZCL5") {
        val ref = database.getReference("conversations")
        val update: Map<String, Any> = HashMap()
        (update as HashMap<String, Any>)["isRead"] = true
        ref.child(userInfo.value!!.conversationId).child(key)
            .updateChildren(update)
    }

    private suspend fun setThemeData() {
        themes.value = repository.getAllThemes()
    }

    /**
     * Subscribes to every child of this conversation. The database also reports each message that
     * already exists when the listener is attached, so messages fetched earlier are skipped by
     * matching on messageID.
     */
    internal fun listenMessage() {
        val childEventListener = object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                // Messages written by sendMessage carry their own messageID. When it is missing,
                // the database key is used instead so the duplicate check still works.
                val message = snapshot.getValue<ChatMessage>()!!
                if (message.messageID == null)
                    message.messageID = snapshot.key
                val cal = Calendar.getInstance()
                cal.timeInMillis = message.timestamp!!
                val dateTime = Utils.getDate(cal.timeInMillis)
                message.messageDate = dateTime
                Log.d("LISTEN", "START")
                // For videos, the frame nearest a sync point at 10,000 microseconds (10 ms) into
                // the stream is read from the remote URL and used as the thumbnail. This runs on
                // the main thread inside the callback.
                if (message.type == "video") {
                    Log.d("Frame", "F")
                    val mmr = MediaMetadataRetriever()
                    mmr.setDataSource(message.content, HashMap<String, String>())
                    val bitmap = mmr.getFrameAtTime(
                        (1000 * 10).toLong(),
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    )
                    message.thumbnailBitmap = bitmap
                    mmr.release()
                    Log.d("Frame", "F")
                }
                // singleOrNull returns null when no cached message has this id, and only then is
                // the message added at the head of the list.
                val existingMessage =
                    messages.value!!.singleOrNull { it.messageID == message.messageID }
                val list = messages.value!!
                if (existingMessage == null) {
                    list.add(0, message)
                }
                messages.value = list
                singleMessageUpdate.value = true
            }

            // Updates the read flag on the cached message in place. The LiveData is not
            // reassigned, so observers are not notified until something else triggers a redraw.
            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
                val message = snapshot.getValue<ChatMessage>()!!
                messages.value!!.filter {
                    it.messageID == message.messageID
                }.apply {
                    if (this.isNotEmpty()) {
                        this[0].isRead = message.isRead
                    }
                }
            }

            override fun onChildRemoved(snapshot: DataSnapshot) {

            }

            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
            }

            override fun onCancelled(databaseError: DatabaseError) {
            }
        }

        database.getReference("conversations").child(userInfo.value!!.conversationId)
            .addChildEventListener(childEventListener)
        Log.d("CAL", "STARTED")
    }

    /**
     * Marks this user as online and stamps lastOnline with the server's clock in a single merge,
     * leaving other credential fields untouched.
     */
    private fun conversationUpdates() {
        val ref = database.getReference("users")
        val update: Map<String, Any> = HashMap()
        (update as HashMap<String, Any>)["online"] = true
        (update)["lastOnline"] = ServerValue.TIMESTAMP
        ref.child(userInfo.value!!.token).child("credentials").updateChildren(update)
    }

    /**
     * Keeps partnerCredential in step with the partner's presence node. A missing node gives null,
     * which is ignored, so the last known credentials stay in place. Requires partnerInfo and its
     * token to be loaded.
     */
    private fun listenPartnerConversionUpdates() {
        val childEventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val credentials = snapshot.getValue<Credintials>()
                if (credentials != null) {
                    partnerCredential.value = credentials
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
            }
        }

        database.getReference("users").child(partnerInfo.value!!.token!!).child("credentials")
            .addValueEventListener(childEventListener)
    }


    /**
     * The message id is reserved with push().key and also stored in the body, so the copy that
     * comes back through the live listener matches on messageID instead of being shown twice. A
     * push notification follows, titled with the sender's display name.
     */
    fun sendMessage(message: String) {
        val ref = database.getReference("conversations")
        val map = HashMap<String, Any>().apply {
            this["content"] = message
            this["fromID"] = userInfo.value!!.token
            this["isRead"] = false
            this["timestamp"] = ServerValue.TIMESTAMP
            this["toID"] = partnerInfo.value!!.token!!
            this["type"] = "text"
            this["messageID"] =
                ref.child(userInfo.value!!.conversationId).push().key!!
        }
        ref.child(userInfo.value!!.conversationId).child(map["messageID"] as String).setValue(map)
        sendPushMessageAndCollectStatus(userInfo.value!!.displayName, message)
    }

    /**
     * The order matters. userInfo is loaded before anything dereferences it, and the partner
     * profile before the listeners that need the partner token. Chat history is requested before
     * the live listener, which getInitialChatMessage attaches only after the first batch arrives.
     */
    fun initialData() {
        viewModelScope.launch {
            userInfo.value = repository.getUserInfo()
            if (userInfo.value!!.breakUpInitiatedTime == null)
                breakUpState.value = BreakUPState.NotInit
            else
                breakUpState.value = BreakUPState.AlreadyInit

            if (breakUpState.value == BreakUPState.AlreadyInit) {
                // Restarts the countdown from the stored break-up time so a restart of the screen
                // resumes the same deadline.
                setCounter(userInfo.value!!.breakUpInitiatedTime!!)
            }
            partnerInfo.value = repository.getPartnerProfileInfo()
            val imageInfo = repository.getImagesInfo()
            val _partnerImageInfo = mutableStateListOf<Images>()
            val _userImageInfo = mutableStateListOf<Images>()
            // Records whose user matches the signed-in user go to userImageInfo, and all others
            // are treated as the partner's.
            imageInfo.forEach {
                if (it.user == userInfo.value!!.user)
                    _userImageInfo.add(it)
                else
                    _partnerImageInfo.add(it)
            }
            partnerImageInfo.value = _partnerImageInfo
            userImageInfo.value = _userImageInfo
            // Cached packs are shown at once, and getStickerPacks later replaces them with the
            // server list.
            _stickersListPackList.addAll(repository.getAllStickers())
            getInitialChatMessage()
            setThemeData()
            getStickerPacks()
            conversationUpdates()
            listenPartnerConversionUpdates()
        }
    }

    /**
     * Loads the existing conversation once and only then starts listenMessage. Each success
     * appends its batch and attaches another listener, so a flow that emitted success twice would
     * register two listeners.
     */
    private fun getInitialChatMessage() {

        viewModelScope.launch {
            repository.getChatMessage(null, userInfo.value!!.conversationId).collect {
                when (it) {
                    is ResponseState.Errors -> {

                    }
                    ResponseState.Idle -> {

                    }
                    is ResponseState.Loading -> {

                    }
                    is ResponseState.Success<List<ChatMessage>> -> {
                        val listOfMessages = messages.value!!
                        listOfMessages.addAll(it.data)
                        messages.value = listOfMessages
                        listenMessage()
                    }
                    else -> {}
                }
            }
        }
    }

    fun getMessages(): MutableLiveData<MutableList<ChatMessage>> {
        return messages
    }

    fun getSingleMessageUpdate(): MutableLiveData<Boolean> {
        return singleMessageUpdate
    }

    fun getPreferenceUpdateState(): MutableLiveData<PartnerPreferenceState> {
        return preferenceUpdateState
    }

    /**
     * An item that already has a remote url is skipped and the chain moves on. Otherwise the file
     * is sent to storage with public read access, and the listener receives the index so the chain
     * can continue.
     */
    internal fun uploadSingleMedia(media: Media, index: Int) {
        if (media.url.isNotEmpty()) {
            uploadNextMedia(index)
        } else {
            val uploadFile = File(media.localUrl)
            val baseUrl = BuildConfig.STORAGE_URL
            // Files of different users can share a name (IMG_0001.jpg), so the key is made unique.
            val key = "${UUID.randomUUID()}_${uploadFile.name}"
            val observer = transferUtility.upload(
                "cupidsquest", key, uploadFile, CannedAccessControlList.PublicRead
            )
            observer.setTransferListener(
                UploadSingleMediaListener(media, baseUrl, key, this, index)
            )
        }
    }

    /**
     * Starts the chain at index 0 unless the grid is empty or holds only the add-more tile.
     * Progress is shown and reset to 0 before the first transfer.
     */
    fun uploadImages(applicationContext: Context) {
        viewModelScope.launch {
            if (selectedImages.value?.getOrNull(0) != null && selectedImages.value?.getOrNull(0)?.isAddMore == false) {
                isProgressVisible.value = true
                progress.value = 0f
                uploadSingleImage(selectedImages.value!![0], 0)
            }
        }
    }

    /**
     * Passes this view model and the picked content to the top-level uploadMedias inside
     * viewModelScope.
     */
    fun uploadMedias(applicationContext: Context, intent: Intent?, isPhoto: Boolean, path: String?) {
        viewModelScope.launch {
            uploadMedias(isPhoto, this@MainActivityViewModel, path, intent, applicationContext)
        }
    }

    /**
     * On completion the image's url becomes STORAGE_URL plus the key, which is the form
     * deleteAwsFiles later splits, and the next index is uploaded. An error hides the progress and
     * ends the chain, so later images stay unuploaded.
     */
    private fun uploadSingleImage(image: Image?, index: Int) {
        if (image!!.url.isNotEmpty()) {
            uploadNextImage(index)
        } else {
            val uploadFile = File(image.localUrl)
            val baseUrl = BuildConfig.STORAGE_URL
            val key = "${UUID.randomUUID()}_${uploadFile.name}"
            val observer = transferUtility.upload(
                "cupidsquest", key, uploadFile, CannedAccessControlList.PublicRead
            )
            observer.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState?) {
                    if (state == TransferState.COMPLETED) {
                        image.url = baseUrl + key
                        uploadNextImage(index)
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    // A total of 0 bytes is skipped to avoid dividing by zero. For example, 512 of
                    // 2048 bytes gives a progress of 0.25.
                    if (bytesTotal > 0) {
                        progress.value = bytesCurrent.toFloat() / bytesTotal
                    }
                }

                override fun onError(id: Int, ex: Exception?) {
                    isProgressVisible.value = false
                }
            })
        }
    }

    /**
     * Moves to index + 1 in mediasToUpload. An add-more entry hides the progress and ends the
     * chain. Running past the end of the list does nothing, so the progress indicator stays
     * visible.
     */
    internal fun uploadNextMedia(index: Int) {
        mediasToUpload.getOrNull(index + 1)?.let {
            if (it.isAddMore) {
                isProgressVisible.value = false
            } else {
                progress.value = 0f
                uploadSingleMedia(it, index + 1)
                isProgressVisible.value = true
            }
        }
    }

    /**
     * Reaching the add-more tile means every real image has been handled, so the grid is refreshed
     * and success is signalled. Without a trailing tile the index runs past the end and neither
     * happens.
     */
    internal fun uploadNextImage(index: Int) {
        selectedImages.value?.getOrNull(index + 1)?.let {
            if (it.isAddMore) {
                // Reassign the list so observers redraw the uploaded images
                val images = selectedImages.value
                // Setting an empty list first makes observers see a change even though the final
                // list is the same object, which now holds the updated urls.
                selectedImages.value = mutableListOf()
                selectedImages.value = images
                isProgressVisible.value = false
                uploadImageData()
            } else {
                progress.value = 0f
                uploadSingleImage(it, index + 1)
                isProgressVisible.value = true
            }
        }
    }

    private fun uploadImageData() {
        viewModelScope.launch {
            onImageUploadSuccess.value = true
        }
    }

    /**
     * Maps the content's MIME type to "photo", "video" or an empty string. The Uri must resolve to
     * at least one row, because the first row is read without checking that it exists.
     */
    fun getTypeFromUri(c: Context, selectedUri: Uri): String {
        var fileType = ""
        val projection = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.MIME_TYPE)
        val query = c.contentResolver.query(selectedUri, projection, null, null, null)
        query?.let {
            query.moveToFirst()
            val mimeTypeColumn = query.getColumnIndex(projection[1])
            val mimeType = query.getString(mimeTypeColumn)
            fileType = when {
                mimeType.startsWith("image") -> {
                    "photo"
                }
                mimeType.startsWith("video") -> {
                    "video"
                }
                else -> {
                    ""
                }
            }
            query.close()
        }
        return fileType
    }

    /**
     * Sends an uploaded photo or video as a chat message whose type comes from the Media. The
     * message is built the same way as in sendMessage, and the notification body is "Attachment".
     */
    fun uploadMediaMessages(image: Media) {
        val ref = database.getReference("conversations")
        val map = HashMap<String, Any>().apply {
            this["content"] = image.url
            this["fromID"] = userInfo.value!!.token
            this["isRead"] = false
            this["timestamp"] = ServerValue.TIMESTAMP
            this["toID"] = partnerInfo.value!!.token!!
            this["type"] = image.type
            this["messageID"] =
                ref.child(userInfo.value!!.conversationId).push().key!!
        }
        ref.child(userInfo.value!!.conversationId)
            .child(map["messageID"] as String).setValue(map)
        sendPushMessageAndCollectStatus(userInfo.value!!.displayName, "Attachment")
    }

    /**
     * On success the new preference is written locally and userInfo is reloaded before SUCCESS is
     * reported. An error reports FAILED with the error text, and Loading and Idle change nothing.
     */
    fun editPartnerPreference(gender: Int, dis: Int, age: String) {
        viewModelScope.launch {
            repository.editPartnerPreference(gender, dis, age).collect(object :
                FlowCollector<ResponseState<ResponsePatchPreference>> {
                override suspend fun emit(value: ResponseState<ResponsePatchPreference>) {
                    when (value) {
                        is ResponseState.Errors -> {
                            preferenceUpdateState.value =
                                PartnerPreferenceState.FAILED(value.error.toString())
                        }
                        ResponseState.Idle -> {

                        }
                        is ResponseState.Loading -> {

                        }
                        is ResponseState.Success<ResponsePatchPreference> -> {
                            updatePartnerInfoDb(value.data.partnerPreference!!)
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    /**
     * The order matters: userInfo is re-read only after the database write, so observers get the
     * saved preference together with the SUCCESS state.
     */
    internal suspend fun updatePartnerInfoDb(partnerPreference: PartnerPreference) {
        repository.updatePartnerInfoDb(partnerPreference)
        userInfo.value = repository.getUserInfo()
        preferenceUpdateState.value =
            PartnerPreferenceState.SUCCESS("Updated successfully")
    }


    /**
     * Sends a full profile update. Each editable text field uses the edited value when it is
     * non-empty and otherwise the stored one. All other fields are copied from userInfo unchanged.
     */
    fun setProfileEdit() {
        viewModelScope.launch {
            val displayName = if (userInfoEdit.value!!.displayName.isNullOrEmpty()) {
                userInfo.value!!.displayName
            } else {
                userInfoEdit.value!!.displayName
            }

            val about = if (userInfoEdit.value!!.about.isNullOrEmpty()) {
                userInfo.value!!.about
            } else {
                userInfoEdit.value!!.about
            }

            val location = if (userInfoEdit.value!!.location.isNullOrEmpty()) {
                userInfo.value!!.location
            } else {
                userInfoEdit.value!!.location
            }

            val longitude = if (userInfoEdit.value!!.longitude.isNullOrEmpty()) {
                userInfo.value!!.longitude
            } else {
                userInfoEdit.value!!.longitude
            }

            val latitude = if (userInfoEdit.value!!.latitude.isNullOrEmpty()) {
                userInfo.value!!.latitude
            } else {
                userInfoEdit.value!!.latitude
            }

            // Renumbers the grid so that each image's position equals its index and only index 0
            // is primary. For [A, B, +], A gets position 0 and is primary, B gets 1, and the tile
            // gets 2.
            if (selectedImages.value != null) {
                selectedImages.value!!.forEachIndexed { index, image ->
                    image.position = index
                    image.isPrimary = index == 0
                }
            }
            // Fallback built from the stored image records, used only when selectedImages has
            // never been set. Each record must have url, position and isPrimary, or the `!!`
            // throws.
            var imagesList = mutableListOf<Image>()
            userImageInfo.value!!.forEach {
                imagesList.add(
                    Image(
                        url = it.url!!,
                        position = it.position!!,
                        isPrimary = it.isPrimary!!
                    )
                )
            }

            repository.profileEdit(
                userInfo.value!!.token,
                displayName,
                location,
                latitude,
                about,
                userInfo.value!!.phone,
                userInfo.value!!.dateOfBirth,
                userInfo.value!!.fcmToken,
                longitude,
                userInfo.value!!.email,
                userInfo.value!!.gender,
                userInfo.value!!.partnerAge,
                userInfo.value!!.partnerDistance,
                userInfo.value!!.interestedGender,
                userInfo.value!!.loginMode,
                if (selectedImages.value != null) {
                    selectedImages.value!!
                } else {
                    imagesList
                }
            ).collect {
                when (it) {
                    is ResponseState.Success -> {
                        updateDataAfterEdit(it.data)
                    }
                    is ResponseState.Errors -> {
                        (it.error.toString()).let {
                            Log.d("USER_PROF", "$it")
                        }
                    }
                    is ResponseState.Loading -> {

                    }
                    ResponseState.Idle -> {

                    }
                    else -> {}
                }
            }

        }
    }

    /**
     * Runs the post-edit action on the IO dispatcher, then reports SUCCESS with postValue because
     * this is not the main thread.
     */
    internal fun updateDataAfterEdit(data: ResponseUser) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d("LOAD_STATE", "DONE")
            UpdateDataAfterEditAction(data, this@MainActivityViewModel).run()
            preferenceUpdateState.postValue(PartnerPreferenceState.SUCCESS("Updated successfully"))
        }

    }


    /**
     * breakupIn is in epoch seconds, so it is turned into milliseconds before the current time is
     * subtracted. For example, 1,000,000 s becomes 1,000,000,000 ms. With a clock of 999,000,000
     * ms, that leaves 1,000,000 ms counted down in 1 s ticks. When it finishes, time becomes 0 and
     * the state goes back to NotInit.
     */
    fun setCounter(breakupIn: Long) {
        val date = breakupIn * 1000
        val countParams = date - System.currentTimeMillis()
        countDownTimer = object : CountDownTimer(countParams, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                _time.value = millisUntilFinished
            }

            override fun onFinish() {
                _time.value = 0
                breakUpState.value = BreakUPState.NotInit

            }
        }.start()
    }

    /**
     * The collector receives this view model and drives the break-up state, the database and the
     * scheduled work through the internal members below.
     */
    fun initiateBreakUp() {
        viewModelScope.launch {
            Log.d("INIT_BREAK_UP", "INIT")
            repository.initiateBreakUp().collect(BreakUpStateCollector(this@MainActivityViewModel))
        }
    }

    /**
     * Schedules one background job 48 hours from now with both users' tokens. The tag lets
     * cancelBreakUpWorker remove it, along with any other job carrying the same tag.
     */
    internal fun setWorkerInitBreakUp() {
        val data = Data.Builder()
        data.putString("userId", userInfo.value!!.token)
        data.putString("partnerId", partnerInfo.value!!.token)

        val request = OneTimeWorkRequest.Builder(OnBreakUpWorker::class.java)
            .setInitialDelay(48, TimeUnit.HOURS)
            .setInputData(data.build())
            .addTag(OnBreakUpWorker.WORKER_TAG)
            .build()

        WorkManager.getInstance(application).enqueue(request)
    }

    /**
     * Sends a break-up notification to the partner's device token and only logs the outcome.
     * Nothing in the view model's state changes, whatever the result.
     */
    internal suspend fun sendPushBreakUpAndReceiveStatus(
        breakup: Breakup?,
        title: String,
        body: String,
        breakUpStatus: Boolean
    ) {
        sendPushBreakUp(
            breakup,
            partnerInfo.value!!.fcmToken!!,
            title, body, breakUpStatus
        ).collect {
            when (it) {
                is ResponseState.Errors -> {
                    Log.d("PUSH_NOTIFI_BREAK", "API Failed -> ${it.error}")
                }
                ResponseState.Idle -> {
                    Log.d("PUSH_NOTIFI_BREAK", "API IDEL")
                }
                is ResponseState.Loading -> {
                    Log.d("PUSH_NOTIFI_BREAK", "API Load")
                }
                is ResponseState.Success<String> -> {
                    Log.d("INIT_BREAK_UP_PUSH", "SUCCESS")
                }
                else -> {}
            }
        }
    }

    /**
     * Emits Loading first, then exactly one result. Success requires the response to report one
     * successful delivery. Any other count gives Errors carrying the failure value, and a thrown
     * exception gives Errors with 400. flowOn moves the request to the IO dispatcher while the
     * collector stays on its own dispatcher.
     */
    private suspend fun sendPushBreakUp(
        breakup: Breakup?,
        to: String,
        title: String,
        body: String,
        breakUpStatus: Boolean
    ): Flow<ResponseState<String>> =
        flow<ResponseState<String>> {
            try {
                emit(ResponseState.Loading("Loading"))
                val pushMessage = PushMessage()
                pushMessage.to = to
                pushMessage.notification = Notification().apply {
                    this.title = title
                    this.body = body
                }
                Log.d("INIT_BREAK_UP", breakup.toString())

                pushMessage.data = PushNotificationData.breakup(
                    breakup,
                    title,
                    breakUpStatus
                )

                Log.d("INIT_BREAK_UP", "${pushMessage.data}${breakUpStatus}")
                try {
                    val response = fcm.sendPush("key=${BuildConfig.FCM_TOKEN}", pushMessage)
                    if (response.success == 1) {
                        emit(ResponseState.Success("Success"))
                    } else {
                        emit(ResponseState.Errors("push failed", response.failure))
                    }
                } catch (exception: Exception) {
                    emit(ResponseState.Errors(exception, 400))
                }

            } catch (exception: Exception) {
                emit(ResponseState.Errors(exception, 400))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * The collector handles the server's answer to the cancel request through cancelTimer,
     * cancelBreakUpWorker and related members.
     */
    fun cancelBreakUp() {
        viewModelScope.launch {
            repository.cancelBreakUp().collect(CancelBreakUpCollector(this@MainActivityViewModel))
        }
    }

    internal fun cancelBreakUpWorker() {
        WorkManager.getInstance(application).cancelAllWorkByTag(OnBreakUpWorker.WORKER_TAG)
    }

    /**
     * Fire-and-forget chat notification to the partner. Failures are only logged and do not undo
     * the message already written to the database.
     */
    private fun sendPushMessageAndCollectStatus(title: String, body: String) {
        viewModelScope.launch {
            sendPushMessage(
                title,
                body, partnerInfo.value!!.fcmToken!!
            ).collect {
                when (it) {
                    is ResponseState.Errors -> {
                        Log.d("PUSH_NOTIFI", "API Failed -> ${it.error}")
                    }
                    ResponseState.Idle -> {
                        Log.d("PUSH_NOTIFI", "API IDEL")
                    }
                    is ResponseState.Loading -> {
                        Log.d("PUSH_NOTIFI", "API Load")
                    }
                    is ResponseState.Success<String> -> {
                        Log.d("PUSH_NOTIFI", "SUCCESS")
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Same Loading-then-result contract as sendPushBreakUp, but the payload is a chat message
     * built from the title and body.
     */
    private suspend fun sendPushMessage(title: String, body: String, to: String): Flow<ResponseState<String>> =
        flow<ResponseState<String>> {
            try {
                emit(ResponseState.Loading("Loading"))
                val pushMessage = PushMessage()
                pushMessage.to = to
                pushMessage.notification = Notification().apply {
                    this.title = title
                    this.body = body
                }
                pushMessage.data = PushNotificationData.message(
                    "0",
                    title,
                    body
                )

                try {
                    val response = fcm.sendPush("key=${BuildConfig.FCM_TOKEN}", pushMessage)
                    if (response.success == 1) {
                        emit(ResponseState.Success("Success"))
                    } else {
                        emit(ResponseState.Errors("push failed", response.failure))
                    }
                } catch (exception: Exception) {
                    emit(ResponseState.Errors(exception, 400))
                }

            } catch (exception: Exception) {
                emit(ResponseState.Errors(exception, 400))
            }
        }.flowOn(Dispatchers.IO)


    /**
     * Starts its own coroutine, so it returns before the work is done. The break-up record and its
     * start time are saved first, then the countdown starts, then the state becomes AlreadyInit,
     * and finally userInfo is reloaded with the new time.
     */
    internal suspend fun updateBreakToDb(response: ResponseState.Success<BreakUpResponse>) {
        viewModelScope.launch {
            repository.insertBreakUpDetails(response.data.breakup!!)
            repository.upBreakIntialTime(response.data.breakup!!.breakupIn!!)
            setCounter(response.data.breakup!!.breakupIn!!)
            breakUpState.value = BreakUPState.AlreadyInit
            userInfo.value = repository.getUserInfo()
        }
    }

    /**
     * Always raises the cancel flag. The time is reset to -1 only when a timer exists, so with no
     * countdown the previous time value stays.
     */
    internal fun cancelTimer() {
        _onCancelBreakUp.value = true
        countDownTimer?.apply {
            cancel()
            _time.value = -1
        }

    }

    /**
     * Lowers the flag raised by cancelTimer once the dialog has been dealt with, so it does not
     * fire again on re-observe.
     */
    fun setOnCancelDialogConfirm() {
        _onCancelBreakUp.value = false
    }

    /**
     * Refreshes the packs from the server. Errors and Idle clear the visible stickers. A success
     * stores the packs and replaces the cached pack list with the repository's full set.
     */
    private fun getStickerPacks() {
        viewModelScope.launch {
            repository.getStickerPacks().collect {
                when (it) {
                    is ResponseState.Errors -> {
                        _stickers.value = emptyList()
                    }
                    ResponseState.Idle -> {
                        _stickers.value = emptyList()
                    }
                    is ResponseState.Loading -> {

                    }
                    is ResponseState.Success<StickerPacksResponse> -> {
                        repository.insertStickerPacks(it.data.stickerPacks!!)
                        _stickersListPackList = repository.getAllStickers().toMutableList()
                    }
                    else -> {}
                }
            }
        }
    }

    fun getStickersListPackList(): List<StickerPacks> {
        return _stickersListPackList
    }

    /**
     * Fetches a pack's stickers. A successful fetch counts as a purchase costing the given number
     * of coins, while errors and Idle clear the visible stickers.
     */
    fun getStickers(id: String, coins: Int) {
        viewModelScope.launch {
            repository.getStickerList(id).collect {
                when (it) {
                    is ResponseState.Errors -> {
                        _stickers.value = emptyList()
                    }
                    ResponseState.Idle -> {
                        _stickers.value = emptyList()
                    }
                    is ResponseState.Loading -> {

                    }
                    is ResponseState.Success<StickersResponse> -> {
                        updateDbOnStickerPurchase(it, id, coins)
                    }
                    else -> {}
                }
            }
        }

    }

    /**
     * Runs on the IO dispatcher. The stickers and purchase flag are stored before coins are
     * deducted, and the visible list is then read back from the database with postValue.
     */
    internal fun updateDbOnStickerPurchase(
        it: ResponseState.Success<StickersResponse>,
        id: String,
        coinsToRedeem: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            repository.insertAllSticker(it.data.stickers)
            repository.stickerPacksAsPurchased(id)
            reduceCoins(coinsToRedeem)
            _stickersListPackList = repository.getAllStickers().toMutableList()
            _stickers.postValue(
                repository.getStickerFromDb(
                    id
                ).toMutableList()
            )
        }

    }

    /**
     * New balance is the current balance minus the cost, for example 500 − 200 = 300. No lower
     * bound is checked here, so a cost above the balance produces a negative result. The user is
     * reloaded with postValue so this works from any thread.
     */
    private suspend fun reduceCoins(coinsToRedeem: Int) {
        val updatedCoins = userInfo.value!!.coinsEarned!! - coinsToRedeem

        repository.updateEarnedCoins(updatedCoins, userInfo.value!!.token)
        userInfo.postValue(repository.getUserInfo())
    }

    fun getStickers(): LiveData<List<Sticker>> {
        return _stickers
    }

    /**
     * Shows a pack's stickers from local storage without a network call or a coin charge.
     */
    fun getStickersFromDb(id: String) {
        viewModelScope.launch {
            _stickers.value = repository.getStickerFromDb(id).toMutableList()
        }
    }

    fun clearStickers() {
        _stickers.value = mutableListOf()
    }

    /**
     * Sends a sticker or GIF by its url in the same message format as text. The url must be
     * non-null, and the notification body is "Sticker".
     */
    fun sendGiFMessage(url: String?) {
        val ref = database.getReference("conversations")
        val map = HashMap<String, Any>().apply {
            this["content"] = url!!
            this["fromID"] = userInfo.value!!.token
            this["isRead"] = false
            this["timestamp"] = ServerValue.TIMESTAMP
            this["toID"] = partnerInfo.value!!.token!!
            this["type"] = "sticker"
            this["messageID"] =
                ref.child(userInfo.value!!.conversationId).push().key!!
        }
        ref.child(userInfo.value!!.conversationId)
            .child(map["messageID"] as String).setValue(map)
        sendPushMessageAndCollectStatus(userInfo.value!!.displayName, "Sticker")
    }

    fun getSelected(): MutableLiveData<NAV_SCREENS> {
        return selected
    }

    /**
     * Uses the cached horoscope when present. Otherwise a connection type of 0 is treated as
     * offline and an error is shown. When online, today's reading is requested for the sign
     * derived from the user's date of birth.
     */
    fun getHoroscope() {
        if (_onHorrorScopeSuccess != null) {
            horoscopeApiState.value = HoroscopeApiState.Success(_onHorrorScopeSuccess?.description!!)
        } else {
            if (Utils.getConnectionType(application) != 0) {
                viewModelScope.launch {
                    val dob = userInfo.value!!.dateOfBirth
                    val zodaic = Utils.zodaicFromDate(dob)
                    repository.getHoroscope(zodaic, "today").collect(HoroscopeCollector(this@MainActivityViewModel))
                }
            } else {
                horoscopeApiState.value = HoroscopeApiState.Error("Please enable Internet")
            }
        }

    }


    /**
     * Adds the reward to the stored balance, reloads the user, and shows the coin animation for
     * 1000 ms. With 300 coins, a reward of 50 stores 350.
     */
    fun addCoins(rewardAmount: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val updatedCoins = userInfo.value!!.coinsEarned!! + rewardAmount
            repository.updateEarnedCoins(updatedCoins, userInfo.value!!.token)
            userInfo.postValue(repository.getUserInfo())
            showCoinsAnim.postValue(true)
            delay(1000)
            showCoinsAnim.postValue(false)

        }
    }

    /**
     * The theme is marked as purchased before coins are deducted. The Float price is truncated by
     * toLong, so 150.9 costs 150.
     */
    fun redeemThemes(name: String, coinsToRedeem: Float) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateThemeAsPurchased(name)
            val updatedCoins = userInfo.value!!.coinsEarned!! - coinsToRedeem.toLong()
            repository.updateEarnedCoins(updatedCoins, userInfo.value!!.token)
            themes.postValue(repository.getAllThemes())
            userInfo.postValue(repository.getUserInfo())
        }

    }

    /**
     * The chosen colour ids are kept as JSON so they survive a restart, then published app-wide at
     * once through the application's theme LiveData, and the named theme is flagged as current.
     */
    fun changeTheme(name: String, id: Array<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            preferenceManager.setThemeData(Gson().toJson(id))
            CupidsQuestApp.theme.postValue(id)
            repository.setThemeAsCurrentTheme(name)
            themes.postValue(repository.getAllThemes())

        }
    }

    /**
     * Reads the current value, stores its opposite in preferences, then publishes that opposite,
     * so the stored and shown values stay equal. The next two toggles follow the same pattern.
     */
    fun updateCupidsAssistant() {
        _cupidsAssistant.value!!.also {
            preferenceManager.setVoiceAssistEnabled(!it)
            _cupidsAssistant.value = !it
        }
    }

    fun updateFloatingAnim() {
        _floatingAnim.value!!.also {
            preferenceManager.setFloatingAnim(!it)
            _floatingAnim.value = !it
        }
    }

    fun updateSoundEffect() {
        _enableSoundEffect.value!!.also {
            preferenceManager.setSoundEffectEnabled(!it)
            _enableSoundEffect.value = !it
        }
    }

    /**
     * Deducts 200 coins on every call, whether biometric login is being turned on or off, and only
     * then flips the stored setting.
     */
    fun updateBiometric() {
        viewModelScope.launch {
            reduceCoins(200)
            _isBioMetricEnabled.value!!.also {
                preferenceManager.setBioMetricEnabled(!it)
                _isBioMetricEnabled.value = !it
            }
        }
    }

    /**
     * The exception handler turns any failure in the request or the collector into SIGNOUTState
     * ERROR.
     */
    fun signOut() {
        viewModelScope.launch(handler) {
            repository.signOut().collect(SignOutCollector(this@MainActivityViewModel))
        }
    }

    /**
     * Local data is cleared step by step. If any step throws, the later steps are skipped and
     * ERROR is reported, so SUCCESS means every store was cleared.
     */
    internal suspend fun onSignOut() {
        try {
            repository.clearStickerPacks()
            repository.clearSticker()
            repository.clearImages()
            repository.clearThemes()
            repository.clearUserData()
            repository.clearPartnerData()
            repository.clearBreakUpData()
            repository.clearAllSharedPreferenceData()
            SIGNOUTState.value =
                SIGNOUT.SUCCESS
        } catch (e: Exception) {
            Log.d("LOG", "${e.localizedMessage}")
            SIGNOUTState.value =
                SIGNOUT.ERROR
        }
    }

    fun resetSignOutState() {
        SIGNOUTState.value =
            SIGNOUT.NOT_INIT
    }

    /**
     * The redeem block is invoked with this coroutine's scope and reports back through
     * setResponseData and _applyVoucherCodeState.
     */
    fun redeemCouponCode(voucherCode: String) {
        viewModelScope.launch {
            CouponRedeemBlock(voucherCode, this@MainActivityViewModel)(this)
        }
    }

    internal fun setResponseData(data: RedeemCouponResponse) {
        onResponseFetched.value = data
    }

    /**
     * Puts the voucher state back to Idle so the next attempt starts from a clean state.
     * resetRedeemCouponState does the same.
     */
    fun ended() {
        _applyVoucherCodeState.value =
            ApplyVoucherCodeState.Idle
    }

    val questionStates = MutableLiveData<LoveMeterState>(LoveMeterState.Idle)
    fun getLoveMeterQuestions() {
        viewModelScope.launch {
            repository.getLoveMeterQuestions().collect(LoveMeterQuestionsCollector(this@MainActivityViewModel))
        }
    }

    /**
     * A response with a question becomes MoreQuestionsToAnswer. For each option, the first
     * non-null of a, b, c and d is used, and if all four are null the `!!` on d throws. A response
     * without a question means every question has been answered, and its description must be
     * non-null.
     */
    internal fun setResponseData(data: LoveMeterResponse) {
        data.question?.apply {
            val options = arrayListOf<String>()
            QuestionView().apply {
                qid = data.question!!.qid
                question = data.question!!.question
                data.question!!.options!!.forEach {
                    if (it!!.a != null)
                        options.add(it.a!!)
                    else if (it.b != null)
                        options.add(it.b!!)
                    else if (it.c != null)
                        options.add(it.c!!)
                    else
                        options.add(it.d!!)
                }
                this.options = options
                questionStates.value = LoveMeterState
                    .MoreQuestionsToAnswer(this)
            }
        }
            ?: run {
                questionStates.value = LoveMeterState.AllQuestionAnswered(data.description!!)
            }
    }

    /**
     * An index of -1 means no option is selected and is ignored. Otherwise the answer is sent
     * through the update action.
     */
    fun updateLoveMeterAnswer(qid: Int?, selectedIndex: Int) {
        if (selectedIndex != -1) {
            viewModelScope.launch {
                UpdateLoveMeterAnswerAction(qid, this@MainActivityViewModel, selectedIndex).run()
            }
        }
    }

    fun resetRedeemCouponState() {
        _applyVoucherCodeState.value =
            ApplyVoucherCodeState.Idle
    }

    /**
     * Enabling is one-way here: the preference is set to true and the LiveData follows.
     */
    fun setLoveMeterEnabled() {
        preferenceManager.setLoveMeterEnabled(true)
        isLoveMeterEnabled.value = true
    }

    /**
     * Requests the match list and lets the collector decide, through this view model, whether a
     * break-up has already happened.
     */
    fun checkBreakUp() {
        viewModelScope.launch {

            repository.getMyMatches().collect(CheckBreakUpCollector(this@MainActivityViewModel))
        }


    }

    /**
     * Raised so observers can send the user to the matches screen.
     */
    fun redirectToMatches() {
        isAlreadyBreakUp.value = true
    }

    /**
     * Turns an option index into its answer letter: 0 gives "A", 1 gives "B", 2 gives "C", and any
     * other value, including -1 or 7, gives "D".
     */
    internal fun getDataIndex(selectedIndex: Int): String {
        return when (selectedIndex) {
            0 -> {
                "A"
            }
            1 -> {
                "B"
            }
            2 -> {
                "C"
            }
            else -> {
                "D"
            }
        }
    }

    /**
     * Four outcome labels for an API call, including NOTCALLED for a request that has not been
     * made.
     */
    enum class ApiSuccessStatus {
        SUCCESS, FAILED, ERROR, NOTCALLED
    }
}

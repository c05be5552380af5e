/*
 * Holds the matches screens' state as LiveData and runs their work in viewModelScope. It loads the
 * user, themes and report reasons, fetches match cards, and sends likes, dislikes and reports. It
 * also handles settings switches, coins, sign-out, love meter questions, partner preferences and
 * profile edits. The match, like, dislike and report calls run with networkErrorHandler, so a
 * failure sets networkError. The photo editor keeps selectedImages as a list ending in an add-more
 * tile. uploadSingleImage and uploadNextImage walk that list one image at a time, and
 * setProfileEdit sends it with positions.
 */
package com.dortetor.cupidsquest.screens.matches

import android.app.Application
import android.content.Context
import android.location.Address
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.dortetor.cupidsquest.BuildConfig
import com.dortetor.cupidsquest.app.CupidsQuestApp
import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.model.db.UserInfo
import com.dortetor.cupidsquest.model.edit.PartnerPreference
import com.dortetor.cupidsquest.model.edit.UserInfoEdit
import com.dortetor.cupidsquest.model.geoCode.Location
import com.dortetor.cupidsquest.model.getquestions.LoveMeterResponse
import com.dortetor.cupidsquest.model.getquestions.QuestionView
import com.dortetor.cupidsquest.model.matchesResponse.Matches
import com.dortetor.cupidsquest.model.matchesResponse.ReportInfo
import com.dortetor.cupidsquest.model.myMatches.OtherUser
import com.dortetor.cupidsquest.model.myMatches.Profile
import com.dortetor.cupidsquest.model.otherUser.OtherUserRequest
import com.dortetor.cupidsquest.model.reports.ReportRequest
import com.dortetor.cupidsquest.model.responseData.Images
import com.dortetor.cupidsquest.model.responseLike.ResponseLike
import com.dortetor.cupidsquest.model.themes.Theme
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ProfilePicDialogAction
import com.dortetor.cupidsquest.utils.ApplyVoucherCodeState
import com.dortetor.cupidsquest.utils.EventResponse
import com.dortetor.cupidsquest.utils.LoveMeterState
import com.dortetor.cupidsquest.utils.PartnerPreferenceState
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * State of the matches flow (welcome, cards, match, settings). Most results are handled by the
 * MatchesViewModel* collector classes that its methods pass to the repository flows.
 */
@HiltViewModel
class MatchesViewModel @Inject constructor(
    val repository: MatchesRepository,
    private val application: Application,
    val preferenceManager: PreferenceManager,
    val transferUtility: TransferUtility,
    val awsClient: AmazonS3Client
) : ViewModel() {

    /**
     * The parts of the matches flow; onMyMatchesUpdate starts on WELCOME.
     */
    enum class Screens { WELCOME, MATCHES, PROFILE, BACKGROUND }

    var name: String? = null
    val isExistingUser = MutableLiveData(false)
    val userInfo = MutableLiveData<UserInfo>()
    val partnerInfo = MutableLiveData<Profile>()
    /**
     * Holds the unsaved profile edits. setProfileEdit sends the stored value wherever a field here
     * is empty.
     */
    val userInfoEdit = MutableLiveData<UserInfoEdit?>(UserInfoEdit())
    val userImageInfo = MutableLiveData<List<Images>?>()
    val themes = MutableLiveData<List<Theme>>()
    /**
     * Report reasons, filled by setInitialData and empty until then.
     */
    var reportInfo: List<ReportInfo> = listOf()

    val onMyMatchesUpdate = MutableLiveData(Screens.WELCOME)
    val matchedUser = MutableLiveData<List<Matches>>()
    val onStartingMatches = MutableLiveData(false)
    /**
     * Set true by networkErrorHandler when a guarded request fails; resetNetWorkState sets it back
     * to false.
     */
    val networkError = MutableLiveData(false)
    val onUpdateLikeApiSuccess = MutableLiveData(false)

    /**
     * Each switch starts from its stored preference. Its update method flips the value and writes
     * it to both the preference and the LiveData.
     */
    private val _enableSoundEffect = MutableLiveData(preferenceManager.isSoundEffectEnabled())
    val enableSoundEffect: LiveData<Boolean> get() = _enableSoundEffect
    private val cupidsAssistant = MutableLiveData(preferenceManager.isVoiceAssistEnabled())
    private val floatingAnim = MutableLiveData(preferenceManager.isFloatingAnim())
    private val bioMetricEnabled = MutableLiveData(preferenceManager.getBioMetricEnabled())
    /**
     * True for one second after addCoins so the coin animation can play.
     */
    private val showCoinsAnim = MutableLiveData(false)
    /**
     * onSignOut sets SUCCESS, and resetSignOutState returns the value to NOT_INIT.
     */
    val SIGNOUTState = MutableLiveData(SIGNOUT.NOT_INIT)

    val _applyVoucherCodeState = MutableLiveData<ApplyVoucherCodeState>(ApplyVoucherCodeState.Idle)
    val applyVoucherCodeState: LiveData<ApplyVoucherCodeState> get() = _applyVoucherCodeState
    /**
     * Idle until setResponseData shows a questions response.
     */
    val questionStates = MutableLiveData<LoveMeterState>(LoveMeterState.Idle)
    // Storing a questions response also shows it.
    var responseData: LoveMeterResponse? = null
        set(value) {
            field = value
            // A null response is stored, but questionStates keeps its last value.
            value?.let { setResponseData(it) }
        }
    val isLoveMeterEnabled = MutableLiveData(preferenceManager.getLoveMeterEnabled())
    /**
     * IDLE until updatePartnerInfoDb reports SUCCESS.
     */
    val preferenceUpdateState = MutableLiveData<PartnerPreferenceState>(PartnerPreferenceState.IDLE)

    /**
     * Photos in display order. When getPhotos or setPhotosData builds the list, its last entry is
     * the add-more tile (isAddMore).
     */
    val selectedImages = MutableLiveData<MutableList<Image>>()
    /**
     * Local file path that MatchesViewModelRealPathFromUri fills in before realPathFromUri appends
     * it as a photo.
     */
    var photosData: String = ""
    /**
     * Upload progress, reset to 0 before each image is uploaded.
     */
    val progress = MutableLiveData(0f)
    val isProgressVisible = MutableLiveData(false)
    val onImageUpload = MutableLiveData(false)
    val onImageUploadSuccess = MutableLiveData<Boolean>()
    val locationData = MutableLiveData<Location>()
    val selectedAutoCompletePrediction = MutableLiveData<AutocompletePrediction?>()
    private var selectedAddressOnCurrentLocation: Address? = null
    var selectedProfilePickerOption: ProfilePicDialogAction = ProfilePicDialogAction.FROM_STORAGE

    // A failed request (e.g. no server) shows the network error dialog instead of ending the app.
    private val networkErrorHandler = CoroutineExceptionHandler { _, _ -> networkError.postValue(true) }

    /**
     * The JvmName annotations keep these functions from clashing on the JVM with the property
     * accessors of the same names, such as getUserInfo for userInfo.
     */
    @JvmName("updateName") fun setName(name: String?) { this.name = name }
    @JvmName("userInfoData") fun getUserInfo(): LiveData<UserInfo> = userInfo
    @JvmName("userInfoEditData") fun getUserInfoEdit(): MutableLiveData<UserInfoEdit?> = userInfoEdit
    @JvmName("enableSoundEffectData") fun getEnableSoundEffect(): LiveData<Boolean> = enableSoundEffect
    fun getCupidsAssistant(): LiveData<Boolean> = cupidsAssistant
    fun getFloatingAnim(): LiveData<Boolean> = floatingAnim
    fun isBioMetricEnabled(): LiveData<Boolean> = bioMetricEnabled
    fun getShowCoinsAnim(): LiveData<Boolean> = showCoinsAnim
    @JvmName("signOutStateData") fun getSIGNOUTState(): LiveData<SIGNOUT> = SIGNOUTState
    @JvmName("progressVisibleData") fun isProgressVisible(): MutableLiveData<Boolean> = isProgressVisible
    @JvmName("selectedPredictionData")
    fun getSelectedAutoCompletePrediction(): MutableLiveData<AutocompletePrediction?> = selectedAutoCompletePrediction
    fun setSelectedAddressOnCurrentLocation(address: Address?) { selectedAddressOnCurrentLocation = address }
    fun getSelectedAddressOnCurrentLocation(): Address? = selectedAddressOnCurrentLocation

    /**
     * viewModelScope runs on the main thread, so values are set directly and the image read can
     * use the user just stored. The !! throws if no user was returned.
     */
    fun setUserInfoData() {
        viewModelScope.launch {
            userInfo.value = repository.getUserInfo()
            userImageInfo.value = repository.getAllImagesInfo(userInfo.value!!.user)
        }
    }

    /**
     * Loads the theme list and the report reasons. reportInfo stays empty until this coroutine
     * finishes.
     */
    fun setInitialData() {
        viewModelScope.launch {
            themes.value = repository.getAllThemes()
            reportInfo = repository.getReportInfo()
        }
    }

    // ---- partner check, cards, likes and reports

    fun getMyPartnerMatch() {
        viewModelScope.launch(networkErrorHandler) {
            repository.getMyMatches().collect(MatchesViewModelGetMyPartnerMatchCollector(this@MatchesViewModel))
        }
    }

    fun getMatches() {
        viewModelScope.launch(networkErrorHandler) {
            repository.getMatchesList().collect(MatchesViewModelGetMatchesCollector(this@MatchesViewModel))
        }
    }

    /**
     * Clearing the flag makes the next failure a fresh change that observers see.
     */
    fun resetNetWorkState() {
        networkError.value = false
    }

    /**
     * The card on top of the stack is the first of matchedUser; with no card left there is nothing
     * to send.
     */
    private fun currentCardRequest() = matchedUser.value?.firstOrNull()?.let { OtherUserRequest(it.detail!!.id) }

    /**
     * Sends a like for the top card and returns onUpdateLikeApiSuccess at once, before the request
     * completes. With no card left, nothing is sent and the same LiveData is returned.
     */
    fun updateLikes(): LiveData<Boolean> {
        currentCardRequest()?.let { request ->
            viewModelScope.launch(networkErrorHandler) {
                repository.updateLikes(request).collect(MatchesViewModelUpdateLikesCollector(this@MatchesViewModel))
            }
        }
        return onUpdateLikeApiSuccess
    }

    /**
     * Same as updateLikes, but sends a dislike and returns nothing.
     */
    fun disLikes() {
        currentCardRequest()?.let { request ->
            viewModelScope.launch(networkErrorHandler) {
                repository.updateDislikes(request).collect(MatchesViewModelDisLikesCollector(this@MatchesViewModel))
            }
        }
    }

    /**
     * Drops the card that was just answered.
     */
    fun updateMatchesList() {
        // Removing the first entry brings the next card to the top, e.g. [A, B, C] → [B, C]. A
        // null or empty list becomes empty.
        matchedUser.value = matchedUser.value.orEmpty().drop(1)
    }

    /**
     * Stores the partner's profile and images, then reads the profile back so partnerInfo holds
     * the stored copy. The caller must be on the main thread, since partnerInfo.value is set
     * directly. A null profile throws.
     */
    suspend fun savePartnerProfileToDb(otherUser: OtherUser) {
        repository.savePartnerProfile(otherUser.profile!!)
        repository.insertPartnerImages(otherUser.images)
        partnerInfo.value = repository.getPartnerProfile()
    }

    /**
     * Both users keep the conversation key under users/<token>/conversations/<partner token>; the
     * first of the two to get here creates it. The key is stored as the user's conversationId.
     */
    suspend fun updateConversationNode(partnerToken: String) {
        val users = Firebase.database.getReference("users")
        val myToken = preferenceManager.getToken()
        val node = users.child(myToken).child("conversations").child(partnerToken)
        // Turns the one-time read callback into a suspension, so the code below runs once the
        // node's current value is known.
        val event = suspendCoroutine<EventResponse> { node.addListenerForSingleValueEvent(MatchesViewModelValueEventListener(it)) }
        // An event other than Changed, or a node with no value, gives null, and a new key is
        // created.
        val key = (event as? EventResponse.Changed)?.snapshot?.getValue(String::class.java)
            ?: Firebase.database.getReference("conversations").push().key!!.also {
                node.setValue(it)
                users.child(partnerToken).child("conversations").child(myToken).setValue(it)
            }
        repository.updateKey(key)
    }

    /**
     * Runs without networkErrorHandler, so a failure here does not set networkError.
     */
    fun sendPushToPartner(responseLike: ResponseLike) {
        viewModelScope.launch {
            repository.sendPushNotification(responseLike).collect(MatchesViewModelSendPushToPartnerCollector)
        }
    }

    /**
     * reportId becomes the reported user's id (reportUserId), and reportIds becomes the request's
     * reportid.
     */
    fun submitReport(reportId: String, reportIds: String, reportReason: String, entry: String, reportNotes: String) {
        viewModelScope.launch(networkErrorHandler) {
            repository.createReport(
                ReportRequest(reportid = reportIds, report = reportReason, type = entry, description = reportNotes, reportUserId = reportId)
            ).collect(MatchesViewModelSubmitReportCollector)
        }
    }

    // ---- settings: coins, themes, switches, sign-out

    fun addCoins(amount: Int) {
        // Runs on the IO dispatcher, so LiveData is updated with postValue. The new total is the
        // current one plus amount, e.g. 150 earned + 50 → 200 stored; userInfo is then reloaded.
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateEarnedCoins(userInfo.value!!.coinsEarned!! + amount, userInfo.value!!.token)
            userInfo.postValue(repository.getUserInfo())
            showCoinsAnim.postValue(true)
            delay(1000)
            showCoinsAnim.postValue(false)
        }
    }

    /**
     * Writes coinsEarned minus coins, e.g. 500 - 200 = 300, then reloads userInfo from the
     * repository.
     */
    private suspend fun reduceCoins(coins: Int) {
        repository.updateEarnedCoins(userInfo.value!!.coinsEarned!! - coins, userInfo.value!!.token)
        userInfo.postValue(repository.getUserInfo())
    }

    /**
     * Marks the theme as bought and charges its price. toLong() drops the fraction, e.g. 99.9
     * coins charges 99.
     */
    fun redeemThemes(name: String, coins: Float) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateThemeAsPurchased(name)
            repository.updateEarnedCoins(userInfo.value!!.coinsEarned!! - coins.toLong(), userInfo.value!!.token)
            themes.postValue(repository.getAllThemes())
            userInfo.postValue(repository.getUserInfo())
        }
    }

    /**
     * Saves the colours as JSON in preferences and posts them to CupidsQuestApp.theme so its
     * observers get them at once. It then marks the theme current in the repository and reloads
     * the list.
     */
    fun changeTheme(name: String, colors: Array<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            preferenceManager.setThemeData(Gson().toJson(colors))
            CupidsQuestApp.theme.postValue(colors)
            repository.setThemeAsCurrentTheme(name)
            themes.postValue(repository.getAllThemes())
        }
    }

    /**
     * The !! in these toggles holds because each LiveData is created with a value from
     * preferenceManager.
     */
    fun updateCupidsAssistant() {
        (!cupidsAssistant.value!!).also { preferenceManager.setVoiceAssistEnabled(it); cupidsAssistant.value = it }
    }

    fun updateFloatingAnim() {
        (!floatingAnim.value!!).also { preferenceManager.setFloatingAnim(it); floatingAnim.value = it }
    }

    fun updateSoundEffect() {
        (!_enableSoundEffect.value!!).also { preferenceManager.setSoundEffectEnabled(it); _enableSoundEffect.value = it }
    }

    /**
     * Charges 200 coins on each toggle, whether it turns biometrics on or off. reduceCoins
     * finishes before the switch flips.
     */
    fun updateBiometric() {
        viewModelScope.launch {
            reduceCoins(200)
            (!bioMetricEnabled.value!!).also { preferenceManager.setBioMetricEnabled(it); bioMetricEnabled.value = it }
        }
    }

    fun signOut() {
        viewModelScope.launch {
            repository.signOut().collect(MatchesViewModelSignOutCollector(this@MatchesViewModel))
        }
    }

    /**
     * Clears each local store listed here before setting SUCCESS, so observers see success only
     * after the data is removed. It sets value directly and must run on the main thread.
     */
    suspend fun onSignOut() {
        repository.clearStickerPacks()
        repository.clearSticker()
        repository.clearImages()
        repository.clearThemes()
        repository.clearUserData()
        repository.clearPartnerData()
        repository.clearBreakUpData()
        repository.clearAllSharedPreferenceData()
        SIGNOUTState.value = SIGNOUT.SUCCESS
    }

    /**
     * Back to NOT_INIT, so a later sign-out shows up as a new change.
     */
    fun resetSignOutState() {
        SIGNOUTState.value = SIGNOUT.NOT_INIT
    }

    fun redeemCouponCode(code: String) {
        // A new helper object is created for each code and invoked at once inside the coroutine.
        viewModelScope.launch { MatchesViewModelRedeemCouponCode1(code, this@MatchesViewModel)() }
    }

    fun resetRedeemCouponState() {
        _applyVoucherCodeState.value = ApplyVoucherCodeState.Idle
    }

    // ---- love meter

    fun setLoveMeterEnabled(isEnabled: Boolean) {
        // Writes the preference first so the choice persists, then updates observers.
        preferenceManager.setLoveMeterEnabled(isEnabled)
        isLoveMeterEnabled.value = isEnabled
    }

    fun getLoveMeterQuestions() {
        viewModelScope.launch {
            repository.getLoveMeterQuestions().collect(MatchesViewModelGetLoveMeterQuestionsCollector(this@MatchesViewModel))
        }
    }

    /**
     * The next question to answer, or the closing text once every question is answered.
     */
    @JvmName("showLoveMeterResponse")
    fun setResponseData(data: LoveMeterResponse) {
        // A response with a question becomes MoreQuestionsToAnswer. A response without one becomes
        // AllQuestionAnswered with its description, which must be non-null.
        questionStates.value = data.question?.let { q ->
            LoveMeterState.MoreQuestionsToAnswer(QuestionView().apply {
                qid = q.qid
                question = q.question
                // The first non-null of a, b, c, d is used as the option text, e.g. {a=null,
                // b="Yes"} → "Yes". A null option, or one with none of the four set, throws.
                options = q.options!!.map { it!!.a ?: it.b ?: it.c ?: it.d!! }
            })
        } ?: LoveMeterState.AllQuestionAnswered(data.description!!)
    }

    /**
     * Maps the chosen option index to its letter: 0 → A, 1 → B, 2 → C. Any other index, including
     * negatives, gives D.
     */
    fun getDataIndex(selectedIndex: Int): String = when (selectedIndex) {
        0 -> "A"
        1 -> "B"
        2 -> "C"
        else -> "D"
    }

    // ---- partner preference

    fun editPartnerPreference(gender: Int, distance: Int, age: String) {
        viewModelScope.launch {
            repository.editPartnerPreference(gender, distance, age).collect(MatchesViewModelEditPartnerPreferenceCollector(this@MatchesViewModel))
        }
    }

    /**
     * Writes the new preference locally, then reloads userInfo so it reflects the change before
     * SUCCESS is reported.
     */
    suspend fun updatePartnerInfoDb(partnerPreference: PartnerPreference) {
        repository.updatePartnerInfoDb(partnerPreference)
        userInfo.value = repository.getUserInfo()
        preferenceUpdateState.value = PartnerPreferenceState.SUCCESS("Updated successfully")
    }

    // ---- profile edit: photos, city, save

    fun getPhotos() {
        viewModelScope.launch {
            // Rebuilds the list from the stored images by url and adds the add-more tile last,
            // e.g. 2 stored photos → [photo, photo, add-more].
            selectedImages.value = repository.getAllImagesInfo(userInfo.value!!.user)
                .map { Image(url = it.url!!) }.toMutableList().apply { add(Image(isAddMore = true)) }
        }
    }

    @JvmName("addPhotoData")
    fun setPhotosData(path: String) {
        // Drops the last entry (the add-more tile), appends the new local photo, then adds the
        // tile back, e.g. [P1, add] → [P1, P2, add]. A null list throws.
        selectedImages.value = selectedImages.value!!.dropLast(1).toMutableList()
            .apply { add(Image(localUrl = path)); add(Image(isAddMore = true)) }
    }

    /**
     * MatchesViewModelRealPathFromUri runs to completion in the same coroutine before
     * setPhotosData, so the path it stored in photosData is the one appended.
     */
    fun realPathFromUri(context: Context, uri: Uri?) {
        viewModelScope.launch {
            MatchesViewModelRealPathFromUri(context, uri, this@MatchesViewModel)()
            setPhotosData(photosData)
        }
    }

    /**
     * A photo without a remote url exists only locally, so it is removed from the list and the
     * list is reassigned to notify observers. An uploaded photo is handed to
     * MatchesViewModelDeleteAwsFile on the IO dispatcher.
     */
    fun deleteFiles(pos: Int) {
        val image = selectedImages.value!![pos]
        if (image.url.isEmpty()) {
            selectedImages.value = selectedImages.value!!.apply { remove(image) }
        } else {
            viewModelScope.launch(Dispatchers.IO) { MatchesViewModelDeleteAwsFile(image, this@MatchesViewModel)() }
        }
    }

    /**
     * Starts the upload chain at index 0. An empty list, or one whose first entry is the add-more
     * tile, uploads nothing and leaves the progress bar as it was.
     */
    fun uploadImages(context: Context) {
        val first = selectedImages.value?.getOrNull(0)
        if (first != null && !first.isAddMore) {
            isProgressVisible.value = true
            progress.value = 0f
            uploadSingleImage(first, 0)
        }
    }

    /**
     * An image that already has a url is skipped by moving on to the next index. A local image is
     * uploaded, and its listener is given the key, the base storage url and the index.
     */
    private fun uploadSingleImage(image: Image, index: Int) {
        if (image.url.isNotEmpty()) {
            uploadNextImage(index)
        } else {
            val file = File(image.localUrl)
            // Files of different users can share a name (IMG_0001.jpg), so the key is made unique.
            val key = "${UUID.randomUUID()}_${file.name}"
            // Uploaded with public read access, so the object's url can be opened without
            // credentials.
            transferUtility.upload("cupidsquest", key, file, CannedAccessControlList.PublicRead)
                .setTransferListener(UploadSingleImageListener(image, BuildConfig.STORAGE_URL, key, this, index))
        }
    }

    /**
     * Moves on to index + 1, e.g. for [P1, P2, add]: after index 0 it uploads P2, and after index
     * 1 it reaches the tile and ends. Ending hides the progress bar and sets onImageUploadSuccess
     * true. Running past the end returns with no change.
     */
    fun uploadNextImage(index: Int) {
        val next = selectedImages.value?.getOrNull(index + 1) ?: return
        if (next.isAddMore) {
            // Reassigned so observers redraw the uploaded images.
            selectedImages.value = selectedImages.value
            isProgressVisible.value = false
            onImageUploadSuccess.value = true
        } else {
            progress.value = 0f
            uploadSingleImage(next, index + 1)
            isProgressVisible.value = true
        }
    }

    /**
     * Returns locationData at once, before the geocode request completes. A prediction must
     * already be selected, or the !! throws.
     */
    fun geocodePlaceId(): LiveData<Location> {
        viewModelScope.launch {
            repository.getGeoLocation(selectedAutoCompletePrediction.value!!.placeId, "YOUR_GOOGLE_API_KEY")
                .collect(MatchesViewModelGeocodePlaceIdCollector(this@MatchesViewModel))
        }
        return locationData
    }

    /**
     * Sends the edited name, about and place (the stored ones where nothing was edited) with the
     * photos in their order, the first as the primary one.
     */
    fun setProfileEdit() {
        viewModelScope.launch {
            // Both values are read with !!, so the user must have been loaded (e.g. by
            // setUserInfoData) before saving.
            val edit = userInfoEdit.value!!
            val user = userInfo.value!!
            // Positions follow list order and only index 0 is primary. The add-more tile, when
            // present, is numbered too.
            selectedImages.value?.forEachIndexed { index, image ->
                image.position = index
                image.isPrimary = index == 0
            }
            // If selectedImages is null, the stored image info is sent instead, with its saved
            // positions and primary flags.
            repository.profileEdit(
                user.token, edit.displayName.ifEmpty { user.displayName }, edit.location.ifEmpty { user.location },
                edit.latitude.ifEmpty { user.latitude }, edit.about.ifEmpty { user.about }, user.phone,
                user.dateOfBirth, user.fcmToken, edit.longitude.ifEmpty { user.longitude }, user.email, user.gender,
                user.partnerAge, user.partnerDistance, user.interestedGender, user.loginMode,
                selectedImages.value ?: userImageInfo.value.orEmpty()
                    .map { Image(url = it.url!!, position = it.position!!, isPrimary = it.isPrimary!!) }
            ).collect(MatchesViewModelSetProfileEditCollector(this@MatchesViewModel))
        }
    }
}

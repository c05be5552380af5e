/*
 * Serves the main screens' data by funnelling network calls, Room DAOs and realtime-database chat
 * reads through one injected object. Most REST methods follow one sequence: emit Loading, call the
 * API with the token read from preferenceManager, then emit exactly one of Success, Error or
 * Failed. flowOn(Dispatchers.IO) moves that upstream work off the collector's thread, so a screen
 * can collect on the main thread. Room helpers are plain suspend calls that forward to a DAO, and
 * the clear methods each empty one store. Chat paging takes its conversation from the stored user
 * row, so that row must be saved before getMessage is called.
 */
package com.dortetor.cupidsquest.screens.main

import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.dortetor.cupidsquest.database.dao.BreakupDao
import com.dortetor.cupidsquest.database.dao.ImagesInfoDao
import com.dortetor.cupidsquest.database.dao.PartnerProfileDao
import com.dortetor.cupidsquest.database.dao.StickerDao
import com.dortetor.cupidsquest.database.dao.StickerPacksDao
import com.dortetor.cupidsquest.database.dao.ThemesDao
import com.dortetor.cupidsquest.database.dao.UserInfoDao
import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.model.breakup.BreakUpCancelResponse
import com.dortetor.cupidsquest.model.breakup.BreakUpResponse
import com.dortetor.cupidsquest.model.breakup.Breakup
import com.dortetor.cupidsquest.model.chat.ChatMessage
import com.dortetor.cupidsquest.model.db.UserInfo
import com.dortetor.cupidsquest.model.edit.PartnerPreference
import com.dortetor.cupidsquest.model.edit.PartnerPreferenceRequest
import com.dortetor.cupidsquest.model.edit.PreferenceEditRequest
import com.dortetor.cupidsquest.model.edit.ResponsePatchPreference
import com.dortetor.cupidsquest.model.geoCode.Geocode
import com.dortetor.cupidsquest.model.getquestions.LoveMeterResponse
import com.dortetor.cupidsquest.model.horoscope.Horoscope
import com.dortetor.cupidsquest.model.myMatches.Profile
import com.dortetor.cupidsquest.model.myMatches.ResponseMyMatches
import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponRequest
import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponResponse
import com.dortetor.cupidsquest.model.responseData.Images
import com.dortetor.cupidsquest.model.responseData.ResponseUser
import com.dortetor.cupidsquest.model.responseData.UserDetail
import com.dortetor.cupidsquest.model.signOut.SignOutResponse
import com.dortetor.cupidsquest.model.stikers.Ids
import com.dortetor.cupidsquest.model.stikers.Sticker
import com.dortetor.cupidsquest.model.stikers.StickerPacks
import com.dortetor.cupidsquest.model.stikers.StickerPacksResponse
import com.dortetor.cupidsquest.model.stikers.StickersResponse
import com.dortetor.cupidsquest.model.themes.Theme
import com.dortetor.cupidsquest.network.ApiInterface
import com.dortetor.cupidsquest.network.ApiInterfaceGeocode
import com.dortetor.cupidsquest.network.HoroscopeInterface
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.utils.ChatMessageState
import com.dortetor.cupidsquest.utils.ResponseState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * The main screens' data: REST calls as flows of ResponseState (Loading first), Room reads and
 * writes, and the one-shot chat reads from the realtime database.
 */
class MainRepository @Inject constructor(
    val apiInterface: ApiInterface,
    private val apiInterFaceTest: ApiInterface,
    val preferenceManager: PreferenceManager,
    private val apiInterfaceGeocode: ApiInterfaceGeocode,
    private val userInfoDao: UserInfoDao,
    private val imagesInfoDao: ImagesInfoDao,
    private val partnerProfileDao: PartnerProfileDao,
    private val themesDao: ThemesDao,
    private val breakupDao: BreakupDao,
    private val stickerPacksDao: StickerPacksDao,
    private val horoscopeInterface: HoroscopeInterface,
    private val stickerDao: StickerDao
) {

    /**
     * Result mapping: a 2xx with a non-null body gives Success, and 404 gives Error(404). Anything
     * else gives Failed with the error body's text. A 200 with no body falls through to Failed,
     * and because null.toString() is "null", the message is literally "null".
     */
    fun getMyMatches(): Flow<ResponseState<ResponseMyMatches>> = flow {
        emit(ResponseState.Loading("Loading"))
        val respo = apiInterface.getMyMatches(preferenceManager.getToken())
        if (respo.isSuccessful) {
            respo.body()?.let {
                emit(ResponseState.Success(it))
                // Returning here stops the Failed emission below from following a Success.
                return@flow
            }
        } else if (respo.code() == 404) {
            emit(ResponseState.Error(respo.code()))
            return@flow
        }
        emit(ResponseState.Failed(respo.errorBody()?.string().toString()))
    }.flowOn(Dispatchers.IO)

    /**
     * Same Loading, Success, Error(404), Failed mapping as getMyMatches, applied to the break-up
     * start call.
     */
    fun initiateBreakUp(): Flow<ResponseState<BreakUpResponse>> = flow {
        emit(ResponseState.Loading("Loading"))
        val respo = apiInterface.initiateBreakUp(preferenceManager.getToken())
        if (respo.isSuccessful) {
            respo.body()?.let {
                emit(ResponseState.Success(it))
                return@flow
            }
        } else if (respo.code() == 404) {
            emit(ResponseState.Error(respo.code()))
            return@flow
        }
        emit(ResponseState.Failed(respo.errorBody()?.string().toString()))
    }.flowOn(Dispatchers.IO)

    /**
     * Same mapping as initiateBreakUp, so a 404 cancel gives Error rather than Failed.
     */
    fun cancelBreakUp(): Flow<ResponseState<BreakUpCancelResponse>> = flow {
        emit(ResponseState.Loading("Loading"))
        val respo = apiInterface.cancelBreakUp(preferenceManager.getToken())
        if (respo.isSuccessful) {
            respo.body()?.let {
                emit(ResponseState.Success(it))
                return@flow
            }
        } else if (respo.code() == 404) {
            emit(ResponseState.Error(respo.code()))
            return@flow
        }
        emit(ResponseState.Failed(respo.errorBody()?.string().toString()))
    }.flowOn(Dispatchers.IO)

    suspend fun insertBreakUpDetails(breakup: Breakup) {
        breakupDao.insert(breakup)
    }

    /**
     * A null time clears the stored break-up start.
     */
    suspend fun upBreakIntialTime(breakupIn: Long?) {
        // The saved token is passed first and the time second, matching the DAO's parameter order
        // rather than this method's.
        userInfoDao.updateBreakUpTime(preferenceManager.getToken(), breakupIn)
    }

    suspend fun getUserInfo(): UserInfo {
        return userInfoDao.getUserInfo()
    }

    suspend fun getPartnerProfileInfo(): Profile {
        return partnerProfileDao.getPartnerInfo()
    }

    suspend fun getImagesInfo(): List<Images> {
        return imagesInfoDao.getImageInfo()
    }

    suspend fun getAllImagesInfo(userId: String): List<Images> {
        return imagesInfoDao.getImageInfoByUser(userId)
    }

    suspend fun deleteImage(url: String) {
        imagesInfoDao.deleteImages(url)
    }

    /**
     * Replaces rather than merges: the user's rows are deleted before the insert, so an image left
     * out of the new list does not survive.
     */
    suspend fun updateImages(user: String, images: ArrayList<Images>) {
        imagesInfoDao.deleteImagesByUser(user)
        imagesInfoDao.insert(images)
    }

    suspend fun updateUserInfo(user: UserDetail, profile_url: String, token: String) {
        // Each !! throws NullPointerException if displayName, location, latitude, longitude or
        // about is null, so the caller must supply a fully filled UserDetail.
        userInfoDao.updateUserInfo(
            user.displayName!!, user.location!!, user.latitude!!, user.longitude!!, user.about!!,
            profile_url, token
        )
    }

    suspend fun getAllThemes(): List<Theme> {
        return themesDao.getAllThemes()
    }

    suspend fun updateThemeAsPurchased(name: String) {
        themesDao.updateThemeAsPurchased(name, true)
    }

    suspend fun setThemeAsCurrentTheme(newTheme: String) {
        // The old current theme is cleared before the new one is set.
        val currentTheme = themesDao.getCurrentTheme(true)
        // If newTheme is already current, this clears it and the next line sets it again, so it
        // still ends as the current theme.
        themesDao.updateThemeAsCurrent(currentTheme, false)
        themesDao.updateThemeAsCurrent(newTheme, true)
    }

    suspend fun updateEarnedCoins(rewardAmount: Long, token: String) {
        // Argument order flips here: the DAO takes the token first, then the reward amount.
        userInfoDao.updateEarnedCoins(token, rewardAmount)
    }

    /**
     * Has no 404 branch, so every unsuccessful response becomes Failed.
     */
    fun editPartnerPreference(gender: Int, dis: Int, age: String): Flow<ResponseState<ResponsePatchPreference>> = flow {
        emit(ResponseState.Loading("Loading"))
        // The request is built as age, distance, gender, which is the reverse of this method's
        // parameter order.
        val respo = apiInterface.editPartnerPreference(
            preferenceManager.getToken(),
            PreferenceEditRequest(PartnerPreferenceRequest(age, dis, gender))
        )
        if (respo.isSuccessful) {
            respo.body()?.let {
                emit(ResponseState.Success(it))
                return@flow
            }
        }
        emit(ResponseState.Failed(respo.errorBody()?.string().toString()))
    }.flowOn(Dispatchers.IO)

    suspend fun updatePartnerInfoDb(partnerPreference: PartnerPreference) {
        // All four fields must be non-null or !! throws before the DAO is reached.
        userInfoDao.updatePartnerPreference(
            partnerPreference.age!!,
            partnerPreference.user!!,
            partnerPreference.gender!!,
            partnerPreference.distance!!
        )
    }

    /**
     * Only Loading is emitted here. emitProfileEdit then runs on the same collector and gets every
     * field, renamed where needed (partnerDistance becomes partnerSearchRadius), plus this
     * repository for any further calls.
     */
    fun profileEdit(
        token: String,
        displayName: String,
        location: String,
        latitude: String,
        about: String,
        phone: String,
        dateOfBirth: String,
        fcmToken: String,
        longitude: String,
        email: String,
        gender: Int,
        partnerAge: String,
        partnerDistance: Int,
        interestedGender: Int,
        loginMode: String,
        images: List<Image>
    ): Flow<ResponseState<ResponseUser>> = flow {
        emit(ResponseState.Loading("Loading"))
        emitProfileEdit(
            editedImages = images,
            mainRepository = this@MainRepository,
            userToken = token,
            name = displayName,
            about = about,
            phoneNumber = phone,
            dateOfBirth = dateOfBirth,
            place = location,
            fcmToken = fcmToken,
            latitude = latitude,
            longitude = longitude,
            email = email,
            gender = gender,
            partnerAge = partnerAge,
            partnerSearchRadius = partnerDistance,
            interestGender = interestedGender,
            loginMode = loginMode
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Looks up a place picked from the city suggestions.
     */
    fun getGeoLocation(placeId: String): Flow<ResponseState<Geocode>> = flow {
        emit(ResponseState.Loading("Loading"))
        val response = apiInterfaceGeocode.getGeoLocation(
            key = "YOUR_GOOGLE_API_KEY",
            place_id = placeId
        )
        // Has no 404 branch, so a failed lookup always surfaces as Failed.
        if (response.isSuccessful) {
            response.body()?.let {
                emit(ResponseState.Success(it))
                return@flow
            }
        }
        emit(ResponseState.Failed(response.errorBody()?.string().toString()))
    }.flowOn(Dispatchers.IO)

    /**
     * catch intercepts exceptions thrown upstream, such as a network failure during getHoroscope,
     * and hands them to emitHoroscopeFailure. It does not catch errors thrown by the collector
     * itself.
     */
    fun getHoroscope(sign: String, day: String): Flow<ResponseState<Horoscope>> = flow {
        emit(ResponseState.Loading("Loading"))
        val response = horoscopeInterface.getHoroscope(sign, day)
        if (response.isSuccessful) {
            response.body()?.let {
                emit(ResponseState.Success(it))
                return@flow
            }
        }
        emit(ResponseState.Failed(response.errorBody()?.string().toString()))
    }.catch {
        // Because catch sits before flowOn, this recovery also runs on the IO dispatcher.
        emitHoroscopeFailure(it)
    }.flowOn(Dispatchers.IO)

    fun getLoveMeterQuestions(): Flow<ResponseState<LoveMeterResponse>> = flow {
        emit(ResponseState.Loading("Loading"))
        val respo = apiInterface.getLoveMeterQuestions(preferenceManager.getToken())
        if (respo.isSuccessful) {
            respo.body()?.let {
                emit(ResponseState.Success(it))
                return@flow
            }
        } else if (respo.code() == 404) {
            emit(ResponseState.Error(respo.code()))
            return@flow
        }
        emit(ResponseState.Failed(respo.errorBody()?.string().toString()))
    }.flowOn(Dispatchers.IO)

    /**
     * The answer map is sent to the API unchanged, and the response uses the same type as the
     * question fetch.
     */
    fun updateLoveMeterAnswer(dataObj: HashMap<String, Any>): Flow<ResponseState<LoveMeterResponse>> = flow {
        emit(ResponseState.Loading("Loading"))
        val respo = apiInterface.updateLoveMeterAnswer(preferenceManager.getToken(), dataObj)
        if (respo.isSuccessful) {
            respo.body()?.let {
                emit(ResponseState.Success(it))
                return@flow
            }
        } else if (respo.code() == 404) {
            emit(ResponseState.Error(respo.code()))
            return@flow
        }
        emit(ResponseState.Failed(respo.errorBody()?.string().toString()))
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike the REST flows, no Loading is emitted here. All emissions come from emitChatMessages,
     * which gets the paging key (null for the first page) and this repository.
     */
    fun getChatMessage(lastKey: String?, conversationId: String): Flow<ResponseState<List<ChatMessage>>> = flow {
        emitChatMessages(lastKey, this@MainRepository, conversationId)
    }

    /**
     * Reads the whole conversation once, so the child listener started afterwards only adds
     * messages that are new.
     */
    suspend fun getFirstMessage(conversationId: String): ChatMessageState =
        suspendCancellableCoroutine { continuation ->
            Firebase.database.getReference("conversations").child(conversationId)
                .addListenerForSingleValueEvent(FirstMessageListener(continuation))
        }

    /**
     * The page of messages up to and including key in the current conversation.
     */
    suspend fun getMessage(key: String): ChatMessageState {
        // The conversation comes from the stored user row, not from a parameter, so this pages
        // whatever conversation is saved locally.
        val conversationId = userInfoDao.getUserInfo().conversationId
        // With keys k1 to k50 and key k30, endAt keeps k1 to k30 and limitToLast(20) trims that to
        // k11 to k30, so each page ends at the given key.
        return suspendCancellableCoroutine { continuation ->
            Firebase.database.getReference("conversations").child(conversationId)
                .orderByKey().endAt(key).limitToLast(20)
                .addListenerForSingleValueEvent(MessageListener(continuation))
        }
    }

    fun getStickerPacks(): Flow<ResponseState<StickerPacksResponse>> = flow {
        emit(ResponseState.Loading("Loading"))
        val respo = apiInterface.getStickerPacks(preferenceManager.getToken())
        if (respo.isSuccessful) {
            respo.body()?.let {
                emit(ResponseState.Success(it))
                return@flow
            }
        } else if (respo.code() == 404) {
            emit(ResponseState.Error(respo.code()))
            return@flow
        }
        emit(ResponseState.Failed(respo.errorBody()?.string().toString()))
    }.flowOn(Dispatchers.IO)

    fun getStickerList(packId: String): Flow<ResponseState<StickersResponse>> = flow {
        emit(ResponseState.Loading("Loading"))
        // The single pack id is wrapped in a one-element list, since the request body carries a
        // list of ids.
        val respo = apiInterface.getStickerList(preferenceManager.getToken(), Ids(arrayListOf(packId)))
        if (respo.isSuccessful) {
            respo.body()?.let {
                emit(ResponseState.Success(it))
                return@flow
            }
        } else if (respo.code() == 404) {
            emit(ResponseState.Error(respo.code()))
            return@flow
        }
        emit(ResponseState.Failed(respo.errorBody()?.string().toString()))
    }.flowOn(Dispatchers.IO)

    suspend fun insertStickerPacks(stickerPacks: List<StickerPacks>) {
        stickerPacksDao.insertAll(stickerPacks)
    }

    /**
     * A null list is skipped, so no DAO call is made.
     */
    suspend fun insertAllStickerPack(stickerPacks: List<StickerPacks>?) {
        stickerPacks?.let { stickerPacksDao.insertAll(it) }
    }

    /**
     * All stored sticker packs.
     */
    suspend fun getAllStickers(): List<StickerPacks> {
        return stickerPacksDao.getAllStickerPacks()
    }

    suspend fun stickerPacksAsPurchased(packId: String) {
        // Marks the pack purchased by id with a fixed true flag, and never unmarks it.
        stickerPacksDao.updatePurchased(packId, true)
    }

    suspend fun insertAllSticker(stickers: List<Sticker>) {
        stickerDao.insertAll(stickers)
    }

    suspend fun getStickerFromDb(packId: String): List<Sticker> {
        return stickerDao.getStickers(packId)
    }

    /**
     * Has no 404 branch, so an unsuccessful response becomes Failed.
     */
    fun signOut(): Flow<ResponseState<SignOutResponse>> =
        flow {
            emit(ResponseState.Loading("Loading"))
            val respo = apiInterface.signOut(preferenceManager.getToken())
            if (respo.isSuccessful) {
                respo.body()?.let {
                    emit(ResponseState.Success(it))
                    return@flow
                }
            }
            emit(ResponseState.Failed(respo.errorBody()?.string().toString()))
        }.catch {
            // Any exception upstream, whatever its cause, is turned into Error(400).
            emit(ResponseState.Error(400))
        }.flowOn(Dispatchers.IO)

    /**
     * Each clear method empties one table, so a full local reset needs each of them called.
     */
    suspend fun clearUserData() {
        userInfoDao.delete()
    }

    suspend fun clearPartnerData() {
        partnerProfileDao.delete()
    }

    suspend fun clearThemes() {
        themesDao.delete()
    }

    suspend fun clearSticker() {
        stickerDao.delete()
    }

    suspend fun clearStickerPacks() {
        stickerPacksDao.delete()
    }

    suspend fun clearImages() {
        imagesInfoDao.delete()
    }

    suspend fun clearBreakUpData() {
        breakupDao.delete()
    }

    suspend fun clearAllSharedPreferenceData() {
        // The token read by every authenticated call in this class comes from these preferences.
        preferenceManager.clearAll()
    }
}


/**
 * As an extension it can reach only public members, which is why it uses apiInterface and
 * preferenceManager directly.
 */
fun MainRepository.redeemCouponCode(couponCode:RedeemCouponRequest): Flow<ResponseState<RedeemCouponResponse>> = flow {
    emit(ResponseState.Loading("Loading"))

        val json = JSONObject().apply {
            put("coupon_code", couponCode.coupon_code)
        }

        val response = apiInterface.redeemCouponCode(
            token = preferenceManager.getToken(),
            coupon_code = couponCode
        )

        // Success needs a 2xx and a body. A 2xx with no body is not a 404, so it lands in Failed.
        if (response.isSuccessful && response.body() != null) {
            emit(ResponseState.Success(response.body()!!))
        } else if (response.code() == 404) {
            emit(ResponseState.Error(response.code()))
        } else {
            // The template turns a missing error body into the text "null".
            emit(ResponseState.Failed("${response.errorBody()?.string()}"))
        }
}

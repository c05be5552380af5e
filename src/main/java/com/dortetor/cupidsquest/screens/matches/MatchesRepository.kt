/*
 * Gives the matches screens one place to reach the backend API, a geocoding API and the local DAOs
 * for user, partner, image, theme, sticker, breakup and report data. Network calls return cold
 * Flows of ResponseState that run upstream on Dispatchers.IO. Apart from redeemCouponCode, each
 * first emits Loading, then Success with the body or Failed with the error body text, and a few
 * map 404 to Error. Because the token is read from preferenceManager inside each flow block, the
 * value used is the one stored when the flow is collected, not when it is built. Local reads and
 * writes are suspend functions that hand straight to one DAO, so the caller's context decides
 * where they run.
 */
package com.dortetor.cupidsquest.screens.matches

import android.net.Uri
import com.dortetor.cupidsquest.database.dao.BreakupDao
import com.dortetor.cupidsquest.database.dao.ImagesInfoDao
import com.dortetor.cupidsquest.database.dao.PartnerProfileDao
import com.dortetor.cupidsquest.database.dao.ReportInfoDao
import com.dortetor.cupidsquest.database.dao.StickerDao
import com.dortetor.cupidsquest.database.dao.StickerPacksDao
import com.dortetor.cupidsquest.database.dao.ThemesDao
import com.dortetor.cupidsquest.database.dao.UserInfoDao
import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.model.breakup.BreakUpCancelResponse
import com.dortetor.cupidsquest.model.db.UserInfo
import com.dortetor.cupidsquest.model.edit.PartnerPreference
import com.dortetor.cupidsquest.model.edit.PartnerPreferenceRequest
import com.dortetor.cupidsquest.model.edit.PreferenceEditRequest
import com.dortetor.cupidsquest.model.edit.ResponsePatchPreference
import com.dortetor.cupidsquest.model.geoCode.Geocode
import com.dortetor.cupidsquest.model.getquestions.LoveMeterResponse
import com.dortetor.cupidsquest.model.likeDislike.ResponseDislike
import com.dortetor.cupidsquest.model.matchesResponse.Matches
import com.dortetor.cupidsquest.model.matchesResponse.MatchesResponse
import com.dortetor.cupidsquest.model.matchesResponse.ReportInfo
import com.dortetor.cupidsquest.model.myMatches.Profile
import com.dortetor.cupidsquest.model.myMatches.ResponseMyMatches
import com.dortetor.cupidsquest.model.otherUser.OtherUserRequest
import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponRequest
import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponResponse
import com.dortetor.cupidsquest.model.reports.ReportRequest
import com.dortetor.cupidsquest.model.responseData.Images
import com.dortetor.cupidsquest.model.responseData.ResponseUser
import com.dortetor.cupidsquest.model.responseData.UserDetail
import com.dortetor.cupidsquest.model.responseLike.ResponseLike
import com.dortetor.cupidsquest.model.signOut.SignOutResponse
import com.dortetor.cupidsquest.model.themes.Theme
import com.dortetor.cupidsquest.network.ApiInterface
import com.dortetor.cupidsquest.network.ApiInterfaceGeocode
import com.dortetor.cupidsquest.network.FcmInterface
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.utils.ResponseState

import java.io.File
import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Two constructor parameters, imageInfoDao and imagesInfoDao, share the type ImagesInfoDao, and
 * apiInterFaceTest shares ApiInterface with apiInterface; which instance each receives is up to
 * the injection setup. apiInterface, preferenceManager and fcmInterface are public, so code given
 * this repository, such as the helpers called with this@MatchesRepository, can use them.
 */
class MatchesRepository @Inject constructor(

    private val apiInterfaceGeocode: ApiInterfaceGeocode,
    val apiInterface: ApiInterface,
    private val apiInterFaceTest: ApiInterface,
    val preferenceManager: PreferenceManager,
    private val userInfoDao: UserInfoDao,
    private val partnerProfileDao: PartnerProfileDao,
    private val imageInfoDao: ImagesInfoDao,
    val fcmInterface: FcmInterface,
    private val themesDao: ThemesDao,
    private val stickerPackDao: StickerPacksDao,
    private val stickerDao: StickerDao,
    private val breakupDao: BreakupDao,
    private val reportInfoDao: ReportInfoDao,
    private val imagesInfoDao: ImagesInfoDao,

    ) {


    /**
     * Nothing runs until the flow is collected, and each collection repeats the request. A 404
     * becomes Error(404) instead of Failed, so callers can handle that status apart from other
     * failures.
     */
    fun getMyMatches(): Flow<ResponseState<ResponseMyMatches>> = flow {

        emit(ResponseState.Loading("Loading"))


        val respo = apiInterface.getMyMatches(preferenceManager.token)


        // A successful response with a null body skips the let and falls through to Failed;
        // Retrofit's errorBody() is null on success, so the message is the text "null".
        if (respo.isSuccessful) {
            respo.body()?.let {
                emit(ResponseState.Success(it))
                return@flow
            }
        } else if (respo.code() == 404)
        {
            emit(ResponseState.Error(respo.code()))
            return@flow
        }
        // errorBody()?.string().toString() turns a missing error body into "null", and string()
        // consumes the body, so it can be read only once.
        emit(ResponseState.Failed(respo.errorBody()?.string().toString()))

    }.flowOn(Dispatchers.IO)


    suspend fun savePartnerProfile(profile: Profile) {

        partnerProfileDao.insert(profile)
    }

    suspend fun getAllThemes(): List<Theme> {
        return themesDao.getAllThemes()
    }

    /**
     * There is no 404 branch here, so every unsuccessful status becomes Failed.
     */
    suspend fun getMatchesList(): Flow<ResponseState<MatchesResponse>> = flow {

        emit(ResponseState.Loading("Loading"))
        val respo = apiInterface.userMatches(preferenceManager.token)

        if (respo.isSuccessful) {
            respo.body()?.let {
                emit(ResponseState.Success(it))
            }
            // return@flow sits outside the let, so a successful response with a null body ends the
            // flow after emitting only Loading.
            return@flow
        }

        emit(ResponseState.Failed(respo.errorBody()?.string().toString()))

    }.flowOn(Dispatchers.IO)


    suspend fun getUserInfo(): UserInfo {
        return userInfoDao.getUserInfo()
    }

    suspend fun getPartnerToken(id : String) : String{
        return partnerProfileDao.getToken(id)
    }

    suspend fun getAllImagesInfo(userId: String): List<Images> {
        return imageInfoDao.getImageInfoByUser(userId)

    }
    /**
     * Copies the match's detail into Profile by position, so the argument order must follow
     * Profile's constructor; the two null slots leave those fields empty. detail and detail.id are
     * forced with !!, so a match lacking either throws NullPointerException before anything is
     * stored.
     */
    suspend fun insertPartnerProfile(value: Matches) {

        val profile = Profile(
            value.detail!!.createdAt,
            value.detail.updatedAt,
            value.detail.id!!,
            value.detail.displayName,
            value.detail.about,
            value.detail.phone,
            value.detail.email,
            value.detail.gender,
            value.detail.dateOfBirth,
            value.detail.location,
            value.detail.latitude,
            value.detail.longitude,
            null,
            value.detail.loginMode,
            value.detail.deviceToken,
            value.detail.fcmToken,
            value.detail.user,
            null
        )
        partnerProfileDao.insert(profile)
    }


    /**
     * responseLike!! runs when the flow is collected, not when it is built, so a null argument
     * throws inside the collector's coroutine. The call resolves to the two-argument function
     * taking the repository, not to this member, and this block emits nothing itself.
     */
    suspend fun sendPushNotification(responseLike: ResponseLike?) : Flow<ResponseState<String>> = flow {
        sendPushNotification(this@MatchesRepository, responseLike!!)
       }.flowOn(Dispatchers.IO)

    /**
     * The DAO receives the key together with the token read from preferences at call time.
     */
    suspend fun updateKey(key : String){

        userInfoDao.updateProfileKey(key, preferenceManager.token)
    }


    /**
     * Inserts without deleting first, unlike updateImages, so whether earlier rows remain depends
     * on how the DAO handles conflicts.
     */
    suspend fun insertPartnerImages(images: ArrayList<Images>) {
        imageInfoDao.insert(images)
    }

    suspend fun getPartnerProfile(): Profile {

        return partnerProfileDao.getPartnerInfo()
    }

    /**
     * The values are wrapped as PartnerPreferenceRequest(age, distance, gender), the reverse of
     * this method's parameter order; gender 1, distance 50, age "25" is sent as ("25", 50, 1).
     */
    fun editPartnerPreference(gender : Int, distance : Int, age : String): Flow<ResponseState<ResponsePatchPreference>> = flow {

        emit(ResponseState.Loading("Loading"))
        val respo = apiInterface.editPartnerPreference(
            preferenceManager.token,
            PreferenceEditRequest(PartnerPreferenceRequest(age, distance, gender))
        )
        if (respo.isSuccessful) {
            respo.body()?.let {
                emit(ResponseState.Success(it))
            }
            // As in getMatchesList, a successful response with a null body ends the flow after
            // only Loading.
            return@flow
        }
        emit(ResponseState.Failed(respo.errorBody()?.string().toString()))
    }.flowOn(Dispatchers.IO)

    /**
     * All four fields are forced with !!, so a preference missing any of them throws before the
     * DAO is called; user goes in as the second argument.
     */
    suspend fun updatePartnerInfoDb(partnerPreference: PartnerPreference) {
        userInfoDao.updatePartnerPreference(
            partnerPreference.age!!,
            partnerPreference.user!!,
            partnerPreference.gender!!,
            partnerPreference.distance!!
        )
    }

    suspend fun updateThemeAsPurchased(name: String) {
        themesDao.updateThemeAsPurchased(name, true)
    }

    /**
     * The DAO takes the token first and the amount second, the reverse of this method's
     * parameters.
     */
    suspend fun updateEarnedCoins(rewardAmount: Long, token: String) {
        userInfoDao.updateEarnedCoins(token, rewardAmount)
    }
    fun signOut(): Flow<ResponseState<SignOutResponse>> =
        flow {
            // A non-successful status, or success with a null body, becomes Failed; there is no
            // 404 branch.
            emit(ResponseState.Loading("Loading"))
            val respo = apiInterface.signOut(preferenceManager.token)
            if (respo.isSuccessful) {
                respo.body()?.let {
                    emit(ResponseState.Success(it))
                    return@flow
                }
            }
            emit(ResponseState.Failed(respo.errorBody()?.string().toString()))
        }.catch {
            // Any exception thrown upstream, including a network failure, becomes Error(400),
            // whatever the real cause. The other flows here, but redeemCouponCode, have no catch, so
            // their exceptions reach the collector.
            emit(ResponseState.Error(400))
        }.flowOn(Dispatchers.IO)


    /**
     * Each clear method empties one store and calls no other, so wiping all local data means
     * calling every one of them.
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
    suspend fun clearAllSharedPreferenceData() {
        preferenceManager.clearAll()
    }
    suspend fun clearBreakUpData() {
        breakupDao.delete()
    }

    suspend fun clearStickerPacks() {
        stickerPackDao.delete()
    }

    suspend fun clearImages() {
        imageInfoDao.delete()
    }

    suspend fun getReportInfo(): List<ReportInfo> {
       return reportInfoDao.getAllReports()
    }

    /**
     * The response is parsed as BreakUpCancelResponse; without a 404 branch, every unsuccessful
     * status becomes Failed.
     */
    fun createReport(reportRequest: ReportRequest): Flow<ResponseState<BreakUpCancelResponse>> = flow {
        emit(ResponseState.Loading("Loading"))
        val respo = apiInterface.createReports(preferenceManager.token, reportRequest)
        if (respo.isSuccessful) {
            respo.body()?.let {
                emit(ResponseState.Success(it))
                return@flow
            }
        }
        emit(ResponseState.Failed(respo.errorBody()?.string().toString()))
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike the other API flows, this emits no Loading, goes through apiInterFaceTest and sends
     * "Token " followed by the stored token, while the others pass the token as stored.
     */
    fun redeemCouponCode(couponCode :RedeemCouponRequest): Flow<ResponseState<RedeemCouponResponse>> = flow {

        val response = apiInterFaceTest.redeemCouponCode(
            "Token ${preferenceManager.token}",couponCode)

        if (response.isSuccessful) {
            response.body()?.let {
                emit(ResponseState.Success(it))
                return@flow
            }
        }
        emit(
            ResponseState.Failed(
                message = response.errorBody()?.string().toString()
            )
        )
    }.catch {
        // No connection or a timeout becomes Failed instead of reaching the collector.
        if (it !is IOException) throw it
        // Only IOExceptions reach this emit, and the message is the exception's toString().
        emit(ResponseState.Failed(it.toString()))
    }.flowOn(Dispatchers.IO)

    /**
     * Same branching as getMyMatches: Success with a body, Error(404) for 404, Failed otherwise.
     */
    fun getLoveMeterQuestions(): Flow<ResponseState<LoveMeterResponse>> = flow {
        emit(ResponseState.Loading("Loading"))
        val respo = apiInterface.getLoveMeterQuestions(preferenceManager.token)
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
     * dataObj is forwarded unchanged with the token, and the reply is parsed as the same
     * LoveMeterResponse type the questions use.
     */
    fun updateLoveMeterAnswer(dataObj :HashMap<String, Any>): Flow<ResponseState<LoveMeterResponse>> = flow {
        emit(ResponseState.Loading("Loading"))
        val respo = apiInterface.updateLoveMeterAnswer(preferenceManager.token,dataObj)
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
     * The current theme is read before any update so its flag can be cleared before the new one is
     * set. If newTheme is already current, it is set false and then true, ending current; swapping
     * the two updates would leave it false.
     */
    suspend fun setThemeAsCurrentTheme(newTheme: String) {
        val currentTheme = themesDao.getCurrentTheme(true)
        themesDao.updateThemeAsCurrent(currentTheme, false)
        themesDao.updateThemeAsCurrent(newTheme, true)
    }

    /**
     * Uses the geocoding interface with the caller's key and place id instead of the user token;
     * there is no 404 branch.
     */
    fun getGeoLocation(place_id: String, api_key: String): Flow<ResponseState<Geocode>> = flow {


        emit(ResponseState.Loading("Loading"))
        val response = apiInterfaceGeocode.getGeoLocation(
            key = api_key,
            place_id = place_id
        )
        if (response.isSuccessful) {
            response.body()?.let {
                emit(ResponseState.Success(it))
                return@flow
            }
        }
        emit(
            ResponseState.Failed(
                message = response.errorBody()?.string().toString()
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike getAllImagesInfo, this queries the DAO with no user filter.
     */
    suspend fun getImagesInfo(): List<Images> {
        return imagesInfoDao.getImageInfo()
    }

    /**
     * The helper takes images first and location after dateOfBirth, so the call reorders these
     * arguments; a change to either signature must keep each name matched to its slot, since most
     * are Strings and a swap still compiles.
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
        // The photos are already uploaded to storage, so the profile is sent as JSON with their
        // addresses (MatchesRepositoryProfileEdit.kt).
        profileEdit(this@MatchesRepository, images, token, displayName, about, phone, dateOfBirth, location, fcmToken,
            latitude, longitude, email, gender, partnerAge, partnerDistance, interestedGender, loginMode)
    }.flowOn(Dispatchers.IO)

    /**
     * Five user fields are forced with !!, so a detail missing any of them throws before the
     * update; profileUrl and token come from the caller, not from user.
     */
    suspend fun updateUserInfo(user: UserDetail, profileUrl: String, token: String) {


        userInfoDao.updateUserInfo(user.displayName!!, user.location!!, user.latitude!!, user.longitude!!, user.about!!,
             profileUrl, token
        )



    }
    /**
     * Deleting the user's rows before inserting makes this a replace: images absent from the new
     * list are gone locally, and a repeat call does not pile up that user's earlier copies. Both
     * calls go through imagesInfoDao, not imageInfoDao.
     */
    suspend fun updateImages(user: String, images: ArrayList<Images>) {
        imagesInfoDao.deleteImagesByUser(user)
        imagesInfoDao.insert(images)
    }
}

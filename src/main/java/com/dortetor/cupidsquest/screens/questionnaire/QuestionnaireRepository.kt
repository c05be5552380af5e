/*
 * Provides the questionnaire screens' data access through Room DAOs for interests, user info and
 * images, the preference store, and two network APIs. Each network call is a cold flow that emits
 * Loading, then either Success with the response body or Failed with the error body text, and runs
 * on Dispatchers.IO. Sign-up reads the answers saved earlier in preferences and the selected
 * interests from the DAO, then posts them. Its response can then be stored with setUserDataOnDb,
 * and setFirebaseUser reads that stored row back to write the chat credentials node, so those two
 * calls have to run in that order.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.dortetor.cupidsquest.database.dao.ImagesInfoDao
import com.dortetor.cupidsquest.database.dao.InterestsDao
import com.dortetor.cupidsquest.database.dao.PartnerProfileDao
import com.dortetor.cupidsquest.database.dao.UserInfoDao
import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.model.InterestResponse
import com.dortetor.cupidsquest.model.Interests
import com.dortetor.cupidsquest.model.db.UserInfo
import com.dortetor.cupidsquest.model.geoCode.Geocode
import com.dortetor.cupidsquest.model.matchesResponse.MatchesResponse
import com.dortetor.cupidsquest.model.responseData.Images
import com.dortetor.cupidsquest.model.responseData.ResponseUser
import com.dortetor.cupidsquest.model.UserSignRequest
import com.dortetor.cupidsquest.network.ApiInterface
import com.dortetor.cupidsquest.network.ApiInterfaceGeocode
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.utils.ResponseState
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps no state beyond its injected dependencies, so each call reads the current preference and
 * database values when it runs.
 */
class QuestionnaireRepository @Inject constructor(
    private val apiInterfaceGeocode: ApiInterfaceGeocode,
    val apiInterface: ApiInterface,
    private val apiInterFaceTest: ApiInterface,
    val preferenceManager: PreferenceManager,
    val interestsDao: InterestsDao,
    private val userInfoDao: UserInfoDao,
    private val imagesInfoDao: ImagesInfoDao,
    private val partnerProfileDao: PartnerProfileDao
) {
    suspend fun getAllInterests(): List<Interests> {
        return interestsDao.getAllInterests()
    }
    suspend fun updateSelectedInterest(ids: ArrayList<String>) {
        interestsDao.updateSelectedInterests(ids)
    }
    /**
     * Nothing is sent until the flow is collected, and each collection makes a new request. The
     * API receives the key first and the place id second.
     */
    fun getGeoLocation(place_id: String, api_key: String): Flow<ResponseState<Geocode>> {
        return flow {
            emit(ResponseState.Loading("Loading"))
            val response = apiInterfaceGeocode.getGeoLocation(api_key, place_id)
            if (response.isSuccessful) {
                // A successful response with a null body falls through to Failed, and because
                // errorBody() is null on success, the message is then the text "null".
                response.body()?.let {
                    emit(ResponseState.Success(it))
                    return@flow
                }
            }
            emit(ResponseState.Failed(response.errorBody()?.string().toString()))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The Image objects passed in are changed in place: their isPrimary and position fields stay
     * set after the flow runs.
     */
    suspend fun userSignUp(images: List<Image>): Flow<ResponseState<ResponseUser>> {
        return flow {
            emit(ResponseState.Loading("Loading"))
            val list = ArrayList<Image>()
            // Photos keep their slot position; the first slot is the primary photo
            images.forEachIndexed { index, image ->
                if (!image.isAddMore) {
                    // Slots [A, add-more, B] give A as primary at position 0 and B at position 2,
                    // so positions can have gaps. If slot 0 is the add-more tile, no photo is
                    // marked primary.
                    if (index == 0)
                        image.isPrimary = true
                    image.position = index
                    list.add(image)
                }
            }
            val selectedInterests = ArrayList(interestsDao.getSelectedInterests())
            // Stored date of birth uses a month name; the API expects a numeric month
            val dob = SimpleDateFormat("dd/MMM/yyy").parse(preferenceManager.getDOB())
            val formattedDob = SimpleDateFormat("dd/MM/yyy").format(dob)
            // Each !! throws if that preference is missing, so the collector gets an exception
            // rather than a Failed state. An empty or non-numeric number is sent as 0.
            val userRequest = UserSignRequest(
                preferenceManager.getUid()!!,
                preferenceManager.getName()!!,
                preferenceManager.getShortSummary(),
                preferenceManager.getPh()!!,
                preferenceManager.getEmail()!!,
                preferenceManager.getGender()!!.toInt(),
                formattedDob,
                preferenceManager.getLocation(),
                preferenceManager.getLat()!!.toDoubleOrNull() ?: 0.0,
                preferenceManager.getLon()!!.toDoubleOrNull() ?: 0.0,
                ("${preferenceManager.getAgeStartRange()}-${preferenceManager.getAgeEndRange()}"),
                preferenceManager.getDistanceRange()!!.toIntOrNull() ?: 0,
                preferenceManager.getPartnerGender().toInt(),
                preferenceManager.getFcmToken(),
                preferenceManager.getLoginMode()!!,
                list,
                selectedInterests
            )
            // The age range goes out as the string "start-end", so 20 and 30 give "20-30". A
            // missing preference in that string appears as "null".
            val response = apiInterface.userSignUp(userRequest)
            if (response.isSuccessful) {
                response.body()?.let {
                    emit(ResponseState.Success(it))
                    return@flow
                }
            }
            emit(ResponseState.Failed(response.errorBody()?.string().toString()))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The token saved here is the one getMatches later sends with its request.
     */
    suspend fun setToken(token: String) {
        preferenceManager.setToken(token)
    }

    suspend fun getMatches(): Flow<ResponseState<MatchesResponse>> {
        return flow {
            emit(ResponseState.Loading("Loading"))
            // The token is read from preferences when the flow is collected, so setToken must have
            // run before that.
            val response = apiInterface.userMatches(preferenceManager.getToken())
            if (response.isSuccessful) {
                response.body()?.let {
                    emit(ResponseState.Success(it))
                    return@flow
                }
            }
            emit(ResponseState.Failed(response.errorBody()?.string().toString()))
        }.flowOn(Dispatchers.IO);
    }
    /**
     * Every field is forced with !!, so any missing part of the response throws
     * NullPointerException and nothing is inserted. The profile URL comes from the caller. The two
     * trailing fields are stored as an empty string and null.
     */
    suspend fun setUserDataOnDb(userResponse: ResponseUser, profileUrl: String) {
        userResponse.apply {
            userInfoDao.insert(
                UserInfo(
                    user!!.token!!,
                    userDetail!!.displayName!!,
                    userDetail!!.about!!,
                    userDetail!!.phone!!,
                    userDetail!!.email!!,
                    userDetail!!.gender!!,
                    userDetail!!.dateOfBirth!!,
                    userDetail!!.location!!,
                    userDetail!!.latitude!!,
                    userDetail!!.longitude!!,
                    partnerPreference!!.age!!,
                    partnerPreference!!.distance!!,
                    partnerPreference!!.gender!!,
                    userDetail!!.loginMode!!,
                    userDetail!!.fcmToken!!,
                    profileUrl,
                    "",
                    userDetail!!.user!!,
                    null
                )
            )
        }
    }
    private suspend fun getUserInfo(): UserInfo {
        return userInfoDao.getUserInfo()
    }
    /**
     * Reads the locally stored user row, so it depends on setUserDataOnDb having run first.
     */
    suspend fun setFirebaseUser() {
        val userInfo = getUserInfo()

        val usersRef = Firebase.database.getReference("users")
        val userCredentialsData = hashMapOf<String, Any>(
            "name" to userInfo.displayName,
            "online" to 0,
            "typing" to false,
            "fcmtoken" to userInfo.fcmToken,
            "profilePicLink" to userInfo.profilePicUrl
        )
        // Keyed by the server token, like the login's update and the chat's reads. The whole
        // credentials node is replaced, which resets online to 0 and typing to false. The
        // returned Task is not awaited, so this can return before the write completes.
        usersRef.child(userInfo.token).child("credentials")
            .setValue(userCredentialsData)
    }
    suspend fun setImageInfo(images:ArrayList<Images>){
        imagesInfoDao.insert(images)
        }

    /**
     * Only the URL and primary flag come from each photo, and the other fields get fixed
     * placeholder values. isPrimary is true only if userSignUp has already marked these same
     * objects. Add-more tiles are skipped.
     */
    suspend fun insertAddedPhotos(value: List<Image>) {
        val imagesList= arrayListOf<Images>()
        value.forEach {
            if (!it.isAddMore){
                imagesList.add(Images(id=0,userId=0, uploadBy = " ",url=it.url , "", primary =it.isPrimary,
                    0, "" ))
            }
        }
        imagesInfoDao.insert(imagesList)

    }
    suspend fun getAllImagesInfo():List<Images>{
        return imagesInfoDao.getImageInfo()
    }
    suspend fun clearImageInfo(){
        imagesInfoDao.clearImages()
    }
    /**
     * This is not a suspend function, so the DAO call runs on whatever thread calls it.
     */
    fun deleteFilesFromDb(url: String){
        imagesInfoDao.deleteImages(url)
    }
    /**
     * Follows the same Loading, Success and Failed sequence as the other network flows, with a
     * null body also ending in Failed.
     */
    fun getInterests():Flow<ResponseState<InterestResponse>>{
        return flow{
                emit(ResponseState.Loading("Loading"))
                val response = apiInterface.getInterests()
                if (response.isSuccessful) {
                    response.body()?.let {
                        emit(ResponseState.Success(it))
                        return@flow
                    }
                }
                emit(ResponseState.Failed(response.errorBody()?.string().toString()))
            }.flowOn(Dispatchers.IO)
        }
    /**
     * Unlike the network flows, this emits no Loading state. Any exception from the insert becomes
     * Failed with its localizedMessage, which can be null.
     */
    fun insertInterests(interests: List<Interests>):Flow<ResponseState<Boolean>>{
        return flow{
            try {
                interestsDao.insertAllInterests(interests)
                emit(ResponseState.Success(true))
            }catch (e:Exception){
                emit(ResponseState.Failed(e.localizedMessage))
            }
        }.flowOn(Dispatchers.IO)
    }
   }

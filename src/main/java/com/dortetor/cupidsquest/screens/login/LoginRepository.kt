/*
 * Fetches the user's profile from the API using the stored uid, caches it and its images through
 * the DAOs, and sends profile edits carrying an FCM token back to the API. signIn and
 * updateFcmToken return cold flows that run on the IO dispatcher and emit ResponseState values.
 * setUserDataOnDb and setImages are suspend writes that take the data from a successful signIn
 * response. setToken and setUserName write straight into preferences.
 */
package com.dortetor.cupidsquest.screens.login

import com.dortetor.cupidsquest.database.dao.ImagesInfoDao
import com.dortetor.cupidsquest.database.dao.UserInfoDao
import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.model.db.UserInfo
import com.dortetor.cupidsquest.model.edit.UserInfoEdit
import com.dortetor.cupidsquest.model.responseData.Images
import com.dortetor.cupidsquest.model.responseData.ResponseUser
import com.dortetor.cupidsquest.network.ApiInterface
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.utils.ResponseState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoginRepository @Inject constructor(private val apiInterface: ApiInterface,
                                          private val apiInterFaceTest: ApiInterface,
                                          private val preferenceManager: PreferenceManager,
                                          private val userInfoDao: UserInfoDao,
                                          private val imagesInfoDao: ImagesInfoDao){

    /**
     * Nothing runs until the flow is collected, and each collection repeats the request;
     * collectors always see Loading first.
     */
    fun signIn() = flow<ResponseState<ResponseUser>> {

        emit(ResponseState.Loading("Loading"))

        val uid = preferenceManager.getUid()

        // A missing stored uid throws here; like a network failure it reaches the collector as
        // Error.
        val response = apiInterface.userSignIn(uid!!)
        response.let {
            val responseData = it.body()
            // A 2xx response with a body that did not parse to a non-null value also goes to
            // Failed.
            if (it.isSuccessful && responseData != null){
                emit(ResponseState.Success(responseData))
            }else{
                // When there is no error body, the safe call yields null and toString turns it
                // into the text "null".
                emit(ResponseState.Failed(it.errorBody()?.string().toString()))
            }
        }

    }.catch {
        // Every upstream exception maps to the same code 400, whatever the cause, so collectors
        // cannot tell a missing uid from a network failure.
        emit(ResponseState.Error(400))
    }.flowOn(Dispatchers.IO)

    fun setToken(token: String){
        preferenceManager.setToken(token)
    }

    suspend fun setUserDataOnDb(userResponse:ResponseUser){
        // If the user, detail or preference section is null, this throws before the insert, so
        // nothing is written.
        val user = userResponse.user!!
        val userDetail = userResponse.userDetail!!
        val partnerPreference = userResponse.partnerPreference!!

        // Stays empty when no image is marked primary.
        var imagePath = ""

        // The last image marked as primary becomes the profile image
        userResponse.images.forEach {
            // An image whose primary flag is null throws here.
            if (it.isPrimary!!)
                imagePath = it.url!!
        }

        // Arguments are positional, so their order must match the UserInfo constructor exactly.
        userInfoDao.insert(
            UserInfo(
                user.token!!,
                userDetail.displayName!!,
                userDetail.about!!,
                userDetail.phone!!,
                userDetail.email!!,
                userDetail.gender!!,
                userDetail.dateOfBirth!!,
                userDetail.location!!,
                userDetail.latitude!!,
                userDetail.longitude!!,
                partnerPreference.age!!,
                partnerPreference.distance!!,
                partnerPreference.gender!!,
                userDetail.loginMode!!,
                userDetail.fcmToken!!,
                imagePath,
                "",
                userDetail.user!!,
                null
            )
        )
    }

    suspend fun setImages(images: ArrayList<Images>){
        imagesInfoDao.insert(images)
    }

    fun updateFcmToken(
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
        images: List<Images>
    )= flow<ResponseState<ResponseUser?>> {

        val imagesList: ArrayList<Image> = arrayListOf()

        // Each image is copied into the request form with an empty objectId and caption and fits
        // set to false. A null url, thumbnail, position or primary flag throws.
        images.forEach {
            imagesList.add(Image(
                objectId = "",
                url = it.url!!,
                thumbnailUrl = it.thumbnailUrl!!,
                position = it.position!!,
                isPrimary = it.isPrimary!!,
                caption = "",
                fits = false
            ))
        }

        val userInfoEdit = UserInfoEdit(
            token, displayName, about, phone, dateOfBirth, location,
            fcmToken, latitude, longitude, email, gender, partnerAge,
            partnerDistance, interestedGender, loginMode, imagesList
        )

        // The token is sent as the first argument and again inside the edit body.
        val response = apiInterface.editProfile(token, userInfoEdit)
        response.let {
            // Unlike signIn, there is no Loading and no catch, so exceptions reach the collector.
            // A success here may also carry a null body.
            if (it.isSuccessful){
                emit(ResponseState.Success(it.body()))
            }else{
                // Throws if a failed response has no error body.
                emit(ResponseState.Failed(it.errorBody()!!.string()))
            }
        }
    }.flowOn(Dispatchers.IO)

    fun setUserName(displayName: String) {
        preferenceManager.setName(displayName)
    }
}

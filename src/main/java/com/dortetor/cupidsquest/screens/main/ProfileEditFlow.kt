/*
 * Sends an edited profile to the API and emits either a success with the returned user or a
 * failure with the error body text. Images are filtered first. All fields are then packed into one
 * UserInfoEdit. The authorization argument comes from the stored preference token, separately from
 * userToken in the body.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.model.edit.UserInfoEdit
import com.dortetor.cupidsquest.model.responseData.ResponseUser
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<ResponseUser>>.emitProfileEdit(
    editedImages: List<Image>,
    mainRepository: MainRepository,
    userToken: String,
    name: String,
    about: String,
    phoneNumber: String,
    dateOfBirth: String,
    place: String,
    fcmToken: String,
    latitude: String,
    longitude: String,
    email: String,
    gender: Int,
    partnerAge: String,
    partnerSearchRadius: Int,
    interestGender: Int,
    loginMode: String
) {
    // The "add more" placeholder tile is not sent
    val images = mutableListOf<Image>()
    // For example, three tiles where one is the add-more tile send two images, in their original
    // order.
    editedImages.forEach { image ->
        if (!image.isAddMore) {
            images.add(image)
        }
    }

    // Nothing here catches exceptions from this call, so any that it throws leave the flow instead
    // of becoming Failed.
    val response = mainRepository.apiInterface.editProfile(
        mainRepository.preferenceManager.getToken(),
        UserInfoEdit(
            token = userToken,
            displayName = name,
            about = about,
            phone = phoneNumber,
            dateOfBirth = dateOfBirth,
            location = place,
            images = images,
            fcmToken = fcmToken,
            latitude = latitude,
            longitude = longitude,
            email = email,
            gender = gender,
            partnerAge = partnerAge,
            partnerDistance = partnerSearchRadius,
            interestedGender = interestGender,
            loginMode = loginMode
        )
    )
    // On failure, the error body is read as a raw string and passed on unparsed.
    when {
        // A successful response must carry a body.
        response.isSuccessful -> emit(ResponseState.Success(response.body()!!))
        else -> emit(ResponseState.Failed(response.errorBody()!!.string()))
    }
}

/*
 * Submits a profile edit through the matches repository and reports the result into a flow of
 * response states. The image list is filtered first. One UserInfoEdit is then built from the
 * parameters and sent with the stored token. A single Success or Failed value is emitted, and no
 * Loading state is emitted first.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.model.edit.UserInfoEdit
import com.dortetor.cupidsquest.model.responseData.ResponseUser
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResponseState<ResponseUser>>.profileEdit(
	repository: MatchesRepository,
	images: List<Image>,
	token: String,
	displayName: String,
	about: String,
	phone: String,
	dateOfBirth: String,
	location: String,
	fcmToken: String,
	latitude: String,
	longitude: String,
	email: String,
	gender: Int,
	partnerAge: String,
	partnerDistance: Int,
	interestedGender: Int,
	loginMode: String
) {
	// The "add more" placeholder tile is not sent to the server
	val localImages = ArrayList<Image>().apply {
		// Order is kept; for example, three photos plus the add-more tile send three images.
		images.forEach {
			if (!it.isAddMore)
				add(it)
		}
	}

	// The header value comes from preferenceManager.getToken(), while the token parameter travels
	// inside the request body as a separate field.
	val response = repository.apiInterface.editProfile(
		repository.preferenceManager.getToken(),
		UserInfoEdit(
			token,
			displayName,
			about,
			phone,
			dateOfBirth,
			location,
			fcmToken,
			latitude,
			longitude,
			email,
			gender,
			partnerAge,
			partnerDistance,
			interestedGender,
			loginMode,
			localImages
		)
	)
	if (response.isSuccessful) {
		// A missing body on success throws through !! rather than being emitted.
		emit(ResponseState.Success(response.body()!!))
	} else {
		// The raw error body text becomes the Failed message.
		emit(ResponseState.Failed(response.errorBody()!!.string()))
	}
}

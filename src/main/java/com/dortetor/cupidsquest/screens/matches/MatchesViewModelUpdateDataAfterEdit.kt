package com.dortetor.cupidsquest.screens.matches

import androidx.lifecycle.viewModelScope

import com.dortetor.cupidsquest.model.responseData.ResponseUser

import kotlinx.coroutines.async

fun MatchesViewModel.updateDataAfterEdit(responseUser: ResponseUser) {

    // Example: of three images where only the second is primary, that image's url is stored. If no
    // image is primary, the first image's url is stored (empty with no images).
    val imagesUploaded = responseUser.images.filter { it.isPrimary == true }
    viewModelScope.async {
        repository.updateUserInfo(
            responseUser.userDetail!!,
            (imagesUploaded.firstOrNull() ?: responseUser.images.firstOrNull())?.url ?: "",
            responseUser.user!!.token!!
        )
        // Each read comes after its matching write, so the posted values include this edit.
        userInfo.postValue(repository.getUserInfo())

        repository.updateImages(
            responseUser.userDetail!!.user!!,
            responseUser.images
        )

        userImageInfo.postValue(repository.getAllImagesInfo(responseUser.userDetail!!.user!!))
        //Refresh List with new data
        getPhotos()
    }
}

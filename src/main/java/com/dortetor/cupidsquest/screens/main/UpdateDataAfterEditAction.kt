/*
 * Saves an edited user's details and images in the repository, then posts the stored user info and
 * image list to live data and reloads photos.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.responseData.ResponseUser

internal class UpdateDataAfterEditAction(private val data:ResponseUser,
private val model:MainActivityViewModel) {
    suspend fun run() {
        // With no primary image the first image's url is stored (empty with no images).
        val primaryImages = data.images.filter { it.isPrimary==true }

        model.repository.updateUserInfo(data.userDetail!!,(primaryImages.firstOrNull() ?: data.images.firstOrNull())?.url ?: "",data.user!!.token!!)

        // Values are read back from the repository rather than taken from the response; postValue
        // allows posting from a background coroutine.
        model.userInfo.postValue(
            model.repository.getUserInfo())

        model.repository.updateImages(data.userDetail!!.user!!,data.images)

        model.userImageInfo.postValue(
            model.repository.getAllImagesInfo(data.userDetail!!.user!!))
        model.getPhotos()
    }
}

/*
 * Adds picked media to the view model's mediasToUpload queue and starts uploading the first queued
 * entry. A photo comes from a file path; other picks come from the intent, one item or several.
 * Uploading starts at index 0 and shows the progress bar, reset to zero.
 */
package com.dortetor.cupidsquest.screens.main

import android.content.Context
import android.content.Intent

import com.dortetor.cupidsquest.model.media.Media
import com.dortetor.cupidsquest.utils.Utils

import name.UtilsCopy

internal suspend fun uploadMedias(
    isPhoto: Boolean,
    model: MainActivityViewModel,
    path: String?,
    intent: Intent?,
    applicationContext: Context
) {
    if (isPhoto) {
        model.mediasToUpload.add(Media(localUrl = path!!, type = "photo"))
    } else {
        // A multi-selection arrives in clipData; a single pick leaves clipData null and carries
        // its URI in data, so both branches build Media with a resolved local path and a type.
        when (intent!!.clipData) {
            null -> {
                val uri = intent.data
                val name = UtilsCopy.getRealPathFromURI(applicationContext, uri!!)
                val type = model.getTypeFromUri(applicationContext, uri)
                val media = Media(localUrl = name, type = type)
                model.mediasToUpload.add(media)
            }
            else -> {
                val data = intent.clipData!!
                for (i in 0 until data.itemCount) {
                    val uri = data.getItemAt(i).uri
                    val type = model.getTypeFromUri(applicationContext, uri)
                    val name = UtilsCopy.getRealPathFromURI(applicationContext, uri)
                    val media = Media(localUrl = name, type = type)
                    model.mediasToUpload.add(media)
                }
            }
        }
    }
    // The upload starts at index 0 of the whole queue, which may hold entries queued earlier; an
    // empty queue or an isAddMore entry there starts nothing.
    model.mediasToUpload.getOrNull(0)?.let {
        if (!it.isAddMore) {
            model.uploadSingleMedia(it, 0)
            model.isProgressVisible.value = true
            model.progress.value = 0f
        }
    }
}

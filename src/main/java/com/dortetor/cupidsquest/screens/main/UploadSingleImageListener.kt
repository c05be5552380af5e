/*
 * Listens to one S3 image transfer at a given index in a chain of uploads. On completion it sets
 * the image's url to baseUrl plus fileName, cancels the transfer, hides progress and asks the view
 * model to upload the image after index. Progress callbacks feed the model's progress fraction.
 */
package com.dortetor.cupidsquest.screens.main

import android.util.Log

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.dortetor.cupidsquest.model.Image

class UploadSingleImageListener(
    private val image: Image,
    private val baseUrl: String,
    private val fileName: String,
    private val model: MainActivityViewModel,
    private val index: Int
) : TransferListener {

    /**
     * Only COMPLETED is handled; every other state is ignored here.
     */
    override fun onStateChanged(id: Int, state: TransferState) {
        when (state) {
            TransferState.COMPLETED -> {
                image.url = baseUrl + fileName
                model.transferUtility.cancel(id)
                Log.d("Image", index.toString())
                model.isProgressVisible.value = false
                model.uploadNextImage(index)
            }
            else -> {}
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        Log.d("UPDATE", "$bytesCurrent$bytesTotal")
        // Fraction of the upload done, e.g. 512 of 2048 bytes gives 0.25; a bytesTotal of 0 gives
        // NaN or Infinity in float division instead of throwing.
        model.progress.value = bytesCurrent.toFloat() / bytesTotal
    }

    /**
     * The failed image keeps its old url and the chain moves on to the next one.
     */
    override fun onError(id: Int, ex: Exception) {
        Log.d("IM_EXCEPTION", ex.localizedMessage)
        model.uploadNextImage(index)
    }
}

/*
 * Listens to one S3 media transfer at a given index in the queue. On completion it sets the
 * media's url to baseUrl plus fileName, cancels the transfer, hides progress, hands the media to
 * uploadMediaMessages and then asks for the next media after index. Progress callbacks feed the
 * model's progress fraction.
 */
package com.dortetor.cupidsquest.screens.main

import android.util.Log

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.dortetor.cupidsquest.model.media.Media

class UploadSingleMediaListener(
    private val media: Media,
    private val baseUrl: String,
    private val fileName: String,
    private val model: MainActivityViewModel,
    private val index: Int
) : TransferListener {

    override fun onStateChanged(id: Int, state: TransferState) {
        when (state) {
            TransferState.COMPLETED -> {
                media.url = baseUrl + fileName
                model.transferUtility.cancel(id)
                Log.d("Image", index.toString())
                model.isProgressVisible.value = false
                // The url must be set above before this call so the media passed on carries its
                // uploaded address.
                model.uploadMediaMessages(media)
                model.uploadNextMedia(index)
            }
            else -> {}
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        Log.d("UPDATE", "$bytesCurrent$bytesTotal")
        // Same arithmetic as for images: 512 of 2048 bytes gives 0.25; a zero total gives NaN or
        // Infinity.
        model.progress.value = bytesCurrent.toFloat() / bytesTotal
    }

    /**
     * A failed media is not sent to uploadMediaMessages, but the queue still advances past index.
     */
    override fun onError(id: Int, ex: Exception) {
        Log.d("IM_EXCEPTION", ex.localizedMessage)
        model.uploadNextMedia(index)
    }
}

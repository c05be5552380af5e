/*
 * Handles one image's S3 upload: on completion it stores baseUrl plus fileName as the image URL,
 * cancels the finished transfer, hides progress and lets the view model continue from index.
 * Errors also continue.
 */
package com.dortetor.cupidsquest.screens.matches

import android.util.Log
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.dortetor.cupidsquest.model.Image

class UploadSingleImageListener(private val image: Image, private val baseUrl: String,
                                private val fileName: String, private val viewModel: MatchesViewModel, private val index:Int): TransferListener {
    override fun onStateChanged(id: Int, state: TransferState) {
        if(state === TransferState.COMPLETED){
            image.url = baseUrl + fileName
            viewModel.transferUtility.cancel(id)
            Log.d("Image",index.toString())
            viewModel.isProgressVisible().value = false
            viewModel.uploadNextImage(index)
        }
    }
    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        Log.d("UPDATE","" + bytesCurrent +bytesTotal)
        // Fraction done from 0 to 1, for example 512 of 2048 bytes gives 0.25. A zero bytesTotal
        // yields NaN or infinity rather than throwing.
        viewModel.progress.value = bytesCurrent /bytesTotal.toFloat()
    }
    override fun onError(id: Int, ex: Exception) {
        // Log rejects a null message, so fall back to the exception itself
        Log.d("IM_EXCEPTION",ex.localizedMessage ?: ex.toString())
        // An error does not stop the batch: the next upload starts while this image's url stays
        // unchanged.
        viewModel.uploadNextImage(index)
    }
}

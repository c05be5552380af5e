/*
 * Deletes an image's object from the "cupidsquest" S3 bucket through the view model's awsClient,
 * then removes that image from selectedImages and posts the list. On an Amazon service or client
 * exception, the stack trace is printed and the list is left unchanged.
 */
package com.dortetor.cupidsquest.screens.matches

import android.util.Log
import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.services.s3.model.DeleteObjectRequest
import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.utils.Utils
import java.net.URL

internal class MatchesViewModelDeleteAwsFile(
    private val image: Image,
    private val model: MatchesViewModel,
    ) {

    suspend operator fun invoke() {
        try {
            val url = URL(Utils.displayUrl(image.url))
            // The key is the last segment of the URL's path.
            model.awsClient.deleteObject(DeleteObjectRequest("cupidsquest", url.path.substringAfterLast('/')))
        } catch (ex: AmazonServiceException) {
            ex.printStackTrace()
            return
        } catch (ex: AmazonClientException) {
            ex.printStackTrace()
            return
        }
        Log.d("AMZ", "DONE")
        // This throws if selectedImages holds null. The same list object is changed in place and
        // then posted.
        val images = model.selectedImages.value!!
        images.remove(image)
        model.selectedImages.postValue(images)
    }

}

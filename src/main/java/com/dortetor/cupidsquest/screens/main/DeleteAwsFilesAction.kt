/*
 * Deletes one image's stored object through the view model's S3 client, then removes that image
 * from selectedImages. If the S3 call throws a service or client exception, the stack trace is
 * printed and the method returns before the list is touched, so the image stays selected.
 */
package com.dortetor.cupidsquest.screens.main

import android.util.Log
import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.services.s3.model.DeleteObjectRequest
import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.utils.Utils
import java.net.URL

class DeleteAwsFilesAction(private val image: Image, private val viewModel: MainActivityViewModel) {
    suspend operator fun invoke(): Unit {
        try {
            val oldFile =
                URL(Utils.displayUrl(image.url))
            // The object key is the last segment of the display URL's path, deleted from the
            // "cupidsquest" bucket.
            viewModel.awsClient.deleteObject(DeleteObjectRequest("cupidsquest", oldFile.path.substringAfterLast('/')))

        } catch (e: AmazonServiceException) {
            e.printStackTrace()
            return
        } catch (e: AmazonClientException) {
            e.printStackTrace()
            return
        }
        Log.d("AMZ", "DONE")
        // selectedImages must already hold a list. The list is changed in place and posted again
        // with postValue, which can be called from a background thread. If the image is not in the
        // list, the same list is still posted.
        val images = viewModel.selectedImages.value!!
        images.remove(image)
        viewModel.selectedImages.postValue(images)
    }

}

/*
 * Holds the state of the sign-up questionnaire: interests, profile photos and a chosen place.
 * Screens observe this state through LiveData. Interests come from the repository's local store,
 * which is first fetched and filled when empty, and each interest gets a Compose selection flag.
 * Photos are kept in a list built to end with an add-more entry. Uploads walk that list one image
 * at a time, each S3 transfer's completion callback starting the next one, and reaching the
 * add-more entry saves the list. Sign-up sends the same list, then stores the returned token, user
 * and images before reporting success.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import android.app.Application
import android.content.Context
import android.location.Address
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.amazonaws.services.s3.model.DeleteObjectRequest
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.model.InterestResponse
import com.dortetor.cupidsquest.model.InterestsSelectionModel
import com.dortetor.cupidsquest.model.geoCode.Location
import com.dortetor.cupidsquest.model.matchesResponse.Matches
import com.dortetor.cupidsquest.model.responseData.ResponseUser
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ProfilePicDialogAction
import com.dortetor.cupidsquest.utils.ResponseState
import com.dortetor.cupidsquest.utils.Utils
import java.io.File
import java.net.URL
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import name.UtilsCopy

class QuestionnaireViewModel @Inject constructor(
    private val repository: QuestionnaireRepository,
    private val transferUtility: TransferUtility,
    private val awsClient: AmazonS3Client,
    private val preferenceManager: PreferenceManager,
    private val applicationContext: Application,
) : ViewModel() {

    val onImageUploadSuccess = MutableLiveData<Boolean>()

    private val onUserSignUpSuccess = MutableLiveData<Boolean>()

    val selectedImages = MutableLiveData<List<Image>>()
    val allInterest = MutableLiveData<List<InterestsSelectionModel>>()

    private val matchedUser = MutableLiveData<List<Matches>>()

    var selectedAddressOnCurrentLocation: Address? = null
    private val fileUploadSuccessfully = MutableLiveData<Boolean>(false)
    /**
     * Turned on while an image transfer runs and off when a transfer completes or fails, or when
     * the chain reaches the add-more entry.
     */
    var isProgressVisible = MutableLiveData(false)

    var selectedProfilePickerOption = ProfilePicDialogAction.FROM_STORAGE

    /**
     * Fraction from 0 to 1 for the current image only; it is reset to 0 before each image starts.
     */
    var progress = MutableLiveData(0.0f)

    val selectedAutoCompletePrediction = MutableLiveData<AutocompletePrediction>()
    val locationData = MutableLiveData<Location>()

    /**
     * Get all interest data from the database
     */
    fun getAllInterestData() {
        viewModelScope.launch {
            // Loads only once, so a later call does not replace the list and reset the isSelected
            // flags a user has already toggled.
            if (allInterest.value != null) return@launch
            val dbData = repository.getAllInterests()
            val dataList = mutableListOf<InterestsSelectionModel>()
            dbData.forEach {
                dataList.add(
                    InterestsSelectionModel(
                        it.createdAt, it.updatedAt, it.id, it.name, it.icon,
                        mutableStateOf(false)
                    )
                )
            }
            allInterest.value = dataList
        }
    }

    fun updateSelectedInterests() {
        viewModelScope.launch {
            val selected = arrayListOf<String>()
            allInterest.value?.forEach {
                // Only the ids of toggled interests are sent; an empty list is passed on if
                // nothing is selected.
                if(it.isSelected.value) selected.add(it.id)
            }
            repository.updateSelectedInterest(selected)
        }
    }

    /**
     * Gives false when interests have not been loaded yet.
     */
    fun atLeastOneInterestSelected(): Boolean =
        allInterest.value?.filter { it.isSelected.value }?.isNotEmpty() ?: false

    fun getPhotos() {
        // Loads stored photos only on the first call; later calls keep the list the user is
        // editing.
        if (selectedImages.value == null) {
            viewModelScope.launch {
                val dbData = repository.getAllImagesInfo()
                val images: ArrayList<Image> = arrayListOf()
                dbData.forEach {
                    images.add(
                        Image(
                            url = it.url!!
                        )
                    )
                }
                // The add-more entry goes last so the grid shows an add tile and the upload chain
                // knows where to stop.
                images.add(Image(isAddMore = true))
                selectedImages.value = images
            }
        }
    }

    /**
     * Does nothing until getPhotos has filled the list. It assumes the last entry is the add-more
     * marker: [a, b, addMore] becomes [a, b, new, addMore].
     */
    fun setPhotosData(imagePath: String) {
        if (selectedImages.value != null) {
            val oldLst = selectedImages.value as MutableList<Image>
            oldLst.removeLast()
            val lst = mutableListOf<Image>()
            lst.addAll(oldLst)
            lst.add(Image(localUrl = imagePath))
            lst.add(Image(isAddMore = true))
            selectedImages.value = lst
        }
    }

    /**
     * Resolves the picked Uri to a file path off the UI call and appends it as a local photo; url
     * must not be null.
     */
    fun realPathFromUri(applicationContext: Context, url: Uri?) {
        viewModelScope.launch {
            val selectedImagePath =
                UtilsCopy.getRealPathFromURI(applicationContext, url!!)
            setPhotosData(selectedImagePath)
        }
    }

    fun setInterests() {
        viewModelScope.launch {
            val interests = repository.getAllInterests()
            // Calls the network only when the local interest table is empty; otherwise the stored
            // rows are shown directly.
            if (interests.isEmpty()) {
                repository.getInterests().collect {
                    when (it) {
                        is ResponseState.Failed -> {}
                        is ResponseState.Loading -> {}
                        is ResponseState.Success -> {
                            onSuccessInterests(it)
                        }
                        else -> {}
                    }
                }
            } else {
                getAllInterestData()
            }
        }
    }

    private fun onSuccessInterests(response: ResponseState.Success<InterestResponse>) {
        viewModelScope.launch {
            repository.insertInterests(response.data.interests).collect { res ->
                when (res) {
                    is ResponseState.Error -> {
                    }
                    is ResponseState.Failed -> {
                    }
                    is ResponseState.Loading -> {
                    }
                    is ResponseState.Success -> {
                        // A true result means the insert went through, and only then is the list
                        // read back from the store.
                        if (res.data) {

                            getAllInterestData()
                        }
                    }
                    else -> {}
                }
            }
        }
    }


    private fun uploadSingleImage(image: Image, index: Int) {
        // A non-empty url marks an image that is already uploaded or stored, so it is skipped and
        // the chain moves on. url must not be null here.
        if (image.url!!.isNotEmpty()) {
            uploadNextImage(index)
            return
        }
        val cannedAcl = CannedAccessControlList.PublicRead
        val fileToUpload = File(image.localUrl!!)
        // Files of different users can share a name (IMG_0001.jpg), so the key is made unique.
        val key = "${UUID.randomUUID()}_${fileToUpload.name}"
        transferUtility.upload(
            "cupidsquest",
            key,
            fileToUpload,
            cannedAcl
        ).setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                if (state == TransferState.COMPLETED) {
                    // Stores the S3 key, not a full URL. A later pass then skips this image, and
                    // deleteAwsFiles rebuilds the URL through Utils.displayUrl.
                    image.url = key
                    transferUtility.cancel(id)
                    Log.d("Image", index.toString())
                    isProgressVisible.value = false
                    // Hands on to the image after this index, which keeps the uploads strictly one
                    // after another.
                    uploadNextImage(index)
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                Log.d("UPDATE", "$bytesCurrent$bytesTotal")
                // For example, 512000 of 2048000 bytes gives 0.25.
                progress.value = bytesCurrent.toFloat() / bytesTotal
            }

            override fun onError(id: Int, ex: java.lang.Exception) {
                Log.d("IM_EXCEPTION", ex.localizedMessage)
                // The chain stops here: nothing is saved or signed up with an image that has no url.
                isProgressVisible.value = false
                onImageUploadSuccess.value = false
            }
        })
    }

    private fun uploadNextImage(index: Int) {
        // getOrNull ends the chain silently when there is no next entry.
        val image = selectedImages.value?.getOrNull(index + 1)
        if (image == null) return
        // Reaching the marker means every real photo before it has been processed.
        if (image.isAddMore) {
            selectedImages.value!!.apply {
                val list = this
                // Assigns an empty list and then the same list again, so observers receive the
                // list once more with the new urls filled in.
                selectedImages.value = arrayListOf()
                selectedImages.value = list
            }
            isProgressVisible.value = false
            uploadImageData()
        } else {
            progress.value = 0.0f
            uploadSingleImage(image, index + 1)
            isProgressVisible.value = true
        }
    }

    private fun uploadImageData() {
        viewModelScope.launch {
            val list = selectedImages.value!!
            // Saves the whole list, marker included, and then signals success to the screen.
            repository.insertAddedPhotos(list)
            onImageUploadSuccess.value = true
        }
    }

    fun uploadImages(applicationContext: Context) {
        viewModelScope.launch {
            val image = selectedImages.value?.getOrNull(0)
            if (image == null) return@launch
            // A list holding only the marker has no photos, so nothing is uploaded and
            // onImageUploadSuccess is left unset.
            if (image.isAddMore) {
                return@launch
            }
            isProgressVisible.value = true
            progress.value = 0f
            uploadSingleImage(selectedImages.value!![0], 0)
        }
    }

    /**
     * Returns the same LiveData on every call, before the request finishes. Failed posts false,
     * and Success posts true only after setUserData has stored everything.
     */
    fun userSignUp(): MutableLiveData<Boolean> {
        viewModelScope.launch {
            repository.userSignUp(selectedImages.value!!.toList())
                .collect {
                    when (it) {
                        is ResponseState.Failed -> {
                            onUserSignUpSuccess.value = false
                        }
                        is ResponseState.Loading -> {}
                        is ResponseState.Success -> {
                            setUserData(it.data)
                        }
                        else -> {}
                    }
                }
        }
        return onUserSignUpSuccess
    }

    /**
     * The order matters: the token is saved first, then the user row, then the server's image
     * records replace the local ones, then the Firebase user is set.
     */
    private fun setUserData(data: ResponseUser): Job =
        viewModelScope.launch {
            repository.setToken(data.user!!.token!!)
            // The first photo's url is saved with the user as the main picture.
            repository.setUserDataOnDb(data, selectedImages.value!![0].url)
            repository.clearImageInfo()
            repository.setImageInfo(data.images)
            repository.setFirebaseUser()
            onUserSignUpSuccess.value = true
        }

    /**
     * Needs a prediction to have been selected. Failed sets null, so observers can tell that the
     * lookup ended without a location.
     */
    fun geocodePlaceId(): MutableLiveData<Location> {
        viewModelScope.launch {
            repository.getGeoLocation(
                selectedAutoCompletePrediction.value!!.placeId,
                "YOUR_GOOGLE_API_KEY"
            )
                .collect {
                    when (it) {
                        is ResponseState.Failed -> { locationData.value = null }
                        is ResponseState.Loading -> {}
                        is ResponseState.Success -> {
                            locationData.value = it.data.result.geometry.location
                        }
                        else -> {}
                    }
                }
        }
        return locationData
    }

    fun setFcmToken(token: String) {
        preferenceManager.setFcmToken(token)
    }

    /**
     * An empty url means the photo was never uploaded, so it only leaves the list. Otherwise the
     * remote object is deleted first.
     */
    fun deleteFiles(pos: Int) {
        val image = selectedImages.value!![pos]
        if (image.url!!.isEmpty()) {
            deleteLocalFiles(image)
        } else {
            deleteAwsFiles(image)
        }
    }

    private fun deleteLocalFiles(image: Image) {
        // The cast lets the list held by selectedImages be changed in place. Assigning it back
        // then notifies observers.
        val lst = selectedImages.value!! as MutableList<Image>
        lst.remove(image)
        selectedImages.value = lst
    }

    private fun deleteAwsFiles(image: Image) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val requestFileUri = Utils.displayUrl(image.url)
                // The object key is the last path segment of the display URL, which matches the
                // key written at upload, such as a UUID followed by the file name.
                val url = URL(requestFileUri)
                //Delete the file from your bucket or filePathInBucket
                awsClient.deleteObject(DeleteObjectRequest("cupidsquest", url.path.substringAfterLast('/')))

            } catch (ex: AmazonServiceException) {
                ex.printStackTrace()
                // If S3 fails, the method returns before touching the database or the list, so the
                // photo stays visible.
                return@launch
            } catch (ex: AmazonClientException) {
                ex.printStackTrace()
                return@launch
            }
            Log.d("AMZ", "DONE")
            repository.deleteFilesFromDb(image.url)
            val lst = selectedImages.value!! as MutableList<Image>
            lst.remove(image)
            // postValue is used because this coroutine runs on the IO dispatcher, where setValue
            // is not allowed.
            selectedImages.postValue(lst)
        }
    }
}

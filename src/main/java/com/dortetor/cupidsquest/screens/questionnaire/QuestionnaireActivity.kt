/*
 * Runs a step-by-step sign-up questionnaire in Compose, where a NavHost maps each route to a
 * screen composable that gets this activity so it can call back for photo picking, device location
 * and completion. The start route comes from PreferenceManager, and onCreate preloads interests or
 * photos to match it. Camera images are written to app storage as PNG files and gallery picks are
 * passed on as URIs. Location fixes are reverse-geocoded into searchValue and the view model. When
 * the view model reports a successful upload, the FCM token is fetched, sign-up is observed and
 * the app moves to MatchesActivity.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.core.app.ActivityCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.dortetor.cupidsquest.app.CupidsQuestApp
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.screens.matches.MatchesActivity
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ProfilePicDialogAction
import com.dortetor.cupidsquest.ui.theme.CupidsQuestTheme

import dagger.hilt.android.AndroidEntryPoint

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import javax.inject.Inject

/**
 * Holds the state that the questionnaire screens share: the view model, the nav controller, the
 * location search text and the result launchers they trigger through this activity.
 */
@AndroidEntryPoint
@ExperimentalFoundationApi
class QuestionnaireActivity : Hilt_QuestionnaireActivity() {

    //Textto Speech
    lateinit var textToSpeech: TextToSpeech

    @Inject
    lateinit var app: CupidsQuestApp

    /**
     * Scoped to this activity, so every screen that reaches it through the activity works on the
     * same instance, and it survives configuration changes.
     */
    val viewModel by viewModels<QuestionnaireViewModel>()
    /**
     * Assigned each time QuestionnaireNav composes, so reading it before the NavHost first
     * composes throws.
     */
    lateinit var navController: NavHostController

    /**
     * Registered in onCreate instead of in a field initializer, and launched only by
     * onImagePickerClick.
     */
    private lateinit var permReqLauncher: ActivityResultLauncher<Array<String>>


    /*
    * Open Camera for result
    * */
    private val resultCameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // With no output URI in the capture intent, the camera app returns a thumbnail
                // bitmap in the extras under "data".
                val imageBitmap = result.data!!.extras!!.get("data") as Bitmap?

                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value of 100 has no effect.
                imageBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)

                val byteArray: ByteArray = stream.toByteArray()
                // The millisecond timestamp gives each capture its own file, named
                // capture<millis>.png under filesDir.
                val imagePath =
                    this.filesDir.toString() + "/capture" + System.currentTimeMillis() + ".png"
                val fos = FileOutputStream(File(imagePath))
                fos.write(byteArray)
                fos.flush()
                fos.close()
                // The view model receives the stored file path, not the bitmap.
                viewModel.setPhotosData(imagePath)
            }
        }

    private fun openCameraForResult() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        resultCameraLauncher.launch(intent)
    }

    /*
    * Open from Storage
    * */
    private val resultFromStorageInfoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                // Resolving the picked content URI is left to the view model, and a null intent or
                // URI is passed through as null.
                viewModel.realPathFromUri(applicationContext, data?.data)
            }
        }

    private fun openFromStorageForResult() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        resultFromStorageInfoLauncher.launch(intent)
    }


    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    @Composable
    fun QuestionnaireNav() {
        // Must run before any location result arrives, because getUserGeoInfo writes into
        // searchValue.
        searchValue = remember { mutableStateOf("") }
        // Shared only with the place selection screen.
        val loadingProgress = remember { mutableStateOf(false) }
        navController = rememberNavController()
        // Reading the start route from preferences lets the questionnaire resume at a stored step.
        NavHost(navController = navController, getStartDestination()) {
            // Unlike most routes, this one calls a factory with the activity and then invokes the
            // returned function with the back stack entry.
            composable(QuestionnaireScreenRoute.EnterNameScreen.route) {
                EnterNameScreenContent(this@QuestionnaireActivity)(it)
            }

            composable(QuestionnaireScreenRoute.GenderSelection.route) {
                GenderSelectionDestination(this@QuestionnaireActivity, it)
            }

            composable(QuestionnaireScreenRoute.DobSelectionScreen.route) {
                DobSelectionDestination(this@QuestionnaireActivity, it)
            }

            composable(QuestionnaireScreenRoute.PlaceSelectionScreen.route) {
                PlaceSelectionDestination(this@QuestionnaireActivity, loadingProgress, it)
            }

            composable(QuestionnaireScreenRoute.SelectInterestScreen.route) {
                SelectInterestNavContent(this@QuestionnaireActivity, it)
            }

            composable(QuestionnaireScreenRoute.LookingForScreen.route) {
                LookingForNavContent(this@QuestionnaireActivity, it)
            }

            composable(QuestionnaireScreenRoute.PartnerGenderSelection.route) {
                PartnerGenderNavContent(this@QuestionnaireActivity, it)
            }

            composable(QuestionnaireScreenRoute.PartnerAgeRangeSelection.route) {
                QuestionnaireNavAgeRangeScreen(this@QuestionnaireActivity, it)
            }

            composable(QuestionnaireScreenRoute.DistanceRangeSelection.route) {
                QuestionnaireNavDistanceRangeScreen(this@QuestionnaireActivity, it)
            }

            composable(QuestionnaireScreenRoute.TellUsAbout.route) {
                TellUsAboutContent(this@QuestionnaireActivity)(it)
            }

            composable(QuestionnaireScreenRoute.ShortSummary.route) {
                ShortSummaryContent(this@QuestionnaireActivity)(it)
            }

            composable(QuestionnaireScreenRoute.AddPhotos.route) {
                AddPhotoDestination(this@QuestionnaireActivity, it)
            }
        }
    }

    /**
     * The token is fetched before sign-up. If fetching fails, sign-up still runs without a token.
     * The screen switches to matches only when sign-up emits true, and EXISTING_USER false marks a
     * fresh account. A failed sign-up shows a toast.
     */
    private fun onCompleteQuestions() {
        // setFcmToken runs inside the token callback, so the token, when there is one, is set
        // before userSignUp starts.
        getFCMToken { token ->
            token?.let { viewModel.setFcmToken(it) }
            // Uses the activity as lifecycle owner, and each call of this method adds another
            // observer.
            viewModel.userSignUp().observe(this) {
                if (it == true) {
                    val intent = Intent(this, MatchesActivity::class.java)
                    intent.putExtra("EXISTING_USER", false)
                    intent.putExtra("NAME", preferenceManager.name)
                    startActivity(intent)
                    // Finishing removes the questionnaire from the back stack, so Back does not
                    // return to it.
                    finish()
                } else Toast.makeText(this, "Sign up failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Hilt fills this during super.onCreate, so it cannot be read before that call.
     */
    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Resuming at the interest step loads the interest list, and resuming at the photo step
        // loads the stored photos.
        if (preferenceManager.startDestination == QuestionnaireScreenRoute.SelectInterestScreen.route)
            viewModel.setInterests()
        else if (preferenceManager.startDestination == QuestionnaireScreenRoute.AddPhotos.route)
            viewModel.getPhotos()

        // Sign-up starts only after the image upload reports true. A failed upload shows a toast.
        viewModel.onImageUploadSuccess.observe(this) {
            if (it) onCompleteQuestions()
            else Toast.makeText(this, "Upload failed", Toast.LENGTH_SHORT).show()
        }

        // Counts as granted only if every requested permission was granted, and an empty result
        // map also passes. The stored selectedProfilePickerOption picks the camera, and any other
        // option opens storage.
        permReqLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
                val granted = map.entries.all { it.value == true }
                if (granted) {
                    if (viewModel.selectedProfilePickerOption == ProfilePicDialogAction.TAKE_PHOTO) {
                        openCameraForResult()
                    } else {
                        openFromStorageForResult()
                    }
                }
            }
        setContent {
            CupidsQuestTheme {
                QuestionnaireOnCreateContent(this)
            }
        }
    }


    /**
     * Interests are loaded before navigating, and launchSingleTop stops a second copy being pushed
     * when that screen is already on top.
     */
    fun navigateToInterest(navController: NavHostController) {
        viewModel.setInterests()
        navController.navigate(
            QuestionnaireScreenRoute.SelectInterestScreen.route
        ) {
            launchSingleTop = true
        }
    }

    /**
     * Reads the preference again on each call, so it returns whatever step was last stored.
     */
    @Composable
    private fun getStartDestination(): String {
        return preferenceManager.startDestination
    }



    /*
    * Location Updater
    * */

    lateinit var searchValue: MutableState<String>

    /**
     * Latitude and longitude are stored as strings, next to the place name.
     */
    fun setLocationData(loc: String, lat: String, lon: String) {
        preferenceManager.setLocation(loc)
        preferenceManager.setLat(lat)
        preferenceManager.setLon(lon)
    }

    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Every fix is reverse-geocoded, and getUserGeoInfo then removes this listener, so in
            // practice one update is handled.
            getUserGeoInfo(location.latitude, location.longitude)
        }

        // Left empty because status changes are not used.
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
        }
    }

    lateinit var locationManager: LocationManager

    /**
     * Expects location permission already granted, as through permReqLocation. A cached last fix
     * is used at once. Otherwise updates are requested no more often than every 20000 ms (20 s)
     * with a 0 m minimum distance.
     */
    internal fun getCurrentLocation() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val criteria = Criteria()
        // No provider is enabled while the device's location is off.
        val bestProvider = locationManager.getBestProvider(criteria, true) ?: return
        val location = locationManager.getLastKnownLocation(bestProvider)
        if (location != null) {
            Log.d("Lat-Lng", "${location.latitude},${location.longitude}")
            getUserGeoInfo(location.latitude, location.longitude)
            return
        }
        locationManager.requestLocationUpdates(bestProvider, 20000, 0f, locationListener)
    }

    fun getUserGeoInfo(lat: Double, lon: Double) {
        // Built before the availability check; it is queried only when Geocoder.isPresent() is
        // true.
        val gcd = Geocoder(this, Locale.getDefault())
        if (Geocoder.isPresent()) {
            // Offline, or when the geocoder service fails, there is no result.
            val list: List<Address>? = try { gcd.getFromLocation(lat, lon, 1) } catch (e: IOException) { null }
            // Only the first address is used. Clearing the autocomplete prediction makes this
            // current-location address the selected one.
            if (!list.isNullOrEmpty()) {
                searchValue.value = list[0].locality
                viewModel.selectedAddressOnCurrentLocation = list[0]
                viewModel.selectedAutoCompletePrediction.value = null
            }
        }
        // Runs even when no geocoder is present, so updates still stop after the first fix.
        locationManager.removeUpdates(locationListener)
    }


    /**
     * Launched from the screens with PERMISSION_LOCATION and fetches the location only if every
     * permission was granted.
     */
    internal val permReqLocation =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            val granted = map.entries.all { it.value == true }
            if (granted) {
                getCurrentLocation()
            }
        }

    /**
     * The callback runs once per fetch, with null on failure and the token on success, so callers
     * always go on.
     */
    private fun getFCMToken(onValidToken: (String?) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                onValidToken(null)
                return@OnCompleteListener
            }
            // Get new FCM registration token
            onValidToken(task.result)
        })
    }

    /**
     * Returns true for an empty array.
     */
    private fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        return permissions.all {
            ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    internal fun onImagePickerClick(action: ProfilePicDialogAction) {
        // Below API 23, permissions are granted at install time, so the picker opens at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            chooseAction(action)
            return
        }
        if (hasPermissions(this, PERMISSIONS)) {
            chooseAction(action)
        } else {
            // Stored before the request so the permReqLauncher callback knows which picker to
            // open.
            viewModel.selectedProfilePickerOption = action
            permReqLauncher.launch(PERMISSIONS)
        }
    }

    private fun chooseAction(action: ProfilePicDialogAction) {
        // Any other action opens nothing.
        when (action) {
            ProfilePicDialogAction.TAKE_PHOTO -> openCameraForResult()
            ProfilePicDialogAction.FROM_STORAGE -> openFromStorageForResult()
            else -> {}
        }
    }

    companion object {
        val TAG: String = QuestionnaireActivity::class.java.simpleName
        /**
         * Declared as var, so code elsewhere can replace these arrays.
         */
        var PERMISSION_LOCATION = arrayOf(
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        )

        var PERMISSIONS = arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }
}

/*
 * Hosts the main Compose navigation graph and connects it to Android services: camera and gallery
 * pickers, runtime permissions, location lookup with reverse geocoding, rewarded ads and
 * Google/Firebase sign-out. onCreate registers the permission launchers, starts ad loading and the
 * view model's initial data, and wires LiveData observers for break-up state and upload success
 * before setting the Compose content. Every picker sets viewModel.isChooseFiles to true before it
 * launches, and every result callback sets it back to false; onStart reads that flag to decide
 * bioAuthenticate. Some state is shared across calls: searchValue is assigned only while
 * NavHostContainer composes, locationManager only in getCurrentLocation, and mRewardedAd only by
 * the ad load callback, so their users depend on that order.
 */
package com.dortetor.cupidsquest.screens.main

import android.Manifest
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
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.BottomNavigation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.core.app.ActivityCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.dortetor.cupidsquest.CupidsService
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.screens.matches.MatchesActivity
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ProfilePicDialogAction
import com.dortetor.cupidsquest.screens.splash.SplashActivity
import com.dortetor.cupidsquest.utils.ConnectivityMonitor
import com.dortetor.cupidsquest.utils.SocketConnection
import com.dortetor.cupidsquest.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

/**
 * Screens call back into this activity for pickers, location, ads and sign-out, so one instance
 * serves as both the UI host and the gateway to the platform.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Assigned by registerGoogleSignIn during onCreate; onSignOut needs it, so calling onSignOut
     * before onCreate would throw.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    val viewModel by viewModels<MainActivityViewModel>()

    /**
     * Both permissions must be granted; hasPermissions fails if either one is missing, and the
     * whole array is requested again in that case.
     */
    var PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * Assigned in onCreate. Activity result launchers must be registered before the activity
     * reaches STARTED, and onCreate meets that requirement.
     */
    private lateinit var permReqLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Its callback does not read pendingImagePick. It chooses the camera or storage from
     * viewModel.selectedProfilePickerOption, so that option must be set before this launcher runs.
     */
    private lateinit var permReqLauncherForProfile: ActivityResultLauncher<Array<String>>

    // The pick that asked for the permissions; it runs again once they are granted.
    private var pendingImagePick: Pair<FILE_UPLOAD_TYPE, ProfilePicDialogAction>? = null

    /**
     * Assigned only inside NavHostContainer. If getUserGeoInfo runs before the first composition,
     * reading this lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var searchValue: MutableState<String>

    /**
     * Assigned in getCurrentLocation. getUserGeoInfo calls removeUpdates on it, so getUserGeoInfo
     * must not run before getCurrentLocation.
     */
    lateinit var locationManager: LocationManager

    private var TAG = "MainActivity"

    /**
     * Null means no ad is ready. It is filled by the load callback and cleared after dismissal or
     * a failed show.
     */
    private var mRewardedAd: RewardedAd? = null

    /**
     * getUserGeoInfo removes this listener when it finishes, so in effect only the first update is
     * handled.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            getUserGeoInfo(location.latitude, location.longitude)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle) {}
    }

    val permReqLocation =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val allAreGranted = result.all { it.value }
            if (allAreGranted) {
            }
        }

    /**
     * Registered as a property initializer, which runs at construction and so satisfies the
     * before-STARTED rule. On cancel, only the picking flag is reset.
     */
    private val resultFromStorageInfoImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // there are no request codes
            viewModel.isChooseFiles.value = false
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // The Uri may be null when the picker returns no data, and realPathFromUri
                // receives it as is.
                viewModel.realPathFromUri(applicationContext, data?.data)
            }
        }

    /**
     * ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns only a small thumbnail Bitmap under the
     * "data" extra, and that thumbnail is what gets saved.
     */
    private val resultCameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.isChooseFiles.value = false
            // there are no request codes
            if (result.resultCode == Activity.RESULT_OK) {
                // Both non-null assertions throw if the camera app returns RESULT_OK with no
                // intent or no extras.
                val photo = result.data!!.extras!!.get("data") as Bitmap

                val bytes = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                photo.compress(Bitmap.CompressFormat.PNG, 100, bytes)

                // The name is capture<millis>.png in app-private storage. Two captures in the same
                // millisecond would write to the same file.
                val fileName = System.currentTimeMillis()
                val f = File("${getFilesDir()}/capture$fileName.png")
                // write the bytes in file
                val fos = FileOutputStream(f)
                fos.write(bytes.toByteArray())
                fos.flush()
                fos.close()
                // The view model gets a file path rather than the Bitmap, so the image only lives
                // on disk from here on.
                viewModel.setPhotosData(f.path)
            }
        }



    /**
     * Saves the image the same way as resultCameraLauncher but sends it to the chat upload. It
     * passes a null intent, true and the path, where the gallery flow passes the intent, false and
     * null.
     */
    private val resultCameraLauncherChat =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.isChooseFiles.value = false
            // there are no request codes
            if (result.resultCode == Activity.RESULT_OK) {
                val photo = result.data!!.extras!!.get("data") as Bitmap

                val bytes = ByteArrayOutputStream()
                photo.compress(Bitmap.CompressFormat.PNG, 100, bytes)

                val fileName = System.currentTimeMillis()
                val f = File("${getFilesDir()}/capture$fileName.png")
                // write the bytes in file
                val fos = FileOutputStream(f)
                fos.write(bytes.toByteArray())
                fos.flush()
                fos.close()
                viewModel.uploadMedias(applicationContext, null, true, f.path)
            }
        }




    /**
     * Handles the multi-select image/video chooser started by openFromStorageForMediaResult.
     */
    private val resultFromStorageInfoMediaLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // there are no request codes
            viewModel.isChooseFiles.value = false

            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // The previous selection is dropped before each new upload. If the intent is null,
                // the list stays empty and nothing is uploaded.
                viewModel.mediasToUpload.clear()
                if (data != null) {
                    viewModel.uploadMedias(applicationContext, data, false, null)
                }
            }
        }

    /**
     * The order here matters: the SDK is initialized before the first ad load, and both launchers
     * are registered before the activity starts. The observers and content come last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobileAds.initialize(this) {}
        val socketConnection = SocketConnection(this, preferenceManager.getToken())
        loadRewardedAd()
        viewModel.initialData()
        registerGoogleSignIn()
        // When every permission is granted, this callback repeats the stored pick. On any denial
        // it does nothing, and pendingImagePick keeps its value.
        permReqLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val allAreGranted = result.all { it.value }
                if (allAreGranted) {
                    pendingImagePick?.let { onImagePickerClick(it.first, it.second) }
                }
            }
        permReqLauncherForProfile =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val allAreGranted = result.all { it.value }
                if (allAreGranted) {
                    // Any option other than TAKE_PHOTO opens the single-image storage picker.
                    if (viewModel.selectedProfilePickerOption == ProfilePicDialogAction.TAKE_PHOTO) {
                        openCameraForResult()
                    } else {
                        openFromStorageForImageResult()
                    }
                }
            }
        setListeners()
        // A null value is ignored. True and false are copied straight into the warning dialog
        // flag.
        CupidsService.breakUpInitiated.observe(this) {
            it?.let {
                if (it) {
                    viewModel.showBreakUpWarningDialog.value = true
                } else if (!it) {
                    viewModel.showBreakUpWarningDialog.value = false
                }
            }
        }

        // Speaks an alert each time the flag becomes true.
        viewModel.breakUpVoiceAssistantState.observe(this) { flag ->
            if (flag) {
                Utils.textToSpeech(
                    "Alert!!! you just have initiated break up process",
                    preferenceManager
                )
            }
        }

        // remember keeps the same NavHostController across recompositions, so the back stack
        // survives them.
        setContent {
            val navController = rememberNavController()
            Surface(color = Color.White) {
                onCreateContent(this, navController)
            }
        }

        // A finished break-up leaves this screen for MatchesActivity and finishes this activity.
        // userInfo must already be loaded, or the assertion throws.
        viewModel.isAlreadyBreakUp.observe(this) {
            if (it) {
                val intent = Intent(this, MatchesActivity::class.java)
                intent.putExtra("EXISTING_USER", true)
                intent.putExtra("NAME", viewModel.userInfo.value!!.displayName)
                startActivity(intent)
                finish()
            }
        }

        // After a successful image upload, the view model switches to profile editing.
        viewModel.onImageUploadSuccess.observe(this) {
            if (it) {
                viewModel.setProfileEdit()
            }
        }
    }


    /**
     * Asking for an ID token with the server client id is what lets the sign-in result be
     * exchanged for backend credentials. The client built here is later used for sign-out.
     */
    private fun registerGoogleSignIn() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_server_client_id))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    /**
     * The monitor is held only in a local variable. Any connectivity reaction goes through the
     * listener that connectivityListener() returns.
     */
    private fun setListeners() {
        val connectivityMonitor = ConnectivityMonitor(
            this, this, connectivityListener()
        )
    }

    /**
     * Collects the back stack as state, so callers recompose on navigation. It strips the last
     * "/segment": "imagePreview/{url}" becomes "imagePreview", and a route with no slash comes
     * back unchanged.
     */
    @Composable
    fun currentRoute(navController: NavHostController): String? {
        val navBackStackEntry = navController.currentBackStackEntryAsState().value
        return navBackStackEntry?.destination?.route?.substringBeforeLast("/")
    }

    /**
     * The break-up check runs on every start. When biometrics are on, bioAuthenticate takes the
     * picker flag; otherwise it is true. isBioMetricEnabled must hold a value, or the assertion
     * throws.
     */
    override fun onStart() {
        super.onStart()
        viewModel.checkBreakUp()
        if (viewModel.isBioMetricEnabled.value!!) {
            viewModel.bioAuthenticate.value = viewModel.isChooseFiles.value!!
        } else
            viewModel.bioAuthenticate.value = true
    }

    /**
     * The reward credits coins through viewModel.addCoins. On dismissal a new ad is loaded. On a
     * failed show the ad is cleared without a reload, so the next call shows the toast until
     * something else loads one.
     */
    fun showRewardedVideo() {
        if (mRewardedAd != null) {
            mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad was dismissed.")
                    mRewardedAd = null
                    loadRewardedAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    mRewardedAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.")
                }
            }
            // The full-screen callback is attached before show so that dismissal and failure reach
            // the handlers above.
            mRewardedAd?.show(
                this,
                OnUserEarnedRewardListener { rewardItem ->
                    val rewardAmount = rewardItem.amount
                    viewModel.addCoins(rewardAmount)
                }
            )
        } else {
            Toast.makeText(
                this,
                "No ads available please try again later",
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    /**
     * Loading is asynchronous: mRewardedAd stays null until onAdLoaded. A call while an ad is held
     * does nothing.
     */
    private fun loadRewardedAd() {
        if (mRewardedAd == null) {
            var adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, adError.message)
                        mRewardedAd = null
                    }

                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        Log.d(TAG, "Ad was loaded.")
                        mRewardedAd = rewardedAd
                    }
                })
        }
    }

    /**
     * Material bottom bar. Its items come from bottomNavigationItems, which gets the controller
     * and this activity.
     */
    @Composable
    fun BottomNavigationBar(navController: NavHostController) {
        BottomNavigation(
            backgroundColor = Color.White,
            content = {
                bottomNavigationItems(navController, this@MainActivity)
            }
        )
    }

    /**
     * The graph has a nested "main" graph whose start is the profile screen, and it holds chat,
     * image preview, settings and themes. All other screens are top-level destinations. Calling
     * this also assigns searchValue.
     */
    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    @Composable
    fun NavHostContainer(navController: NavHostController) {
        // NavHost initialization and the navigation graph parts enter here.
        searchValue = remember { mutableStateOf("") }
        // Starting at "main" resolves to ProfileScreen, the nested graph's own start destination.
        NavHost(navController = navController, startDestination = "main") {
            navigation(
                startDestination = MainScreenRoute.ProfileScreen.route, route = "main",
            ) {
                composable(MainScreenRoute.ProfileScreen.route) {
                    profileScreenContent(this@MainActivity, navController)
                }
                composable(MainScreenRoute.Chat.route) {
                    chatContent(this@MainActivity, navController)
                }
                // The image URL is a path segment parsed by the NavType from imageUrlArgument, so
                // it must survive being encoded into a route.
                composable(MainScreenRoute.ImagePreview.route + "/{url}",
                    arguments = listOf(
                        navArgument("url") { type = imageUrlArgument() }
                    )
                ) { backStackEntry ->
                    imagePreviewContent(backStackEntry)
                }
                composable(MainScreenRoute.Settings.route) {
                    settingsContent(this@MainActivity, navController)
                }
                composable(MainScreenRoute.Themes.route) {
                    themesContent(this@MainActivity, navController)
                }
            }

            composable(MainScreenRoute.RedeemCoupon.route) {
                redeemCouponContent(this@MainActivity, navController)
            }
            composable(MainScreenRoute.CupidsLoveMeter.route) {
                cupidsLoveMeterContent(this@MainActivity, navController)
            }
            composable(MainScreenRoute.PartnerPreference.route) {
                partnerPreferenceContent(this@MainActivity, navController)
            }
            // The {type} segment decides which detail variant profileDetailContent shows. Its
            // NavType comes from typeArgument.
            composable(MainScreenRoute.ProfileDetail.route + "/{type}",
                arguments = listOf(
                    navArgument("type") { type = typeArgument() }
                )
            ) {
                profileDetailContent(this@MainActivity, navController)
            }
            composable(MainScreenRoute.ProfileEdit.route) {
                profileEditContent(this@MainActivity, navController)
            }

            // Same route pattern as the image preview, but with the video URL NavType.
            composable(MainScreenRoute.VideoPreview.route + "/{url}",
                arguments = listOf(
                    navArgument("url") { type = videoUrlArgument() }
                )
            ) {
                videoPreviewContent(it)
            }
            composable(MainScreenRoute.TermsOfServices.route) {
                termsOfServicesContent(navController)
            }
            composable(MainScreenRoute.ContactUs.route) {
                contactUsContent(navController)
            }
            composable(MainScreenRoute.PrivacyPolicy.route) {
                privacyPolicyContent(navController)
            }

        }
    }

    /**
     * Only logs. It reads amount and type but does not credit coins; showRewardedVideo's listener
     * does that.
     */
    fun onUserEarnedReward(
        rewardItem: RewardItem
    ) {
        val rewardAmount = rewardItem.amount
        val rewardType = rewardItem.type
        Log.d(TAG, "User earned the reward.")
    }

    /**
     * If userInfoEdit holds null, nothing is stored. All three fields are strings.
     */
    internal fun setLocationData(loc: String, lat: String, lon: String) {
        viewModel.userInfoEdit.value?.apply {
            latitude = lat
            location = loc
            longitude = lon
        }
    }

    /**
     * Firebase sign-out is immediate, while Google sign-out is asynchronous. The listener runs
     * when the task completes, whether it succeeded or failed. NEW_TASK with CLEAR_TASK empties
     * the back stack, so the user cannot return to this screen.
     */
    internal fun onSignOut() {
        Firebase.auth.signOut()
        googleSignInClient.signOut().addOnCompleteListener(this) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }


    /**
     * Chat uploads go to the multi-select media picker or the chat camera. Every other upload type
     * goes through chooseAction.
     */
    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    internal fun onImagePickerClick(
        fileUploadType: FILE_UPLOAD_TYPE, action: ProfilePicDialogAction
    ) {
        // Before API 23, permissions are granted at install, so the runtime check is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (fileUploadType == FILE_UPLOAD_TYPE.FROM_CHAT) {
                if (action == ProfilePicDialogAction.FROM_STORAGE)
                    openFromStorageForMediaResult()
                else
                    openChatCameraForResult()
            } else
                chooseAction(action)
            return
        }

        if (hasPermissions(this, PERMISSIONS)) {
            if (fileUploadType == FILE_UPLOAD_TYPE.FROM_CHAT) {
                if (action == ProfilePicDialogAction.FROM_STORAGE)
                    openFromStorageForMediaResult()
                else
                    openChatCameraForResult()
            } else {
                chooseAction(action)
            }
        } else {
            // On grant, this launcher's callback repeats the same pick.
            pendingImagePick = Pair(fileUploadType, action)
            permReqLauncher.launch(PERMISSIONS)
        }
    }

    /**
     * Location permission must already be held, since getLastKnownLocation and
     * requestLocationUpdates throw SecurityException without it.
     */
    internal fun getCurrentLocation() {
        locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val criteria = Criteria()
        // Only enabled providers are considered. With none enabled there is no location to get.
        val bestProvider: String = locationManager.getBestProvider(criteria, true) ?: return
        val location: Location? =
            locationManager.getLastKnownLocation(bestProvider)
        if (location != null) {
            Log.d("Lat-Lng", "${location.latitude},${location.longitude}")
            getUserGeoInfo(location.latitude, location.longitude)
        } else {
            // Updates are at most every 20000 ms with no distance threshold. This overload
            // delivers callbacks on the calling thread's Looper.
            locationManager.requestLocationUpdates(
                bestProvider, 20000, 0F,
                locationListener
            )
        }
    }

    /**
     * Asks for one address and uses its locality as the search text. Updates are removed whether
     * or not a geocoder exists, which ends the listener after its first fix.
     */
    fun getUserGeoInfo(lat: Double, lon: Double) {

        val geoCoder = Geocoder(this, Locale.getDefault())

        if (Geocoder.isPresent()) {
            // Blocking lookup on the calling thread. Only the single best match is asked for. A
            // failed lookup (no network) is taken as no result.
            val addresses: List<Address>? = try { geoCoder.getFromLocation(lat, lon, 1) } catch (e: IOException) { null }
            // A null result from an IOException and an empty list are handled the same way: no
            // field changes.
            if (!addresses.isNullOrEmpty()) {
                val locality = addresses[0].locality
                searchValue.value = locality
                // Setting the current-location address clears any autocomplete prediction, so the
                // current location takes precedence.
                viewModel.selectedAddressOnCurrentLocation = addresses[0]
                viewModel.selectedAutoCompletePrediction.value = null
            }
        }
        locationManager.removeUpdates(locationListener)
    }

    /**
     * all returns true for an empty array, so no permissions requested means the check passes.
     */
    private fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
        ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Actions other than TAKE_PHOTO and FROM_STORAGE are ignored.
     */
    private fun chooseAction(it: ProfilePicDialogAction) {
        when (it) {
            ProfilePicDialogAction.TAKE_PHOTO -> openCameraForResult()
            ProfilePicDialogAction.FROM_STORAGE -> openFromStorageForImageResult()
            else -> {}
        }
    }


    /**
     * Sets the picking flag before the launch, so onStart sees it while the camera app is in
     * front.
     */
    private fun openCameraForResult() {
        viewModel.isChooseFiles.value = true
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        resultCameraLauncher.launch(takePictureIntent)
    }

    private fun openChatCameraForResult() {
        viewModel.isChooseFiles.value = true
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        resultCameraLauncherChat.launch(takePictureIntent)
    }

    private fun openFromStorageForMediaResult() {
        viewModel.isChooseFiles.value = true
        // The ACTION_PICK given here is replaced by GET_CONTENT on the next line, with the Images
        // URI kept as data. Multiple selection and image or video MIME types are allowed.
        val getIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        getIntent.action = Intent.ACTION_GET_CONTENT
        getIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        getIntent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf("image/*", "video/*")
        )

        val chooserIntent =
            Intent.createChooser(getIntent, "Select Media")

        resultFromStorageInfoMediaLauncher.launch(chooserIntent)
    }

    /**
     * Opens the single-image GET_CONTENT picker, and its result goes to realPathFromUri.
     */
    private fun openFromStorageForImageResult() {
        viewModel.isChooseFiles.value = true
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        resultFromStorageInfoImageLauncher.launch(intent)
    }

    /**
     * Default back handling runs first, then the press is logged.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Log.d("TAG", "Back Press")
    }
}

/*
 * Hosts the matches part of the app as a Compose navigation graph, and turns view-model events
 * into screen changes. The view model's onMyMatchesUpdate value picks the screen. The activity
 * also runs the side work that needs an Activity: permission prompts, camera and gallery picks, a
 * location fix with reverse geocoding, rewarded ads that add coins, and sign-out. The picker flows
 * share the view model's onImageUpload flag and selectedProfilePickerOption across the launch and
 * its result. The location flow uses the lateinit fields locationManager and searchValue, so
 * getCurrentLocation and setContent must run before getUserGeoInfo.
 */
package com.dortetor.cupidsquest.screens.matches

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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.screens.main.FILE_UPLOAD_TYPE
import com.dortetor.cupidsquest.screens.main.MainScreenRoute
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ProfilePicDialogAction
import com.dortetor.cupidsquest.screens.splash.SplashActivity
import com.dortetor.cupidsquest.ui.theme.CupidsQuestTheme
import com.dortetor.cupidsquest.utils.SoundPoolPlayer
import com.dortetor.cupidsquest.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt entry point: it injects preferenceManager during super.onCreate and backs the viewModels
 * delegate. The experimental annotations let it use the opt-in Compose APIs called below.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@AndroidEntryPoint
class MatchesActivity : Hilt_MatchesActivity() {
    companion object {
        val TAG: String = "QuestionnaireActivity"
        var PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
        var PERMISSION_LOCATION = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    private var tag = "MainActivity"
    /**
     * Inside this class an unqualified PERMISSIONS resolves to this instance array, not the
     * companion one. hasPermissions and permReqLauncher in onImagePickerClick therefore check and
     * request camera plus external-storage read.
     */
    var PERMISSIONS = arrayOf( // for selecting from: Camera and Storage
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.READ_EXTERNAL_STORAGE
    )
    internal val viewModel by viewModels<MatchesViewModel>()
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Assigned inside setContent, so it exists only after onCreate has set the content;
     * getUserGeoInfo writes the geocoded city into it.
     */
    lateinit var searchValue: MutableState<String>
    /**
     * Assigned only by getCurrentLocation, and getUserGeoInfo always uses it to remove updates.
     * Calling getUserGeoInfo before getCurrentLocation would therefore fail on the uninitialized
     * lateinit.
     */
    lateinit var locationManager: LocationManager

    /**
     * Holds at most one loaded rewarded ad; null means none is ready, and loadRewardedAd only
     * requests a new one in that state.
     */
    private var mRewardedAd: RewardedAd? = null


    @Inject
    lateinit var preferenceManager: PreferenceManager
    /**
     * Replaced with a new player on every onResume and released on every onPause, so it is only
     * usable while the activity is resumed.
     */
    lateinit var soundPoolPlayer: SoundPoolPlayer

    lateinit var navController: NavHostController
    private lateinit var permReqLauncherForProfile: ActivityResultLauncher<Array<String>>
    private lateinit var permReqLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. The callback reduces the grant map to whether every
     * permission was granted.
     */
    internal val permReqLocation: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted -> isGranted.entries.all { it.value } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: the view model is seeded before the intent extras overwrite
        // isExistingUser and the name, and before any screen reads it.
        viewModel.setUserInfoData()
        MobileAds.initialize(this) {}
        soundPoolPlayer = SoundPoolPlayer(applicationContext)
        // The extra defaults to false when the launching intent omits it; NAME may be absent, so
        // setName can receive null.
        viewModel.isExistingUser.value = intent.getBooleanExtra("EXISTING_USER", false)
        viewModel.setName(intent.getStringExtra("NAME"))
        // Both launchers act only when every requested permission is granted; any denial leaves
        // the picker unopened with no feedback.
        permReqLauncherForProfile =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { isGranted ->
                if (isGranted.entries.all { it.value }) {
                    // The option was saved by the caller before the request, because the launcher
                    // callback receives only the grant map, not which picker was asked for.
                    if (viewModel.selectedProfilePickerOption == ProfilePicDialogAction.TAKE_PHOTO)
                        openCameraForResult()
                    else
                        openFromStorageForImageResult()

                }
            }
        // The grant callback opens the picker option stored by onImagePickerClick.
        permReqLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { isGranted ->
                if (isGranted.entries.all { it.value }) {
                    viewModel.selectedProfilePickerOption.chooseAction()
                }
            }
        loadRewardedAd()
        viewModel.setInitialData()
        registerGoogleSignIn()
        // The NavHostController created here is local and shadows the navController field; the
        // observer below navigates with this local one.
        setContent {
            val navController = rememberNavController()
            searchValue = remember {
                mutableStateOf("")
            }
            CupidsQuestTheme {
                MatchesNav(navController = navController)
            }
            // Routes view-model screen events. MATCHES flags matches as starting and fetches them
            // without navigating. PROFILE and BACKGROUND pop the current entry first, so the new
            // destination replaces it instead of stacking. Any other value, including WELCOME, is
            // ignored.
            viewModel.onMyMatchesUpdate.observe(this) { screen ->
                when (screen) {
                    MatchesViewModel.Screens.MATCHES -> {
                        viewModel.onStartingMatches.value = true
                        viewModel.getMatches()
                    }
                    MatchesViewModel.Screens.PROFILE -> {
                        navController.popBackStack()
                        navController.navigate(MatchesScreenRoute.ProfileChosen.route)
                    }
                    MatchesViewModel.Screens.BACKGROUND -> {
                        navController.popBackStack()
                        navController.navigate(MatchesScreenRoute.MatchProfileSelection.route)
                    }
                    else -> {}
                }
            }
        }
        // A successful image upload switches the view model into profile-edit state; false values
        // are ignored.
        viewModel.onImageUploadSuccess.observe(this) {
            if (it) {
                viewModel.setProfileEdit()
            }
        }
    }

    private fun registerGoogleSignIn() {
        // The ID token request uses the server client ID from resources so the Google account can
        // later be exchanged for a Firebase credential; email is requested too.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_server_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    override fun onStart() {
        super.onStart()
        Log.d("ONSTART", "ONSTART")
        // Refreshes matches each time the activity becomes visible, except while the welcome
        // screen is current or a picker is pending. openCameraForResult and
        // openFromStorageForImageResult set onImageUpload to true before leaving the app, so
        // coming back from a picker does not trigger a refresh. The !! requires onImageUpload to
        // hold a value by now.
        if (viewModel.onMyMatchesUpdate.value != MatchesViewModel.Screens.WELCOME && !viewModel.onImageUpload.value!!) {
            onUpdateMatches()
        }
    }

    /**
     * Setting BACKGROUND first makes the onMyMatchesUpdate observer swap in the
     * match-profile-selection screen while getMyPartnerMatch loads the partner match.
     */
    internal fun onUpdateMatches() {
        viewModel.onMyMatchesUpdate.value = MatchesViewModel.Screens.BACKGROUND
        viewModel.getMyPartnerMatch()
    }

    override fun onStop() {
        super.onStop()
        Log.d("TAG", "STOP")
    }

    override fun onPause() {
        super.onPause()
        // The player is released here and rebuilt in onResume, so sounds cannot play while the
        // activity is paused.
        soundPoolPlayer.release()
        Log.d("TAG", "PAUSE")
    }

    override fun onResume() {
        super.onResume()
        soundPoolPlayer = SoundPoolPlayer(applicationContext)
        Log.d("TAG", "RESUME")
    }

    @ExperimentalMaterialApi
    @Composable
    fun MatchesNav(navController: NavHostController) {
        // The start destination comes from getStartDestination, which always returns the welcome
        // route. Every other screen is reached by navigate calls from entries or from the
        // onMyMatchesUpdate observer. The theme selection route is a string literal, so any
        // navigate call to it must use the same literal.
        val clientInfo = Utils.rememberWindowSizeClass(this)
        NavHost(
            navController = navController,
            startDestination = getStartDestination(),
            modifier = Modifier.background(Color.Transparent)
        ) {

            composable(MatchesScreenRoute.MatchProfileSelection.route) { matchesNavMatchProfile(navController)(it) }
            composable(MatchesScreenRoute.ProfileChosen.route) { ProfileChosenEntry(this@MatchesActivity, it) }
            composable(MatchesScreenRoute.RedeemCoupon.route) { ApplyVoucherEntry(this@MatchesActivity,navController, it) }
            composable(MatchesScreenRoute.CupidsLoveMeter.route) { LoveMeterEntry(this@MatchesActivity,navController, it) }
            composable(MatchesScreenRoute.Background.route) { MatchesBackgroundContent(this@MatchesActivity,navController).invoke(it) }
            composable(MatchesScreenRoute.Settings.route) { MatchesSettingsContent(this@MatchesActivity,navController).invoke(it) }
            composable(MainScreenRoute.ProfileEdit.route) { MatchesNavProfileEditContent(this@MatchesActivity, navController)(it) }
            composable(MatchesScreenRoute.PartnerPreferenceEdit.route) { PartnerPreferenceNavContent(this@MatchesActivity,navController)(it) }
            composable("theme_selection") {
                ThemeSelectionNavContent(this@MatchesActivity,navController)(it)
            }
            composable(MatchesScreenRoute.TermsOfServices.route) { matchesNavTermsScreen(navController)(it) }
            composable(MatchesScreenRoute.ContactUs.route) { ContactUsEntry(navController, it) }
            composable(MatchesScreenRoute.PrivacyPolicy.route) { PrivacyPolicyEntry(navController, it) }
            composable(MatchesScreenRoute.WelcomeScreen.route) { WelcomeEntry(this@MatchesActivity, it) }
        }
    }

    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    internal fun onImagePickerClick(fileUploadType: FILE_UPLOAD_TYPE, action: ProfilePicDialogAction) {
        // On API levels below M, permissions are granted at install time, so the action runs
        // without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            action.chooseAction()
        }
        if (hasPermissions(this, PERMISSIONS)) {
            action.chooseAction()
        } else {
            // The chosen action is stored before launching so that permReqLauncher's callback can
            // run it once every permission is granted.
            viewModel.selectedProfilePickerOption = action
            permReqLauncher.launch(PERMISSIONS)
        }
    }

    internal fun getCurrentLocation() {
        // get location
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // An empty Criteria sets no accuracy or power requirement, so getBestProvider picks among
        // the enabled providers without a preference.
        val criteria = Criteria()
        // Passing true limits the choice to enabled providers; with none enabled nothing is looked up.
        // The caller must already hold location permission.
        val provider = locationManager.getBestProvider(criteria, true) ?: return
        // A cached fix is used at once. Without one, updates are requested every 20000 ms with a 0
        // m minimum distance, and getUserGeoInfo removes the listener after the first fix is
        // handled.
        val lastKnownLocation = locationManager.getLastKnownLocation(provider)
        if (lastKnownLocation == null) {
            locationManager.requestLocationUpdates(
                provider,
                20000L,
                0.0f,
                locationListener
            )
        } else {
            val latitude = lastKnownLocation.latitude
            val longitude = lastKnownLocation.longitude
            Log.d("Lat-Lng", "$latitude,$longitude")
            getUserGeoInfo(latitude, longitude)
        }
    }

    /**
     * The upload flag is cleared whatever the result, so a cancelled pick also ends the pending
     * state. On RESULT_OK the returned content URI, which may be null, is handed to the view model
     * to resolve.
     */
    private val resultFromStorageInfoImageLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            viewModel.onImageUpload.value = false
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                viewModel.realPathFromUri(
                    applicationContext,
                    data?.data
                )

            }
        }

    /**
     * Writes into the current edit object in place; it does nothing when the view model holds no
     * edit object yet.
     */
    internal fun setLocationData(loc: String, lat: String, lon: String) {
        viewModel.userInfoEdit.value?.let {
            it.latitude = lat
            it.location = loc
            it.longitude = lon
        }
    }

    fun getUserGeoInfo(lat: Double, lon: Double) {
        // get location info
        val geocoder = Geocoder(this, Locale.getDefault())
        if (Geocoder.isPresent()) {
            // Geocoder lookups do blocking I/O on the calling thread. Only the single best match
            // is requested; a failed lookup counts as no match.
            val addresses = try { geocoder.getFromLocation(lat, lon, 1) } catch (e: IOException) { null }
            if (!addresses.isNullOrEmpty()) {
                // With maxResults 1 only the first address exists. Its locality fills the search
                // field, and the whole Address goes to the view model. Clearing the autocomplete
                // prediction makes the device location the selected place, not an earlier typed
                // suggestion.
                val cityName = addresses[0].locality
                searchValue.value = cityName
                viewModel.setSelectedAddressOnCurrentLocation(addresses[0])
                viewModel.selectedAutoCompletePrediction.value = null
            }
        }
        // Runs even when geocoding is unavailable or finds nothing, so a single location fix
        // always stops further updates from this listener.
        locationManager.removeUpdates(locationListener)
    }

    // used to get location
    private val locationListener: LocationListener = object : LocationListener {
        // Each delivered fix goes through getUserGeoInfo, which unregisters this listener. In
        // practice only the first fix after requestLocationUpdates is processed.
        override fun onLocationChanged(location: Location) {
            getUserGeoInfo(location.latitude, location.longitude)
        }

        // Overridden as a no-op; onLocationChanged carries all the work.
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    private fun ProfilePicDialogAction.chooseAction() {
        // Values other than TAKE_PHOTO and FROM_STORAGE do nothing.
        when (this) {
            ProfilePicDialogAction.TAKE_PHOTO -> openCameraForResult()
            ProfilePicDialogAction.FROM_STORAGE -> openFromStorageForImageResult()
            else -> {}
        }
    }

    private val resultCameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {

            viewModel.onImageUpload.value = false

            if (it.resultCode == Activity.RESULT_OK) {
                // ACTION_IMAGE_CAPTURE without an output URI returns only a small thumbnail Bitmap
                // in the "data" extra. The cast throws if the camera app returned no bitmap.
                val imageBitmap = it.data?.extras?.get("data") as Bitmap
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val byteArray = stream.toByteArray()
                // The file goes to app-private storage, named from the current millisecond time,
                // for example capture<millis>.png. Successive captures therefore get distinct
                // names rather than overwriting one another.
                val fileName = "${filesDir}/capture${System.currentTimeMillis()}.png"
                FileOutputStream(File(fileName)).apply {
                    write(byteArray)
                    flush()
                    close()
                }

                viewModel.setPhotosData(fileName)
            }

        }

    private fun openCameraForResult() {
        // Set before launching so onStart, which runs when the camera returns, skips the match
        // refresh; the result callback clears it.
        viewModel.onImageUpload.value = true
        val callCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        resultCameraLauncher.launch(callCameraIntent)

    }

    /**
     * Every permission in the array must be granted; an empty array yields true, because all is
     * true on no elements.
     */
    private fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
        ActivityCompat.checkSelfPermission(
            context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun openFromStorageForImageResult() {
        viewModel.onImageUpload.value = true
        val photoPickerIntent = Intent()
        photoPickerIntent.type = "image/*"
        photoPickerIntent.action = Intent.ACTION_GET_CONTENT
        resultFromStorageInfoImageLauncher.launch(photoPickerIntent)
    }

    internal fun onSignOut() {
        // Firebase sign-out is immediate. The Google client is signed out too, so the next sign-in
        // shows the account chooser again.
        Firebase.auth.signOut()
        googleSignInClient.signOut().addOnCompleteListener(this) {
            val intent = Intent(this, SplashActivity::class.java)
            // Together these flags clear the whole task, so back cannot return to this activity
            // after sign-out. The listener is bound to this activity, so it is dropped if the
            // activity stops before sign-out completes.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }
    private fun loadRewardedAd() {
        // Skips loading when an ad is already held, so repeated calls do not stack requests. A
        // failed load leaves the field null until something calls this again.
        if (mRewardedAd == null) {
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest, object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(tag, adError.message)
                        mRewardedAd = null
                    }

                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        Log.d(tag, "Ad was loaded.")
                        mRewardedAd = rewardedAd
                    }
                })
        }
    }
    internal fun showRewardedVideo() {
        if (mRewardedAd != null) {
            // After a dismissal the used ad is cleared and a new one is loaded, ready for the next
            // call. After a failure to show, the ad is cleared but no reload is started.
            mRewardedAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(tag, "Ad was dismissed.")
                    mRewardedAd = null
                    loadRewardedAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(tag, "Ad failed to show.")
                    mRewardedAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(tag, "Ad showed fullscreen content.")
                }
            }
            mRewardedAd?.show(
                this,
                OnUserEarnedRewardListener {
                    // Handle the reward.
                    viewModel.addCoins(it.amount)
                    Log.d("TAG", "User earned the reward.")
                }
            )
        } else {
            // Shown when no ad has loaded yet or the last one failed to show.
            Toast.makeText(
                this,
                "No ads available please try again later",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
    @Composable
    fun BackgroundView(onProfileEditClick: () -> Unit, onSettingsClick: () -> Unit) {
        Box(modifier = Modifier.fillMaxSize()){
            val infiniteTransition = rememberInfiniteTransition()
            // Animates an angle from 0 to 360 degrees over 1000 ms with linear easing, restarting
            // each time, so the spinner turns once per second at constant speed.
            val state = infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
            AppBackground()
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                    // The buttons' own onClick is empty; the click callbacks are passed to the
                    // icon content built by backgroundViewSettingsIcon and
                    // backgroundViewProfileEditIcon.
                    IconButton(onClick = {}, modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .size(60.dp)
                        .clip(CircleShape)
                        .background(Color.Transparent)
                    ) {
                        backgroundViewSettingsIcon(onSettingsClick)()
                    }

                    IconButton(onClick = {}, modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .size(60.dp)
                        .clip(CircleShape)
                        .background(Color.Transparent)
                    ) {
                        backgroundViewProfileEditIcon(onProfileEditClick)()
                    }
                }
                Column(modifier = Modifier.size(250.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    // spins the drawing with the animated angle
                    val rotations: GraphicsLayerScope.() -> Unit = remember(state) {
                        { rotationZ = state.value }
                    }
                    // Units are pixels: the arc's bounds are 160 × 160 px, the stroke is radius /
                    // 10 = 8 px wide, and the 270° sweep leaves a 90° gap that makes the rotation
                    // visible.
                    val radius = 80f
                    val spinnerDrawing: DrawScope.() -> Unit = remember(radius) {
                        {
                            drawArc(
                                color = Color.White,
                                startAngle = 0f,
                                sweepAngle = 270f,
                                useCenter = false,
                                size = Size(radius * 2, radius * 2),
                                style = Stroke(width = radius / 10)
                            )
                        }
                    }
                    Box(modifier = Modifier
                        .graphicsLayer(rotations)
                        .size(100.dp)) {
                        // The Canvas has no size of its own and draws from the parent box's
                        // origin. The arc is positioned by its explicit Size, and the 100.dp box
                        // sets the layer's rotation pivot.
                        Canvas(modifier = Modifier, onDraw = spinnerDrawing)
                    }
                    Spacer(modifier = Modifier.size(16.dp))
                    Text(
                        text = "There is no one in your area",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.futura_heavy))
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
    /**
     * Every launch of the graph begins on the welcome screen, and onStart skips the match refresh
     * while onMyMatchesUpdate reports WELCOME.
     */
    private fun getStartDestination(): String {
        return MatchesScreenRoute.WelcomeScreen.route
    }
}

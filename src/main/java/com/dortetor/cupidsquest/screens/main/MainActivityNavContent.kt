/*
 * Composable bodies for MainActivity's navigation destinations. Each reads LiveData from
 * activity.viewModel with observeAsState, so the screen recomposes when a value changes. Each
 * passes lambdas that call a view model method, call into the activity, or move with
 * navController, where popBackStack is the back action. Any value read with value!! must already
 * be set when the route first composes, or the read throws a NullPointerException. The profile
 * edit route also writes activity.searchValue and observes a geocoding result through the
 * activity's lifecycle.
 */
package com.dortetor.cupidsquest.screens.main

import android.Manifest
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.dortetor.cupidsquest.components.WebViewScreen
import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.model.db.UserInfo
import com.dortetor.cupidsquest.profileInDetailScreen.ProfileDetailScreen
import com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeter
import com.dortetor.cupidsquest.screens.main.profileScreen.PROFILE
import com.dortetor.cupidsquest.screens.main.settingsScreen.SETTINGS
import com.dortetor.cupidsquest.screens.main.settingsScreen.SettingsScreen
import com.dortetor.cupidsquest.screens.main.settingsScreen.partnerPreference.PartnerPreferenceScreen
import com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit.ProfileEditScreen
import com.dortetor.cupidsquest.screens.main.settingsScreen.themeSelection.SelectThemeScreen
import com.dortetor.cupidsquest.screens.redeemvoucher.ApplyVoucherCode
import com.dortetor.cupidsquest.utils.HoroscopeApiState
import com.dortetor.cupidsquest.utils.PartnerPreferenceState
import com.dortetor.cupidsquest.utils.Utils

// Route contents of MainActivity.NavHostContainer that have no body elsewhere. They show the same
// screens as the Matches host, fed from MainActivityViewModel.

internal fun imageUrlArgument(): NavType<*> = NavType.StringType

/**
 * All three argument helpers return NavType.StringType, so the url and type arguments are read
 * back with getString.
 */
internal fun videoUrlArgument(): NavType<*> = NavType.StringType

internal fun typeArgument(): NavType<*> = NavType.StringType

@Composable
internal fun imagePreviewContent(backStackEntry: NavBackStackEntry) {
    // Calls the var in MainActivityComposables, so assigning a new lambda there changes what this
    // route draws.
    MainActivityComposables.imagePreviewDestination(backStackEntry)
}

@Composable
internal fun videoPreviewContent(backStackEntry: NavBackStackEntry) {
    MainActivityComposables.videoPreviewDestination(backStackEntry)
}

@Composable
internal fun settingsContent(activity: MainActivity, navController: NavHostController) {
    val viewModel = activity.viewModel
    // cupidsAssistant, enableSoundEffect, floatingAnim, isBioMetricEnabled and showCoinsAnim are
    // unwrapped with !!, so each must hold a value before this screen first composes. userInfo and
    // SIGNOUTState are passed as State and may be null.
    SettingsScreen(
        Modifier,
        viewModel.userInfo.observeAsState(),
        viewModel.cupidsAssistant.observeAsState().value!!,
        viewModel.enableSoundEffect.observeAsState().value!!,
        viewModel.floatingAnim.observeAsState().value!!,
        viewModel.isBioMetricEnabled.observeAsState().value!!,
        viewModel.SIGNOUTState.observeAsState(),
        {
            viewModel.getPhotos()
            navController.navigate(MainScreenRoute.ProfileEdit.route)
        },
        viewModel.showCoinsAnim.observeAsState().value!!,
        { item ->
            when (item) {
                // Each SETTINGS item navigates, toggles a view model setting, or calls into the
                // activity. An item with no branch falls to else and does nothing.
                SETTINGS.THEME_SELECTION -> navController.navigate(MainScreenRoute.Themes.route)
                SETTINGS.PARTNER_PREFERENCE -> {
                    // A profile edit also reports "Updated successfully" through this state.
                    viewModel.preferenceUpdateState.value = PartnerPreferenceState.IDLE
                    navController.navigate(MainScreenRoute.PartnerPreference.route)
                }
                SETTINGS.LOGOUT -> viewModel.signOut()
                SETTINGS.EARN_COINS -> activity.showRewardedVideo()
                SETTINGS.CUPIDS_ASSISTANT -> viewModel.updateCupidsAssistant()
                SETTINGS.FLOATING_ANIM -> viewModel.updateFloatingAnim()
                SETTINGS.SOUND_EFFECTS -> viewModel.updateSoundEffect()
                SETTINGS.REDEEM -> navController.navigate(MainScreenRoute.RedeemCoupon.route)
                SETTINGS.LOVE_METER -> navController.navigate(MainScreenRoute.CupidsLoveMeter.route)
                SETTINGS.BIOMETRIC -> viewModel.updateBiometric()
                SETTINGS.TERMS_OF_SERVICE -> navController.navigate(MainScreenRoute.TermsOfServices.route)
                SETTINGS.PRIVACY_POLICY -> navController.navigate(MainScreenRoute.PrivacyPolicy.route)
                SETTINGS.CONTACT_US -> navController.navigate(MainScreenRoute.ContactUs.route)
                else -> Unit
            }
        },
        { viewModel.resetSignOutState() },
        { activity.onSignOut() }
    )
}

@Composable
internal fun themesContent(activity: MainActivity, navController: NavHostController) {
    // userInfo is observed with a default UserInfo(), so this screen composes before the user
    // record loads. The themes value may still be null.
    SelectThemeScreen(
        activity.viewModel.userInfo.observeAsState(UserInfo()),
        activity.viewModel.themes.observeAsState(),
        { navController.popBackStack() },
        { name, colors -> activity.viewModel.changeTheme(name, colors) },
        { name, cost -> activity.viewModel.redeemThemes(name, cost) }
    )
}

@Composable
internal fun redeemCouponContent(activity: MainActivity, navController: NavHostController) {
    // applyVoucherCodeState is unwrapped with !!, so it must hold a value when this route opens.
    ApplyVoucherCode(
        activity.viewModel.applyVoucherCodeState.observeAsState().value!!,
        { code -> activity.viewModel.redeemCouponCode(code) },
        {
            // The activity serves as the toast's context. This callback only shows a fixed message
            // and changes no state.
            Toast.makeText(activity, "Sorry, the coupon code is invalid!", Toast.LENGTH_LONG).show()
        },
        { activity.viewModel.resetRedeemCouponState() },
        { navController.popBackStack() }
    )
}

@Composable
internal fun cupidsLoveMeterContent(activity: MainActivity, navController: NavHostController) {
    // coinsEarned is read from userInfo.value directly instead of being observed, so a change in
    // coins alone does not recompose this screen. Both the user and coinsEarned must be non-null
    // here.
    EnableLoveMeter(
        activity.viewModel.userInfo.value!!.coinsEarned!!,
        activity.viewModel.questionStates.observeAsState().value!!,
        activity.viewModel.isLoveMeterEnabled.observeAsState().value!!,
        { activity.viewModel.setLoveMeterEnabled() },
        { activity.viewModel.getLoveMeterQuestions() },
        { navController.popBackStack() },
        { qid, selectedIndex -> activity.viewModel.updateLoveMeterAnswer(qid, selectedIndex) }
    )
}

@Composable
internal fun partnerPreferenceContent(activity: MainActivity, navController: NavHostController) {
    // Unlike the settings route, userInfo may be null here. preferenceUpdateState falls back to
    // IDLE when it is unset.
    PartnerPreferenceScreen(
        activity.viewModel.userInfo.observeAsState().value,
        activity.viewModel.preferenceUpdateState.observeAsState(PartnerPreferenceState.IDLE),
        { gender, distance, age -> activity.viewModel.editPartnerPreference(gender, distance, age) },
        {
            // Resetting to IDLE before popping means a later visit starts from IDLE rather than
            // the last update result.
            activity.viewModel.preferenceUpdateState.value = PartnerPreferenceState.IDLE
            navController.popBackStack()
        },
        { navController.popBackStack() }
    )
}

/**
 * The route's "type" argument is PROFILE.USER or PROFILE.PARTNER; the horoscope is the user's own.
 */
@Composable
internal fun profileDetailContent(activity: MainActivity, navController: NavHostController) {
    val viewModel = activity.viewModel
    // remember keeps the type read on first composition from the entry that was current then, so
    // later navigation does not switch which profile this screen draws.
    val type = remember { navController.currentBackStackEntry?.arguments?.getString("type") }
    val horoscopeApiState = viewModel.horoscopeApiState.observeAsState()
    // Both branches share these two lambdas, so horoscope state is a single value for the user and
    // the partner.
    val onReadClick: (String) -> Unit = { Utils.textToSpeech(it, activity.preferenceManager) }
    val onResetHoroscopeApiState = { viewModel.horoscopeApiState.value = HoroscopeApiState.NotLoaded }
    // Any other value, including a missing argument, takes the partner branch.
    if (type == PROFILE.USER.name) {
        // The user's fields are passed as they are, while the partner branch replaces nulls with
        // empty strings and 0.
        val userInfo = viewModel.userInfo.observeAsState().value!!
        ProfileDetailScreen(
            displayName = userInfo.displayName,
            gender = userInfo.gender,
            dob = userInfo.dateOfBirth,
            location = userInfo.location,
            desc = userInfo.about,
            images = viewModel.userImageInfo.observeAsState().value ?: emptyList(),
            horoscope = Utils.zodaicFromDate(userInfo.dateOfBirth),
            horoscopeApiState = horoscopeApiState.value,
            shouldHoroscopeToShow = true,
            onClick = { navController.popBackStack() },
            onHoroscopeClick = { viewModel.getHoroscope() },
            onReadClick = onReadClick,
            onResetHoroscopeApiState = onResetHoroscopeApiState
        )
    } else {
        // partnerInfo itself must be set. Only its individual fields may be null.
        val partnerInfo = viewModel.partnerInfo.observeAsState().value!!
        ProfileDetailScreen(
            displayName = partnerInfo.displayName ?: "",
            gender = partnerInfo.gender ?: 0,
            dob = partnerInfo.dateOfBirth ?: "",
            location = partnerInfo.location ?: "",
            desc = partnerInfo.about ?: "",
            images = viewModel.partnerImageInfo.observeAsState().value ?: emptyList(),
            horoscope = Utils.zodaicFromDate(partnerInfo.dateOfBirth ?: ""),
            horoscopeApiState = horoscopeApiState.value,
            shouldHoroscopeToShow = false,
            onClick = { navController.popBackStack() },
            onHoroscopeClick = { viewModel.getHoroscope() },
            onReadClick = onReadClick,
            onResetHoroscopeApiState = onResetHoroscopeApiState
        )
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
internal fun profileEditContent(activity: MainActivity, navController: NavHostController) {
    val viewModel = activity.viewModel
    val userInfo = viewModel.userInfo.observeAsState()
    // Overwrites searchValue with the stored location on every recomposition, as the Matches host
    // does.
    activity.searchValue.value = userInfo.value!!.location
    ProfileEditScreen(
        userInfo.value!!.displayName,
        activity.searchValue,
        viewModel.progress.observeAsState(),
        userInfo.value!!.about,
        viewModel.isProgressVisible.observeAsState(false),
        viewModel.selectedImages as MutableLiveData<List<Image>?>,
        { activity.onImagePickerClick(FILE_UPLOAD_TYPE.PROFILE_EDIT, it) },
        {
            // The typed prediction becomes the only location source.
            viewModel.selectedAddressOnCurrentLocation = null
            // getSelectedAutoCompletePrediction() returns a mutable holder. A non-null value here
            // is what the save step checks first.
            viewModel.getSelectedAutoCompletePrediction().value = it
        },
        { activity.getCurrentLocation() },
        {
            // Requests coarse and fine location together. The activity's permReqLocation launcher
            // handles the result.
            activity.permReqLocation.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        },
        { viewModel.uploadImages(activity.applicationContext) },
        { displayName, about ->
            viewModel.userInfoEdit.value!!.displayName = displayName
            // userInfoEdit.value must be non-null. The name and about text are written into it in
            // place before setProfileEdit() runs.
            viewModel.userInfoEdit.value!!.about = about
            // A picked prediction takes precedence over a current-location address.
            if (viewModel.getSelectedAutoCompletePrediction().value != null) {
                // setProfileEdit() runs on every emission of the geocode LiveData, including a
                // null one. A lookup that yields nothing still saves the edit, just without
                // calling setLocationData.
                viewModel.geocodePlaceId().observe(activity) {
                    if (it != null) {
                        // The coordinates are passed as strings, together with the text currently
                        // in the search field.
                        activity.setLocationData(
                            activity.searchValue.value, it.lat.toString(), it.lng.toString()
                        )
                    }
                    viewModel.setProfileEdit()
                }
            } else {
                // Copying to a local lets the null check smart-cast for the reads below, which a
                // mutable property would not allow.
                val selectedAddress = viewModel.selectedAddressOnCurrentLocation
                if (selectedAddress != null) {
                    activity.setLocationData(
                        activity.searchValue.value,
                        selectedAddress.latitude.toString(),
                        selectedAddress.longitude.toString()
                    )
                }
                // Runs even when neither location source is set. In that case setLocationData is
                // not called.
                viewModel.setProfileEdit()
            }
        },
        { navController.popBackStack() },
        { viewModel.deleteFiles(it) }
    )
}

@Composable
internal fun termsOfServicesContent(navController: NavHostController) {
    // The terms, contact and privacy routes each open a WebViewScreen with a fixed title and
    // address. Its callback pops back.
    WebViewScreen("Terms of Service", "https://terms.example/services/") {
        navController.popBackStack()
    }
}

@Composable
internal fun contactUsContent(navController: NavHostController) {
    WebViewScreen("Contact Us", "https://site.example/contact/") {
        navController.popBackStack()
    }
}

@Composable
internal fun privacyPolicyContent(navController: NavHostController) {
    WebViewScreen("Privacy Policy", "https://site.example/privacy-policy/") {
        navController.popBackStack()
    }
}

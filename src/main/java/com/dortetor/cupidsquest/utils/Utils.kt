/*
 * Holds stateless helpers shared across screens. The date-of-birth helpers all go through
 * parseDob, and zodaicFromDate produces the sign names that getImageByZodiac maps to drawables.
 * The two width helpers share sizeOf's 400dp cut. Both place helpers go through findPredictions,
 * which turns the Places task into a suspending call; autocomplete reduces a failure to an empty
 * list, and cityPredictionUpdate reduces it to an OnFailure state.
 */
package com.dortetor.cupidsquest.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.speech.tts.TextToSpeech
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import com.dortetor.cupidsquest.BuildConfig
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.app.CupidsQuestApp
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.suspendCancellableCoroutine
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Display, date, zodiac, speech and place helpers. Dates of birth are stored as "dd/MM/yyyy".
 */
object Utils {

    /**
     * Used only for parsing; the display patterns are written out in getDOBDisplayDate and
     * getDate.
     */
    private const val DOB_FORMAT = "dd/MM/yyyy"

    /**
     * Screens 400dp wide or wider are S_400, narrower ones S_360.
     */
    @Composable
    fun SizeClass(): SIZE = sizeOf(LocalConfiguration.current.screenWidthDp)

    /**
     * Unlike SizeClass, the width is read once per activity instance and kept by remember, so a
     * later configuration change on the same activity does not update it.
     */
    @Composable
    fun rememberWindowSizeClass(activity: Activity): SIZE =
        remember(activity) { sizeOf(activity.resources.configuration.screenWidthDp) }

    private fun sizeOf(widthDp: Int): SIZE = if (widthDp >= 400) SIZE.S_400 else SIZE.S_360

    /**
     * Public URL of a stored image. A value that is already a URL keeps only its last path segment
     * as the object key, e.g. "https://storage.example/x.png" gives STORAGE_URL + "x.png".
     */
    fun displayUrl(url: String): String {
        // A value without "://" is taken as the key itself, slashes included: "users/a.png" gives
        // STORAGE_URL + "users/a.png".
        val key = if (url.contains("://")) url.substringAfterLast('/') else url
        return BuildConfig.STORAGE_URL + key
    }

    /**
     * A new formatter is built on each call, so no SimpleDateFormat is shared between threads.
     * Parsing is lenient by default, so day 32 of month 1 rolls into month 2; text that does not
     * parse throws ParseException.
     */
    private fun parseDob(dob: String): Date = SimpleDateFormat(DOB_FORMAT, Locale.US).parse(dob)!!

    /**
     * Whole years from the date of birth to today.
     */
    fun getAge(dob: String): Int {
        val birth = Calendar.getInstance().apply { time = parseDob(dob) }
        val today = Calendar.getInstance()
        var age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        // A birthday still to come this year takes one off the year difference. For example, born
        // in month 8 and today in month 3: 3 is less than 8, so age drops by one. On the birthday
        // itself nothing is taken off.
        val birthdayToCome = today.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
            (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
        if (birthdayToCome) age--
        return age
    }

    /**
     * "05/03/1995" gives "05 Mar 1995".
     */
    fun getDOBDisplayDate(dob: String): String =
        SimpleDateFormat("dd MMM yyyy", Locale.US).format(parseDob(dob))

    /**
     * Day label of a chat message, e.g. "05 Mar 2024".
     */
    fun getDate(millis: Long): String =
        SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date(millis))

    /**
     * Western zodiac sign of the date of birth, capitalised, e.g. "Aries".
     */
    fun zodaicFromDate(dob: String): String {
        val calendar = Calendar.getInstance().apply { time = parseDob(dob) }
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar months start at zero, hence the + 1. Each branch holds the day where the sign
        // changes: day 20 of month 3 is Pisces and day 21 is Aries. The else branch covers month
        // 12.
        return when (calendar.get(Calendar.MONTH) + 1) {
            1 -> if (day < 20) "Capricorn" else "Aquarius"
            2 -> if (day < 19) "Aquarius" else "Pisces"
            3 -> if (day < 21) "Pisces" else "Aries"
            4 -> if (day < 20) "Aries" else "Taurus"
            5 -> if (day < 21) "Taurus" else "Gemini"
            6 -> if (day < 21) "Gemini" else "Cancer"
            7 -> if (day < 23) "Cancer" else "Leo"
            8 -> if (day < 23) "Leo" else "Virgo"
            9 -> if (day < 23) "Virgo" else "Libra"
            10 -> if (day < 23) "Libra" else "Scorpio"
            11 -> if (day < 22) "Scorpio" else "Sagittarius"
            else -> if (day < 22) "Sagittarius" else "Capricorn"
        }
    }

    /**
     * Only the exact capitalised names from zodaicFromDate match; any other spelling, lowercase
     * included, falls back to im_zodiac.
     */
    fun getImageByZodiac(sign: String): Int = when (sign) {
        "Aries" -> R.drawable.aries
        "Taurus" -> R.drawable.taurus
        "Gemini" -> R.drawable.gemini
        "Cancer" -> R.drawable.cancer
        "Leo" -> R.drawable.leo
        "Virgo" -> R.drawable.virgo
        "Libra" -> R.drawable.libra
        "Scorpio" -> R.drawable.scorpio
        "Sagittarius" -> R.drawable.sagittarius
        "Capricorn" -> R.drawable.capricorn
        "Aquarius" -> R.drawable.aquarius
        "Pisces" -> R.drawable.pisces
        else -> R.drawable.im_zodiac
    }

    /**
     * 0 when there is no network, 1 for wifi, 2 for cellular, 3 for any other transport.
     */
    fun getConnectionType(context: Context): Int {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When the active network has no capabilities, 0 is returned before any transport is
        // checked.
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return 0
        // Wifi is tested first, so a network that reports both wifi and cellular gives 1.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 3
        }
    }

    /**
     * Speaks the text only while the voice assistant preference is on.
     */
    fun textToSpeech(text: String, preferenceManager: PreferenceManager) {
        if (preferenceManager.isVoiceAssistEnabled()) {
            // QUEUE_FLUSH drops anything still queued or speaking. When
            // CupidsQuestApp.textToSpeech is null, nothing is spoken.
            CupidsQuestApp.textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    fun getPlacesClient(context: Context): PlacesClient {
        Places.initialize(context.applicationContext, "YOUR_GOOGLE_API_KEY")
        return Places.createClient(context)
    }

    /**
     * City predictions for the query; an empty list when the request fails.
     */
    suspend fun autocomplete(
        placesClient: PlacesClient,
        query: String,
        token: AutocompleteSessionToken?
    ): List<AutocompletePrediction> = try {
        findPredictions(placesClient, query, token)
    } catch (e: Exception) {
        emptyList()
    }

    suspend fun cityPredictionUpdate(
        sessionToken: AutocompleteSessionToken?,
        query: String,
        placesClient: PlacesClient?
    ): PredicationState {
        // Without a client no request is made, and the failure carries the query and -1, the same
        // as when the request throws.
        if (placesClient == null) return PredicationState.OnFailure(query, -1)
        return try {
            PredicationState.OnSuccess(findPredictions(placesClient, query, sessionToken))
        } catch (e: Exception) {
            PredicationState.OnFailure(query, -1)
        }
    }

    private suspend fun findPredictions(
        placesClient: PlacesClient,
        query: String,
        token: AutocompleteSessionToken?
    ): List<AutocompletePrediction> {
        val request = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(token)
            .setQuery(query)
            .build()
        // The task's success listener resumes the suspended caller with the predictions. Its
        // failure listener makes the caller throw the task's exception, which autocomplete and
        // cityPredictionUpdate catch.
        return suspendCancellableCoroutine { continuation ->
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { continuation.resume(it.autocompletePredictions) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }
    }
}

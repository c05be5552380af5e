/*
 * Sets up app-wide state at process start: it restores the theme array from preferences into a
 * shared LiveData, turns on Firebase offline persistence and creates one shared TextToSpeech
 * engine. The companion fields are static, so they outlive any activity.
 */
package com.dortetor.cupidsquest.app

import android.app.Application
import android.speech.tts.TextToSpeech
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.dortetor.cupidsquest.preference.PreferenceManager
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import javax.inject.Inject

@HiltAndroidApp
class CupidsQuestApp : Hilt_CupidsQuestApp(){
    @Inject
    lateinit var preferenceManager: PreferenceManager
    companion object {
        var textToSpeech: TextToSpeech?=null
        var theme = MutableLiveData(arrayOf(""))
    }

    override fun onCreate() {
        // Hilt injects preferenceManager inside super.onCreate, so it can only be read after this
        // call.
        super.onCreate()
        CupidsQuestApp.theme.value =
            Gson().fromJson(preferenceManager.getThemeData()!!, Array<String>::class.java)

        // Firebase requires persistence to be enabled before the database is used for anything
        // else, which is why this runs during startup.
        Firebase.database.setPersistenceEnabled(true)
        textToSpeech = TextToSpeech(applicationContext) {
            if (it != TextToSpeech.ERROR) {
                textToSpeech!!.language = Locale.UK
            }
        }
    }
}

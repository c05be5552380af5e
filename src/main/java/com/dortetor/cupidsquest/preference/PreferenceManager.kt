/*
 * Wraps one injected SharedPreferences with typed getters and setters for session, profile,
 * partner-preference, theme and settings values, each stored under a key constant from the
 * companion object. Every setter goes through a private helper that makes a one-key edit with the
 * androidx edit extension, which applies asynchronously, while clearAll commits synchronously.
 * String getters default to "" except the two gender values ("1"), the start destination and the
 * theme, and numeric ranges are kept as text. The property accessors near the end call the same
 * methods, so both forms read and write the same keys.
 */
package com.dortetor.cupidsquest.preference

import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.Gson
import com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireScreenRoute

import javax.inject.Inject

class PreferenceManager @Inject constructor(private val preferences: SharedPreferences) {

    /**
     * Removes every key, including token and destination, so afterwards getStartDestination falls
     * back to the EnterNameScreen route; commit blocks until the write finishes and its result is
     * ignored.
     */
    fun clearAll() {
        val editor = preferences.edit()
        editor.clear()
        editor.commit()
    }

    fun getUid(): String? {
        return preferences.getString(UID, "")
    }

    fun setLocation(value: String) {
        setPreferenceStringData(LOCATION, value)
    }

    fun getLocation(): String {
        return preferences.getString(LOCATION, "")!!
    }


    fun setToken(token: String) {
        setPreferenceStringData(TOKEN, token)
    }

    fun getToken(): String {
        return preferences.getString(TOKEN, "")!!
    }

    fun setDestination(destin: String) {
        setPreferenceStringData(CURRENT_SCREEN_DESTIN, destin)
    }

    /**
     * When no destination has been saved, or after clearAll, this returns the questionnaire's
     * EnterNameScreen route.
     */
    fun getStartDestination(): String {
        return preferences.getString(
            CURRENT_SCREEN_DESTIN,
            QuestionnaireScreenRoute.EnterNameScreen.route
        )!!
    }


    fun setFcmToken(value: String) {
        setPreferenceStringData(FCM_TOKEN, value)
    }

    fun getFcmToken(): String {
        return preferences.getString(FCM_TOKEN, "")!!
    }

    /**
     * The love-meter, biometric and matched flags default to false when unset.
     */
    fun setLoveMeterEnabled(value: Boolean) {
        setPreferenceBooleanData(IS_LOVE_METER_ENABLED, value)
    }

    fun getLoveMeterEnabled(): Boolean {
        return preferences.getBoolean(IS_LOVE_METER_ENABLED, false)
    }

    fun setBioMetricEnabled(value: Boolean) {
        setPreferenceBooleanData(IS_BIOMETRIC_ENABLED, value)
    }

    fun getBioMetricEnabled(): Boolean {
        return preferences.getBoolean(IS_BIOMETRIC_ENABLED, false)
    }

    //Edit Profile
    fun setName(name: String) {
        setPreferenceStringData(NAME, name)
    }

    fun getName(): String? {
        return preferences.getString(NAME, "")
    }

    fun setGender(gender: String) {
        setPreferenceStringData(GENDER, gender)
    }

    /**
     * An unset gender reads as "1", the same default getPartnerGender uses.
     */
    fun getGender(): String? {
        return preferences.getString(GENDER, "1")
    }

    fun setDOB(dob: String) {
        setPreferenceStringData(Companion.DOB, dob)
    }

    fun getDOB(): String? {
        return preferences.getString(Companion.DOB, "")
    }

    //Partner preferences
    fun setDistanceRange(distanceRange: Int) {
        setPreferenceStringData(DISTANCE_RANGE, distanceRange.toString())
    }

    fun getDistanceRange(): String? {
        return preferences.getString(DISTANCE_RANGE, "")
    }

    fun setAgeStartRange(startRange: Int) {
        setPreferenceStringData(AGE_START_RANGE, startRange.toString())
    }

    fun getAgeStartRange(): String? {
        return preferences.getString(AGE_START_RANGE, "")
    }

    fun setAgeEndRange(endRange: Int) {
        setPreferenceStringData(AGE_END_RANGE, endRange.toString())
    }

    /**
     * Unlike getAgeStartRange, this asserts non-null and returns String; an unset value still
     * reads as "".
     */
    fun getAgeEndRange(): String {
        return preferences.getString(AGE_END_RANGE, "")!!
    }

    //My Info
    fun setShortSummary(shortSummary: String) {
        setPreferenceStringData(SHORT_SUMMARY, shortSummary)
    }

    fun getShortSummary(): String {
        return preferences.getString(SHORT_SUMMARY, "")!!
    }


    fun setPartnerGender(partnerGender: String) {
        setPreferenceStringData(PARTNER_GENDER_TYPE, partnerGender)
    }

    fun getPartnerGender(): String {
        return preferences.getString(PARTNER_GENDER_TYPE, "1")!!
    }

    //edit end

    fun setUId(uid: String) {
        setPreferenceStringData(UID, uid)
    }

    fun getEmail(): String? {
        return preferences.getString(EMAIL, "")
    }

    fun setEmail(email: String) {
        setPreferenceStringData(EMAIL, email)
    }


    fun getPh(): String? {
        return preferences.getString(PHONE_NO, "")
    }

    fun setPh(ph: String) {
        setPreferenceStringData(PHONE_NO, ph)
    }

    fun getLat(): String? {
        return preferences.getString(LAT, "")
    }

    fun setLat(lat: String) {
        setPreferenceStringData(LAT, lat)
    }

    fun getLon(): String? {
        return preferences.getString(LON, "")
    }

    fun setLon(lon: String) {
        setPreferenceStringData(LON, lon)
    }


    fun getLoginMode(): String? {
        return preferences.getString(LOGIN_MODE, "")
    }

    fun setLoginMode(mode: String) {
        setPreferenceStringData(LOGIN_MODE, mode)
    }

    /**
     * Writes the "matches" key that getProfileMatched and the profileMatched property read back.
     */
    fun setIsPartnerAccepted(value: Boolean) {
        setPreferenceBooleanData(IS_PROFILE_MATCHED, value)
    }

    fun getProfileMatched(): Boolean {
        return preferences.getBoolean(IS_PROFILE_MATCHED, false)
    }

    //Setter for boolean preferences
    private fun setPreferenceBooleanData(preference: String, value: Boolean) {
        // The edit extension applies rather than commits, so a read right after sees the new value
        // in memory while the disk write may still be pending.
        preferences.edit { putBoolean(preference, value) }
    }

    private fun setPreferenceStringData(key: String, value: String) {
        preferences.edit { putString(key, value) }
    }

    private fun setPreferenceIntData(key: String, value: Int) {
        preferences.edit { putInt(key, value) }
    }

    /**
     * Does the same as setPreferenceBooleanData; the sound, voice and floating-animation settings
     * go through this one.
     */
    private fun setPreferenceBoolData(key: String, value: Boolean) {
        preferences.edit { putBoolean(key, value) }
    }


    fun setThemeData(id: String) {
        setPreferenceStringData(CURRENT_THEME, id)
    }

    /**
     * With no saved theme this returns a Gson-encoded JSON array of four hex colour strings, so
     * readers parse it as a list; setThemeData stores any string given to it as is.
     */
    fun getThemeData(): String? {
        return preferences.getString(
            CURRENT_THEME, Gson().toJson(listOf("#38bcf6", "#718ef4", "#b15bf2", "#ed2af1"))
        )
    }

    fun setSoundEffectEnabled(enabled: Boolean) {
        setPreferenceBoolData(IS_SOUND_EFFECT_ENABLED, enabled)
    }

    /**
     * Sound effects, voice assist and floating animation default to true, unlike the other boolean
     * flags.
     */
    fun isSoundEffectEnabled(): Boolean {
        return preferences.getBoolean(IS_SOUND_EFFECT_ENABLED, true)
    }

    fun setVoiceAssistEnabled(enabled: Boolean) {
        setPreferenceBoolData(IS_VOICE_ASSIST_ENABLED, enabled)
    }

    fun isVoiceAssistEnabled(): Boolean {
        return preferences.getBoolean(IS_VOICE_ASSIST_ENABLED, true)
    }

    fun setFloatingAnim(enabled: Boolean) {
        setPreferenceBoolData(IS_FLOATING_ANIM_ENABLED, enabled)
    }

    fun isFloatingAnim(): Boolean {
        return preferences.getBoolean(IS_FLOATING_ANIM_ENABLED, true)
    }

    // Property forms of the accessors above, for the callers that use property syntax. Their JVM
    // names differ from getX/setX so both forms can stand side by side.
    val token: String @JvmName("token") get() = getToken()
    val uid: String? @JvmName("uid") get() = getUid()
    var name: String
        /**
         * Reads through getName, whose default is "", so an unset name reads as an empty string.
         */
        @JvmName("name") get() = getName()!!
        @JvmName("name") set(value) = setName(value)
    var gender: String
        @JvmName("gender") get() = getGender()!!
        @JvmName("gender") set(value) = setGender(value)
    var DOB: String
        @JvmName("dob") get() = getDOB()!!
        @JvmName("dob") set(value) = setDOB(value)
    var shortSummary: String
        @JvmName("shortSummary") get() = getShortSummary()
        @JvmName("shortSummary") set(value) = setShortSummary(value)
    // The stored text is "" until set, so an unset range reads as 0.
    var distanceRange: Int
        /**
         * Text that toIntOrNull rejects also reads as 0, while a stored "25" reads as 25.
         */
        @JvmName("distanceRange") get() = getDistanceRange()?.toIntOrNull() ?: 0
        @JvmName("distanceRange") set(value) = setDistanceRange(value)
    // Written as destination and read back as startDestination: both are the one stored key.
    var destination: String
        @JvmName("destination") get() = getStartDestination()
        @JvmName("destination") set(value) = setDestination(value)
    val startDestination: String @JvmName("startDestination") get() = getStartDestination()
    val profileMatched: Boolean @JvmName("profileMatched") get() = getProfileMatched()
    val loveMeterEnabled: Boolean @JvmName("loveMeterEnabled") get() = getLoveMeterEnabled()
    // The logged-in user's id on the server is the session token every API call sends.
    val loggedIdPreference: String @JvmName("loggedIdPreference") get() = getToken()

    /**
     * These strings are the stored key names; renaming one strands values already saved under the
     * old name, and its getter then returns the default.
     */
    companion object {
        const val TOKEN = "token"
        const val UID = "uid"
        const val LOCATION = "location"
        const val EMAIL = "email"
        const val NAME = "name"
        const val PHONE_NO = "ph_no"
        const val LON = "longitude"
        const val LAT = "latitude"
        // The matched flag is stored under "matches" even though setIsPartnerAccepted is the
        // setter that writes it.
        const val IS_PROFILE_MATCHED = "matches"
        const val LOGIN_MODE = "login_mode"
        const val FCM_TOKEN = "fcm"
        const val IS_LOVE_METER_ENABLED = "lovemeter"
        const val IS_BIOMETRIC_ENABLED = "biometric"
        const val CURRENT_SCREEN_DESTIN = "destination"

        const val GENDER = "gender"

        const val DOB = "dob"

        const val PARTNER_GENDER_TYPE = "partner_gender"

        const val SHORT_SUMMARY = "s_summary"

        const val CURRENT_THEME = "theme"

        // The three ranges are saved as strings even though their setters take Int.
        const val DISTANCE_RANGE = "d_range"
        const val AGE_START_RANGE = "a_start_range"
        const val AGE_END_RANGE = "a_end_range"

        const val IS_SOUND_EFFECT_ENABLED = "sound"
        const val IS_VOICE_ASSIST_ENABLED = "voice"
        const val IS_FLOATING_ANIM_ENABLED = "float"


    }
}

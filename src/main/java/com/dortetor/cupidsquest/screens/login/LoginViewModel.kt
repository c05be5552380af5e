/*
 * Runs the sign-in chain: signIn collects the repository sign-in flow, a Success fetches the FCM
 * token, and the token goes to the repository together with the user's profile. After that
 * succeeds, setUserData stores the token, name, user data and images and writes the FCM token to
 * the realtime database. onLoading stays true from the start of signIn until the chain ends or
 * stops, and the LiveData that signIn returns gets the outcome. otp holds the code that
 * onOtpChange sets.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.dortetor.cupidsquest.model.responseData.ResponseUser
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.launch
import javax.inject.Inject

class LoginViewModel @Inject constructor(private val repository: LoginRepository): ViewModel() {

    val database: FirebaseDatabase = Firebase.database

    /**
     * Private, so it is reachable only through signIn's return value; every call returns this same
     * instance, so a later sign-in's result replaces an earlier one.
     */
    private val onUserSignUpSuccess = MutableLiveData<String?>()
    val onLoading = MutableLiveData(false)
    var otp = MutableLiveData("")
    var phNoToVerify = ""

    /**
     * Returns the result LiveData at once and fills it later: null when sign-in fails, or the
     * display name once the user data is stored. onLoading stays true until one of these happens,
     * or until the request cannot be made (Error), which sets nothing.
     */
    fun signIn(): MutableLiveData<String?> {
        // viewModelScope runs on the main dispatcher, which lets the LiveData values below be
        // assigned directly.
        viewModelScope.launch {
            onLoading.value = true
            repository.signIn().collect {
                when(it){
                    is ResponseState.Error ->{ onLoading.value = false }
                    is ResponseState.Failed -> {
                        onUserSignUpSuccess.value = null
                        onLoading.value = false
                    }
                    is ResponseState.Loading -> {}
                    is ResponseState.Success -> {
                        // onLoading is not cleared here; it stays true while the token is fetched
                        // and sent.
                        getFCMToken(it.data)
                    }
                    else -> {}
                }
            }
        }

        return onUserSignUpSuccess
    }

    private fun getFCMToken(data: ResponseUser) {
        // If fetching the FCM token fails, the chain stops, the progress ends and the returned
        // LiveData is never set.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                onLoading.value = false
                return@addOnCompleteListener
            }

            updateFcmToken(data, task.result)
        }
    }

    private fun updateFcmToken(data: ResponseUser, fcmToken: String){
        viewModelScope.launch {
            // Every profile field is forced non-null, so a missing field throws inside this
            // coroutine before the repository is called.
            repository.updateFcmToken(
                data.user!!.token!!,
                data.userDetail!!.displayName!!,
                data.userDetail!!.location!!,
                data.userDetail!!.latitude!!,
                data.userDetail!!.about!!,
                data.userDetail!!.phone!!,
                data.userDetail!!.dateOfBirth!!,
                fcmToken,
                data.userDetail!!.longitude!!,
                data.userDetail!!.email!!,
                data.userDetail!!.gender!!,
                data.partnerPreference!!.age!!,
                data.partnerPreference!!.distance!!,
                data.partnerPreference!!.gender!!,
                data.userDetail!!.loginMode!!,
                data.images.toList(),
            ).collect{
                when(it){
                    is ResponseState.Error ->{ onLoading.value = false }
                    is ResponseState.Failed -> { onLoading.value = false }
                    is ResponseState.Loading -> {}
                    is ResponseState.Success -> {
                        // Stored into data before setUserData, which reads it back to write the
                        // token to the realtime database.
                        data.userDetail!!.fcmToken = fcmToken
                        setUserData(data)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setUserData(data: ResponseUser) = viewModelScope.launch {
        updateFcmTokenOnFirebase(data.user!!.token!!, data.userDetail!!.fcmToken!!)
        // updateChildren is not awaited, so these local writes can finish and the result can be
        // published before the database write completes.
        repository.setToken(data.user!!.token!!)
        repository.setUserName(data.userDetail!!.displayName!!)
        repository.setUserDataOnDb(data)
        repository.setImages(data.images)

        // Set only after every repository write above has returned.
        onUserSignUpSuccess.value = data.userDetail!!.displayName
        onLoading.value = false
    }

    // Stores the FCM token under users/<token>/credentials in the realtime database
    private fun updateFcmTokenOnFirebase(token: String, fcmToken: String) {
        val reference = database.getReference("users")
        // updateChildren replaces only the fcmtoken key and leaves other children under
        // credentials as they are.
        val map: MutableMap<String, Any> = HashMap()
        map["fcmtoken"] = fcmToken
        reference.child(token).child("credentials").updateChildren(map)
    }

    fun onOtpChange(code: String) {
        otp.value = code
    }
}

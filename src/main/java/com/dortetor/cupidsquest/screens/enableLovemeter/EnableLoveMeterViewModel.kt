/*
 * Runs a quiz that shows one question at a time. getLoveMeterQuestions fetches the current
 * question and updateLoveMeterAnswer posts the chosen answer letter. A "success" response from
 * either call goes to setResponseData, which publishes the title, the options and one text per
 * option through LiveData. A response with no question marks the quiz as completed. Both request
 * methods write failures to the same onGetQuestionsAPIStatus, and their collection runs in
 * viewModelScope, so results stop arriving once the ViewModel is cleared.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dortetor.cupidsquest.model.getquestions.LoveMeterResponse
import com.dortetor.cupidsquest.model.getquestions.OptionsItem
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterViewModel.ApiSuccessStatus.APIERROR
import com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterViewModel.ApiSuccessStatus.APIFAILED
import com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterViewModel.ApiSuccessStatus.APINOTCALLED
import com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterViewModel.ApiSuccessStatus.APIPARAMERROR
import com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterViewModel.QuestionsCompleted.NO
import com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterViewModel.QuestionsCompleted.YES
import com.dortetor.cupidsquest.utils.ResponseState
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

class EnableLoveMeterViewModel @Inject constructor(
    internal val repository: EnableLoveMeterRepository, private val preferenceManager: PreferenceManager
) : ViewModel() {
    /**
     * Only a "failed" status, a Failed state, a 404 Error or a missing selection writes this; a
     * successful response leaves the previous value in place.
     */
    val onGetQuestionsAPIStatus: MutableLiveData<ApiSuccessStatus> = MutableLiveData(APINOTCALLED)
    /**
     * Becomes YES once a response carries no question; nothing in this class sets it back to NO.
     */
    val onQuestionsCompleted: MutableLiveData<QuestionsCompleted> = MutableLiveData(NO)
    /**
     * Holds the whole latest success body and is set before the question fields are derived from
     * it.
     */
    val onGetQuestionsFetched: MutableLiveData<LoveMeterResponse> = MutableLiveData()
    val questionTitle: MutableLiveData<String> = MutableLiveData("")

    /**
     * Set from the response options with null entries removed.
     */
    @SuppressLint("NullSafeMutableLiveData")
    val questionOptions: MutableLiveData<List<OptionsItem>> = MutableLiveData()

    /**
     * Holds one text per option in option order, taken from the first non-null field of a, b, c or
     * d.
     */
    @SuppressLint("NullSafeMutableLiveData")
    val dataItemsList: MutableLiveData<List<String>> = MutableLiveData()

    enum class QuestionsCompleted {
        NO,
        YES
    }

    enum class ApiSuccessStatus {
        APISUCCESS, APIFAILED, APIERROR, APINOTCALLED, APIPARAMERROR
    }

    fun getLoveMeterQuestions() {
        viewModelScope.launch {
            repository.getLoveMeterQuestions().collect {
                when (it) {
                    is ResponseState.Success -> {
                        // A null or empty status, or any value other than "failed" and "success",
                        // changes no state.
                        if (!it.data.status.isNullOrEmpty()) {
                            if (it.data.status == "failed") {
                                onGetQuestionsAPIStatus.value = APIFAILED
                            }
                            if (it.data.status == "success") {
                                setResponseData(it.data)
                            }
                        }
                    }
                    is ResponseState.Error -> {
                        // The repository sends only 404 as Error; other error codes arrive as
                        // Failed below.
                        when (it.code) {
                            404 -> {
                                onGetQuestionsAPIStatus.value = APIERROR
                            }
                        }
                    }
                    is ResponseState.Failed -> {
                        onGetQuestionsAPIStatus.value = APIFAILED
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setResponseData(body: LoveMeterResponse) {
        val itemsList = mutableListOf<String>()
        onGetQuestionsFetched.value = body

        // A null question means the quiz is finished, so the body's description replaces the
        // title.
        if (body.question != null) {
            questionTitle.value = body.question!!.question
            questionOptions.value = body.question!!.options?.filterNotNull()
            questionOptions.value!!.forEach {
                // Each option adds exactly one string. For example, an item with a null and b =
                // "Often" adds "Often" even if c is also set.
                when {
                    it.a != null -> {
                        itemsList.add(it.a!!)
                    }
                    it.b != null -> {
                        itemsList.add(it.b!!)
                    }
                    it.c != null -> {
                        itemsList.add(it.c!!)
                    }
                    else -> {
                        itemsList.add(it.d!!)
                    }
                }
            }
            // Published after questionOptions, so observers of this list see the matching options
            // already set.
            dataItemsList.value = itemsList
        } else {
            onQuestionsCompleted.value = YES
            questionTitle.value = body.description
        }
    }


    fun updateLoveMeterAnswer(qid: Int?, selectedIndex: MutableState<Int>) {
        // -1 means nothing is selected, so the method reports APIPARAMERROR and sends no request.
        if (selectedIndex.value == -1) {
            onGetQuestionsAPIStatus.value = APIPARAMERROR
            return
        }
        viewModelScope.launch {
            // Builds {"<qid>": "<letter>"}; for example, qid 7 with index 1 gives {"7":"B"}. A
            // null qid becomes the key "null" through string concatenation.
            val jsonObject = JSONObject().put("" + qid, getDataIndex(selectedIndex))
            val json = JsonParser().parse(jsonObject.toString())
            // Gson reparses the org.json text so that the map holds a Gson JsonObject, for example
            // {"answers": {"7":"B"}}.
            val hashMap: HashMap<String, Any> = hashMapOf("answers" to json as JsonObject)

            // Handled the same way as a question fetch, so a success shows the next question or
            // the completed state.
            repository.updateLoveMeterAnswer(hashMap).collect {
                when (it) {
                    is ResponseState.Success -> {
                        if (!it.data.status.isNullOrEmpty()) {
                            if (it.data.status == "failed") {
                                onGetQuestionsAPIStatus.value = APIFAILED
                            }
                            if (it.data.status == "success") {
                                setResponseData(it.data)
                            }
                        }
                    }
                    is ResponseState.Error -> {
                        when (it.code) {
                            404 -> {
                                onGetQuestionsAPIStatus.value = APIERROR
                            }
                        }
                    }
                    is ResponseState.Failed -> {
                        onGetQuestionsAPIStatus.value = APIFAILED
                    }
                    else -> {}
                }
            }
        }
    }


    private fun getDataIndex(selectedIndex: MutableState<Int>): String {
        // Maps 0, 1 and 2 to "A", "B" and "C". Every other value, such as 3, falls through to "D".
        return when (selectedIndex.value) {
            0 -> {
                "A"
            }
            1 -> {
                "B"
            }
            2 -> {
                "C"
            }
            else -> {
                "D"
            }

        }

    }

}

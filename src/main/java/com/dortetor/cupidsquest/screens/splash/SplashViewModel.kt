/*
 * Seeds a fixed set of color themes through the repository and loads report info for the splash
 * screen, publishing each load step on `response`. setReportInfo collects the repository's
 * ResponseState flow and maps each state to an API_UI_STATE. It stores a successful body's reports
 * through insertReportInfoToDb before posting Success. reInitateState resets `response` to NotInit
 * and fetches again. Two test entry points build fixed Breakup and ResponseLike objects and send
 * pushes to fcmTest through repository flows whose states are collected and ignored.
 */
package com.dortetor.cupidsquest.screens.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.messaging.FirebaseMessaging
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.model.breakup.Breakup
import com.dortetor.cupidsquest.model.matchesResponse.ReportInfo
import com.dortetor.cupidsquest.model.myMatches.OtherUser
import com.dortetor.cupidsquest.model.myMatches.Profile
import com.dortetor.cupidsquest.model.reports.ReportResponse
import com.dortetor.cupidsquest.model.responseLike.ResponseLike
import com.dortetor.cupidsquest.model.themes.Theme
import com.dortetor.cupidsquest.utils.API_UI_STATE
import com.dortetor.cupidsquest.utils.ResponseState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val repository: SplashScreenRepository
) : ViewModel() {

    /**
     * Starts as NotInit so an observer can tell that no fetch has run yet. Its value is only
     * assigned from coroutines on viewModelScope's main dispatcher, because LiveData's value
     * setter must run on the main thread.
     */
    val response = MutableLiveData<API_UI_STATE<ReportResponse>>(API_UI_STATE.NotInit())

    fun setInitialData()
    {
        // Runs on IO because setThemeData ends in a repository insert. It never touches
        // `response`, so switching off the main thread here does not break the LiveData rule.
        viewModelScope.launch (Dispatchers.IO){
//            1 . Set the DataBase
            setThemeData()
        }
    }

    fun setReportInfo() {
        // Launched without a dispatcher, so collection runs on viewModelScope's main dispatcher,
        // where setting response.value is allowed. Each call starts a new collector, so two quick
        // calls collect two flows at once and their states interleave on `response`.
        viewModelScope.launch {
            repository.getReportInfo().collect { state ->
                when (state) {
                    is ResponseState.Error -> {
                        // Error keeps the code from the repository state, while Failed below
                        // carries only an empty message.
                        response.value = API_UI_STATE.Error(state.code)
                    }
                    is ResponseState.Failed -> {
                        response.value = API_UI_STATE.Failed("")
                    }
                    is ResponseState.Loading -> {
                        response.value = API_UI_STATE.Loading()

                    }
                    is ResponseState.Success -> {
                        // Only a body whose status is exactly "success" is stored and posted. Any
                        // other status posts Failed, like a failed request.
                        if (state.data.status == "success") {
                            // This is a suspend call, so Success is posted only after the insert
                            // returns. If the insert throws, Success is never posted and the
                            // collecting coroutine ends.
                            insertReportInfoToDb(state.data.reports)
                            response.value = API_UI_STATE.Success(state.data)
                        } else response.value = API_UI_STATE.Failed("")
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Reports the outcome through the callback: null when the Firebase token task fails, otherwise
     * the task's result. The listener is registered without an executor, so it runs on the main
     * thread.
     */
    private fun getFCMToken(onValidToken: (String?) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // Fetching the Token Has Some Issue
                onValidToken(null)
                return@addOnCompleteListener
            }
            onValidToken(task.result)
        }
    }

    /**
     * Suspends until the repository's insert finishes; setReportInfo relies on this to store
     * reports before it posts Success.
     */
    suspend fun insertReportInfoToDb(list: List<ReportInfo>) {
        repository.insertReportInfo(list)
    }

    /**
     * Builds 19 themes in a fixed order and hands the whole list to the repository in one insert.
     * Each color list has between three and seven entries.
     */
    private suspend fun setThemeData() {

        val list: ArrayList<Theme> = arrayListOf()

        // Cupids is the only entry that passes selected = true and isPremium = true. Every other
        // theme leaves those parameters at the Theme constructor's defaults.
        list.add(
            Theme(
                "Cupids",
                arrayListOf(
                    "#38bcf6",
                    "#718ef4",
                    "#b15bf2",
                    "#ed2af1",
                ),
                resId = R.drawable.default_theme,
                ratio = 10f,
                selected = true,
                isPremium = true
            )
        )

        // MagicRay uses the same drawable, R.drawable.mirage, as the Mirage theme added further
        // down.
        list.add(
            Theme(
                "MagicRay",
                arrayListOf(
                    "#ff3cac",
                    "#562b7c",
                    "#7A4AA5",
                    "#2b86c5",
                ),
                resId = R.drawable.mirage,
                ratio = 10f
            )
        )
        list.add(
            Theme(
                "Broadcast",
                arrayListOf(
                    "#20a4f3",
                    "#198acd",
                    "#294256",
                    "#182b3a",
                ),
                resId = R.drawable.broadcast,
                ratio = 10f
            )
        )

        list.add(
            Theme(
                "CalmDarya",
                arrayListOf(
                    "#5f2c82",
                    "#663b83",
                    "#49a09d",
                    "#2d918e",
                ),
                resId = R.drawable.calmdarya,
                ratio = 30f
            )
        )

        list.add(
            Theme(
                "IbizaSunset",
                arrayListOf(
                    "#ee0979",
                    "#d03380",
                    "#ff6a00",
                    "#e96507",
                ),
                resId = R.drawable.ibiza_sunset,
                ratio = 20f
            )
        )

        list.add(
            Theme(
                "KingYna",
                arrayListOf(
                    "#1a2a6c",
                    "#b21f1f",
                    "#fdbb2d",
                    "#e7a518",
                ),
                resId = R.drawable.king_yna,
                ratio = 10f
            )
        )

        list.add(
            Theme(
                "Nimvelo",
                arrayListOf(
                    "#314755",
                    "#38566a",
                    "#26a0da",
                    "#258ec0",
                ),
                resId = R.drawable.nimvelo,
                ratio = 10f
            )
        )

        list.add(
            Theme(
                "RedSunset",
                arrayListOf(
                    "#355c7d",
                    "#6c5b7b",
                    "#c06c84",
                    "#b35d75",
                ),
                resId = R.drawable.red_sunset,
                ratio = 10f
            )
        )

        list.add(
            Theme(
                "VisionsofGrandeur",
                arrayListOf(
                    "#000046",
                    "#0d0d5b",
                    "#1cb5e0",
                    "#1999bd",
                ),
                resId = R.drawable.visionsof_grandeur,
                ratio = 10f
            )
        )

        list.add(
            Theme(
                "UsualSuspects",
                arrayListOf(
                    "#da4453",
                    "#7f8cad",
                    "#677599",
                    "#232323",
                    "#000000",
                ),
                resId = R.drawable.usual_suspects,
                ratio = 10f
            )
        )

        list.add(
            Theme(
                "WetPants",
                arrayListOf(
                    "#a29bfe",
                    "#8981f3",
                    "#677599",
                    "#212121",
                    "#000000"
                ),
                resId = R.drawable.wet_pants,
                ratio = 10f
            )
        )

        // Witness lists "#6b2388" twice, giving six colors.
        list.add(
            Theme(
                "Witness",
                arrayListOf(
                    "#7f8cad",
                    "#923cb5",
                    "#8031a1",
                    "#6b2388",
                    "#6b2388",
                    "#000000"
                ),
                resId = R.drawable.witness,
                ratio = 10f
            )
        )

        list.add(
            Theme(
                "Vanusa",
                arrayListOf(
                    "#da4453",
                    "#bf3543",
                    "#89216b",
                    "#751d5c"
                ),
                resId = R.drawable.vanusa,
                ratio = 10f
            )
        )

        list.add(
            Theme(
                "HazelPeace",
                arrayListOf(
                    "#FFFF00",
                    "#2196F3",
                    "#00BCD4",
                    "#27B062",
                    "#FDA7A7"
                ),
                resId = R.drawable.hazel_peace,
                ratio = 10f,
            )
        )

        list.add(
            Theme(
                "FlashesOfLife",
                arrayListOf(
                    "#E91E63",
                    "#8BC04A",
                    "#FFEB3B",
                    "#00BCD4",
                    "#F44336"
                ),
                resId = R.drawable.flash_of_life,
                ratio = 20f,
            )
        )

        list.add(
            Theme(
                "Mirage",
                arrayListOf(
                    "#5C41BF",
                    "#5056BF",
                    "#22A2F2",
                    "#15A0BF",
                    "#F2A413"
                ),
                resId = R.drawable.mirage,
                ratio = 40f,
            )
        )

        // Peacock has the shortest color list: three entries, the last two identical.
        list.add(
            Theme(
                "Peacock",
                arrayListOf("#37b8ab", "#0f1e64", "#0f1e64"),
                resId = R.drawable.peacock,
                ratio = 10f,
            )
        )

        // Rainbow has the longest color list, seven entries, and the largest ratio, 70f.
        list.add(
            Theme(
                "Rainbow",
                arrayListOf(
                    "#4B0082",
                    "#9400D3",
                    "#0000FF",
                    "#00FF00",
                    "#FFFF00",
                    "#FF7F00",
                    "#FF0000"
                ),
                resId = R.drawable.rainbow,
                ratio = 70f,
            )
        )

        list.add(
            Theme(
                "Feather",
                arrayListOf("#b63cdf", "#6d52df", "#4f8be1", "#44d4df", "#48d6a4"),
                resId = R.drawable.feather,
                ratio = 40f,
            )
        )

        // Every setInitialData call inserts all 19 themes again. What happens to rows that already
        // exist depends on the repository.
        repository.insertThemes(list)

    }

    fun reInitateState() {
        // Resets to NotInit before fetching again, so observers see the state drop back before the
        // new flow's Loading, Success, Failed or Error arrives.
        response.value = API_UI_STATE.NotInit()
        setReportInfo()
    }

    private fun sendPushToPartner(response : ResponseLike) {
        viewModelScope.launch {
            // Sends the fixed title "hai" and body "Message" to the fcmTest token.
            val fcmSendFlow = repository.sendPushMessages(
                "hai",
                "Message",
                fcmTest
            )
            // Every state of the send flow is matched and dropped, so results never reach
            // `response` or any other state.
            fcmSendFlow.collect { state ->
                when (state) {
                    is ResponseState.Failed -> {}
                    is ResponseState.Loading -> {}
                    is ResponseState.Success -> {}
                    else -> {}
                }
            }
        }
    }

    private fun sendPushBreakUp(breakUp: Breakup) {
        viewModelScope.launch {
            // Sends the given Breakup to fcmTest with false as the third argument. Like the
            // partner push, its states are collected and ignored.
            val fcmSendFlow = repository.sendPushBreakUp(breakUp,fcmTest,false)
            fcmSendFlow.collect { state ->
                when (state) {
                    is ResponseState.Failed -> {}
                    is ResponseState.Loading -> {}
                    is ResponseState.Success -> {}
                    else -> {}
                }
            }
        }
    }

    /**
     * The target token for both send helpers. As a property initializer it is set during
     * construction, before any launched send coroutine reads it.
     */
    val fcmTest = "YOUR_FCM_TOKEN"


    fun sendPushToBreakTest () {
        // Passes fixed positional values (three 0L, "123", "partner", "user") to the Breakup
        // constructor.
        sendPushBreakUp(Breakup(
            0L,
            0L,
            "123",
            0L,
            "partner",
            "user",
        ))
    }

    fun sendPushToPartnerTest () {
        // The profile's fcmToken is carried inside the ResponseLike, but sendPushToPartner
        // addresses its push to fcmTest.
        sendPushToPartner(
            ResponseLike(
                otherUser = OtherUser(
                    profile = Profile(
                        name = "",
                        fcmToken = "YOUR_FCM_TOKEN",
                    )
                )
            )
        )
    }
}

/*
 * Wraps the server and push-notification calls as cold flows, and exposes the theme and report
 * tables through their DAOs. getReportInfo emits Loading, then Success with the report body or
 * Failed with the error body text. Any exception becomes Error(400). The three push methods each
 * build a JSON message with a notification object and a data object, send it as a string through
 * fcm.sendFcm, and emit Loading followed by Success or Failed. Nothing runs until a flow is
 * collected, and flowOn moves that upstream work onto Dispatchers.IO.
 */
package com.dortetor.cupidsquest.screens.splash

import com.google.gson.Gson
import com.dortetor.cupidsquest.database.dao.InterestsDao
import com.dortetor.cupidsquest.database.dao.ReportInfoDao
import com.dortetor.cupidsquest.database.dao.ThemesDao
import com.dortetor.cupidsquest.model.breakup.Breakup
import com.dortetor.cupidsquest.model.matchesResponse.ReportInfo
import com.dortetor.cupidsquest.model.reports.ReportResponse
import com.dortetor.cupidsquest.model.responseLike.ResponseLike
import com.dortetor.cupidsquest.model.themes.Theme
import com.dortetor.cupidsquest.network.ApiInterface
import com.dortetor.cupidsquest.network.FcmInterface
import com.dortetor.cupidsquest.utils.ResponseState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class SplashScreenRepository @Inject constructor(private val apiInterface: ApiInterface,
                                                 private val dao: InterestsDao,private val themesDao: ThemesDao,
                                                 private val reportInfoDao: ReportInfoDao,
                                                 private val fcm:FcmInterface){

    /**
     * A 2xx response with a null body still ends in Failed, because Success needs both a
     * successful status and a non-null body.
     */
    fun getReportInfo(): Flow<ResponseState<ReportResponse>> = flow {
        emit(ResponseState.Loading("Loading"))
        val response=apiInterface.getReportList()
        val responseData=response.body()
        if (response.isSuccessful && responseData!=null){
            emit(ResponseState.Success(responseData))
        }else{
            // When errorBody() is null, string interpolation turns it into the literal text
            // "null", so the Failed message is never empty.
            emit(ResponseState.Failed("${response.errorBody()?.string()}"))
        }
    }.catch {
        // Without the server (no network) the splash screen shows its "Unable to connect" dialog.
        emit(ResponseState.Error(400))
    }.flowOn(Dispatchers.IO)

    /**
     * These DAO wrappers only forward the call; they add no caching or mapping and are not flows.
     */
    suspend fun getAllThemes() = themesDao.getAllThemes()
    suspend fun insertThemes(themes: List<Theme>) = themesDao.insertAllThemes(themes)

   suspend fun insertReportInfo(list: List<ReportInfo>) = reportInfoDao.insertAllReports(list)

    /**
     * Unlike getReportInfo, this flow has no catch, so network or JSON exceptions reach the
     * collector after Loading has been emitted.
     */
    suspend fun sendPushNotification(responseLike: ResponseLike): Flow<ResponseState<String>> =
        flow{
            emit(ResponseState.Loading("Loading"))
            val notification = JSONObject()
            notification.put("title", "HIGH")
            val description ="Test"
            notification.put("body", description)
            notification.put("mutable_content", true)
            notification.put("sound", "Tri-tone")

            // The object is serialized with Gson and then parsed back, so it nests under data as a
            // JSON object rather than as an escaped string.
            val data = JSONObject(Gson().toJson(responseLike))
            val mainData = JSONObject()
            mainData.put("content_available", true)
            mainData.put("tag", "bbcream_chat")
            mainData.put("priority", "HIGH")
            mainData.put("data", data)
            // A null otherUser or profile throws NullPointerException here, when the flow is
            // collected rather than when the method is called. A null token is allowed through,
            // and put then removes the "to" key.
            mainData.put("to", responseLike.otherUser!!.profile!!.fcmToken)
            mainData.put("notification", notification)
            val reqBody = mainData.toString()
            val response=fcm.sendFcm(reqBody)
             // return@flow ends the flow right after Success. Without it the Failed line below
             // would also run, and a successful send would emit two results.
             if(response.isSuccessful){
                  response.body()?.let {
                    emit(ResponseState.Success(it))
                    return@flow
                }
           }
            emit(ResponseState.Failed("${response.errorBody()?.string()}"))
        }.flowOn(Dispatchers.IO)

    /**
     * The caller supplies the recipient token directly. The data object holds the Gson-converted
     * breakup under "breakup", next to the breakupStatus flag.
     */
    suspend fun sendPushBreakUp(breakup: Breakup, to:String,breakUpStatus:Boolean): Flow<ResponseState<String>> =
        flow{
            emit(ResponseState.Loading("Loading"))
            val notification = JSONObject()
            notification.put("title", "Break Up")
            val description ="Test"
            notification.put("body", description)
            notification.put("mutable_content", true)
            notification.put("sound", "Tri-tone")

            val data =JSONObject()
            // The Breakup goes through the same serialize-then-parse round trip as in
            // sendPushNotification, so it arrives as a nested object.
            data.put("breakup",JSONObject(Gson().toJson(breakup)))
            data.put("breakupStatus",breakUpStatus)
            val mainData = JSONObject()
            mainData.put("content_available", true)
            mainData.put("tag", "bbcream_chat")
            mainData.put("priority", "HIGH")
            mainData.put("data", data)
            mainData.put("to", to)
            mainData.put("notification", notification)
            val reqBody = mainData.toString()
            val response=fcm.sendFcm(reqBody)
             if(response.isSuccessful){
                  response.body()?.let {
                    emit(ResponseState.Success(it))
                    return@flow
                }
           }
            emit(ResponseState.Failed("${response.errorBody()?.string()}"))
        }.flowOn(Dispatchers.IO)

    /**
     * Title and body appear in both the notification and data objects. The receiving side can read
     * them from either one.
     */
    suspend fun sendPushMessages(
        body: String, title: String,
        to: String
    ): Flow<ResponseState<String>> = flow{
            emit(ResponseState.Loading("Loading"))
            val notification = JSONObject()
            notification.put("title", title)
            notification.put("body", body)
            notification.put("mutable_content", true)
            notification.put("sound", "notification.wav")

            val data = JSONObject()
            data.put("title", title)
            data.put("body", body)
            // The badge field is set to the body text, not a number.
            data.put("badge", body)
            data.put("sound", "default")
            data.put("tag", "bbcream_chat")

            val mainData = JSONObject()
            mainData.put("content_available", true)
            mainData.put("tag", "bbcream_chat")
            mainData.put("priority", "HIGH")
            mainData.put("data", data)
            mainData.put("to", to)
            mainData.put("notification", notification)

            val reqBody = mainData.toString()
            val response=fcm.sendFcm(reqBody)
            // The success check and early return work the same way as in the other two push
            // methods.
            if(response.isSuccessful){
                  response.body()?.let {
                   emit(ResponseState.Success(it))
                   return@flow
                }
           }
            emit(ResponseState.Failed("${response.errorBody()?.string()}"))
    }.flowOn(Dispatchers.IO)
}

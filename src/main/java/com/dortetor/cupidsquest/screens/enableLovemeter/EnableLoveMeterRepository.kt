/*
 * Turns two love-meter API calls into flows that emit Loading, then one Success, Error or Failed
 * state chosen from the HTTP response, with the request run on the IO dispatcher; each request
 * sends the token read from PreferenceManager.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

import com.dortetor.cupidsquest.database.dao.InterestsDao
import com.dortetor.cupidsquest.model.getquestions.LoveMeterResponse
import com.dortetor.cupidsquest.network.ApiInterface
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.utils.ResponseState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EnableLoveMeterRepository @Inject constructor(
    private val apiInterface: ApiInterface,
    private val preferenceManager: PreferenceManager,
    private val dao: InterestsDao
) {

    /**
     * The flow is cold, so every collection sends a new request.
     */
    fun getLoveMeterQuestions():Flow<ResponseState<LoveMeterResponse>> = flow{
        emit(ResponseState.Loading("Loading"))
        val response = apiInterface.getLoveMeterQuestions(preferenceManager.getToken())
        val body = response.body()
        // A successful response with a null body is not treated as Success; a 200 without a body
        // ends in Failed.
        if (response.isSuccessful && body != null) {
            emit(ResponseState.Success(body))
        } else if (response.code() == 404) {
            // Only status 404 becomes Error carrying the code; every other failure becomes Failed.
            emit(ResponseState.Error(response.code()))
        } else {
            // If errorBody is null, the string template turns it into the text "null".
            emit(ResponseState.Failed("${response.errorBody()?.string()}"))
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Branches the same way as getLoveMeterQuestions and passes dataObj to the API as given.
     */
    fun updateLoveMeterAnswer(dataObj : HashMap<String,Any>):Flow<ResponseState<LoveMeterResponse>> = flow{
        emit(ResponseState.Loading("Loading"))
        val response = apiInterface.updateLoveMeterAnswer(preferenceManager.getToken(),dataObj)
        val body = response.body()
        if (response.isSuccessful && body!=null){
            emit(ResponseState.Success(body))
        }else if (response.code() == 404){
            emit(ResponseState.Error(response.code()))
        }else{
            emit(ResponseState.Failed("${response.errorBody()?.string()}"))
        }
    }.flowOn(Dispatchers.IO)
}

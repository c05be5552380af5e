/*
 * Sends the answer chosen for one question and feeds the resulting response flow to a
 * LoveMeterCollector, which updates the question state.
 */
package com.dortetor.cupidsquest.screens.main

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONObject

internal class UpdateLoveMeterAnswerAction(private val qid:Int?,
    private val model:MainActivityViewModel,
    private val selectedIndex:Int){
    suspend fun run() {
        val answer = JSONObject().put("$qid", model.getDataIndex(selectedIndex))
        // Reparsed as a Gson JsonObject before being placed under answers; a null qid becomes the
        // key "null".
        val answerJson = JsonParser().parse(answer.toString()) as JsonObject
        val requestBody = HashMap<String, Any>()
        requestBody["answers"] = answerJson
        val result = model.repository.updateLoveMeterAnswer(requestBody)
        result.collect(LoveMeterCollector(model))
    }
}

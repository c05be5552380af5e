/*
 * Sends one love-meter answer and routes the server's result through
 * MatchesViewModelUpdateLoveMeterAnswerCollector.
 */
package com.dortetor.cupidsquest.screens.matches

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import org.json.JSONObject

suspend fun MatchesViewModel.updateLoveMeterAnswer(qid: Int?, selectedIndex: Int) {
    // -1 means no option is chosen, so no answer is sent.
    if (selectedIndex == -1) return

    val answer = JSONObject()
    // With qid 7 and selectedIndex 2, this builds {"7": getDataIndex(2)}. A null qid gives the key
    // "null".
    answer.put("" + qid, getDataIndex(selectedIndex))

    // Reparsing turns the org.json object into a Gson JsonObject, so params holds a Gson tree
    // under "answers".
    val gsonObject = JsonParser().parse(answer.toString()) as JsonObject

    val params = HashMap<String, Any>()
    params["answers"] = gsonObject
    val response = repository.updateLoveMeterAnswer(params)
    // collect suspends the caller until the repository's flow completes.
    response.collect(
        MatchesViewModelUpdateLoveMeterAnswerCollector(
            this
        )
    )
}

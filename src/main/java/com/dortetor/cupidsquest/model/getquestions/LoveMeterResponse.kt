/*
 * Holds a reply parsed by Gson, with a code, a status, a description, one Question and a total
 * question count.
 */
package com.dortetor.cupidsquest.model.getquestions

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so any absent key stays null.
 */
data class LoveMeterResponse(

    @SerializedName("code")
    var code: Int? = null,

    @SerializedName("question")
    var question: Question? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("totalQuestionsCount")
    var totalQuestionsCount: Int? = null,

    @SerializedName("status")
    var status: String? = null
)

/*
 * Holds one question parsed by Gson, with its text, a list of options, two identifiers, and
 * creation and update times as Long.
 */
package com.dortetor.cupidsquest.model.getquestions

import com.google.gson.annotations.SerializedName

/**
 * The options list and each of its entries can be null, so callers must check both.
 */
data class Question(

    @SerializedName("createdAt")
    val createdAt: Long? = null,

    @SerializedName("question")
    val question: String? = null,

    @SerializedName("options")
    val options: List<OptionsItem?>? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("qid")
    val qid: Int? = null,

    @SerializedName("updatedAt")
    val updatedAt: Long? = null
)

package com.dortetor.cupidsquest.model.getquestions

/**
 * A love-meter question as the screen shows it: its id, its text and the texts of its options.
 */
class QuestionView {
    var qid: Int? = null
    var question: String? = null
    var options: List<String> = listOf()
}

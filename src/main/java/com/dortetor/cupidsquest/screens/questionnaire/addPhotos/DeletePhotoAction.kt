package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

import com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireViewModel

class DeletePhotoAction(
    private val viemodel: QuestionnaireViewModel
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        // Forwards the tapped list index unchanged to the view model.
        viemodel.deleteFiles(p1)
    }
}

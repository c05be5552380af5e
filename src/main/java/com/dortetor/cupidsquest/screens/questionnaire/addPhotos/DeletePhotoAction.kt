/*
 * Forwards a delete for an adapter position straight to the view model's deleteFiles, with no
 * checks of its own.
 */
package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

import com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireViewModel

class DeletePhotoAction(
    private val viewModel: QuestionnaireViewModel
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        viewModel.deleteFiles(position)
    }
}

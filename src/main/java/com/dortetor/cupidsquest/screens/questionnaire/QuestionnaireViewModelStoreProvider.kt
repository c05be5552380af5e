/*
 * Wraps an activity so its ViewModelStore can be fetched lazily through a no-argument function
 * call.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class QuestionnaireViewModelStoreProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}

/*
 * Wraps an activity so its default ViewModel factory can be supplied lazily through a no-argument
 * function call.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class QuestionnaireDefaultFactoryProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

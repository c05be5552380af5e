/*
 * Declares one method a component implements to inject dependencies into a QuestionnaireActivity.
 */
package com.dortetor.cupidsquest.screens.questionnaire;

/**
 * For Dagger.Hilt
 */
public interface QuestionnaireActivity_GeneratedInjector {
  void injectQuestionnaireActivity(QuestionnaireActivity questionnaireActivity);
}

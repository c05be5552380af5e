/*
 * Fills the preferenceManager and app fields of a QuestionnaireActivity from two providers.
 * injectMembers asks each provider for a value on every call and writes it into the activity,
 * first preferenceManager and then app. The static helpers do the same field writes for callers
 * that already hold the values. Those fields must stay reachable from this package, because they
 * are assigned directly.
 */
package com.dortetor.cupidsquest.screens.questionnaire;

import com.dortetor.cupidsquest.app.CupidsQuestApp;
import com.dortetor.cupidsquest.preference.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionnaireActivity_MembersInjector implements MembersInjector<QuestionnaireActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<CupidsQuestApp> appProvider;

  public QuestionnaireActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CupidsQuestApp> appProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<QuestionnaireActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<CupidsQuestApp> appProvider) {
    // Returns a new injector on every call; it is the same as calling the constructor.
    return new QuestionnaireActivity_MembersInjector(preferenceManagerProvider, appProvider);}

  @Override
  public void injectMembers(QuestionnaireActivity instance) {
    // The providers are queried at injection time, not when the injector is built, so the activity
    // gets whatever each provider returns at that moment.
    injectPreferenceManager(instance, preferenceManagerProvider.get());injectApp(instance, appProvider.get());}

  public static void injectPreferenceManager(QuestionnaireActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;}

  public static void injectApp(QuestionnaireActivity instance, CupidsQuestApp app) {
    instance.app = app;}
}

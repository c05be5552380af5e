/*
 * Registers QuestionnaireViewModel with Hilt in two ways that must agree. BindsModule puts the
 * view model into a ViewModel map under its fully qualified class name. KeyModule adds the same
 * name to a set of strings. If the two string literals differ, the key in the set has no matching
 * map entry.
 */
package com.dortetor.cupidsquest.screens.questionnaire;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * For Dagger.Hilt
 */
public final class QuestionnaireViewModel_HiltModules {
    /**
     * A private constructor keeps this holder of the two modules from being instantiated.
     */
    private QuestionnaireViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds the view model as a ViewModel map entry; the key string must equal the one
         * returned by KeyModule.provide.
         */
        @Binds
        @IntoMap
        @StringKey("com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireViewModel")
        public abstract ViewModel binds(QuestionnaireViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            // Must stay identical to the @StringKey value in BindsModule.
            return "com.dortetor.cupidsquest.screens.questionnaire.QuestionnaireViewModel";
        }
    }
}

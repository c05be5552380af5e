/*
 * Registers MatchesViewModel with Hilt. BindsModule enters it into a ViewModel map under its fully
 * qualified class name, and KeyModule contributes that same name to a set of strings.
 */
package com.dortetor.cupidsquest.screens.matches;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MatchesViewModel_HiltModules {
  private MatchesViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.dortetor.cupidsquest.screens.matches.MatchesViewModel")
    public abstract ViewModel binds(MatchesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey on binds() exactly, so that the key set and the map entry refer
      // to the same view model.
      return "com.dortetor.cupidsquest.screens.matches.MatchesViewModel";
    }
  }
}

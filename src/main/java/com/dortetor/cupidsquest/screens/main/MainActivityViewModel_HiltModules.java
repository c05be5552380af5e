/*
 * Registers MainActivityViewModel with Hilt. BindsModule puts the instance into a ViewModel map
 * keyed by its class name, and KeyModule adds that same name to a set of strings.
 */
package com.dortetor.cupidsquest.screens.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.dortetor.cupidsquest.screens.main.MainActivityViewModel")
    public abstract ViewModel binds(MainActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds() character for character, so that the key set and the
      // map entry name the same view model.
      return "com.dortetor.cupidsquest.screens.main.MainActivityViewModel";
    }
  }
}

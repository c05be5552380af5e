/*
 * Registers EnableLoveMeterViewModel in two Dagger multibindings: BindsModule binds it into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * string set.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnableLoveMeterViewModel_HiltModules {
  private EnableLoveMeterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterViewModel")
    public abstract ViewModel binds(EnableLoveMeterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule, because both sides use this class
      // name as the key.
      return "com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeterViewModel";
    }
  }
}

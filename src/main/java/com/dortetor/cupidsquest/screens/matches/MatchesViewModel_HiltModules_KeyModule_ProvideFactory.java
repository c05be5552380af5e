/*
 * Supplies the MatchesViewModel key string to Dagger. get() and the static provide() both return
 * KeyModule.provide() after a non-null check, and create() hands out one shared instance.
 */
package com.dortetor.cupidsquest.screens.matches;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder's field is set when that nested class is first used. The JVM class-loading
    // rules therefore make the single instance lazy and thread-safe without locking here.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MatchesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MatchesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

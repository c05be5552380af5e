/*
 * Supplies the EnableLoveMeterViewModel key string from KeyModule.provide through a stateless
 * factory. create returns one shared instance held in a holder class, and get delegates to the
 * static provide.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class EnableLoveMeterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnableLoveMeterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EnableLoveMeterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * This static field is initialized only when create first touches InstanceHolder; Java class
     * initialization makes that lazy setup thread-safe.
     */
    private static final EnableLoveMeterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnableLoveMeterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

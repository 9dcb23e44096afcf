/*
 * Supplies the splash view model key module's string to the injection graph and rejects a null
 * result.
 */
package com.renralio.bestofluck2.ui.viewmodels;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // A null from the module throws at once.
    return Preconditions.checkNotNullFromProvides(SplashViewModel_HiltModules_KeyModule.provide());
  }
}

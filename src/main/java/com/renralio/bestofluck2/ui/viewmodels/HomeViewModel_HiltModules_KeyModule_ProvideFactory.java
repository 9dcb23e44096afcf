/*
 * Supplies the home view model key module's string through both the provider interface and a
 * static call.
 */
package com.renralio.bestofluck2.ui.viewmodels;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Both paths share this null check, so neither returns null.
    return Preconditions.checkNotNullFromProvides(HomeViewModel_HiltModules_KeyModule.provide());
  }
}

/*
 * Hands the injection graph the string from the star-line view model's key module, failing fast
 * when it is null.
 */
package com.renralio.bestofluck2.ui.fragments.star_line.viewmodels;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StarLineViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // A null result throws here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(StarLineViewModel_HiltModules_KeyModule.provide());
  }
}

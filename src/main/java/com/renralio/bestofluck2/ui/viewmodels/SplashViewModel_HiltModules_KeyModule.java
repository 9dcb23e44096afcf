/*
 * A static method without state supplies the same constant key string on every call.
 */
package com.renralio.bestofluck2.ui.viewmodels;

/**
 * Key must equal SplashViewModel's fully qualified name; rename both together.
 */
public final class SplashViewModel_HiltModules_KeyModule {
  public static String provide() {
    return "com.renralio.bestofluck2.ui.viewmodels.SplashViewModel";
  }
}

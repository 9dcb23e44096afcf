/*
 * Gives one constant key string through a static method that holds no state at all.
 */
package com.renralio.bestofluck2.ui.viewmodels;

/**
 * Key must equal LoginViewModel's fully qualified name; rename both together.
 */
public final class LoginViewModel_HiltModules_KeyModule {
  public static String provide() {
    return "com.renralio.bestofluck2.ui.viewmodels.LoginViewModel";
  }
}

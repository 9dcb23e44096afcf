/*
 * Returns an unchanging key string from a static method that keeps no state between calls.
 */
package com.renralio.bestofluck2.ui.viewmodels;

/**
 * Key must equal SignUpViewModel's fully qualified name; rename both together.
 */
public final class SignUpViewModel_HiltModules_KeyModule {
  public static String provide() {
    return "com.renralio.bestofluck2.ui.viewmodels.SignUpViewModel";
  }
}

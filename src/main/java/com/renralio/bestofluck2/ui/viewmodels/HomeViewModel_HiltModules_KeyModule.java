/*
 * A stateless static method hands back one unchanging key string on every call.
 */
package com.renralio.bestofluck2.ui.viewmodels;

/**
 * Key must equal HomeViewModel's fully qualified name; rename both together.
 */
public final class HomeViewModel_HiltModules_KeyModule {
  public static String provide() {
    return "com.renralio.bestofluck2.ui.viewmodels.HomeViewModel";
  }
}

/*
 * Returns one fixed key string from a stateless static method, identical on every call.
 */
package com.renralio.bestofluck2.ui.viewmodels;

/**
 * Key must equal GameTypeViewModel's fully qualified name; rename both together.
 */
public final class GameTypeViewModel_HiltModules_KeyModule {
  public static String provide() {
    return "com.renralio.bestofluck2.ui.viewmodels.GameTypeViewModel";
  }
}

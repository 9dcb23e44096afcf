/*
 * One stateless static method returns the same fixed key string each time it runs.
 */
package com.renralio.bestofluck2.ui.viewmodels;

/**
 * Key must equal PayUrlViewModel's fully qualified name; rename both together.
 */
public final class PayUrlViewModel_HiltModules_KeyModule {
  public static String provide() {
    return "com.renralio.bestofluck2.ui.viewmodels.PayUrlViewModel";
  }
}

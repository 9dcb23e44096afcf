/*
 * Supplies one constant string key from a static method with no state, so every call returns the
 * same value.
 */
package com.renralio.bestofluck2.ui.fragments.star_line.viewmodels;

/**
 * Key must equal StarLineViewModel's fully qualified name; rename both together.
 */
public final class StarLineViewModel_HiltModules_KeyModule {
  public static String provide() {
    return "com.renralio.bestofluck2.ui.fragments.star_line.viewmodels.StarLineViewModel";
  }
}

/*
 * Writes a preferences object into a support fragment's field, which must be non-private for this
 * direct assignment.
 */
package com.renralio.bestofluck2.ui.fragments.support;

import com.renralio.bestofluck2.preferences.MatkaPref;

public final class SupportFragment_MembersInjector {
  public static void injectMPref(SupportFragment instance, MatkaPref mPref) {
    instance.mPref = mPref;
  }
}

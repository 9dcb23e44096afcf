/*
 * Sets only the fragment's mPref field, and is reached once per fragment through the component
 * from Hilt_AddUpiFragment.onAttach.
 */
package com.renralio.bestofluck2.ui.fragments.funds.fragments;

import com.renralio.bestofluck2.preferences.MatkaPref;

public final class AddUpiFragment_MembersInjector {
  public static void injectMPref(AddUpiFragment instance, MatkaPref mPref) {
    instance.mPref = mPref;
  }
}

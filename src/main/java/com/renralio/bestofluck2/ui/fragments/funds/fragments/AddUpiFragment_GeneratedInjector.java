/*
 * Contract the singleton component implements so Hilt_AddUpiFragment can have its fields set.
 */
package com.renralio.bestofluck2.ui.fragments.funds.fragments;

public interface AddUpiFragment_GeneratedInjector {
  void injectAddUpiFragment(AddUpiFragment addUpiFragment);
}

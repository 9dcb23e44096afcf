/*
 * Lets the injection component fill a support fragment's injected members.
 */
package com.renralio.bestofluck2.ui.fragments.support;

public interface SupportFragment_GeneratedInjector {
  void injectSupportFragment(SupportFragment supportFragment);
}

/*
 * Base for SupportFragment that asks the application's component to set mPref on the first attach
 * only. The application must implement GeneratedComponentManager and its component
 * SupportFragment_GeneratedInjector, or the casts fail.
 */
package com.renralio.bestofluck2.ui.fragments.support;

import android.content.Context;
import androidx.fragment.app.Fragment;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SupportFragment extends Fragment {
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (!injected) {
      injected = true;
      ((SupportFragment_GeneratedInjector) ((GeneratedComponentManager<?>) context.getApplicationContext()).generatedComponent()).injectSupportFragment((SupportFragment) this);
    }
  }
}

/*
 * Base for AddUpiFragment. On the first attach it fills mPref from the application's singleton
 * component, and it makes FundsViewModel the default view-model product. The application context
 * must implement GeneratedComponentManager, as MatkaApp does through Hilt_MatkaApp.
 */
package com.renralio.bestofluck2.ui.fragments.funds.fragments;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.renralio.bestofluck2.MatkaApp_HiltComponents_SingletonC;
import com.renralio.bestofluck2.ui.fragments.funds.viewmodel.FundsViewModel;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AddUpiFragment extends Fragment {
  private boolean injected = false;

  Hilt_AddUpiFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private MatkaApp_HiltComponents_SingletonC component() {
    return (MatkaApp_HiltComponents_SingletonC) ((GeneratedComponentManager<?>) requireContext().getApplicationContext()).generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The flag stops a fragment that is detached and attached again from being injected twice, so
    // mPref keeps the same object.
    if (!injected) {
      injected = true;
      ((AddUpiFragment_GeneratedInjector) component()).injectAddUpiFragment((AddUpiFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    MatkaApp_HiltComponents_SingletonC component = component();
    return new ViewModelProvider.Factory() {
      @Override
      public <T extends ViewModel> T create(Class<T> modelClass) {
        // Every requested class gets a FundsViewModel, so asking for any other ViewModel type
        // fails in cast.
        return modelClass.cast(new FundsViewModel(component.apiService));
      }
    };
  }
}

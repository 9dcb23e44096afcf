/*
 * Builds one MatkaPref and one ApiService per component and lends them out. The inject methods put
 * the shared MatkaPref into each fragment's field, and Hilt_AddUpiFragment reads apiService to
 * construct FundsViewModel. Since Hilt_MatkaApp keeps a single instance, all fragments get the
 * same MatkaPref object.
 */
package com.renralio.bestofluck2;

import android.content.Context;
import com.renralio.bestofluck2.network.ApiService;
import com.renralio.bestofluck2.preferences.MatkaPref;
import com.renralio.bestofluck2.ui.fragments.funds.fragments.AddUpiFragment;
import com.renralio.bestofluck2.ui.fragments.funds.fragments.AddUpiFragment_GeneratedInjector;
import com.renralio.bestofluck2.ui.fragments.funds.fragments.AddUpiFragment_MembersInjector;
import com.renralio.bestofluck2.ui.fragments.support.SupportFragment;
import com.renralio.bestofluck2.ui.fragments.support.SupportFragment_GeneratedInjector;
import com.renralio.bestofluck2.ui.fragments.support.SupportFragment_MembersInjector;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MatkaApp_HiltComponents_SingletonC implements AddUpiFragment_GeneratedInjector, SupportFragment_GeneratedInjector {
  private final MatkaPref matkaPref;

  public final ApiService apiService;

  MatkaApp_HiltComponents_SingletonC(Context context) {
    matkaPref = new MatkaPref(context);
    // Retrofit rejects a base URL that does not end with a slash, so the base_url resource must
    // end with one; Gson then fills SaveUpiResponse by matching JSON keys to property names.
    apiService = new Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService.class);
  }

  @Override
  public void injectAddUpiFragment(AddUpiFragment addUpiFragment) {
    AddUpiFragment_MembersInjector.injectMPref(addUpiFragment, matkaPref);
  }

  @Override
  public void injectSupportFragment(SupportFragment supportFragment) {
    SupportFragment_MembersInjector.injectMPref(supportFragment, matkaPref);
  }
}

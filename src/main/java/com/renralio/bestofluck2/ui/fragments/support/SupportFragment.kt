/*
 * Holds a MatkaPref that Hilt_SupportFragment sets in onAttach; reading it earlier throws, since
 * the field is lateinit.
 */
package com.renralio.bestofluck2.ui.fragments.support

import com.renralio.bestofluck2.preferences.MatkaPref
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SupportFragment : Hilt_SupportFragment() {
    @Inject
    lateinit var mPref: MatkaPref
}

/*
 * Checks start-up wiring. Navigating from the start destination to SupportFragment must yield a
 * fragment holding the very same MatkaPref, and every key factory must return its view model's
 * name.
 */
package com.renralio.bestofluck2

import androidx.navigation.fragment.findNavController
import com.renralio.bestofluck2.ui.fragments.funds.fragments.AddUpiFragment
import com.renralio.bestofluck2.ui.fragments.star_line.viewmodels.StarLineViewModel_HiltModules_KeyModule_ProvideFactory
import com.renralio.bestofluck2.ui.fragments.support.SupportFragment
import com.renralio.bestofluck2.ui.viewmodels.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun supportFragmentOpensThroughNavGraphWithTheSameInjectedPref() {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        ShadowLooper.idleMainLooper()
        val navHost = activity.supportFragmentManager.primaryNavigationFragment!!
        val addUpi = navHost.childFragmentManager.primaryNavigationFragment as AddUpiFragment
        addUpi.findNavController().navigate(R.id.supportFragment)
        ShadowLooper.idleMainLooper()
        val support = navHost.childFragmentManager.primaryNavigationFragment as SupportFragment
        assertSame(addUpi.mPref, support.mPref)
        assertFalse(addUpi.mFundsViewModel.mSaveUpiResponse.hasObservers())
    }

    @Test
    fun keyFactoriesGiveTheirViewModelsNames() {
        listOf(
            StarLineViewModel_HiltModules_KeyModule_ProvideFactory(), GameTypeViewModel_HiltModules_KeyModule_ProvideFactory(),
            HomeViewModel_HiltModules_KeyModule_ProvideFactory(), LoginViewModel_HiltModules_KeyModule_ProvideFactory(),
            PayUrlViewModel_HiltModules_KeyModule_ProvideFactory(), SignUpViewModel_HiltModules_KeyModule_ProvideFactory(),
            SplashViewModel_HiltModules_KeyModule_ProvideFactory()
        ).forEach { assertEquals(it.javaClass.name.substringBefore("_HiltModules"), it.get()) }
    }
}

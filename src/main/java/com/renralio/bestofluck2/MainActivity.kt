/*
 * Hosts the whole UI in one NavHostFragment built from nav_graph. It is added only on first
 * creation, because after recreation the fragment manager restores it. Making it primary lets it
 * take back presses and lets callers find it.
 */
package com.renralio.bestofluck2

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(R.xml.nav_graph)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commit()
        }
    }
}

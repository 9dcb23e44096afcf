/*
 * Right after base setup, hands the system ConnectivityManager to CheckNetwork, whose lateinit
 * field throws if isNetworkConnected runs before this.
 */
package com.renralio.bestofluck2

import android.net.ConnectivityManager
import com.renralio.bestofluck2.network.CheckNetwork
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MatkaApp : Hilt_MatkaApp() {
    override fun onCreate() {
        super.onCreate()
        CheckNetwork.connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}

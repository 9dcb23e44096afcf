/*
 * Reports whether the active network is connected, and gives false when there is no active
 * network.
 */
package com.renralio.bestofluck2.network

import android.net.ConnectivityManager

object CheckNetwork {
    lateinit var connectivityManager: ConnectivityManager

    fun isNetworkConnected() = connectivityManager.activeNetworkInfo?.isConnected == true
}

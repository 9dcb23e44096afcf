/*
 * Robolectric tests that drive AddUpiFragment through MainActivity against a local UpiServer
 * process. They cover loading saved prefs, picking and uploading a QR image, server-side
 * validation, offline and unreachable-server cases, upload file naming and back navigation. One
 * server process is shared through the companion, restarted in setUp whenever it is not alive, and
 * destroyed after the class.
 */
package com.renralio.bestofluck2

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.renralio.bestofluck2.network.ApiState
import com.renralio.bestofluck2.preferences.MatkaPref
import com.renralio.bestofluck2.ui.dialogs.ErrorDialogFragment
import com.renralio.bestofluck2.ui.dialogs.InternetErrorDialogFragment
import com.renralio.bestofluck2.ui.fragments.funds.fragments.AddUpiFragment
import java.io.File
import java.net.Socket
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AddUpiFragmentTest {
    /**
     * Lives on the companion because JUnit makes a new test instance per method, while the server
     * must outlast them.
     */
    companion object {
        var server: Process? = null

        @AfterClass @JvmStatic fun stopServer() { server?.destroy() }
    }

    /**
     * Registered under authority "qr" in setUp. getType echoes the URI's type query parameter, so
     * a fake image URI reports whatever MIME type the test chose, and a URI without that parameter
     * reports null.
     */
    class TypeProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = uri.getQueryParameter("type")
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private val png = File("src/main/res/drawable/qr_code.png").readBytes()
    private lateinit var activity: MainActivity
    private lateinit var fragment: AddUpiFragment
    private val pref get() = fragment.mPref

    @Before
    fun setUp() {
        // Launches the server with this JVM's own java binary in single-file source mode. It then
        // polls the port up to 100 times at 100 ms, about ten seconds, until a connection
        // succeeds.
        if (server?.isAlive != true) {
            server = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/UpiServer.java").inheritIO().start()
            for (i in 1..100) if (runCatching { Socket("localhost", 8080).close() }.isFailure) Thread.sleep(100) else break
        }
        Robolectric.setupContentProvider(TypeProvider::class.java, "qr")
    }

    private fun open() {
        // setupActivity takes the activity through resume, and idling the looper commits the
        // NavHostFragment; the cast expects the graph's start destination to be AddUpiFragment.
        activity = Robolectric.setupActivity(MainActivity::class.java)
        ShadowLooper.idleMainLooper()
        fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as AddUpiFragment
    }

    /**
     * Polls up to 100 times, 50 ms apart, idling the looper so the coroutine's result is
     * delivered. The loop also stops on null, so it relies on the click having set Loading
     * already. The final idle lets observers react.
     */
    private fun save(name: String, upi: String) {
        fragment.mBinding.edName.setText(name)
        fragment.mBinding.edUpi.setText(upi)
        fragment.mBinding.btnSave.performClick()
        for (i in 1..100) {
            ShadowLooper.idleMainLooper()
            if (fragment.mFundsViewModel.mSaveUpiResponse.value != ApiState.Loading) break
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
    }

    /**
     * Backs a content URI with the png bytes; the path and the type parameter both carry the MIME
     * type, so TypeProvider reports it and the resolver can open the stream.
     */
    private fun uri(type: String): Uri {
        val uri = Uri.parse("content://qr/$type?type=$type")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { png.inputStream() }
        return uri
    }

    private fun onScreen() = fragment.findNavController().currentDestination?.id == R.id.addUpiFragment

    @Test
    fun opensWithSavedValues() {
        MatkaPref(RuntimeEnvironment.getApplication()).run {
            setAccountHolderName("Asha")
            setUserUpi("asha@upi")
            setUserPaymentType("PhonePe")
            setUserQrCode("http://localhost:8080/qr/0.png")
        }
        open()
        assertEquals("Asha", fragment.mBinding.edName.text.toString())
        assertEquals("asha@upi", fragment.mBinding.edUpi.text.toString())
        assertEquals("phonePe", fragment.mBinding.etUpiType.selectedItem)
        assertEquals("QR Code uploaded", fragment.mBinding.tvQrCodeHint.text.toString())
    }

    @Test
    fun savePicksQrUploadsAndStores() {
        open()
        fragment.mBinding.qrCode.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri("image/png")))
        fragment.mBinding.qrCode.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        fragment.mBinding.etUpiType.setSelection(2)
        save("Ravi", "ravi@upi")
        assertEquals("Ravi", pref.getAccountHolderName("account_holder_name"))
        assertEquals("ravi@upi", pref.getUserUpi("user_upi"))
        assertEquals("googlePay", pref.getUserPaymentType("user_payment_type"))
        assertArrayEquals(png, URL(pref.getUserQrCode("user_qr_code")).readBytes())
        assertFalse(onScreen())
    }

    @Test
    fun blankUpiShowsServerErrorAndKeepsPrefs() {
        open()
        save("Ravi", " ")
        val dialog = fragment.childFragmentManager.findFragmentByTag("error") as ErrorDialogFragment
        assertEquals("Account holder name and UPI id are required", shadowOf(dialog.dialog as android.app.AlertDialog).message)
        assertNull(pref.getAccountHolderName("account_holder_name"))
        assertTrue(onScreen())
    }

    @Test
    fun offlineShowsInternetDialogAndSendsNothing() {
        open()
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        fragment.mBinding.btnSave.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fragment.childFragmentManager.findFragmentByTag("internet") is InternetErrorDialogFragment)
        assertNull(fragment.mFundsViewModel.mSaveUpiResponse.value)
    }

    @Test
    fun unreachableServerGivesErrorAndStays() {
        server!!.destroy()
        server!!.waitFor()
        open()
        save("Ravi", "ravi@upi")
        assertTrue(fragment.mFundsViewModel.mSaveUpiResponse.value is ApiState.Error)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(onScreen())
    }

    @Test
    fun uriToMultipartPartNamesFileByType() {
        open()
        assertEquals("qr_code_upload.png", fragment.uriToMultipartPart(uri("image/png"), "qr_code")!!.fileName())
        assertEquals("qr_code_upload.webp", fragment.uriToMultipartPart(uri("image/webp"), "qr_code")!!.fileName())
        assertEquals("qr_code_upload.jpg", fragment.uriToMultipartPart(uri("application/octet-stream"), "qr_code")!!.fileName())
        assertNull(fragment.uriToMultipartPart(Uri.parse("content://qr/none"), "qr_code"))
    }

    /**
     * Takes the quoted value after filename= in Content-Disposition, so
     * filename="qr_code_upload.png" gives qr_code_upload.png.
     */
    private fun okhttp3.MultipartBody.Part.fileName() = headers!!["Content-Disposition"]!!.substringAfter("filename=\"").substringBefore('"')

    @Test
    fun backPopsTheScreen() {
        open()
        fragment.mBinding.back.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(onScreen())
    }
}

/*
 * Shows a form for withdrawal UPI details (holder name, UPI id, one of three payment types and an
 * optional QR code image) and sends it through FundsViewModel.saveUpiDetails. initView fills the
 * form from MatkaPref. The save click copies any picked image into a cache file and attaches it as
 * a multipart part. observer reacts to mSaveUpiResponse: Loading shows a progress dialog, Error
 * hides it, and Success either opens an ErrorDialogFragment or writes the values back to MatkaPref
 * and pops the back stack. selectedQrCodeUri is the state shared between the image picker callback
 * and the save click.
 */
package com.renralio.bestofluck2.ui.fragments.funds.fragments

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.renralio.bestofluck2.R
import com.renralio.bestofluck2.databinding.FragmentAddUpiBinding
import com.renralio.bestofluck2.network.ApiState
import com.renralio.bestofluck2.network.CheckNetwork
import com.renralio.bestofluck2.preferences.MatkaPref
import com.renralio.bestofluck2.ui.dialogs.ErrorDialogFragment
import com.renralio.bestofluck2.ui.dialogs.InternetErrorDialogFragment
import com.renralio.bestofluck2.ui.fragments.funds.viewmodel.FundsViewModel
import com.renralio.bestofluck2.utils.dismissDialog
import com.renralio.bestofluck2.utils.hideKeyboard
import com.renralio.bestofluck2.utils.showProgressDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@AndroidEntryPoint
class AddUpiFragment : Hilt_AddUpiFragment(R.layout.fragment_add_upi), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment never keeps a
     * destroyed view alive through the binding.
     */
    private var _binding: FragmentAddUpiBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    val mBinding get() = _binding!!
    val mFundsViewModel: FundsViewModel by viewModels()
    /**
     * Hilt fills this field when the fragment attaches. Because it is lateinit, reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPref: MatkaPref
    /**
     * Stays null until an image is picked, and then no QR part is sent on save. It is never reset,
     * so a later save resends the same image.
     */
    private var selectedQrCodeUri: Uri? = null

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment reaches STARTED. A cancelled pick gives a null uri, which leaves the earlier
     * selection and preview unchanged.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                selectedQrCodeUri = uri
                // Shows the local image directly, replacing any saved QR code that Glide loaded
                // from preferences.
                mBinding.ivQrCode.setImageURI(uri)
                mBinding.tvQrCodeHint.text = "QR Code selected"
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        _binding = FragmentAddUpiBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observer()
    }

    fun initView() {
        mBinding.btnSave.setOnClickListener(this)
        mBinding.back.setOnClickListener(this)
        mBinding.qrCode.setOnClickListener(this)

        //preloadData
        mBinding.edName.setText(mPref.getAccountHolderName("account_holder_name"))
        mBinding.edUpi.setText(mPref.getUserUpi("user_upi"))

        // payment type dropdown
        val paymentTypes = arrayOf("paytm", "phonePe", "googlePay")
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, paymentTypes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.etUpiType.adapter = adapter
        // restore saved payment type selection
        val savedPaymentType = mPref.getUserPaymentType("user_payment_type")
        if (!savedPaymentType.isNullOrBlank()) {
            // The match ignores case, so a stored "PhonePe" still selects "phonePe". An unknown
            // stored value leaves the spinner on its first item, "paytm".
            val idx = paymentTypes.indexOfFirst { it.equals(savedPaymentType, ignoreCase = true) }
            if (idx >= 0) mBinding.etUpiType.setSelection(idx)
        }

        // Show saved QR code if available
        loadSavedQrCode()
    }

    fun loadSavedQrCode() {
        // This holds the URL stored from an earlier successful save response.
        val savedQrUrl = mPref.getUserQrCode("user_qr_code")
        if (!savedQrUrl.isNullOrBlank()) {
            // The placeholder and the error drawable are the same bundled image, so a failed load
            // looks the same as having no saved QR code.
            Glide.with(this)
                .load(savedQrUrl)
                .placeholder(R.drawable.qr_code)
                .error(R.drawable.qr_code)
                .into(mBinding.ivQrCode)
            // The hint is set at once and does not wait for Glide to finish loading.
            mBinding.tvQrCodeHint.text = "QR Code uploaded"
        }
    }

    fun observer() {
        // The fragment view is the lifecycle owner, so this observer goes with the view.
        activity?.let {

            // Observing with viewLifecycleOwner removes this observer in onDestroyView, so a
            // recreated view does not get a second one.
            mFundsViewModel.mSaveUpiResponse.observe(
                viewLifecycleOwner
            ) { response ->
                when (response) {
                    is ApiState.Success -> {
                        Log.d("TAG", "observer: ${response.data.toString()}")
                        dismissDialog(it)
                        // When the response body or its error flag is null, the progress dialog is
                        // dismissed and nothing else happens, so the user stays on the form.
                        if (response.data?.error != null) {
                            Log.d("TAG", "observer1: ${response.data?.error}")
                            if (response.data?.error == true) {
                                Log.d("TAG", "observer2: ${response.data?.message}")
                                val bundle = Bundle()
                                val errorDialogFragment = ErrorDialogFragment()
                                // Calling toString on a null message puts the literal text "null"
                                // in the dialog.
                                bundle.putString("message", response.data?.message.toString())
                                errorDialogFragment.arguments = bundle
                                errorDialogFragment.show(
                                    childFragmentManager,
                                    "error"
                                )
                            } else {
                                Log.d("TAG", "observer3: ${response.data?.message}")
                                dismissDialog(it)
                                // Stores the current field text without trimming, while the
                                // request sent trimmed values.
                                mPref.setAccountHolderName(mBinding.edName.text.toString())
                                mPref.setUserUpi(mBinding.edUpi.text.toString())
                                // This value is overwritten at step 145 whenever the server
                                // returns a payment type, so the server's value wins.
                                mPref.setUserPaymentType(mBinding.etUpiType.selectedItem.toString())

                                // Save QR code URL from response
                                val qrCodeUrl = response.data?.response?.withdrawDetails?.qrCode
                                // A null or blank URL keeps any QR code URL stored earlier.
                                if (!qrCodeUrl.isNullOrBlank()) {
                                    mPref.setUserQrCode(qrCodeUrl)
                                }
                                // Save payment type from response
                                val paymentTypeFromResponse = response.data?.response?.withdrawDetails?.paymentType
                                if (paymentTypeFromResponse != null) {
                                    mPref.setUserPaymentType(paymentTypeFromResponse)
                                }
                                findNavController().popBackStack()
                            }
                        }
                    }

                    is ApiState.Loading -> {
                        Log.d("TAG", "observer: loading")
                        // Hides the keyboard first so it does not sit over the progress dialog.
                        hideKeyboard(it)
                        showProgressDialog(it)
                    }

                    is ApiState.Error -> {
                        Log.d("TAG", "observer: ${response.message}")
                        // Only dismisses the progress dialog and shows no message, so the form
                        // stays open for another try.
                        dismissDialog(it)
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        val binding = mBinding
        if (activity != null) {
            when (view?.id) {
                R.id.qr_code -> {
                    pickImageLauncher.launch("image/*")
                }

                R.id.btnSave -> {
                    // Checked before any request is built. When offline, only the internet dialog
                    // appears and nothing is sent.
                    if (CheckNetwork.isNetworkConnected()) {
                        val paymentType = binding.etUpiType.selectedItem.toString()
                        if (paymentType.isEmpty()) {
                            Toast.makeText(requireContext(), "Please select a payment type", Toast.LENGTH_SHORT).show()
                            return
                        }
                        // If conversion fails, this is null and the save still goes ahead, just
                        // without a QR part.
                        val qrCodePart: MultipartBody.Part? = selectedQrCodeUri?.let { uri ->
                            uriToMultipartPart(uri, "qr_code")
                        }
                        mFundsViewModel.saveUpiDetails(
                            binding.edName.text.toString().trim(),
                            binding.edUpi.text.toString().trim(),
                            paymentType.trim(),
                            qrCodePart
                        )

                    } else {
                        val internetErrorDialogFragment = InternetErrorDialogFragment()
                        internetErrorDialogFragment.show(childFragmentManager, "internet")
                    }
                }

                R.id.back -> {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Copies the picked content into one fixed cache file, which each call overwrites. It returns
     * null when the stream can't be opened or any step throws. For example, "image/png" gives
     * "qr_code_upload.png", a missing type becomes "image/jpeg" with "jpg", and "image/heic" gives
     * the "jpg" extension but keeps the heic media type.
     */
    fun uriToMultipartPart(uri: Uri, fieldName: String): MultipartBody.Part? {
        return try {
            val context = requireContext()
            val inputStream = context.contentResolver.openInputStream(uri) ?: return null
            val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
            val extension = when {
                mimeType.contains("png") -> "png"
                mimeType.contains("webp") -> "webp"
                else -> "jpg"
            }
            val tempFile = File(context.cacheDir, "qr_code_upload.$extension")
            // The nested use calls close both the input and output streams even if copyTo throws.
            inputStream.use { tempFile.outputStream().use { out -> it.copyTo(out) } }
            // toMediaTypeOrNull returns null for a type string it can't parse, and the body is
            // then sent without a content type.
            val requestBody = tempFile.asRequestBody(mimeType.toMediaTypeOrNull())
            // fieldName becomes the form field name, and the cache file's name becomes the
            // uploaded file name.
            MultipartBody.Part.createFormData(fieldName, tempFile.name, requestBody)
        } catch (e: Exception) {
            Log.e("AddUpiFragment", "Failed to create multipart: ${e.localizedMessage}")
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here matches the mBinding contract and releases the view tree,
        // while the fragment itself may stay on the back stack.
        _binding = null
    }
}

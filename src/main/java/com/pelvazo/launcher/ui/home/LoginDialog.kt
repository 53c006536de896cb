/*
 * Shows a PIN prompt whose title and hint depend on whether a token is already stored. The
 * positive button is rewired once the dialog is shown: a PIN equal to the stored one dismisses the
 * dialog, notifies the listener and then refreshes the stored PIN from the server. A PIN that does
 * not match is checked against the server PIN fetched by the device imei, and the token is saved
 * on a match. Any other outcome shows an error on the input. With no stored token, any entry is
 * passed straight to the listener.
 */
package com.pelvazo.launcher.ui.home

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.pelvazo.launcher.R
import com.pelvazo.launcher.data.model.ApiResponse
import com.pelvazo.launcher.data.model.response.LauncherPinResponse
import com.pelvazo.launcher.data.remote.ApiResponseError
import com.pelvazo.launcher.data.remote.Status
import com.pelvazo.launcher.data.repo.LoginRepository
import com.pelvazo.launcher.data.repo.TokenRepository
import com.pelvazo.launcher.databinding.DialogLoginBinding
import com.pelvazo.launcher.manager.MdmExecutorProvider
import com.pelvazo.launcher.utils.TAG
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class LoginDialog : Hilt_LoginDialog() {

    private var _binding: DialogLoginBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var alertDialog: AlertDialog

    @Inject
    lateinit var tokenRepository: TokenRepository

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var mdmExecutorProvider: MdmExecutorProvider

    // A dialog the fragment manager recreates was never given a listener, so it falls back to the
    // parent fragment that shows it.
    private var dialogLoginListener: DialogLoginListener? = null
        get() = field ?: parentFragment as? DialogLoginListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogLoginBinding.inflate(layoutInflater)
        // Defaults are for first-time setup; a stored token switches both the title and the hint
        // to enter_pin.
        var setupPinResId = R.string.setup_pin
        var setupPinHintResId = R.string.enter_first_time_pin

        if (tokenRepository.getToken() != null) {
            setupPinResId = R.string.enter_pin
            setupPinHintResId = R.string.enter_pin
        }

        binding.editTextInput.hint = getString(setupPinHintResId)

        val dialogBuilder = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setTitle(setupPinResId)
            .setPositiveButton("OK", null)

        alertDialog = dialogBuilder
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.cancel()
                // The listener is only notified while the fragment is still attached.
                if (isAdded) {
                    dialogLoginListener?.onCloseButtonClicked()
                }
            }
            .create()

        // Dialog buttons exist only after show, and a click listener set here replaces the
        // builder's auto-dismiss.
        alertDialog.setOnShowListener { _ ->
            // Set directly on the button so the dialog stays open on a wrong PIN
            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                val enteredPin = binding.editTextInput.text.toString()
                val token = tokenRepository.getToken()
                if (token != null) {
                    // The local comparison comes first, and the server is asked only on a
                    // mismatch. Example: stored "1234", entered "5678" triggers a fetch; if the
                    // server returns 5678, the token's pin becomes "5678".
                    if (tokenRepository.getToken()?.pin != enteredPin) {
                        getRemoteLauncherPin(enteredPin)
                    } else {
                        if (isAdded) {
                            alertDialog.dismiss()
                            dialogLoginListener?.onActionButtonClicked(enteredPin)
                            // Runs after dismissal in the activity's scope, so the refresh
                            // outlives this dialog.
                            updateLauncherPinFromRemote()
                        }
                    }
                } else {
                    // With nothing to compare against, the entry, even an empty one, is accepted
                    // as the new PIN.
                    if (isAdded) {
                        alertDialog.dismiss()
                        dialogLoginListener?.onActionButtonClicked(enteredPin)
                    }
                }
            }
        }

        return alertDialog
    }

    private fun getRemoteLauncherPin(enteredPin: String) {
        // The fragment's scope cancels this fetch if the dialog is destroyed first.
        lifecycleScope.launch {
            try {
                // A null imei makes the !! below throw; the catch turns that into the PIN error.
                val imei = withContext(Dispatchers.IO) {
                    mdmExecutorProvider.getInstance().imei
                }
                val result = loginRepository.getLauncherPin(imei!!)
                // Statuses other than SUCCESS and ERROR leave the dialog unchanged and show no
                // error.
                when (result.status) {
                    Status.SUCCESS -> handleSuccessResponse(result.data, enteredPin)
                    Status.ERROR -> handleErrorResponse(result.data)
                    else -> {}
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error getting launcher pin", e)
                showPinErrorIfAttached()
            }
        }
    }

    private suspend fun handleSuccessResponse(data: Any?, enteredPin: String) {
        // Data that is not an ApiResponse returns silently, leaving the dialog open.
        val response = data as? ApiResponse<*> ?: return
        val oldToken = tokenRepository.getToken()
        // A success payload that is not a LauncherPinResponse throws here and is caught in
        // getRemoteLauncherPin.
        if (enteredPin == (response.success as LauncherPinResponse).launcherPin) {
            // If no token is stored, nothing is saved, but the dialog is still dismissed below.
            oldToken?.pin = (response.success as LauncherPinResponse).launcherPin.toString()
            withContext(Dispatchers.IO) {
                oldToken?.let { tokenRepository.saveToken(it) }
            }
            if (isAdded) {
                alertDialog.dismiss()
                dialogLoginListener?.onActionButtonClicked(enteredPin)
            }
        } else {
            showPinErrorIfAttached()
        }
    }

    private fun handleErrorResponse(data: Any?) {
        // Only the first error message is logged; every error path ends in the same PIN error.
        val errorResponse = data as? ApiResponseError
        Log.e(TAG, errorResponse?.errors?.firstOrNull()?.message ?: "Unknown error")
        showPinErrorIfAttached()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setDialogLoginListener(dialogLoginListener: DialogLoginListener) {
        this.dialogLoginListener = dialogLoginListener
    }

    interface DialogLoginListener {
        fun onActionButtonClicked(pin: String)
        fun onCloseButtonClicked()
    }

    private fun showPinErrorIfAttached() {
        if (isAdded) {
            // The isAdded check keeps late coroutine results from touching a released binding.
            binding.editTextInput.error = getString(R.string.unmatched_pin)
        }
    }

    private fun updateLauncherPinFromRemote() {
        // requireActivity is only called while attached, because it is reached after the isAdded
        // check.
        requireActivity().lifecycleScope.launch {
            try {
                val imei = withContext(Dispatchers.IO) {
                    mdmExecutorProvider.getInstance().imei
                }
                val result = loginRepository.getLauncherPin(imei!!)
                // Failures here are only logged and never reach the UI, since the dialog is
                // already gone.
                if (result != null && result.status == Status.SUCCESS) {
                    val response = result.data as? ApiResponse<*>
                    // A missing payload makes launcherPin null, so the stored token is left
                    // untouched.
                    val launcherPin = (response?.success as LauncherPinResponse?)?.launcherPin
                    if (launcherPin != null) {
                        val oldToken = tokenRepository.getToken()
                        oldToken?.pin = launcherPin.toString()
                        oldToken?.let {
                            withContext(Dispatchers.IO) {
                                tokenRepository.saveToken(it)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error updating launcher pin", e)
            }
        }
    }
}

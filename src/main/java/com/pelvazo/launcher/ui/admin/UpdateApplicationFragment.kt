/*
 * Shows one allowed app's label with two switches, approved and show, on an admin screen, and
 * keeps them in sync with the app held in the activity-scoped view model's selectedApp. When the
 * user flips a switch, the shared App object is changed, saved through the view model, and the
 * full label, package and flag state is sent as a remote request whose failures are logged. The
 * toolbar is tied to the activity's nav host so its up button navigates back.
 */
package com.pelvazo.launcher.ui.admin

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.pelvazo.launcher.R
import com.pelvazo.launcher.data.db.entity.App
import com.pelvazo.launcher.data.model.ApiResponse
import com.pelvazo.launcher.data.model.request.AppRequest
import com.pelvazo.launcher.data.remote.ApiResponseError
import com.pelvazo.launcher.data.remote.Status
import com.pelvazo.launcher.databinding.FragmentUpdateApplicationBinding
import com.pelvazo.launcher.manager.MdmExecutorProvider
import com.pelvazo.launcher.ui.viewModel.AllowedApplicationsViewModel
import com.pelvazo.launcher.utils.TAG
import com.pelvazo.launcher.utils.makeStatusBarTransparent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UpdateApplicationFragment : Hilt_UpdateApplicationFragment() {

    companion object {
        fun newInstance() = UpdateApplicationFragment()
    }

    private var _binding: FragmentUpdateApplicationBinding? = null

    /**
     * Only usable between onCreateView and the view's destruction; reading it while _binding is
     * null throws.
     */
    private val binding get() = _binding!!

    private lateinit var navController: NavController
    private lateinit var app: App

    /**
     * Scoped to the activity, so the app chosen in another fragment through selectedApp is the one
     * shown here.
     */
    val viewModel: AllowedApplicationsViewModel by activityViewModels()

    @Inject
    lateinit var mdmExecutorProvider: MdmExecutorProvider

    private var isTriggeredByUIEvents = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentUpdateApplicationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.makeStatusBarTransparent(false)
        initUI()
        observeSettings()
    }

    private fun initUI() {
        val toolbar = binding.toolbar
        // Requires an attached activity whose layout holds nav_host_fragment; otherwise the cast
        // throws.
        val host = activity?.supportFragmentManager
            ?.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = host.navController
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                return@setFallbackOnNavigateUpListener false
            }
            .build()
        toolbar.setupWithNavController(navController, appBarConfiguration)

        binding.approved.setOnCheckedChangeListener { buttonView, isChecked ->
            //handle click only if the listener is user input.
            if (buttonView.isPressed) {
                isTriggeredByUIEvents = true
                // Relies on app having been set by the selectedApp observer before the user can
                // press a switch.
                app.approved = isChecked
                viewModel.updateApp(app)
                // Both flags are always sent, so toggling show off while approved is true sends
                // approved=true, show=false.
                updateRemoteApp(AppRequest(app.label, app.packageName, app.approved, app.show))
            }
        }

        binding.show.setOnCheckedChangeListener { buttonView, isChecked ->
            //handle click only if the listener is user input.
            if (buttonView.isPressed) {
                isTriggeredByUIEvents = true
                app.show = isChecked
                viewModel.updateApp(app)
                updateRemoteApp(AppRequest(app.label, app.packageName, app.approved, app.show))
            }
        }
    }

    private fun observeSettings() {
        viewModel.selectedApp.observe(viewLifecycleOwner) { app: App ->
            this.app = app
            binding.tvAppName.text = app.label
            // Setting isChecked here fires the change listeners, but isPressed is false, so no
            // update or request is triggered and no loop forms.
            binding.approved.isChecked = app.approved
            binding.show.isChecked = app.show
        }
    }

    private fun updateRemoteApp(appRequest: AppRequest) {
        // The scope is not tied to the fragment lifecycle, hence the view check below.
        CoroutineScope(Dispatchers.Main).launch {
            // Skip when the fragment's view is already gone
            if (view != null) {
                // Each call observes a new LiveData with the view lifecycle, so observation ends
                // when the view is destroyed.
                viewModel.updateRemoteApp(appRequest).observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            if (it.data != null) {
                                val response = it.data as ApiResponse<*>
                            }
                        }
                        else -> {
                            if (it.data != null) {
                                val response = it.data as ApiResponseError
                                // Only the first error's message is logged; failures without data
                                // are ignored.
                                Log.e(this@launch.TAG, "${response.errors[0].message.toString()}")
                            }
                        }
                    }
                }
            }
        }
    }
}

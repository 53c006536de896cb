/*
 * Shows the launcher home screen: a grid of visible apps fed by HomeViewModel, a wallpaper picked
 * from the first lockdown settings record, and a hidden admin entry reached by tapping the
 * background quickly. Before they are displayed, app records are checked against PackageManager,
 * and records whose package is gone are deleted through the view model. Enough taps open
 * LoginDialog, which calls back into onActionButtonClicked. With no saved token, the PIN and
 * device IMEI go to login; on success the token is saved, the socket client started and admin
 * settings opened. With a token already saved, navigation goes there directly.
 */
package com.pelvazo.launcher.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.pelvazo.launcher.R
import com.pelvazo.launcher.data.model.ApiResponse
import com.pelvazo.launcher.data.model.AppInfo
import com.pelvazo.launcher.data.model.EnrollmentResponse
import com.pelvazo.launcher.data.remote.ApiResponseError
import com.pelvazo.launcher.data.remote.Status
import com.pelvazo.launcher.databinding.FragmentHomeBinding
import com.pelvazo.launcher.manager.MdmExecutorProvider
import com.pelvazo.launcher.ui.adapter.HomeScreenAppsAdapter
import com.pelvazo.launcher.ui.viewModel.HomeViewModel
import com.pelvazo.launcher.ui.viewModel.LockdownSettingsViewModel
import com.pelvazo.launcher.utils.Helper
import com.pelvazo.launcher.utils.SocketClient
import com.pelvazo.launcher.utils.getTAG
import com.pelvazo.launcher.utils.makeStatusBarTransparent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment:  Hilt_HomeFragment(), LoginDialog.DialogLoginListener {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    private val binding get() = _binding!!

    lateinit var navController: NavController

    val viewModel: HomeViewModel by activityViewModels()
    val lockdownSettingsViewModel: LockdownSettingsViewModel by  activityViewModels()

    @Inject
    lateinit var mdmExecutorProvider: MdmExecutorProvider

    private var loginDialog: LoginDialog? = null
    /**
     * Shared by the tap handler and the login callback, and reset whenever the dialog opens or
     * admin settings is reached.
     */
    private val clickCounter = ClickCounter()

    @Inject lateinit var socketClient: SocketClient

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        // Registers the wallpaper observer on the view lifecycle, so it stops when the view is
        // destroyed.
        observeSettings()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { it.makeStatusBarTransparent(false) }

        initUI()
    }


    private fun initUI(){

        // The cast requires the activity to host a NavHostFragment at nav_host_fragment; a missing
        // activity or fragment makes it throw.
        val navHostFragment = activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)
                as NavHostFragment

        navController = navHostFragment.navController

        val adapter = HomeScreenAppsAdapter(requireContext())
        binding.gridView.adapter = adapter

            // Position indexes the adapter's current appsList, which the apps observer below
            // replaces; apps with no launch intent are ignored.
            binding.gridView.setOnItemClickListener { parent, view, position, id ->
                val pkgName = adapter.appsList!![position].packageName
                val appIntent: Intent? = context?.packageManager?.getLaunchIntentForPackage(pkgName.toString())

                if (appIntent != null) {
                    startActivity(appIntent)
                }
            }


        viewModel.apps.observe(viewLifecycleOwner) {
            val pm: PackageManager = requireContext().packageManager
            // Only records with show set become display items; hidden records and missing packages
            // map to null and are dropped by filterNotNull, so the grid can be shorter than the
            // stored list.
            val appList = it.map { app ->

                try {
                    if(app.show) {
                        // Throws for a package that is no longer installed.
                        pm.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)

                        AppInfo().apply {
                            label = app.label
                            packageName = app.packageName
                            // A shown app must have icon bytes, or the non-null assertion throws.
                            icon = Helper.byteArrayToDrawable(requireContext(), app.icon!!)
                        }
                    } else {
                        null
                    }

                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e(getTAG(), "Package ${app}.packageName cannot be found on the system")
                    // Removes the stale record; an absent package name is passed as an empty
                    // string.
                    viewModel.deleteApp(app.packageName ?: "")
                    null
                }
            }.filterNotNull()

            adapter.appsList = appList.toMutableList()
        }


        // Each tap schedules a counter reset after three seconds; enough quick taps open the login dialog.
        binding.rootLayout.setOnClickListener {
            // Each tap launches its own three-second reset. If increment reports true, the dialog
            // opens, the counter resets and only this tap's job is cancelled, while jobs from
            // earlier taps still run and reset the counter again later.
            val job = lifecycleScope.launch {
                delay(3000)
                clickCounter.reset()
            }

            if(clickCounter.increment()){
                loginDialog = LoginDialog()
                loginDialog?.show(childFragmentManager, "login_dialog")
                // Set right after show, so the dialog's buttons call back into this fragment.
                loginDialog?.setDialogLoginListener(this)
                clickCounter.reset()

                job.cancel()
            }
        }

    }


    private fun observeSettings() {
        lockdownSettingsViewModel.settings.observe(viewLifecycleOwner) {
            // Only the first settings record is used; an empty list leaves the current background
            // unchanged.
            if(it.isNotEmpty()) {
                // Any unmatched or null wallpaper name falls back to the default background.
                val imageResId = when(it[0].wallPaper){
                    "MTN"->R.drawable.background
                    "Vodacom" -> R.drawable.vodacom_wallpaper
                    "Telkom" -> R.drawable.telkom_bg
                    else -> R.drawable.background
                }

                val imageDrawable = ContextCompat.getDrawable(requireContext(), imageResId)
                binding.rootLayout.background = imageDrawable
            }
        }
    }



    override fun onActionButtonClicked(pin: String) {

        // A saved token skips login entirely, so the PIN is not sent to the server in that branch.
        if(viewModel.isTokenNull()){
            // Runs on the main dispatcher, so the LiveData observe call below happens on the main
            // thread as LiveData requires.
            CoroutineScope(Dispatchers.Main).launch {
                val imei = mdmExecutorProvider.getInstance().imei
                imei?.let {
                    val loginResponse = viewModel.login(it, pin)

                    // A new observer is added on each login attempt and reacts to every status the
                    // returned LiveData emits.
                    loginResponse.observe(viewLifecycleOwner, Observer { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                resource.data?.let {
                                    viewModel.saveToken(
                                        pin,
                                        ((it as ApiResponse<*>).success as EnrollmentResponse).token
                                    )

                                    // The socket client starts only after the token has been
                                    // saved.
                                    socketClient.start()

                                    val directions =
                                        HomeFragmentDirections.actionHomeFragmentToAdminSettingssFragment()
                                    navController.navigate(directions)

                                    clickCounter.reset()
                                }

                                return@Observer
                            }

                            else -> {
                                resource.data?.let {
                                    // Any non-success status carrying data is treated as an
                                    // ApiResponseError, and only the first error message is
                                    // logged.
                                    Log.e(getTAG(),(it as ApiResponseError).errors[0].message.toString())
                                }
                                return@Observer
                            }
                        }
                    })
                } ?: Helper.displayMessage(requireContext(), "Could not get imei from device. Problem with MDM agent.")
            }

        } else {
            // popUpTo homeFragment, not inclusive, keeps home on the back stack and clears
            // anything above it before admin settings is shown.
            navController.navigate(R.id.adminSettingsFragment, null,
                NavOptions.Builder()
                    .setPopUpTo(R.id.homeFragment, false)
                    .build())
            clickCounter.reset()
        }
    }

    /**
     * Closing the dialog triggers nothing here; the counter is left to the pending reset jobs.
     */
    override fun onCloseButtonClicked() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view, so a fragment kept on the back stack holds no old view tree.
        _binding = null
    }
}

/*
 * Shows the admin settings screen: a list of setting entries supplied by a view model shared with
 * the hosting activity, under a toolbar wired to the activity's navigation controller.
 * onCreateView inflates the binding. onViewCreated builds the toolbar, adapter and list, then
 * observes the view model and hands each update to the adapter as a mutable copy. Tapping an entry
 * passes an action string to the adapter callback, which opens a nav destination, the system
 * settings screen or an exit confirmation. View-bound references exist only between initUI and
 * onDestroyView.
 */
package com.pelvazo.launcher.ui.admin

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvazo.launcher.R
import com.pelvazo.launcher.databinding.FragmentAdminSettingsBinding
import com.pelvazo.launcher.ui.adapter.AdminSettingsAdapter
import com.pelvazo.launcher.ui.common.InfoDialog
import com.pelvazo.launcher.ui.viewModel.AdminSettingsViewModel
import com.pelvazo.launcher.utils.LauncherUtils
import com.pelvazo.launcher.utils.makeStatusBarTransparent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AdminSettingsFragment : Hilt_AdminSettingsFragment() {
    private var _binding: FragmentAdminSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private lateinit var navController: NavController
    private var recyclerView: RecyclerView? = null

    private var adapter: AdminSettingsAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * activityViewModels scopes the instance to the hosting activity, so fragments in the same
     * activity share it and its setting items.
     */
    val viewModel by activityViewModels<AdminSettingsViewModel>()

    companion object {
        fun newInstance(): AdminSettingsFragment {
            return AdminSettingsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAdminSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.makeStatusBarTransparent(false)
        initUI()
        // initUI must run before this, since the callback asserts adapter is non-null. Observing
        // with viewLifecycleOwner stops delivery once the view is destroyed, after which adapter
        // is null.
        viewModel.settingItems.observe(viewLifecycleOwner) { items->
            adapter!!.settingsList = items.toMutableList()
        }
    }

    private fun initUI() {
        val toolBar = binding.toolbar
        // The NavHostFragment is looked up in the activity's fragment manager, so navigation goes
        // through the activity's host.
        val navHostFragment = activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Top-level destinations come from the graph. No drawer is attached, and a fallback
        // returning false reports an up press the controller can't handle as unhandled.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        toolBar.setupWithNavController(navController, appBarConfiguration)
        recyclerView = binding.appDrawerRecylerView
        // Action strings that match no branch are ignored.
        adapter = AdminSettingsAdapter { actionStr ->
            when(actionStr) {
                "lockdown settings" -> {
                    val action = AdminSettingsFragmentDirections.actionAdminSettingsToLockdownSettingsFragment()
                    navController.navigate(action)
                }
                "permissions" -> {
                    val action = AdminSettingsFragmentDirections.actionAdminSettingsToPermissionsFragment()
                    navController.navigate(action)
                }
                "system settings" -> {
                    // Opens the device Settings screen as a separate activity, outside the nav
                    // graph.
                    val intent = Intent(Settings.ACTION_SETTINGS).apply{}
                    startActivity(intent)
                }
                "allowed apps" -> {
                    val action = AdminSettingsFragmentDirections.actionAdminSettingsToAllowedApplicationsFragment()
                    navController.navigate(action)
                }
                "exit" -> {
                    // Only the positive button acts: it calls LauncherUtils.showDefaultHomeApps,
                    // then finishes the activity.
                    InfoDialog(requireActivity()).displayNegativeButton()
                        .displayPositiveButton("OK",) {
                                _, _ ->
                            LauncherUtils.showDefaultHomeApps(requireActivity())
                            requireActivity().finish()
                        }
                        .show("Are you sure you want to exit?")
                }
            }
        }
        // LinearLayoutManager lays the entries out as a single vertical column.
        layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view, so a fragment kept on the back stack holds no old view tree.
        _binding = null
        recyclerView = null
        adapter = null
        layoutManager = null
    }
}

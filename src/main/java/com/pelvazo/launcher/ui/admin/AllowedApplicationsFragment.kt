/*
 * Shows a searchable list of apps taken from a view model shared with the activity, and opens an
 * update screen when one is tapped. onViewCreated makes the status bar transparent, then initUI
 * wires the toolbar, list, adapter and search box. Only after that does observeSettings push each
 * app list into the adapter; the observer dereferences the adapter with !!, so this order is
 * required.
 */
package com.pelvazo.launcher.ui.admin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvazo.launcher.R
import com.pelvazo.launcher.databinding.FragmentAllowedApplicationsBinding
import com.pelvazo.launcher.ui.adapter.AllowedApplicationsAdapter
import com.pelvazo.launcher.ui.viewModel.AllowedApplicationsViewModel
import com.pelvazo.launcher.utils.makeStatusBarTransparent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllowedApplicationsFragment : Hilt_AllowedApplicationsFragment() {

    private lateinit var navController: NavController
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: AllowedApplicationsAdapter? = null
    /**
     * Scoped to the activity, so the app chosen here is visible to other fragments of the same
     * activity that use activityViewModels.
     */
    val viewModel: AllowedApplicationsViewModel by activityViewModels()
    private var _binding: FragmentAllowedApplicationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance() = AllowedApplicationsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAllowedApplicationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            it.makeStatusBarTransparent(false)
        }
        initUI()
        observeSettings()
    }

    private fun initUI(){
        // App Bar Configuration
        val toolbar: Toolbar = binding.toolbar
        // The unchecked cast throws if there is no activity or no fragment with this id, so it
        // requires the activity to host the nav host.
        val navHostFragment = activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Only the graph's start destination counts as top level, there is no drawer, and a failed
        // navigate-up is reported as unhandled by returning false.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph).apply {
            setOpenableLayout(null)
            setFallbackOnNavigateUpListener {  false  }
        }.build()
        toolbar.setupWithNavController(navController, appBarConfiguration)

        //Applications Recycler View
        recyclerView = binding.appDrawerRecylerView
        // The app is stored in the shared view model before navigating, so the update screen can
        // read it once it opens.
        val appsAdapter = AllowedApplicationsAdapter { app ->
            viewModel.setSelectedApp(app)
            val directions = AllowedApplicationsFragmentDirections.actionAllowedApplicationsToUpdateApplicationFragment()
            navController.navigate(directions)
        }
        adapter = appsAdapter
        appsAdapter.context = requireContext()
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        layoutManager = manager
        recyclerView?.layoutManager = manager
        recyclerView?.adapter = adapter

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the widget's default handling.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query becomes an empty string, and the list is filtered on every
                // keystroke.
                adapter?.filter(newText?:"")
                return true
            }
        })
    }

    private fun observeSettings() {
        // Tied to the view lifecycle, so updates stop before onDestroyView nulls the adapter that
        // the !! depends on.
        viewModel.apps.observe(viewLifecycleOwner) { apps ->
            adapter!!.appsList = apps.toMutableList()
        }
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

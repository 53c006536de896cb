/*
 * Acts as a home launcher that enforces the first lockdown settings row on the device. onCreate
 * attaches a settings observer that turns on NFC, GPS, data, airplane mode, rotation and a forced
 * APN as flagged, and sets the screen orientation. It also registers system broadcast receivers, a
 * default-network callback (Q and newer) or a connectivity receiver (older), and a content
 * observer on the accelerometer rotation setting. onDestroy removes the same set using matching
 * SDK checks. Below Android 12, window focus changes start or pause the notification panel
 * collapse manager.
 */
package com.pelvazo.launcher.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.database.ContentObserver
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.pelvazo.launcher.R
import com.pelvazo.launcher.data.db.entity.LockdownSetting
import com.pelvazo.launcher.data.repo.ApnRepository
import com.pelvazo.launcher.data.repo.PackagesRepository
import com.pelvazo.launcher.manager.AirplaneModeManager
import com.pelvazo.launcher.manager.DataManager
import com.pelvazo.launcher.manager.GPSManager
import com.pelvazo.launcher.manager.NFCManager
import com.pelvazo.launcher.manager.NotificationPanelCollapseManager
import com.pelvazo.launcher.manager.PermissionManager
import com.pelvazo.launcher.manager.RotationManager
import com.pelvazo.launcher.manager.VolumeRangeManager
import com.pelvazo.launcher.receiver.AirplaneModeReceiver
import com.pelvazo.launcher.receiver.DataStateReceiver
import com.pelvazo.launcher.receiver.GPSStateReceiver
import com.pelvazo.launcher.receiver.InstalledApplicationsChangedReceiver
import com.pelvazo.launcher.receiver.NfcStateReceiver
import com.pelvazo.launcher.receiver.RecentAppsButtonReceiver
import com.pelvazo.launcher.receiver.VolumeChangeReceiver
import com.pelvazo.launcher.ui.viewModel.LockdownSettingsViewModel
import com.pelvazo.launcher.utils.LauncherUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var apnRepository: ApnRepository

    @Inject
    lateinit var packagesRepository: PackagesRepository

    @Inject
    lateinit var volumeRangeManager: VolumeRangeManager

    @Inject
    lateinit var rotationManager: RotationManager

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var airplaneModeManager: AirplaneModeManager

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var gpsManager: GPSManager

    @Inject
    lateinit var nfcManager: NFCManager

    @Inject
    lateinit var notificationPanelCollapseService: NotificationPanelCollapseManager

    /**
     * Assigned in onCreate before the network callback is registered, because the callback reads
     * it. onDestroy also uses it on Q and newer.
     */
    private lateinit var connectivityManager: ConnectivityManager

    val viewModel: LockdownSettingsViewModel by viewModels()
    /**
     * Holds the observer added on the latest focus change so the next change can remove it. It
     * stays null until the first focus change, and it is only set below Android 12.
     */
    private var focusObserver: Observer<List<LockdownSetting>>? = null

    /**
     * Each receiver is created once per activity instance, because unregisterReceiver must receive
     * the same object that was registered.
     */
    private val nfcStateReceiver = NfcStateReceiver()
    private val gpsStateReceiver = GPSStateReceiver()
    private val dataStateReceiver = DataStateReceiver()
    private val airplaneModeReceiver = AirplaneModeReceiver()
    private val volumeChangeReceiver = VolumeChangeReceiver()
    private val recentAppsButtonReceiver = RecentAppsButtonReceiver()
    private val installedApplicationReceiver = InstalledApplicationsChangedReceiver()

    /**
     * Registered in onCreate on the accelerometer rotation setting. Each change to that setting
     * asks rotationManager to re-apply rotation.
     */
    private val contentObserver: ContentObserver = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            rotationManager.enableRotationByReceiver()
        }
    }

    // Re-applies the mobile data setting when the default network is not cellular or is lost
    private val networkCallback = (object : ConnectivityManager.NetworkCallback() {
        // getNetworkCapabilities can return null, which makes hasCellularConnection null, and the
        // == false test then skips it. Example: a Wi-Fi default network gives false and re-applies
        // data. A cellular one gives true and does nothing.
        override fun onAvailable(network: Network) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            val hasCellularConnection =
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            if (hasCellularConnection == false) {
                dataManager.enableDataByReceiver()
            }
        }

        override fun onLost(network: Network) {
            dataManager.enableDataByReceiver()
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // The settings observer is attached before the receivers and callbacks are registered. It
        // is bound to this activity's lifecycle.
        observeSettings()
        registerReceivers()

        connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On Q and newer, default-network changes come through networkCallback. Older versions use
        // the CONNECTIVITY_ACTION broadcast to dataStateReceiver. onDestroy must use the same
        // check to remove whichever one was registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            val cellularIntentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiver(dataStateReceiver, cellularIntentFilter)
        }

        // With notifyForDescendants set to true, changes under this setting URI also reach
        // contentObserver.
        contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            true,
            contentObserver)


        // When another app is the default home, the user is shown the home app chooser on every
        // creation of this activity.
        if (!LauncherUtils.isDefaultLauncher(this@MainActivity)) LauncherUtils.showDefaultHomeApps(
            this@MainActivity
        )
    }

    override fun onStart() {
        super.onStart()

        // Each start launches a new installed-apps sync on the IO dispatcher, so the package scan
        // does not block the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            packagesRepository.syncInstalledApps()
        }
    }

    override fun onDestroy() {
        unregisterReceivers()
        contentResolver.unregisterContentObserver(contentObserver)
        // The collapse manager is only driven below Android 12 by onWindowFocusChanged, so only
        // there is it paused on destroy.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            notificationPanelCollapseService.pause()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } else {
            unregisterReceiver(dataStateReceiver)
        }
        super.onDestroy()
    }

    // Back is ignored while the home screen is shown
    override fun onBackPressed() {
        // The !! expects activity_main to contain nav_host_fragment as a NavHostFragment.
        // Otherwise this throws on back.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        val currentDestination = navHostFragment!!.navController.currentDestination
        // The destination label is compared with the literal "Home". A null destination has a null
        // label, so back is passed on in that case.
        if (currentDestination?.label != "Home") {
            super.onBackPressed()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Runs only below Android 12 (S), matching the pause in onDestroy. Only the first
            // settings row is read, and an empty list leaves the collapse service unchanged. The
            // observer of the previous focus change is removed, so only the latest focus applies.
            focusObserver?.let { viewModel.settings.removeObserver(it) }
            focusObserver = Observer {
                if (it.isNotEmpty()) {
                    if (it[0].enableDevicePullDown) {
                        notificationPanelCollapseService.start(hasFocus, false)
                    } else {
                        notificationPanelCollapseService.pause()
                    }
                }
            }
            // The observer is bound to this activity's lifecycle, so it is also dropped when the
            // activity is destroyed.
            viewModel.settings.observe(this, focusObserver!!)
        }
    }

    private fun registerReceivers() {
        val nfcIntentFilter = IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        registerReceiver(nfcStateReceiver, nfcIntentFilter)

        val gpsIntentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        registerReceiver(gpsStateReceiver, gpsIntentFilter)

        val airplaneModeIntentFilter = IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED)
        registerReceiver(airplaneModeReceiver, airplaneModeIntentFilter)

        // This action is given as a literal string rather than a framework constant.
        val volumeChangeIntentFilter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        registerReceiver(volumeChangeReceiver, volumeChangeIntentFilter)

        // ACTION_CLOSE_SYSTEM_DIALOGS is only listened for below Android 12. unregisterReceivers
        // repeats this check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val recentAppsButtonIntentFilter =
                IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            registerReceiver(recentAppsButtonReceiver, recentAppsButtonIntentFilter)
        }

        val installedApplicationIntentFilter = IntentFilter()
        installedApplicationIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        installedApplicationIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package added and removed broadcasts carry a package: data URI. Without this scheme the
        // filter would match neither action.
        installedApplicationIntentFilter.addDataScheme("package")
        registerReceiver(installedApplicationReceiver, installedApplicationIntentFilter)
    }

    /**
     * Must mirror registerReceivers exactly, including the SDK check for recentAppsButtonReceiver.
     * Unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private fun unregisterReceivers() {
        unregisterReceiver(nfcStateReceiver)
        unregisterReceiver(gpsStateReceiver)
        unregisterReceiver(airplaneModeReceiver)
        unregisterReceiver(volumeChangeReceiver)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            unregisterReceiver(recentAppsButtonReceiver)
        }

        // This receiver is unconditional, like its registration, so it is always unregistered.
        unregisterReceiver(installedApplicationReceiver)
    }

    // Applies the first lockdown setting whenever the settings change
    private fun observeSettings() {
        // An empty list changes nothing. Each flag only acts when true. A false flag does not undo
        // what an earlier true value applied.
        viewModel.settings.observe(this) {
            if (it.isNotEmpty()) {
                if (it[0].enableNFCAlways) {
                    nfcManager.enableNfc(true)
                }

                if (it[0].enableGPSAlways) {
                    gpsManager.enableGPS(true)
                }

                if (it[0].enableDataAlways) {
                    dataManager.enableData(true)
                }

                if (it[0].enableAirplaneMode) {
                    airplaneModeManager.enableAirplaneMode(false)
                }

                // Rotation is applied only when the app may modify system settings. Otherwise the
                // flag is ignored.
                if (permissionManager.isModifySystemSettingsEnabled && it[0].enableRotation) {
                    rotationManager.enableRotation(false)
                }

                // The APN is written only when forcing is on and both values are non-null. The !!
                // below rely on that same condition.
                if (it[0].enableForceApn && it[0].apn != null && it[0].apnName != null) {
                    apnRepository.writeApnSetting(it[0].apn!!, it[0].apnName!!)
                }

                // Any value other than exactly "Portrait" gives landscape. For example, null,
                // "portrait" or "Landscape" all lock the activity to landscape.
                requestedOrientation = if (it[0].orientation == "Portrait") {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }
    }
}

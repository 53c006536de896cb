/*
 * Keeps the launcher in step with a server over a socket.io connection and mirrors what the server
 * sends into local repositories and use cases. start() opens the socket with the stored token,
 * attaches the connect listener at once and the event listeners a second later, and in parallel
 * loads or seeds the single cached LockdownSetting. Server events and the fetches run on connect
 * parse JSON or repository results and hand them to updateLocalSetting, the app updaters or the
 * profile-instance use cases. Most work runs in new CoroutineScope(Dispatchers.IO) coroutines that
 * nothing cancels, so calls return before their effects land.
 */
package com.pelvazo.launcher.utils

import android.util.Log
import com.pelvazo.launcher.data.db.entity.LockdownSetting
import com.pelvazo.launcher.data.model.ApiResponse
import com.pelvazo.launcher.data.model.request.AppRequest
import com.pelvazo.launcher.data.model.response.AppsResponse
import com.pelvazo.launcher.data.model.response.LockdownSettingGeneralResponse
import com.pelvazo.launcher.data.model.response.LockdownSettingResponse
import com.pelvazo.launcher.data.model.response.ProfileActionRetryPayload
import com.pelvazo.launcher.data.model.response.ProfileInstancePayload
import com.pelvazo.launcher.data.remote.ApiResponseError
import com.pelvazo.launcher.data.remote.Status
import com.pelvazo.launcher.data.repo.AppsRepository
import com.pelvazo.launcher.data.repo.LockdownSettingsRepository
import com.pelvazo.launcher.data.repo.SocketRepository
import com.pelvazo.launcher.data.repo.TokenRepository
import com.pelvazo.launcher.manager.MdmExecutorProvider
import com.pelvazo.launcher.usecase.ExecuteProfileInstanceActionsUseCase
import com.pelvazo.launcher.usecase.GetProfileInstancesUseCase
import com.pelvazo.launcher.usecase.RetryProfileInstanceActionUseCase
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SocketClient @Inject constructor(
    private val tokenRepository: TokenRepository,
    private val socketRepository: SocketRepository,
    private val lockdownSettingsRepository: LockdownSettingsRepository,
    private val appsRepository: AppsRepository,
    private val mdmExecutorProvider: MdmExecutorProvider,
    private val executeProfileInstanceActionsUseCase: ExecuteProfileInstanceActionsUseCase,
    private val getProfileInstancesUseCase: GetProfileInstancesUseCase,
    private  val retryProfileInstanceActionUseCase: RetryProfileInstanceActionUseCase,


) {
    /**
     * Set true at the end of start() and false in end().
     */
    @Volatile
    private var isInitialized: Boolean = false

    /**
     * Serialises updateLocalSetting coroutines, so one response's field copies and database write
     * finish before the next response starts.
     */
    private val mutex: Mutex = Mutex()
    /**
     * Cached settings row, null until start()'s loading coroutine fills it; updateLocalSetting
     * mutates this same object in place before saving it.
     */
    @Volatile
    private var lockdownSetting: LockdownSetting? = null

    fun start() {
        // Throws IllegalStateException with this message when no token is stored, so start() must
        // run after a token is saved.
        val token = checkNotNull(tokenRepository.getToken())
        { "Token must not be null" }

        socketRepository.createSocket(token)
        // Attached before the delayed block, so the fetches run on connect do not wait out the
        // one-second delay.
        socketRepository.socket?.on(Socket.EVENT_CONNECT, onServerConnect);

        // An event that arrives before these calls finds no listener here.
        CoroutineScope(Dispatchers.IO).launch {
            // Give the socket a moment before registering the event listeners
            delay(1000L)
            socketRepository.socket?.on("v1:launcherSetting:updated", onSettingUpdated)
            socketRepository.socket?.on("v1:launcherApps:updated", onAppUpdated)
            socketRepository.socket?.on("v1:launcherSetting:profileInstances:executeLockDown",onExecuteProfileAction)
            socketRepository.socket?.on("v1:launcherSetting:profileInstances:retryProfileAction",onRetryProfileAction)
        }

        CoroutineScope(Dispatchers.IO).launch {
            var setting =
                lockdownSettingsRepository.lockdownSettings
            // first() takes the flow's current list and then stops collecting, so later database
            // changes do not reach lockdownSetting through this path.
            val settings = setting.first()
            if (settings.isNotEmpty())
            {
                // Only the first row is used; any other rows are ignored.
                lockdownSetting = settings[0]
            }
            else{
                // No local setting yet: store the defaults and read them back
                runBlocking {
                    // runBlocking holds this IO thread until the insert returns, so the read below
                    // runs after it.
                    lockdownSettingsRepository.add(
                        LockdownSetting(
                        id = 0,
                        enableLauncher = true,
                        enableDevicePullDown = false,
                        enableDataAlways=true,
                        enableNFCAlways=true,
                        enableGPSAlways=true,
                        enableAirplaneMode =true,
                        enablePowerButton = true,
                        enableRecentButton =true,
                        canViewAppIcon = true,
                        enableVolumeRange= false,
                        enableRotation= false,
                        minVolume = null,
                        maxVolume = null,
                        textColor = "#FFFFFF",
                        wallPaper = "Pelvazo",
                        orientation = "Portrait",
                        enableForceApn = false,
                        apn = null,
                        apnName = null
                    )
                    )
                }
                setting =
                    lockdownSettingsRepository.lockdownSettings
                // Throws IndexOutOfBoundsException if the list is still empty after the insert.
                lockdownSetting = setting.first()[0]
            }
        }

        // Runs as soon as both coroutines are launched, while the delayed listener setup and the
        // settings load may still be pending.
        isInitialized = true
    }

    /**
     * Closes the current socket and clears the repository's reference; a later start() builds a
     * new socket and attaches all listeners again.
     */
    fun end() {
        val socket = socketRepository.socket
        socket?.close()
        socketRepository.clear()
        isInitialized = false
    }

    /**
     * args[0] holds the event payload, whose string form is parsed as
     * LockdownSettingGeneralResponse. A missing argument or bad JSON throws, and the catch only
     * prints it. Because this is a var, start() attaches whatever listener the property holds when
     * the delayed block runs.
     */
    var onSettingUpdated = Emitter.Listener { args ->
        val moshi = MoshiWrapper()
        try {
            val response =
                moshi.fromJson(
                    LockdownSettingGeneralResponse::class.java,
                    args[0].toString()
                )
            updateLocalSetting(response?.lockdownSetting)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles a change to one app; the parsed AppRequest is applied by package name in
     * updateLocalApp.
     */
    var onAppUpdated = Emitter.Listener { args ->
        val moshi = MoshiWrapper()
        try {
            val response =
                moshi.fromJson(AppRequest::class.java, args[0].toString())
            if (response != null) {
                updateLocalApp(response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the raw payload at error level, then runs the profile-instance actions off the socket's
     * event thread; a payload without a profileInstance does nothing.
     */
    var onExecuteProfileAction = Emitter.Listener { args ->
        val moshi = MoshiWrapper()
        try {
            Log.e("Socket",args[0].toString())
            val response = moshi.fromJson(ProfileInstancePayload::class.java, args[0].toString())
            val profileInstance = response?.profileInstance
            if (profileInstance != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Start the lockdown process
                    executeProfileInstanceActionsUseCase(profileInstance)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The whole parsed payload is passed to the retry use case; only a null parse result is
     * skipped.
     */
    var onRetryProfileAction = Emitter.Listener { args ->
        val moshi = MoshiWrapper()
        try {
            Log.e("Testing",args[0].toString())
            val response = moshi.fromJson(ProfileActionRetryPayload::class.java, args[0].toString())
            if (response != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    retryProfileInstanceActionUseCase(response)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on every connect event the socket fires, and the three fetches start as separate
     * coroutines with no order between them.
     */
    private val onServerConnect = Emitter.Listener {
        Log.d(TAG, "Connected")
        getRemoteSetting()
        getRemoteApps()
        getProfileInstances()

    }

    /**
     * Asks the server for this device's settings by IMEI. A null IMEI makes the !! throw inside
     * the coroutine, and a null repository result skips the when.
     */
    fun getRemoteSetting() {
        CoroutineScope(Dispatchers.IO).launch {
            val imei = mdmExecutorProvider.getInstance().imei
            val responseLockdownSetting =
                lockdownSettingsRepository.getRemoteSetting(imei!!)
            responseLockdownSetting?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        val data = it.data
                        if (data != null) {
                            // The cast is unchecked, so at runtime only the ApiResponse type is
                            // checked. A null success reaches updateLocalSetting as null, and that
                            // call returns without doing anything.
                            val settingResponse = (data as ApiResponse<LockdownSettingGeneralResponse>).success
                            updateLocalSetting(settingResponse?.lockdownSetting)
                        }
                    }
                    Status.ERROR -> {
                        Log.e(TAG, it.toString())
                        val data = it.data
                        if (data != null) {
                            // Logs the whole resource first, then only the first entry in errors.
                            val e = data as ApiResponseError
                            Log.e(
                                TAG,
                                e.errors[0].message.toString()
                            )
                        }
                    }
                    else -> {
                        // Any other status prints to standard output without a newline.
                        System.out.print("Nothing")
                    }
                }
            }

        }
    }

    /**
     * Copies the server values into the in-memory entity and then saves that whole row, under the
     * mutex so two updates don't mix. It does nothing when the response is null, and each
     * assignment is skipped while no local setting has been loaded yet.
     */
    fun updateLocalSetting(lockdownSettingRes: LockdownSettingResponse?) {
        if (lockdownSettingRes != null) {
            // The caller returns at once. When two responses arrive close together, the one whose
            // coroutine takes the mutex last decides the saved values, whatever order they were
            // called in.
            CoroutineScope(Dispatchers.IO).launch {
                mutex.withLock {
                    lockdownSetting?.remoteId = lockdownSettingRes.id
                    lockdownSetting?.enableLauncher = lockdownSettingRes.enableLauncher
                    lockdownSetting?.enableDevicePullDown = lockdownSettingRes.enableDevicePullDown
                    lockdownSetting?.enableDataAlways = lockdownSettingRes.enableDataAlways
                    lockdownSetting?.enableNFCAlways = lockdownSettingRes.enableNFCAlways
                    lockdownSetting?.enableGPSAlways = lockdownSettingRes.enableGPSAlways
                    lockdownSetting?.enableAirplaneMode = lockdownSettingRes.enableAirplaneMode
                    lockdownSetting?.enablePowerButton = lockdownSettingRes.enablePowerButton
                    lockdownSetting?.enableRecentButton = lockdownSettingRes.enableRecentButton
                    lockdownSetting?.canViewAppIcon = lockdownSettingRes.canViewAppIcon
                    lockdownSetting?.enableVolumeRange = lockdownSettingRes.enableVolumeRange
                    lockdownSetting?.enableRotation = lockdownSettingRes.enableRotation
                    // Null volume bounds from the server are copied as null, unlike enableForceApn
                    // below, which falls back to false.
                    lockdownSetting?.minVolume = lockdownSettingRes.minVolume
                    lockdownSetting?.maxVolume = lockdownSettingRes.maxVolume
                    lockdownSetting?.textColor = lockdownSettingRes.textColor
                    // The response field wallpaper is stored in the entity's wallPaper.
                    lockdownSetting?.wallPaper = lockdownSettingRes.wallpaper
                    lockdownSetting?.orientation = lockdownSettingRes.orientation
                    lockdownSetting?.enableForceApn = lockdownSettingRes.enableForceApn?: false
                    lockdownSetting?.apn = lockdownSettingRes.apn
                    lockdownSetting?.apnName = lockdownSettingRes.apnName

                    // Read once more, since start() may set the volatile field meanwhile.
                    if (lockdownSetting != null) {
                        // The whole row is written back, including the remoteId copied above.
                        lockdownSettingsRepository.update(lockdownSetting!!)
                    }
                }
            }
        }
    }

    /**
     * Changes only show and approved on the stored app with this package name; every other field
     * keeps its local value.
     */
    private fun updateLocalApp(appRequest: AppRequest) {
        CoroutineScope(Dispatchers.IO).launch {
            val app = appsRepository.getApp(appRequest.packageName)
            app.show = appRequest.show
            app.approved = appRequest.approved
            appsRepository.updateApp(app)
        }
    }

    /**
     * Replaces nothing itself; the whole list is handed to the repository in one call.
     */
    private fun updateLocalApps(apps: List<AppRequest>) {
        CoroutineScope(Dispatchers.IO).launch {
            appsRepository.updateLocalApps(apps)
        }
    }

    /**
     * Pulls the full app list after each connect, while onAppUpdated handles changes to one app at
     * a time.
     */
    fun getRemoteApps() {
        CoroutineScope(Dispatchers.IO).launch {
            val responseApps = appsRepository.getRemoteApps()
            responseApps.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        val data = it.data
                        if (data != null) {
                            // A null success throws on reading its apps, and the exception
                            // ends this coroutine.
                            val appsResponse = (data as ApiResponse<AppsResponse>).success
                            updateLocalApps(appsResponse.apps)
                        }
                    }
                    Status.ERROR -> {
                        Log.e(TAG, it.toString())
                        val data = it.data
                        if (data != null) {
                            val e = data as ApiResponseError
                            Log.e(
                                TAG,
                                e.errors[0].message.toString()
                            )
                        }
                    }
                    else -> {
                        System.out.print("Nothing")
                    }
                }
            }
        }
    }

    /**
     * The use case takes Unit as its only parameter, and its result is discarded.
     */
    private fun getProfileInstances()
    {
        CoroutineScope(Dispatchers.IO).launch {
            getProfileInstancesUseCase.invoke(Unit)
        }
    }

}

/*
 * Tells Hilt how to build the launcher's manager objects in the singleton component. Each provider
 * gives its manager the dependencies it needs, drawn from the application Context,
 * MdmExecutorProvider and LockdownSettingsRepository. None of the providers is scoped, so every
 * injection point gets a new manager instance rather than a shared one.
 */
package com.pelvazo.launcher.di

import android.content.Context
import com.pelvazo.launcher.data.repo.LockdownSettingsRepository
import com.pelvazo.launcher.manager.AirplaneModeManager
import com.pelvazo.launcher.manager.DataManager
import com.pelvazo.launcher.manager.GPSManager
import com.pelvazo.launcher.manager.MdmExecutorProvider
import com.pelvazo.launcher.manager.NFCManager
import com.pelvazo.launcher.manager.NotificationPanelCollapseManager
import com.pelvazo.launcher.manager.PermissionManager
import com.pelvazo.launcher.manager.RecentAppsManager
import com.pelvazo.launcher.manager.RotationManager
import com.pelvazo.launcher.manager.VolumeRangeManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ManagerModule {


    @Provides
    fun provideNotificationPanelCollapseManager(
        @ApplicationContext context: Context
    ): NotificationPanelCollapseManager {
        return NotificationPanelCollapseManager(context)
    }

    /**
     * NFCManager, GPSManager, AirplaneModeManager and DataManager all take the same pair, the
     * executor provider and then the lockdown settings repository, in that order.
     */
    @Provides
    fun provideNFCManager(
        @ApplicationContext context: Context,
        mdmExecutorProvider: MdmExecutorProvider,
        lockdownSettingsRepository: LockdownSettingsRepository,
    ): NFCManager {
        return NFCManager(mdmExecutorProvider, lockdownSettingsRepository)
    }

    @Provides
    fun provideGPSManager(
        @ApplicationContext context: Context,
        mdmExecutorProvider: MdmExecutorProvider,
        lockdownSettingsRepository: LockdownSettingsRepository,
    ): GPSManager {
        return GPSManager(mdmExecutorProvider, lockdownSettingsRepository)
    }

    @Provides
    fun provideAirplaneModeManager(
        @ApplicationContext context: Context,
        mdmExecutorProvider: MdmExecutorProvider,
        lockdownSettingsRepository: LockdownSettingsRepository,
    ): AirplaneModeManager {
        return AirplaneModeManager(mdmExecutorProvider, lockdownSettingsRepository)
    }

    /**
     * PermissionManager and NotificationPanelCollapseManager get only the application Context,
     * never an Activity context, because this module lives in the singleton component.
     */
    @Provides
    fun providePermissionManager(
        @ApplicationContext context: Context
    ): PermissionManager {
        return PermissionManager(context)
    }

    /**
     * VolumeRangeManager and RotationManager receive the Context and the repository but no
     * executor provider.
     */
    @Provides
    fun provideVolumeRangeManager(
        @ApplicationContext context: Context,
        lockdownSettingsRepository: LockdownSettingsRepository
    ): VolumeRangeManager {
        return VolumeRangeManager(context, lockdownSettingsRepository)
    }

    /**
     * Only RecentAppsManager takes all three dependencies, and its constructor order is Context,
     * repository, provider, unlike the provider-first order used for NFCManager and the others.
     */
    @Provides
    fun provideRecentAppsManager(
        @ApplicationContext context: Context,
        lockdownSettingsRepository: LockdownSettingsRepository,
        mdmExecutorProvider: MdmExecutorProvider
    ): RecentAppsManager {
        return RecentAppsManager(context, lockdownSettingsRepository, mdmExecutorProvider)
    }

    @Provides
    fun provideRotationManager(
        @ApplicationContext context: Context,
        lockdownSettingsRepository: LockdownSettingsRepository,
    ): RotationManager {
        return RotationManager(context, lockdownSettingsRepository)
    }

    /**
     * Because this provider is unscoped, two classes that inject DataManager each get their own
     * instance, so any state it keeps is not shared between them.
     */
    @Provides
    fun provideDataManager(
        @ApplicationContext context: Context,
        mdmExecutorProvider: MdmExecutorProvider,
        lockdownSettingsRepository: LockdownSettingsRepository,
    ): DataManager {
        return DataManager(mdmExecutorProvider, lockdownSettingsRepository)
    }
}

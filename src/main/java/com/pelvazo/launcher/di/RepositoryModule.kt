/*
 * Supplies PackagesRepository to Hilt, built from the application context, the two DAOs, the
 * singleton ApiService and MdmExecutorProvider.
 */
package com.pelvazo.launcher.di

import android.content.Context
import com.pelvazo.launcher.data.db.dao.AppDao
import com.pelvazo.launcher.data.db.dao.HomeScreenAppDao
import com.pelvazo.launcher.data.remote.ApiService
import com.pelvazo.launcher.data.repo.PackagesRepository
import com.pelvazo.launcher.manager.MdmExecutorProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    /**
     * There is no scope annotation, so each injection site gets a new repository, even though the
     * ApiService it wraps is shared.
     */
    @Provides
    fun providePackagesRepository(
        @ApplicationContext context: Context,
        homeScreenAppDao: HomeScreenAppDao,
        appDao: AppDao,
        apiService: ApiService,
        mdmExecutorProvider: MdmExecutorProvider
    ) = PackagesRepository(context, homeScreenAppDao, appDao, apiService, mdmExecutorProvider)

}

/*
 * Builds the app's single network stack for Hilt: an OkHttp client with 20-second read and connect
 * timeouts and a logging interceptor, a Retrofit instance that uses that client with a Moshi JSON
 * converter, and the ApiService implementation that Retrofit generates. Dagger resolves the chain
 * client, then Retrofit, then ApiService from the parameters, and each object is created once per
 * application component.
 */
package com.pelvazo.launcher.di

import com.pelvazo.launcher.BuildConfig
import com.pelvazo.launcher.data.adapter.ProfileInstanceAdapterFactory
import com.pelvazo.launcher.data.remote.ApiService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient().newBuilder()
        okHttpClientBuilder.readTimeout(20, TimeUnit.SECONDS)
        okHttpClientBuilder.connectTimeout(20, TimeUnit.SECONDS)
        val loggingInterceptor = HttpLoggingInterceptor()
        // Full headers and bodies, credentials and device data among them, are logged in debug
        // builds only.
        loggingInterceptor.level =
            if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        okHttpClientBuilder.addInterceptor(loggingInterceptor)
        return okHttpClientBuilder.build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {

        // Moshi asks its factories in the order they were added, so ProfileInstanceAdapterFactory
        // gets the first chance at a type and the reflective Kotlin adapter handles everything
        // else.
        val moshi = Moshi.Builder()
            .add(ProfileInstanceAdapterFactory())
            .add(KotlinJsonAdapterFactory())
            .build()
        // The base URL comes from the JVM system property pelvazo.api.url when it is set, and from
        // the fixed default otherwise.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(System.getProperty("pelvazo.api.url", "https://mdm.launcher.example"))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService {
        // Because this is a singleton, every injection site shares one ApiService proxy.
        return retrofit.create(ApiService::class.java)
    }
}

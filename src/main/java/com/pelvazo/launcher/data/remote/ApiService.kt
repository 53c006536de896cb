/*
 * Retrofit interface of suspend calls to a device API, so callers must invoke them from a
 * coroutine. It covers launcher settings, device enrollment, launcher apps, the launcher PIN and
 * profile instances. Every call except enrollment puts the device imei into the path. Every call
 * returns its body wrapped in ApiResponse, with the payload type chosen per endpoint. Retrofit
 * builds the implementation from the annotations, so the paths and HTTP methods here are the whole
 * contract with the server.
 */
package com.pelvazo.launcher.data.remote

import com.pelvazo.launcher.data.model.ApiResponse
import com.pelvazo.launcher.data.model.EnrollmentRequest
import com.pelvazo.launcher.data.model.EnrollmentResponse
import com.pelvazo.launcher.data.model.request.AppRequest
import com.pelvazo.launcher.data.model.request.AppsRequest
import com.pelvazo.launcher.data.model.request.DeleteAppsRequest
import com.pelvazo.launcher.data.model.request.LockdownSettingRequest
import com.pelvazo.launcher.data.model.request.ProfileInstanceActionRequest
import com.pelvazo.launcher.data.model.request.ProfileInstanceRequest
import com.pelvazo.launcher.data.model.response.AppResponse
import com.pelvazo.launcher.data.model.response.AppsResponse
import com.pelvazo.launcher.data.model.response.LauncherPinResponse
import com.pelvazo.launcher.data.model.response.LockdownSettingGeneralResponse
import com.pelvazo.launcher.data.model.response.ProfileInstancesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    /* launcher settings */
    @GET("/api/v1/devices/launcher-setting/{imei}")
    suspend fun getLauncherSettings(@Path("imei") imei: String): ApiResponse<LockdownSettingGeneralResponse>
    /**
     * PUT updates and POST creates the same launcher-setting resource; both answer the setting.
     */
    @PUT("/api/v1/devices/launcher-setting/{imei}")
    suspend fun updateLauncherSettings(
        @Path("imei") imei: String,
        @Body setting: LockdownSettingRequest
    ): ApiResponse<LockdownSettingGeneralResponse>
    @POST("/api/v1/devices/launcher-setting/{imei}")
    suspend fun createLauncherSettings(
        @Path("imei") imei: String,
        @Body setting: LockdownSettingRequest
    ): ApiResponse<LockdownSettingGeneralResponse>

    /* launcher enrollment and app */
    @POST("/api/v1/devices/enroll")
    suspend fun enrollDevice(
        @Body enrollment: EnrollmentRequest
    ): ApiResponse<EnrollmentResponse>
    /**
     * Sends a batch of apps in one request, yet the answer is typed as a single AppResponse.
     */
    @POST("/api/v1/devices/launcher-app/{imei}")
    suspend fun createLauncherApps(
        @Path("imei") imei: String,
        @Body apps: AppsRequest
    ): ApiResponse<AppResponse>
    /**
     * Updates one app at the same path that the POST above uses to create a batch.
     */
    @PUT("/api/v1/devices/launcher-app/{imei}")
    suspend fun updateLauncherApp(
        @Path("imei") imei: String,
        @Body app: AppRequest): ApiResponse<AppResponse>
    /**
     * Deletion goes through POST to a /delete subpath with the app list in the body, rather than
     * through HTTP DELETE.
     */
    @POST("/api/v1/devices/launcher-app/{imei}/delete")
    suspend fun deleteLauncherApps(
        @Path("imei") imei: String,
        @Body apps: DeleteAppsRequest
    ): ApiResponse<AppResponse>
    @GET("/api/v1/devices/launcher-app/{imei}")
    suspend fun getLauncherApps(@Path("imei") imei: String): ApiResponse<AppsResponse>
    @GET("/api/v1/devices/launcher-pin/{imei}")
    suspend fun getLauncherPin(@Path("imei") imei: String): ApiResponse<LauncherPinResponse>


    /**
     * actionsType goes out as a query parameter; the Kotlin call site fills in launcher_app when
     * it is omitted, so Retrofit always receives a value.
     */
    @GET("/api/v1/devices/profile-instances/{imei}")
    suspend fun getProfileInstances(
        @Path("imei") imei: String,
        @Query("actionsType") actionsType: String = "launcher_app"): ApiResponse<ProfileInstancesResponse>
    /**
     * Updates a single action inside a profile instance; the reply reuses the AppResponse type.
     */
    @PUT("/api/v1/devices/profile-instances/{imei}/profile-action")
    suspend fun updateProfileInstanceAction(
        @Path("imei") imei: String,
        @Body action: ProfileInstanceActionRequest
    ): ApiResponse<AppResponse>

    /**
     * Updates the profile instance as a whole, unlike the profile-action path, which targets one
     * action.
     */
    @PUT("/api/v1/devices/profile-instances/{imei}")
    suspend fun updateProfileInstance(
        @Path("imei") imei: String,
        @Body profile: ProfileInstanceRequest
    ): ApiResponse<AppResponse>

}

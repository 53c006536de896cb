/*
 * Fills ten dependency fields of a MainActivity, eight manager objects and two repositories, each
 * taken from its own javax.inject provider. The providers are fixed in final fields when the
 * injector is built through the constructor or create. injectMembers then pulls one value from
 * each provider and passes it to a static setter that writes the matching field. The setters can
 * be called on their own to assign a single field without any provider.
 */
package com.pelvazo.launcher.ui;

import com.pelvazo.launcher.data.repo.ApnRepository;
import com.pelvazo.launcher.data.repo.PackagesRepository;
import com.pelvazo.launcher.manager.AirplaneModeManager;
import com.pelvazo.launcher.manager.DataManager;
import com.pelvazo.launcher.manager.GPSManager;
import com.pelvazo.launcher.manager.NFCManager;
import com.pelvazo.launcher.manager.NotificationPanelCollapseManager;
import com.pelvazo.launcher.manager.PermissionManager;
import com.pelvazo.launcher.manager.RotationManager;
import com.pelvazo.launcher.manager.VolumeRangeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the ten final providers, so one injector can serve any number of
 * MainActivity instances.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies a NotificationPanelCollapseManager that ends up in the activity field
   * notificationPanelCollapseService; the field and its setter keep the Service spelling while the
   * type is a manager.
   */
  private final Provider<NotificationPanelCollapseManager> notificationPanelCollapseServiceProvider;

  private final Provider<NFCManager> nfcManagerProvider;

  private final Provider<GPSManager> gpsManagerProvider;

  private final Provider<AirplaneModeManager> airplaneModeManagerProvider;

  private final Provider<VolumeRangeManager> volumeRangeManagerProvider;

  private final Provider<RotationManager> rotationManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<ApnRepository> apnRepositoryProvider;

  private final Provider<PackagesRepository> packagesRepositoryProvider;

  /**
   * Parameter order here is the order used by create and by injectMembers. Swapping two providers
   * of different types would not compile. A null provider is stored without complaint and only
   * fails with NullPointerException when injectMembers calls its get.
   */
  public MainActivity_MembersInjector(
      Provider<NotificationPanelCollapseManager> notificationPanelCollapseServiceProvider,
      Provider<NFCManager> nfcManagerProvider, Provider<GPSManager> gpsManagerProvider,
      Provider<AirplaneModeManager> airplaneModeManagerProvider,
      Provider<VolumeRangeManager> volumeRangeManagerProvider,
      Provider<RotationManager> rotationManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ApnRepository> apnRepositoryProvider,
      Provider<PackagesRepository> packagesRepositoryProvider) {
    this.notificationPanelCollapseServiceProvider = notificationPanelCollapseServiceProvider;
    this.nfcManagerProvider = nfcManagerProvider;
    this.gpsManagerProvider = gpsManagerProvider;
    this.airplaneModeManagerProvider = airplaneModeManagerProvider;
    this.volumeRangeManagerProvider = volumeRangeManagerProvider;
    this.rotationManagerProvider = rotationManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.apnRepositoryProvider = apnRepositoryProvider;
    this.packagesRepositoryProvider = packagesRepositoryProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor unchanged, returning the result
   * typed as the MembersInjector interface so callers depend only on that contract.
   */
  public static MembersInjector<MainActivity> create(
      Provider<NotificationPanelCollapseManager> notificationPanelCollapseServiceProvider,
      Provider<NFCManager> nfcManagerProvider, Provider<GPSManager> gpsManagerProvider,
      Provider<AirplaneModeManager> airplaneModeManagerProvider,
      Provider<VolumeRangeManager> volumeRangeManagerProvider,
      Provider<RotationManager> rotationManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ApnRepository> apnRepositoryProvider,
      Provider<PackagesRepository> packagesRepositoryProvider) {
    return new MainActivity_MembersInjector(notificationPanelCollapseServiceProvider, nfcManagerProvider, gpsManagerProvider, airplaneModeManagerProvider, volumeRangeManagerProvider, rotationManagerProvider, dataManagerProvider, permissionManagerProvider, apnRepositoryProvider, packagesRepositoryProvider);
  }

  /**
   * Runs ten get-then-assign steps in a fixed order, starting with the notification panel manager
   * and ending with PackagesRepository. Each get is evaluated just before its own assignment. So
   * if the fifth provider (VolumeRangeManager) throws, the first four fields are already written
   * and the last six keep their prior values. Calling injectMembers twice on the same activity
   * asks every provider again and overwrites all ten fields.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectNotificationPanelCollapseService(instance, notificationPanelCollapseServiceProvider.get());
    injectNfcManager(instance, nfcManagerProvider.get());
    injectGpsManager(instance, gpsManagerProvider.get());
    injectAirplaneModeManager(instance, airplaneModeManagerProvider.get());
    injectVolumeRangeManager(instance, volumeRangeManagerProvider.get());
    injectRotationManager(instance, rotationManagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectApnRepository(instance, apnRepositoryProvider.get());
    injectPackagesRepository(instance, packagesRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible from this package; making it private
   * in MainActivity would break this setter.
   */
  public static void injectNotificationPanelCollapseService(MainActivity instance,
      NotificationPanelCollapseManager notificationPanelCollapseService) {
    instance.notificationPanelCollapseService = notificationPanelCollapseService;
  }

  public static void injectNfcManager(MainActivity instance, NFCManager nfcManager) {
    instance.nfcManager = nfcManager;
  }

  public static void injectGpsManager(MainActivity instance, GPSManager gpsManager) {
    instance.gpsManager = gpsManager;
  }

  public static void injectAirplaneModeManager(MainActivity instance,
      AirplaneModeManager airplaneModeManager) {
    instance.airplaneModeManager = airplaneModeManager;
  }

  public static void injectVolumeRangeManager(MainActivity instance,
      VolumeRangeManager volumeRangeManager) {
    instance.volumeRangeManager = volumeRangeManager;
  }

  public static void injectRotationManager(MainActivity instance, RotationManager rotationManager) {
    instance.rotationManager = rotationManager;
  }

  public static void injectDataManager(MainActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPermissionManager(MainActivity instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectApnRepository(MainActivity instance, ApnRepository apnRepository) {
    instance.apnRepository = apnRepository;
  }

  public static void injectPackagesRepository(MainActivity instance,
      PackagesRepository packagesRepository) {
    instance.packagesRepository = packagesRepository;
  }
}

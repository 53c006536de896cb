/*
 * Declares the Dagger component tree that supplies injected objects to the launcher, from the
 * application down to views inside fragments. Each child component becomes reachable when its
 * Builder module appears in the parent's modules list. That module's @Binds method exposes the
 * concrete Builder under the Hilt builder interface. Hilt's component managers then fetch that
 * builder through the entry-point interface the parent implements. The *_GeneratedInjector
 * interfaces a component implements decide which activity, fragment, service or receiver it
 * injects, and so which bindings that class can see: its own component's plus every ancestor's.
 * Dagger builds the concrete implementations of these abstract classes.
 */
package com.pelvazo.launcher;

import com.pelvazo.launcher.di.DatabaseModule;
import com.pelvazo.launcher.di.MDMExecutorModule;
import com.pelvazo.launcher.di.ManagerModule;
import com.pelvazo.launcher.di.NetworkModule;
import com.pelvazo.launcher.di.RepositoryModule;
import com.pelvazo.launcher.receiver.AirplaneModeReceiver_GeneratedInjector;
import com.pelvazo.launcher.receiver.DataStateReceiver_GeneratedInjector;
import com.pelvazo.launcher.receiver.GPSStateReceiver_GeneratedInjector;
import com.pelvazo.launcher.receiver.InstalledApplicationsChangedReceiver_GeneratedInjector;
import com.pelvazo.launcher.receiver.NfcStateReceiver_GeneratedInjector;
import com.pelvazo.launcher.receiver.RecentAppsButtonReceiver_GeneratedInjector;
import com.pelvazo.launcher.receiver.VolumeChangeReceiver_GeneratedInjector;
import com.pelvazo.launcher.service.LauncherAccessibilityService_GeneratedInjector;
import com.pelvazo.launcher.ui.MainActivity_GeneratedInjector;
import com.pelvazo.launcher.ui.admin.AdminSettingsFragment_GeneratedInjector;
import com.pelvazo.launcher.ui.admin.AllowedApplicationsFragment_GeneratedInjector;
import com.pelvazo.launcher.ui.admin.PermissionsFragment_GeneratedInjector;
import com.pelvazo.launcher.ui.admin.UpdateApplicationFragment_GeneratedInjector;
import com.pelvazo.launcher.ui.admin.lockdown.LockdownSettingsFragment_GeneratedInjector;
import com.pelvazo.launcher.ui.home.HomeFragment_GeneratedInjector;
import com.pelvazo.launcher.ui.home.LoginDialog_GeneratedInjector;
import com.pelvazo.launcher.ui.viewModel.AdminSettingsViewModel_HiltModules;
import com.pelvazo.launcher.ui.viewModel.AllowedApplicationsViewModel_HiltModules;
import com.pelvazo.launcher.ui.viewModel.HomeViewModel_HiltModules;
import com.pelvazo.launcher.ui.viewModel.LockdownSettingsViewModel_HiltModules;
import com.pelvazo.launcher.ui.viewModel.PermissionsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of Hilt components. These are not meant for public usage. They are wired up
 * automatically by Hilt in the following hierarchy:
 * <ul>
 *   <li>{@link SingletonC} (root)
 *   <li>{@link ServiceC} (child of {@link SingletonC})
 *   <li>{@link ActivityRetainedC} (child of {@link SingletonC})
 *   <li>{@link ViewModelC} (child of {@link ActivityRetainedC})
 *   <li>{@link ActivityC} (child of {@link ActivityRetainedC})
 *   <li>{@link FragmentC} (child of {@link ActivityC})
 *   <li>{@link ViewC} (child of {@link ActivityC})
 *   <li>{@link ViewWithFragmentC} (child of {@link FragmentC})
 * </ul>
 */
public final class PelvazoLauncherApplication_HiltComponents {
  /**
   * The private constructor keeps this class a pure namespace for the nested components and
   * modules; nothing creates an instance of it.
   */
  private PelvazoLauncherApplication_HiltComponents() {}

  /**
   * Leaf component for views created with a fragment-bound context. It has no modules or injectors
   * of its own, so such views see only bindings from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this Builder to ViewWithFragmentComponentBuilder.
     * FragmentC hands it out through ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Injects the fragment and dialog classes whose injector interfaces it implements. Installing
   * ViewWithFragmentCBuilderModule here makes ViewWithFragmentC a child of this component, and
   * that is what lets the ViewWithFragmentComponentBuilderEntryPoint return its builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AdminSettingsFragment_GeneratedInjector,
      AllowedApplicationsFragment_GeneratedInjector,
      PermissionsFragment_GeneratedInjector,
      UpdateApplicationFragment_GeneratedInjector,
      LockdownSettingsFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      LoginDialog_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentComponentManager obtains this Builder through the FragmentCBuilderModule binding,
     * which ActivityC exposes via FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached to an activity context. It is a child of ActivityC through
   * ViewCBuilderModule and injects no classes of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule here puts one view model's construction into the map that
   * HiltViewModelFactory reads through ViewModelFactoriesEntryPoint. Every such view model also
   * has its KeyModule in ActivityRetainedC, so the two lists must stay in step.
   */
  @Subcomponent(
      modules = {
          AdminSettingsViewModel_HiltModules.BindsModule.class,
          AllowedApplicationsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LockdownSettingsViewModel_HiltModules.BindsModule.class,
          PermissionsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Injects MainActivity. Its modules give it the activity-level default view model factory and
   * make FragmentC and ViewC its children. It exposes their builders through the two
   * ComponentBuilderEntryPoint interfaces it implements.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AdminSettingsViewModel_HiltModules.KeyModule.class,
          AllowedApplicationsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          LockdownSettingsViewModel_HiltModules.KeyModule.class,
          PermissionsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects LauncherAccessibilityService. As a direct child of SingletonC, the service sees
   * singleton bindings but nothing from the activity branch.
   */
  @Subcomponent
  public abstract static class ServiceC implements LauncherAccessibilityService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          MDMExecutorModule.class,
          ManagerModule.class,
          NetworkModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements PelvazoLauncherApplication_GeneratedInjector,
      AirplaneModeReceiver_GeneratedInjector,
      DataStateReceiver_GeneratedInjector,
      GPSStateReceiver_GeneratedInjector,
      InstalledApplicationsChangedReceiver_GeneratedInjector,
      NfcStateReceiver_GeneratedInjector,
      RecentAppsButtonReceiver_GeneratedInjector,
      VolumeChangeReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of the activity component rather than of
   * the application.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModelC is built from the retained component and
   * not from ActivityC, which lets view models survive activity recreation.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC the root's child on the activity side, so
   * every activity, fragment, view and view model path starts here.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, giving ServiceC the root as its direct parent.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}

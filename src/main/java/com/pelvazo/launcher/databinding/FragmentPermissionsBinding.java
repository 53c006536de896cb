/*
 * Maps the views of the fragment_permissions layout onto typed fields, so callers reach the four
 * permission checkboxes, their four labels and the toolbar without looking up IDs themselves. Both
 * inflate overloads build the view tree and pass its root to bind, and bind can also be called
 * directly on a view that is already inflated. bind looks up each required child by resource ID
 * and stops at the first one that is absent. It calls the private constructor only after all
 * lookups succeed, so every public field of a returned instance holds a view that was found.
 */
package com.pelvazo.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelvazo.launcher.R;

/**
 * An instance holds no state beyond the view references captured at bind time, and all of its
 * fields are final.
 */
public final class FragmentPermissionsBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, which getRoot returns; bind casts the view passed to it
   * to ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allowAccessibilityPermissionCheckbox;

  @NonNull
  public final CheckBox allowDndSettingsCheckbox;

  @NonNull
  public final CheckBox allowLocationPermissionCheckbox;

  @NonNull
  public final CheckBox allowModifySystemSettingsCheckbox;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final TextView tvAccessibility;

  @NonNull
  public final TextView tvDndSettings;

  @NonNull
  public final TextView tvPullDownMenu;

  @NonNull
  public final TextView tvSystemSettings;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private FragmentPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allowAccessibilityPermissionCheckbox,
      @NonNull CheckBox allowDndSettingsCheckbox,
      @NonNull CheckBox allowLocationPermissionCheckbox,
      @NonNull CheckBox allowModifySystemSettingsCheckbox, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout, @NonNull TextView tvAccessibility,
      @NonNull TextView tvDndSettings, @NonNull TextView tvPullDownMenu,
      @NonNull TextView tvSystemSettings) {
    this.rootView = rootView;
    this.allowAccessibilityPermissionCheckbox = allowAccessibilityPermissionCheckbox;
    this.allowDndSettingsCheckbox = allowDndSettingsCheckbox;
    this.allowLocationPermissionCheckbox = allowLocationPermissionCheckbox;
    this.allowModifySystemSettingsCheckbox = allowModifySystemSettingsCheckbox;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAccessibility = tvAccessibility;
    this.tvDndSettings = tvDndSettings;
    this.tvPullDownMenu = tvPullDownMenu;
    this.tvSystemSettings = tvSystemSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below only when
    // requested; the parent is still passed so the root's layout params are built from it.
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed; reaching the return inside means all ten views were found.
    missingId: {
      id = R.id.allow_accessibility_permission_checkbox;
      CheckBox allowAccessibilityPermissionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allowAccessibilityPermissionCheckbox == null) {
        break missingId;
      }

      id = R.id.allow_dnd_settings_checkbox;
      CheckBox allowDndSettingsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allowDndSettingsCheckbox == null) {
        break missingId;
      }

      id = R.id.allow_location_permission_checkbox;
      CheckBox allowLocationPermissionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allowLocationPermissionCheckbox == null) {
        break missingId;
      }

      id = R.id.allow_modify_system_settings_checkbox;
      CheckBox allowModifySystemSettingsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allowModifySystemSettingsCheckbox == null) {
        break missingId;
      }

      // Lookups run in field order, so when several IDs are missing the error names the earliest
      // one, e.g. a layout lacking both toolbar and tv_dnd_settings reports toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_accessibility;
      TextView tvAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibility == null) {
        break missingId;
      }

      id = R.id.tv_dnd_settings;
      TextView tvDndSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvDndSettings == null) {
        break missingId;
      }

      id = R.id.tv_pull_down_menu;
      TextView tvPullDownMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvPullDownMenu == null) {
        break missingId;
      }

      id = R.id.tv_system_settings;
      TextView tvSystemSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemSettings == null) {
        break missingId;
      }

      return new FragmentPermissionsBinding((ConstraintLayout) rootView,
          allowAccessibilityPermissionCheckbox, allowDndSettingsCheckbox,
          allowLocationPermissionCheckbox, allowModifySystemSettingsCheckbox, toolbar,
          toolbarLayout, tvAccessibility, tvDndSettings, tvPullDownMenu, tvSystemSettings);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

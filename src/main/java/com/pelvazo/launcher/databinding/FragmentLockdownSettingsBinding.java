/*
 * Binds the fragment_lockdown_settings layout, a form of ten CheckBoxes, ten TextViews, four
 * EditTexts, two Buttons, two Spinners and two LinearLayout groups under a toolbar and app bar,
 * into one holder of final view references. inflate builds the tree detached and hands its root to
 * bind, which resolves all thirty-two children by id in the order the fields are declared before
 * the private constructor stores them with the root. Any child missing aborts the whole bind with
 * an exception naming that child, so a caller either gets every reference non-null or no binding
 * at all.
 */
package com.pelvazo.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelvazo.launcher.R;

public final class FragmentLockdownSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.add_force_apn; every field is bound from its own name in snake_case, e.g.
   * enableGpsCheckbox from enable_gps_checkbox, except toolbarLayout, whose id is toolbarLayout
   * unchanged.
   */
  @NonNull
  public final Button addForceApn;

  @NonNull
  public final Button addVolumeRange;

  @NonNull
  public final EditText apnEditText;

  @NonNull
  public final EditText apnNameEditText;

  /**
   * Ten CheckBox fields in all: the nine enable...Checkbox ones here plus pullDownMenuCheckbox
   * further down.
   */
  @NonNull
  public final CheckBox enableAirplaneCheckbox;

  @NonNull
  public final CheckBox enableDataCheckbox;

  @NonNull
  public final CheckBox enableForceApnCheckbox;

  @NonNull
  public final CheckBox enableGpsCheckbox;

  @NonNull
  public final CheckBox enableNfcCheckbox;

  @NonNull
  public final CheckBox enablePowerButtonCheckbox;

  @NonNull
  public final CheckBox enableRecentButtonCheckbox;

  @NonNull
  public final CheckBox enableRotationCheckbox;

  @NonNull
  public final CheckBox enableVolumeRangeCheckbox;

  /**
   * Held as a plain LinearLayout; views nested inside it are still found from the root, since each
   * lookup searches the whole tree below rootView.
   */
  @NonNull
  public final LinearLayout forceApnLayout;

  @NonNull
  public final EditText maxEditText;

  @NonNull
  public final EditText minEditText;

  /**
   * The lookup succeeds for any Spinner subclass the layout places under this id, because the type
   * is only checked by the assignment in bind.
   */
  @NonNull
  public final Spinner orientationSpinners;

  @NonNull
  public final CheckBox pullDownMenuCheckbox;

  /**
   * Looked up by the shared R.id.toolbar name; the search is confined to this binding's root.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final TextView tvEnableAirplaneMode;

  @NonNull
  public final TextView tvEnableData;

  /**
   * Bound from tv_enable_force_apm_button, spelled with apm as it stands, unlike the
   * enable_force_apn_checkbox id.
   */
  @NonNull
  public final TextView tvEnableForceApmButton;

  @NonNull
  public final TextView tvEnableGps;

  @NonNull
  public final TextView tvEnableNfc;

  @NonNull
  public final TextView tvEnablePowerButton;

  @NonNull
  public final TextView tvEnableRecentButton;

  @NonNull
  public final TextView tvEnableRotation;

  @NonNull
  public final TextView tvEnableVolumeRangeButton;

  @NonNull
  public final TextView tvPullDownMenu;

  /**
   * Only required to exist; bind does not check which of the other fields, if any, sit inside it.
   */
  @NonNull
  public final LinearLayout volumeRangeLayout;

  @NonNull
  public final Spinner wallpaperSpinners;

  /**
   * Private, so instances come only from bind, which has already checked every argument non-null.
   * Parameters follow field declaration order, and many neighbours share a type, so swapping two
   * CheckBoxes or TextViews here or at the call in bind would still compile and silently bind the
   * wrong view.
   */
  private FragmentLockdownSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addForceApn, @NonNull Button addVolumeRange, @NonNull EditText apnEditText,
      @NonNull EditText apnNameEditText, @NonNull CheckBox enableAirplaneCheckbox,
      @NonNull CheckBox enableDataCheckbox, @NonNull CheckBox enableForceApnCheckbox,
      @NonNull CheckBox enableGpsCheckbox, @NonNull CheckBox enableNfcCheckbox,
      @NonNull CheckBox enablePowerButtonCheckbox, @NonNull CheckBox enableRecentButtonCheckbox,
      @NonNull CheckBox enableRotationCheckbox, @NonNull CheckBox enableVolumeRangeCheckbox,
      @NonNull LinearLayout forceApnLayout, @NonNull EditText maxEditText,
      @NonNull EditText minEditText, @NonNull Spinner orientationSpinners,
      @NonNull CheckBox pullDownMenuCheckbox, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout, @NonNull TextView tvEnableAirplaneMode,
      @NonNull TextView tvEnableData, @NonNull TextView tvEnableForceApmButton,
      @NonNull TextView tvEnableGps, @NonNull TextView tvEnableNfc,
      @NonNull TextView tvEnablePowerButton, @NonNull TextView tvEnableRecentButton,
      @NonNull TextView tvEnableRotation, @NonNull TextView tvEnableVolumeRangeButton,
      @NonNull TextView tvPullDownMenu, @NonNull LinearLayout volumeRangeLayout,
      @NonNull Spinner wallpaperSpinners) {
    // Plain field copies with no checks; the non-null guarantee comes entirely from bind's
    // lookups.
    this.rootView = rootView;
    this.addForceApn = addForceApn;
    this.addVolumeRange = addVolumeRange;
    this.apnEditText = apnEditText;
    this.apnNameEditText = apnNameEditText;
    this.enableAirplaneCheckbox = enableAirplaneCheckbox;
    this.enableDataCheckbox = enableDataCheckbox;
    this.enableForceApnCheckbox = enableForceApnCheckbox;
    this.enableGpsCheckbox = enableGpsCheckbox;
    this.enableNfcCheckbox = enableNfcCheckbox;
    this.enablePowerButtonCheckbox = enablePowerButtonCheckbox;
    this.enableRecentButtonCheckbox = enableRecentButtonCheckbox;
    this.enableRotationCheckbox = enableRotationCheckbox;
    this.enableVolumeRangeCheckbox = enableVolumeRangeCheckbox;
    this.forceApnLayout = forceApnLayout;
    this.maxEditText = maxEditText;
    this.minEditText = minEditText;
    this.orientationSpinners = orientationSpinners;
    this.pullDownMenuCheckbox = pullDownMenuCheckbox;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvEnableAirplaneMode = tvEnableAirplaneMode;
    this.tvEnableData = tvEnableData;
    this.tvEnableForceApmButton = tvEnableForceApmButton;
    this.tvEnableGps = tvEnableGps;
    this.tvEnableNfc = tvEnableNfc;
    this.tvEnablePowerButton = tvEnablePowerButton;
    this.tvEnableRecentButton = tvEnableRecentButton;
    this.tvEnableRotation = tvEnableRotation;
    this.tvEnableVolumeRangeButton = tvEnableVolumeRangeButton;
    this.tvPullDownMenu = tvPullDownMenu;
    this.volumeRangeLayout = volumeRangeLayout;
    this.wallpaperSpinners = wallpaperSpinners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockdownSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockdownSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only lets the root's layout attributes
    // resolve into parameters.
    View root = inflater.inflate(R.layout.fragment_lockdown_settings, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockdownSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the last id
    // tried.
    int id;
    // Each lookup sets id first and breaks out of this block on null, skipping every later lookup;
    // the return inside is the only way to leave the block normally.
    missingId: {
      id = R.id.add_force_apn;
      // findChildViewById returns an unchecked type, so a view of another class under this id
      // fails with ClassCastException on this assignment, not with the missing-view exception.
      Button addForceApn = ViewBindings.findChildViewById(rootView, id);
      if (addForceApn == null) {
        break missingId;
      }

      id = R.id.add_volume_range;
      Button addVolumeRange = ViewBindings.findChildViewById(rootView, id);
      if (addVolumeRange == null) {
        break missingId;
      }

      id = R.id.apn_edit_text;
      EditText apnEditText = ViewBindings.findChildViewById(rootView, id);
      if (apnEditText == null) {
        break missingId;
      }

      id = R.id.apn_name_edit_text;
      EditText apnNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (apnNameEditText == null) {
        break missingId;
      }

      id = R.id.enable_airplane_checkbox;
      CheckBox enableAirplaneCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enableAirplaneCheckbox == null) {
        break missingId;
      }

      id = R.id.enable_data_checkbox;
      CheckBox enableDataCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enableDataCheckbox == null) {
        break missingId;
      }

      id = R.id.enable_force_apn_checkbox;
      CheckBox enableForceApnCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enableForceApnCheckbox == null) {
        break missingId;
      }

      id = R.id.enable_gps_checkbox;
      CheckBox enableGpsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enableGpsCheckbox == null) {
        break missingId;
      }

      id = R.id.enable_nfc_checkbox;
      CheckBox enableNfcCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enableNfcCheckbox == null) {
        break missingId;
      }

      id = R.id.enable_power_button_checkbox;
      CheckBox enablePowerButtonCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enablePowerButtonCheckbox == null) {
        break missingId;
      }

      id = R.id.enable_recent_button_checkbox;
      CheckBox enableRecentButtonCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enableRecentButtonCheckbox == null) {
        break missingId;
      }

      id = R.id.enable_rotation_checkbox;
      CheckBox enableRotationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enableRotationCheckbox == null) {
        break missingId;
      }

      id = R.id.enable_volume_range_checkbox;
      CheckBox enableVolumeRangeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enableVolumeRangeCheckbox == null) {
        break missingId;
      }

      id = R.id.force_apn_layout;
      LinearLayout forceApnLayout = ViewBindings.findChildViewById(rootView, id);
      if (forceApnLayout == null) {
        break missingId;
      }

      // maxEditText is looked up before minEditText, so with both absent the error names
      // max_edit_text.
      id = R.id.max_edit_text;
      EditText maxEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxEditText == null) {
        break missingId;
      }

      id = R.id.min_edit_text;
      EditText minEditText = ViewBindings.findChildViewById(rootView, id);
      if (minEditText == null) {
        break missingId;
      }

      // orientation_spinners and wallpaper_spinners are separate lookups; both must be present
      // even though they share the Spinner type.
      id = R.id.orientation_spinners;
      Spinner orientationSpinners = ViewBindings.findChildViewById(rootView, id);
      if (orientationSpinners == null) {
        break missingId;
      }

      id = R.id.pull_down_menu_checkbox;
      CheckBox pullDownMenuCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (pullDownMenuCheckbox == null) {
        break missingId;
      }

      // If both toolbar and toolbarLayout are missing, the message names toolbar, because this
      // lookup runs first and breaks out.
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

      // From here the ten TextView lookups run; like every step they only test presence, not text
      // or visibility.
      id = R.id.tv_enable_airplane_mode;
      TextView tvEnableAirplaneMode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableAirplaneMode == null) {
        break missingId;
      }

      id = R.id.tv_enable_data;
      TextView tvEnableData = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableData == null) {
        break missingId;
      }

      id = R.id.tv_enable_force_apm_button;
      TextView tvEnableForceApmButton = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableForceApmButton == null) {
        break missingId;
      }

      id = R.id.tv_enable_gps;
      TextView tvEnableGps = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableGps == null) {
        break missingId;
      }

      id = R.id.tv_enable_nfc;
      TextView tvEnableNfc = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableNfc == null) {
        break missingId;
      }

      id = R.id.tv_enable_power_button;
      TextView tvEnablePowerButton = ViewBindings.findChildViewById(rootView, id);
      if (tvEnablePowerButton == null) {
        break missingId;
      }

      id = R.id.tv_enable_recent_button;
      TextView tvEnableRecentButton = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableRecentButton == null) {
        break missingId;
      }

      id = R.id.tv_enable_rotation;
      TextView tvEnableRotation = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableRotation == null) {
        break missingId;
      }

      id = R.id.tv_enable_volume_range_button;
      TextView tvEnableVolumeRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableVolumeRangeButton == null) {
        break missingId;
      }

      id = R.id.tv_pull_down_menu;
      TextView tvPullDownMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvPullDownMenu == null) {
        break missingId;
      }

      id = R.id.volume_range_layout;
      LinearLayout volumeRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeRangeLayout == null) {
        break missingId;
      }

      // Last lookup; if only this view is absent, the 31 views already found are discarded and the
      // exception names wallpaper_spinners.
      id = R.id.wallpaper_spinners;
      Spinner wallpaperSpinners = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperSpinners == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null; the cast to ConstraintLayout
      // throws ClassCastException if the layout's root is another type.
      return new FragmentLockdownSettingsBinding((ConstraintLayout) rootView, addForceApn,
          addVolumeRange, apnEditText, apnNameEditText, enableAirplaneCheckbox, enableDataCheckbox,
          enableForceApnCheckbox, enableGpsCheckbox, enableNfcCheckbox, enablePowerButtonCheckbox,
          enableRecentButtonCheckbox, enableRotationCheckbox, enableVolumeRangeCheckbox,
          forceApnLayout, maxEditText, minEditText, orientationSpinners, pullDownMenuCheckbox,
          toolbar, toolbarLayout, tvEnableAirplaneMode, tvEnableData, tvEnableForceApmButton,
          tvEnableGps, tvEnableNfc, tvEnablePowerButton, tvEnableRecentButton, tvEnableRotation,
          tvEnableVolumeRangeButton, tvPullDownMenu, volumeRangeLayout, wallpaperSpinners);
    }
    // Runs only after a break, with id holding the first missing view; getResourceName gives a
    // package:id/name string, such as one ending in id/min_edit_text when that view is the first
    // one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, an unchecked exception, so nothing forces callers
    // of bind or inflate to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

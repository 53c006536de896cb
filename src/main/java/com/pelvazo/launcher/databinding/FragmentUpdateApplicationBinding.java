/*
 * Maps the fragment_update_application layout's two checkboxes, app-name label and toolbar onto
 * typed fields. inflate builds the view tree and hands its root to bind. bind looks up the five
 * required children in order and throws at the first one that is absent, so an instance exists
 * only when all five were found.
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

public final class FragmentUpdateApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox approved;

  @NonNull
  public final CheckBox show;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final TextView tvAppName;

  /**
   * This is reachable only through bind, which supplies views already checked to be non-null.
   */
  private FragmentUpdateApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox approved, @NonNull CheckBox show, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.approved = approved;
    this.show = show;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching happens below only when attachToParent is
    // true, so the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_update_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateApplicationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Any break out of this block leaves id set to the failed lookup's ID; e.g. if approved exists
    // but show is missing, id is R.id.show and the exception names it.
    missingId: {
      id = R.id.approved;
      CheckBox approved = ViewBindings.findChildViewById(rootView, id);
      if (approved == null) {
        break missingId;
      }

      id = R.id.show;
      CheckBox show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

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

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentUpdateApplicationBinding((ConstraintLayout) rootView, approved, show,
          toolbar, toolbarLayout, tvAppName);
    }
    // The numeric ID is resolved to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_allowed_applications layout, exposing its RecyclerView, SearchView, toolbar
 * and app bar as final fields. The one-argument inflate forwards with no parent to the
 * three-argument form, which inflates detached, optionally adds the root to the parent, then calls
 * bind. bind checks the four children in declaration order and stops at the first one absent, so a
 * binding exists only with every field non-null.
 */
package com.pelvazo.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelvazo.launcher.R;

public final class FragmentAllowedApplicationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appDrawerRecylerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private FragmentAllowedApplicationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appDrawerRecylerView, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appDrawerRecylerView = appDrawerRecylerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllowedApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllowedApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if any, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_allowed_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllowedApplicationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same appDrawer_recylerView id as the admin settings layout; lookups search only under this
      // rootView, so the two layouts' views are never mixed up.
      id = R.id.appDrawer_recylerView;
      RecyclerView appDrawerRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (appDrawerRecylerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      return new FragmentAllowedApplicationsBinding((ConstraintLayout) rootView,
          appDrawerRecylerView, searchView, toolbar, toolbarLayout);
    }
    // Reached only through a break, so id is the first child that was missing; getResourceName
    // turns it into a package:type/name string, such as one ending in id/search_view when the
    // search field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

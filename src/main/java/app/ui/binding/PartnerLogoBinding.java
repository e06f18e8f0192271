/*
 * Binds the partner_logo layout, a ConstraintLayout root holding one ImageView that bind looks up
 * by id before constructing the binding.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources7.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartnerLogoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView partnerLogoView;

  public PartnerLogoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView partnerLogoView) {
    this.rootView = rootView;
    this.partnerLogoView = partnerLogoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerLogoBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent and does not attach, so layout attributes on the root are not applied.
    return PartnerLogoBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerLogoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is done through addView, which needs a non-null parent whenever attachToParent is
    // true.
    final View root = inflater.inflate(ResourceIds.Layouts.partner_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PartnerLogoBinding.bind(root);
  }

  @NonNull
  public static PartnerLogoBinding bind(@NonNull final View rootView) {
    // With only one child there is no labeled block: the lookup is checked directly, and a miss
    // throws NullPointerException with the id's resource name.
    final int id = ResourceIds.Ids.partner_logo_view;
    final ImageView partnerLogoView = ViewBindings.findChildViewById(rootView, id);
    if (partnerLogoView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after the child is found, so a missing logo view is reported before a
    // wrong root type would be.
    return new PartnerLogoBinding((ConstraintLayout) rootView, partnerLogoView);
  }
}

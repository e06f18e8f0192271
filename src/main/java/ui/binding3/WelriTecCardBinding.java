package ui.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.welritec.res.ResourceIds;

import com.pririnor.welritec.design.WelriTecTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/**
 * Holds typed references to the children of the welriTecCard layout, resolved once in bind. Every
 * field is non-null once an instance exists. divider and bottomDivider are typed only as View, so
 * any view class satisfies them.
 */
public final class WelriTecCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final WelriTecTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final WelriTecTextView subtitleText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final View bottomDivider;

  public WelriTecCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull WelriTecTextView titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull WelriTecTextView subtitleText,
      @NonNull ImageView arrowIcon, @NonNull View divider, @NonNull ImageView chevronIcon,
      @NonNull ConstraintLayout itemLayout, @NonNull ConstraintLayout itemContainer,
      @NonNull ImageView badgeIcon, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.arrowIcon = arrowIcon;
    this.divider = divider;
    this.chevronIcon = chevronIcon;
    this.itemLayout = itemLayout;
    this.itemContainer = itemContainer;
    this.badgeIcon = badgeIcon;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout params are not resolved against any container, and the
   * caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static WelriTecCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelriTecCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes inflate return the
    // layout root, which bind needs. The parent still supplies layout params. attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.welri_tec_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelriTecCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cardIcon;
      ImageView iconView = ViewBindings.findChildView(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The titleText field comes from cardTitleText, while the subtitleText field below is bound
      // to the id titleText. Keep this mapping when renaming ids or fields.
      id = R.id.cardTitleText;
      WelriTecTextView titleText = ViewBindings.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildView(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      WelriTecTextView subtitleText = ViewBindings.findChildView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildView(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildView(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildView(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildView(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      ConstraintLayout itemContainer = ViewBindings.findChildView(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildView(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildView(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found, so a wrong root type surfaces
      // as ClassCastException after the missing-view checks.
      return new WelriTecCardBinding((ConstraintLayout) rootView, iconView, titleText, contentLayout,
          footerLayout, subtitleText, arrowIcon, divider, chevronIcon, itemLayout, itemContainer,
          badgeIcon, bottomDivider);
    }
    // id holds the id whose lookup failed, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the welri_tec_card layout. inflate builds the tree and delegates to bind, which looks up
 * twelve children in a fixed order, stops at the first absent one and reports its id, and
 * otherwise passes all of them, in the same order, to the constructor. Several fields take their
 * values from ids with different names, so the id behind each field is noted where it is declared.
 */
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
 * field is non-null once an instance exists. shadowView and decorationView are typed only as View, so
 * any view class satisfies them.
 */
public final class WelriTecCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id cardIcon.
   */
  @NonNull
  public final ImageView cardImageView;

  /**
   * Bound from id cardTitleText, not from the id titleText.
   */
  @NonNull
  public final WelriTecTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from id footerLayout.
   */
  @NonNull
  public final ConstraintLayout deleteCardIconArea;

  /**
   * Bound from id titleText; the field called titleText comes from cardTitleText instead.
   */
  @NonNull
  public final WelriTecTextView subtitleText;

  /**
   * Bound from id arrowIcon.
   */
  @NonNull
  public final ImageView cardNicknameEditButton;

  /**
   * Bound from id divider.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * Bound from id bottomDivider.
   */
  @NonNull
  public final View decorationView;

  /**
   * Stores the references without checks; the NonNull annotations are not enforced at run time, so
   * only bind guarantees every field is set.
   */
  public WelriTecCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardImageView,
      @NonNull WelriTecTextView titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout deleteCardIconArea, @NonNull WelriTecTextView subtitleText,
      @NonNull ImageView cardNicknameEditButton, @NonNull View shadowView, @NonNull ImageView chevronIcon,
      @NonNull ConstraintLayout itemLayout, @NonNull ConstraintLayout itemContainer,
      @NonNull ImageView badgeIcon, @NonNull View decorationView) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.deleteCardIconArea = deleteCardIconArea;
    this.subtitleText = subtitleText;
    this.cardNicknameEditButton = cardNicknameEditButton;
    this.shadowView = shadowView;
    this.chevronIcon = chevronIcon;
    this.itemLayout = itemLayout;
    this.itemContainer = itemContainer;
    this.badgeIcon = badgeIcon;
    this.decorationView = decorationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelriTecCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelriTecCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater only uses parent for layout
    // params; a true attachToParent with a null parent fails at addView.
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
    // Lookups run in declaration order and each failure breaks out with id still set, so if
    // cardIcon, cardTitleText and contentLayout resolve but footerLayout does not, the message
    // names footerLayout.
    missingId: {
      id = R.id.cardIcon;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      // findChildViewById is generic, so the assignment casts the found view; a child of another
      // class with this id throws ClassCastException.
      WelriTecTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout deleteCardIconArea = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardIconArea == null) {
        break missingId;
      }

      // The id titleText feeds subtitleText, not the titleText field.
      id = R.id.titleText;
      WelriTecTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView cardNicknameEditButton = ViewBindings.findChildViewById(rootView, id);
      if (cardNicknameEditButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed only as View, so this lookup can fail only when the id is absent, never on class.
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View decorationView = ViewBindings.findChildViewById(rootView, id);
      if (decorationView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several neighbours
      // share a type and a swap would still compile.
      return new WelriTecCardBinding((ConstraintLayout) rootView, cardImageView, titleText, contentLayout,
          deleteCardIconArea, subtitleText, cardNicknameEditButton, shadowView, chevronIcon, itemLayout, itemContainer,
          badgeIcon, decorationView);
    }
    // getResourceName turns the stored int back into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

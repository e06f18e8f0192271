/*
 * Holds typed references to the views of the membership_card_list_dialog layout: a RecyclerView,
 * two TextViews used as OK and cancel controls, and an image, two texts and a Group whose ids
 * start with membershipCardEmpty. Either inflate method builds the layout and passes its root to
 * bind, which searches the root's children by id in a fixed order. bind either returns a binding
 * with every field set or throws, naming the first id it could not find. The constructor only
 * stores the views it is given.
 */
package app.membership.ui;

import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import resources.R;

public final class MembershipCardListDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView cardListView;

  @NonNull
  public final TextView membershipCardEmptyDesc;

  /**
   * This is a ConstraintLayout Group, so a visibility change on it applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group membershipCardEmptyGroup;

  @NonNull
  public final ImageView membershipCardEmptyImage;

  @NonNull
  public final TextView membershipCardEmptyTitle;

  @NonNull
  public final TextView okButton;

  /**
   * Stores the references without checking them. Only bind confirms that each view exists, so code
   * that calls this constructor directly must supply real views itself.
   */
  public MembershipCardListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull RecyclerView cardListView,
      @NonNull TextView membershipCardEmptyDesc, @NonNull Group membershipCardEmptyGroup,
      @NonNull ImageView membershipCardEmptyImage, @NonNull TextView membershipCardEmptyTitle,
      @NonNull TextView okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardListView = cardListView;
    this.membershipCardEmptyDesc = membershipCardEmptyDesc;
    this.membershipCardEmptyGroup = membershipCardEmptyGroup;
    this.membershipCardEmptyImage = membershipCardEmptyImage;
    this.membershipCardEmptyTitle = membershipCardEmptyTitle;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that was passed to bind, so it can be attached to a window or parent
    // as the whole dialog content.
    return rootView;
  }

  @NonNull
  public static MembershipCardListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipCardListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still used to build the root's
    // LayoutParams, and attaching is done by hand below. This keeps root as the layout's own top
    // view, because inflate with attach set to true returns the parent instead.
    View root = inflater.inflate(R.layout.membership_card_list_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipCardListDialogBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and reports its id below.
    int id;
    // The lookup order decides which id is reported. For example, if both cardListView and
    // okButton are absent, the loop breaks at cardListView and only that id appears in the
    // message.
    missingId: {
      id = R.id.cancelButton;
      // If a view exists under this id but is not a TextView, the cast throws ClassCastException
      // instead of reaching the missing-id path.
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardListView;
      RecyclerView cardListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cardListView == null) {
        break missingId;
      }

      id = R.id.membershipCardEmptyDesc;
      TextView membershipCardEmptyDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (membershipCardEmptyDesc == null) {
        break missingId;
      }

      id = R.id.membershipCardEmptyGroup;
      Group membershipCardEmptyGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (membershipCardEmptyGroup == null) {
        break missingId;
      }

      id = R.id.membershipCardEmptyImage;
      ImageView membershipCardEmptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (membershipCardEmptyImage == null) {
        break missingId;
      }

      id = R.id.membershipCardEmptyTitle;
      TextView membershipCardEmptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (membershipCardEmptyTitle == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all the child lookups have succeeded.
      return new MembershipCardListDialogBinding((ConstraintLayout) rootView, cancelButton,
          cardListView, membershipCardEmptyDesc, membershipCardEmptyGroup, membershipCardEmptyImage,
          membershipCardEmptyTitle, okButton);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never get a binding that has some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the add_card layout to typed view fields. inflate builds the view tree, and bind looks up
 * the five required children by resource id and passes them, with the root, to the constructor.
 * bind throws a NullPointerException naming the first child it cannot find, and a
 * ClassCastException if the root is not a ConstraintLayout.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources7.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView addTitleText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View cardBottomButton;

  @NonNull
  public final TextView cardBottomButtonText;

  /**
   * Not a separate child: bind passes the same cast root object here as for rootView.
   */
  @NonNull
  public final ConstraintLayout frameAddCardBody;

  public AddCardBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView addIcon,
      @NonNull final TextView addTitleText, @NonNull final ImageView arrowIcon,
      @NonNull final View cardBottomButton, @NonNull final TextView cardBottomButtonText,
      @NonNull final ConstraintLayout frameAddCardBody) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.addTitleText = addTitleText;
    this.arrowIcon = arrowIcon;
    this.cardBottomButton = cardBottomButton;
    this.cardBottomButtonText = cardBottomButtonText;
    this.frameAddCardBody = frameAddCardBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params from, and layout
   * attributes declared on the root in XML are not applied.
   */
  @NonNull
  public static AddCardBinding inflate(@NonNull final LayoutInflater inflater) {
    return AddCardBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is given to the inflater only so it can create the root's layout params.
    // Attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    final View root = inflater.inflate(ResourceIds.Layouts.add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AddCardBinding.bind(root);
  }

  @NonNull
  public static AddCardBinding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried.
    // For example, if add_icon is found but add_title_text is not, id is add_title_text and the
    // thrown message carries its resource name.
    missingId: {
      id = ResourceIds.Ids.add_icon;
      final ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }
      id = ResourceIds.Ids.add_title_text;
      final TextView addTitleText = ViewBindings.findChildViewById(rootView, id);
      if (addTitleText == null) {
        break missingId;
      }
      id = ResourceIds.Ids.arrow_icon;
      final ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }
      id = ResourceIds.Ids.card_bottom_button;
      final View cardBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomButton == null) {
        break missingId;
      }
      id = ResourceIds.Ids.card_bottom_button_text;
      final TextView cardBottomButtonText = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomButtonText == null) {
        break missingId;
      }
      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      final ConstraintLayout frameAddCardBody = (ConstraintLayout) rootView;
      return new AddCardBinding((ConstraintLayout) rootView, addIcon, addTitleText, arrowIcon,
          cardBottomButton, cardBottomButtonText, frameAddCardBody);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

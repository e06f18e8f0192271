/*
 * Binds the rounded_item layout. inflate builds the tree, optionally adds it to a parent, and then
 * calls bind. bind resolves seven required children under the root, checking them in the same
 * order as the fields. includedAction and includedStatus are roots of included layouts, so bind
 * passes them to PageBinding.bind and ToolbarBinding.bind, and the result holds nested bindings
 * rather than bare views. The first child that cannot be found ends in a NullPointerException
 * naming its resource.
 */
package app.binding4;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;

import com.pririnor.welritec.common.widget.ImageButtonFixedIconSize;
import com.pririnor.welritec.common.widget.RoundedConstraintLayout;

public final class RoundedItemBinding implements ViewBinding {
  @NonNull
  public final RoundedConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageButtonFixedIconSize closeButton;

  @NonNull
  public final PageBinding includedAction;

  @NonNull
  public final ToolbarBinding includedStatus;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final LinearLayoutCompat textStatusLayout;

  /**
   * Only stores the references passed in; no checks are done here.
   */
  public RoundedItemBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageButtonFixedIconSize closeButton,
      @NonNull PageBinding includedAction, @NonNull ToolbarBinding includedStatus,
      @NonNull ImageView logoImageView, @NonNull TextView textName,
      @NonNull LinearLayoutCompat textStatusLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.closeButton = closeButton;
    this.includedAction = includedAction;
    this.includedStatus = includedStatus;
    this.logoImageView = logoImageView;
    this.textName = textName;
    this.textStatusLayout = textStatusLayout;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind expects, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.rounded_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds the id of that child.
    int id;
    // Each lookup sets id before it searches, so a break leaves id at the child that was not
    // found.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButtonFixedIconSize closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.includedAction;
      // Fetched as a plain View because its own children are bound by PageBinding.
      View includedAction = ViewBindings.findChildViewById(rootView, id);
      if (includedAction == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so its checks run even if a
      // later child is missing. Any exception it throws propagates directly rather than through
      // the missing-id path.
      PageBinding binding4Body = PageBinding.bind(includedAction);

      id = R.id.includedStatus;
      View includedStatus = ViewBindings.findChildViewById(rootView, id);
      if (includedStatus == null) {
        break missingId;
      }
      // Same as for includedAction: ToolbarBinding.bind runs now, and its exceptions pass straight
      // to the caller.
      ToolbarBinding binding4InclToolbar = ToolbarBinding.bind(includedStatus);

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textStatusLayout;
      LinearLayoutCompat textStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (textStatusLayout == null) {
        break missingId;
      }

      // A root that is not a RoundedConstraintLayout throws ClassCastException here, even when
      // every child exists.
      return new RoundedItemBinding((RoundedConstraintLayout) rootView, checkBox, closeButton,
          binding4Body, binding4InclToolbar, logoImageView, textName, textStatusLayout);
    }
    // Reached only through a break, with id holding the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

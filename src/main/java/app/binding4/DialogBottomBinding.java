/*
 * Binds the dialog_bottom layout. inflate builds the view tree from that layout, adds it to a
 * parent only when asked, and hands the root to bind. bind looks up six required children by id
 * under that root and passes them, with the root cast to ConstraintLayout, to the constructor. The
 * resulting object holds only these references. A layout lacking any of the six ids fails at bind
 * time with a NullPointerException naming the first absent resource.
 */
package app.binding4;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;

import com.pririnor.welritec.common.widget.ImageButtonFixedIconSize;
import com.pririnor.welritec.common.widget.WelriTecCommonBottomButton;

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButtonFixedIconSize closeButton;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final WelriTecCommonBottomButton positiveButton;

  @NonNull
  public final WelriTecCommonBottomButton negativeButton;

  /**
   * Stores the views as given, with no null checks; bind is the path that ensures they all come
   * from one inflated layout.
   */
  public DialogBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButtonFixedIconSize closeButton, @NonNull TextView headerTitle,
      @NonNull ImageView iconView, @NonNull TextView subTitle,
      @NonNull WelriTecCommonBottomButton positiveButton,
      @NonNull WelriTecCommonBottomButton negativeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerTitle = headerTitle;
    this.iconView = iconView;
    this.subTitle = subTitle;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Callers that place this binding into a dialog use this ConstraintLayout, the top of the
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; the
    // parent is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds the id of that child.
    int id;
    // The labeled block acts as a forward jump: any break skips the constructor call, and the code
    // after the block is reached only that way.
    missingId: {
      id = R.id.closeButton;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than the missing-view error.
      ImageButtonFixedIconSize closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      WelriTecCommonBottomButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      WelriTecCommonBottomButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // Even with all six children found, a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogBottomBinding((ConstraintLayout) rootView, closeButton, headerTitle,
          iconView, subTitle, positiveButton, negativeButton);
    }
    // Turns the numeric id into its full resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

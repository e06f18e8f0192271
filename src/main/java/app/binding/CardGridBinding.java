/*
 * Holds typed references to the seventeen views of the card_grid layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind,
 * or a caller hands an already inflated root straight to bind. bind resolves each child ID in a
 * fixed order and stops at the first one it cannot find, throwing with that ID's resource name.
 * Otherwise it returns a holder whose fields are final and set once by the constructor.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.welritec.design.DesignResources;
import com.pririnor.welritec.design.WelriTecTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.pririnor.welritec.design.R;

/**
 * Implements ViewBinding, so generic code can reach the top-level view through getRoot without
 * knowing this layout's children.
 */
public final class CardGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout iconLeft;

  @NonNull
  public final FrameLayout iconLeftCustomView;

  @NonNull
  public final ImageView iconLeftImg;

  @NonNull
  public final WelriTecTextView iconLeftText;

  @NonNull
  public final FrameLayout iconMiddle;

  @NonNull
  public final FrameLayout iconMiddleCustomView;

  @NonNull
  public final ImageView iconMiddleImg;

  @NonNull
  public final FrameLayout iconRight;

  @NonNull
  public final FrameLayout iconRightCustomView;

  @NonNull
  public final ImageView iconRightImg;

  /**
   * Filled by bind with rootView itself rather than a child lookup, so any property set through
   * panel changes the same object as root.
   */
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final FrameLayout titleLeft;

  @NonNull
  public final FrameLayout titleLeftCustomView;

  @NonNull
  public final ImageView titleLeftImg;

  @NonNull
  public final WelriTecTextView titleLeftText;

  @NonNull
  public final WelriTecTextView titleMiddleText;

  public CardGridBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout iconLeft,
      @NonNull FrameLayout iconLeftCustomView, @NonNull ImageView iconLeftImg,
      @NonNull WelriTecTextView iconLeftText, @NonNull FrameLayout iconMiddle,
      @NonNull FrameLayout iconMiddleCustomView, @NonNull ImageView iconMiddleImg, @NonNull FrameLayout iconRight,
      @NonNull FrameLayout iconRightCustomView, @NonNull ImageView iconRightImg,
      @NonNull ConstraintLayout panel, @NonNull FrameLayout titleLeft,
      @NonNull FrameLayout titleLeftCustomView, @NonNull ImageView titleLeftImg,
      @NonNull WelriTecTextView titleLeftText, @NonNull WelriTecTextView titleMiddleText) {
    this.root = root;
    this.iconLeft = iconLeft;
    this.iconLeftCustomView = iconLeftCustomView;
    this.iconLeftImg = iconLeftImg;
    this.iconLeftText = iconLeftText;
    this.iconMiddle = iconMiddle;
    this.iconMiddleCustomView = iconMiddleCustomView;
    this.iconMiddleImg = iconMiddleImg;
    this.iconRight = iconRight;
    this.iconRightCustomView = iconRightCustomView;
    this.iconRightImg = iconRightImg;
    this.panel = panel;
    this.titleLeft = titleLeft;
    this.titleLeftCustomView = titleLeftCustomView;
    this.titleLeftImg = titleLeftImg;
    this.titleLeftText = titleLeftText;
    this.titleMiddleText = titleMiddleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as passing a null parent with attachToParent false: the view gets no parent LayoutParams
   * and the caller must add it to a hierarchy.
   */
  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build fitting LayoutParams. Attaching stays false
    // here and happens below so that bind receives this layout's root rather than parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.card_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both left_frame and cell_icon were absent, only
      // left_frame would be reported: the first break ends the block.
      id = R.id.left_frame;
      // findChildViewById searches the descendants of rootView. If a view exists under this ID
      // with another type, the cast throws ClassCastException instead of reaching the missing-ID
      // path.
      FrameLayout iconLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.center_frame;
      // Field names and layout IDs differ throughout this method; here iconLeftCustomView comes
      // from center_frame. The ID looked up decides which view a field holds, so check it before
      // renaming a field.
      FrameLayout iconLeftCustomView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconLeftCustomView == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView iconLeftImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLeftImg == null) {
        break missingId;
      }

      id = R.id.left_label;
      WelriTecTextView iconLeftText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (iconLeftText == null) {
        break missingId;
      }

      id = R.id.cell_one;
      FrameLayout iconMiddle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconMiddle == null) {
        break missingId;
      }

      id = R.id.cell_two;
      FrameLayout iconMiddleCustomView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconMiddleCustomView == null) {
        break missingId;
      }

      id = R.id.cell_icon;
      ImageView iconMiddleImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconMiddleImg == null) {
        break missingId;
      }

      id = R.id.cell_three;
      FrameLayout iconRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.cell_four;
      FrameLayout iconRightCustomView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconRightCustomView == null) {
        break missingId;
      }

      id = R.id.cell_icon_two;
      ImageView iconRightImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRightImg == null) {
        break missingId;
      }

      // The root view itself also serves as the panel.
      ConstraintLayout panel = (ConstraintLayout) rootView;

      // rootView has already been cast for panel at this point, so a root that is not a
      // ConstraintLayout throws ClassCastException before the remaining five lookups run.
      id = R.id.bottom_frame_one;
      FrameLayout titleLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.bottom_frame_two;
      FrameLayout titleLeftCustomView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLeftCustomView == null) {
        break missingId;
      }

      id = R.id.bottom_icon;
      ImageView titleLeftImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleLeftImg == null) {
        break missingId;
      }

      id = R.id.title_text;
      WelriTecTextView titleLeftText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLeftText == null) {
        break missingId;
      }

      id = R.id.body_text;
      WelriTecTextView titleMiddleText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleMiddleText == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups succeed; rootView is passed as both the first
      // and the twelfth argument.
      return new CardGridBinding((ConstraintLayout) rootView, iconLeft, iconLeftCustomView, iconLeftImg, iconLeftText, iconMiddle, iconMiddleCustomView, iconMiddleImg, iconRight, iconRightCustomView, iconRightImg, panel, titleLeft, titleLeftCustomView, titleLeftImg, titleLeftText, titleMiddleText);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, so the message
    // names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

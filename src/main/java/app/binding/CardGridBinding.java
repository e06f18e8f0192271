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
 * Holds the card_grid views; when built through bind, root and panel are the same ConstraintLayout
 * instance.
 */
public final class CardGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout centerFrame;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final WelriTecTextView leftLabel;

  @NonNull
  public final FrameLayout cellOne;

  @NonNull
  public final FrameLayout cellTwo;

  @NonNull
  public final ImageView cellIcon;

  @NonNull
  public final FrameLayout cellThree;

  @NonNull
  public final FrameLayout cellFour;

  @NonNull
  public final ImageView cellIconTwo;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final FrameLayout bottomFrameOne;

  @NonNull
  public final FrameLayout bottomFrameTwo;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final WelriTecTextView titleText;

  @NonNull
  public final WelriTecTextView bodyText;

  /**
   * Views are stored as passed; calling this directly does not tie panel to root.
   */
  public CardGridBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout leftFrame,
      @NonNull FrameLayout centerFrame, @NonNull ImageView leftIcon,
      @NonNull WelriTecTextView leftLabel, @NonNull FrameLayout cellOne,
      @NonNull FrameLayout cellTwo, @NonNull ImageView cellIcon, @NonNull FrameLayout cellThree,
      @NonNull FrameLayout cellFour, @NonNull ImageView cellIconTwo,
      @NonNull ConstraintLayout panel, @NonNull FrameLayout bottomFrameOne,
      @NonNull FrameLayout bottomFrameTwo, @NonNull ImageView bottomIcon,
      @NonNull WelriTecTextView titleText, @NonNull WelriTecTextView bodyText) {
    this.root = root;
    this.leftFrame = leftFrame;
    this.centerFrame = centerFrame;
    this.leftIcon = leftIcon;
    this.leftLabel = leftLabel;
    this.cellOne = cellOne;
    this.cellTwo = cellTwo;
    this.cellIcon = cellIcon;
    this.cellThree = cellThree;
    this.cellFour = cellFour;
    this.cellIconTwo = cellIconTwo;
    this.panel = panel;
    this.bottomFrameOne = bottomFrameOne;
    this.bottomFrameTwo = bottomFrameTwo;
    this.bottomIcon = bottomIcon;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.card_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.left_frame;
      FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.center_frame;
      FrameLayout centerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerFrame == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_label;
      WelriTecTextView leftLabel = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.cell_one;
      FrameLayout cellOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellOne == null) {
        break missingId;
      }

      id = R.id.cell_two;
      FrameLayout cellTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellTwo == null) {
        break missingId;
      }

      id = R.id.cell_icon;
      ImageView cellIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cellIcon == null) {
        break missingId;
      }

      id = R.id.cell_three;
      FrameLayout cellThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellThree == null) {
        break missingId;
      }

      id = R.id.cell_four;
      FrameLayout cellFour = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellFour == null) {
        break missingId;
      }

      id = R.id.cell_icon_two;
      ImageView cellIconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cellIconTwo == null) {
        break missingId;
      }

      // The root view itself also serves as the panel.
      ConstraintLayout panel = (ConstraintLayout) rootView;

      // id still holds cell_icon_two here; the panel step sets no ID because it cannot miss.
      id = R.id.bottom_frame_one;
      FrameLayout bottomFrameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameOne == null) {
        break missingId;
      }

      id = R.id.bottom_frame_two;
      FrameLayout bottomFrameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameTwo == null) {
        break missingId;
      }

      id = R.id.bottom_icon;
      ImageView bottomIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      WelriTecTextView titleText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.body_text;
      WelriTecTextView bodyText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // root and panel get the same rootView; a root that is not a ConstraintLayout has already
      // thrown ClassCastException at the panel cast.
      return new CardGridBinding((ConstraintLayout) rootView, leftFrame, centerFrame, leftIcon, leftLabel, cellOne, cellTwo, cellIcon, cellThree, cellFour, cellIconTwo, panel, bottomFrameOne, bottomFrameTwo, bottomIcon, titleText, bodyText);
    }
    // Only reached by break; names the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

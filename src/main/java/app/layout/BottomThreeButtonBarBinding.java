/*
 * Binds the views of the bottom three-button bar layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind can also be called directly on a view inflated elsewhere. It looks up each required child
 * by id, casts it to the declared type and builds the binding through the constructor. A binding
 * exists only once every child is found, so its twelve final fields are never null and it holds no
 * other state.
 */
package app.layout;

import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import resources.R;

/** Layout inflater binding. */
public final class BottomThreeButtonBarBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the id bottomButtonBar1; the field name drops the "bottom" prefix, and buttonBar2
   * does the same for bottomButtonBar2.
   */
  @NonNull
  public final View buttonBar1;

  @NonNull
  public final View buttonBar2;

  @NonNull
  public final LinearLayout firstButton;

  @NonNull
  public final ImageView firstButtonIcon;

  @NonNull
  public final TextView firstButtonText;

  @NonNull
  public final LinearLayout secondButton;

  @NonNull
  public final ImageView secondButtonIcon;

  @NonNull
  public final TextView secondButtonText;

  @NonNull
  public final LinearLayout thirdButton;

  @NonNull
  public final ImageView thirdButtonIcon;

  @NonNull
  public final TextView thirdButtonText;

  /**
   * Only stores the references it is given, so a caller that skips bind must pass views from the
   * same layout itself.
   */
  public BottomThreeButtonBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomButtonBar1, @NonNull View bottomButtonBar2,
      @NonNull LinearLayout firstButton, @NonNull ImageView firstButtonIcon,
      @NonNull TextView firstButtonText, @NonNull LinearLayout secondButton,
      @NonNull ImageView secondButtonIcon, @NonNull TextView secondButtonText,
      @NonNull LinearLayout thirdButton, @NonNull ImageView thirdButtonIcon,
      @NonNull TextView thirdButtonText) {
    this.rootView = rootView;
    this.buttonBar1 = bottomButtonBar1;
    this.buttonBar2 = bottomButtonBar2;
    this.firstButton = firstButton;
    this.firstButtonIcon = firstButtonIcon;
    this.firstButtonText = firstButtonText;
    this.secondButton = secondButton;
    this.secondButtonIcon = secondButtonIcon;
    this.secondButtonText = secondButtonText;
    this.thirdButton = thirdButton;
    this.thirdButtonIcon = thirdButtonIcon;
    this.thirdButtonText = thirdButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomThreeButtonBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code below, with
    // id still set to the view that was not found; if firstButtonIcon is absent, id is
    // R.id.firstButtonIcon when the block exits and the message names that resource.
    missingId: {
      id = R.id.bottomButtonBar1;
      View bottomButtonBar1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonBar1 == null) {
        break missingId;
      }

      id = R.id.bottomButtonBar2;
      View bottomButtonBar2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonBar2 == null) {
        break missingId;
      }

      id = R.id.firstButton;
      // The cast throws ClassCastException if the layout has a view of another type under this id;
      // the same holds for each typed lookup below.
      LinearLayout firstButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.firstButtonIcon;
      ImageView firstButtonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstButtonIcon == null) {
        break missingId;
      }

      id = R.id.firstButtonText;
      TextView firstButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstButtonText == null) {
        break missingId;
      }

      id = R.id.secondButton;
      LinearLayout secondButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.secondButtonIcon;
      ImageView secondButtonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondButtonIcon == null) {
        break missingId;
      }

      id = R.id.secondButtonText;
      TextView secondButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondButtonText == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      LinearLayout thirdButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.thirdButtonIcon;
      ImageView thirdButtonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdButtonIcon == null) {
        break missingId;
      }

      id = R.id.thirdButtonText;
      TextView thirdButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdButtonText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root is cast here, last, so a missing
      // child is reported before a wrong root type.
      return new BottomThreeButtonBarBinding((ConstraintLayout) rootView, bottomButtonBar1,
          bottomButtonBar2, firstButton, firstButtonIcon, firstButtonText, secondButton,
          secondButtonIcon, secondButtonText, thirdButton, thirdButtonIcon, thirdButtonText);
    }
    // The local shares its name with the block label, which Java allows because labels have their
    // own namespace; getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomThreeButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomThreeButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so a non-null parent only supplies the root's layout params and the root
    // is added by hand below; attachToParent true with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.bottom_three_button_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Wraps the card_text_input layout, a ConstraintLayout holding an EditText and a divider View.
 * inflate builds the tree, and bind resolves both children by id, checking the EditText first.
 * bind throws with the name of the first child it cannot find.
 */
package creditcard.databinding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.welritec.recognize.creditcard.R2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.welritec.recognize.creditcard.R;

public final class CardTextInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText textInput;

  /**
   * Typed only as View, so bind does no cast for it and any widget carrying R.id.divider is
   * accepted.
   */
  @NonNull
  public final View divider;

  public CardTextInputBinding(@NonNull ConstraintLayout root, @NonNull EditText textInput,
      @NonNull View divider) {
    this.root = root;
    this.textInput = textInput;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below does the attaching, so it can be
    // skipped.
    View root = inflater.inflate(R.layout.card_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTextInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textInput;
      EditText textInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new CardTextInputBinding((ConstraintLayout) rootView, textInput, divider);
    }
    // If textInput is present but divider is not, id still holds R.id.divider here, and the
    // message ends with id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the message view layout, whose only child reference is a TextView under messageView.
 * inflate builds the layout and passes its root to bind. bind returns a binding that holds the
 * root and that text view, or throws if the view is absent.
 */
package app.layout;

import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import resources.R;

/** Layout inflater binding. */
public final class MessageViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageView;

  public MessageViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed; the check and the throw sit inline.
    int id = R.id.messageView;
    TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (messageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new MessageViewBinding((ConstraintLayout) rootView, messageView);
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

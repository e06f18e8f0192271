/*
 * Exposes the constraint-layout root of layout t, along with two text views and a button beneath
 * it. bind first takes the root itself as the container field. It then looks up the title (Q), the
 * button (R) and the subtitle (n0) in that order, and returns a binding only if all three are
 * found. The inflate overloads inflate the layout and pass its root to bind.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.navercorp.nid.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextButtonBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The parameter order (title before button and subtitle) differs from the field declaration
   * order, so callers must pass the views in the parameter order.
   */
  public TextButtonBinding(ConstraintLayout rootView, ConstraintLayout container,
      AppCompatTextView titleText, AppCompatButton actionButton, AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself rather than a looked-up child, so container and rootView
      // refer to the same view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.Q;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.R;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // If the title and button are found but n0 is not, id is R.id.n0 when the block is left, so
      // that name ends up in the exception.
      id = R.id.n0;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new TextButtonBinding((ConstraintLayout) rootView, container, titleText, actionButton,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

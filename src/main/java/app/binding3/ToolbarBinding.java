/*
 * Binds a toolbar layout, whose root is a ConstraintLayout, to a FrameLayout and an
 * ImageButtonFixedIconSize beneath it. inflate builds the tree and hands it to bind. bind finds
 * the two required children by id and throws with the name of the first one absent. The
 * constraintBottom field is the root itself, not a separate child.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.common.widget.ImageButtonFixedIconSize;
import com.pririnor.payapp.feature.webview.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final ImageButtonFixedIconSize iconButton;

  @NonNull
  public final ConstraintLayout constraintBottom;

  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameTop,
      @NonNull ImageButtonFixedIconSize iconButton,
      @NonNull ConstraintLayout constraintBottom) {
    this.rootView = rootView;
    this.frameTop = frameTop;
    this.iconButton = iconButton;
    this.constraintBottom = constraintBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that this method returns the layout root. Attaching is done
    // explicitly below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.toolbarFrameTop;
      FrameLayout frameTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.viewId2992;
      ImageButtonFixedIconSize iconButton = (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      // Aliases the root, so constraintBottom and rootView are the same view. The cast runs only
      // after both lookups, so a missing child is reported before a wrong root type.
      ConstraintLayout constraintBottom = (ConstraintLayout) rootView;

      return new ToolbarBinding((ConstraintLayout) rootView, frameTop, iconButton, constraintBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id stored last. For example, it shows
    // viewId2992's name when frameTop was found but the button was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

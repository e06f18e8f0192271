/*
 * Holds a linear-layout root from layout x with three frame layouts under it. bind looks them up
 * in the order z1, D1, E1 and stops at the first absent one. The inflate overloads inflate the
 * layout and delegate to bind.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.navercorp.nid.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeFrameBinding implements ViewBinding {

  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameTwo;

  /**
   * The constructor takes the frames in the order one, two, three, while the fields are declared
   * with three before two. Assignment is by name, so the order of these lines does not matter.
   */
  public ThreeFrameBinding(LinearLayout rootView, FrameLayout frameOne, FrameLayout frameTwo,
      FrameLayout frameThree) {
    this.rootView = rootView;
    this.frameOne = frameOne;
    this.frameThree = frameThree;
    this.frameTwo = frameTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since it is used directly for addView.
    View root = inflater.inflate(R.layout.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.z1;
      FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.D1;
      FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      // If z1 and D1 are found but E1 is not, id is R.id.E1 when the block ends, and that name is
      // reported.
      id = R.id.E1;
      FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      return new ThreeFrameBinding((LinearLayout) rootView, frameOne, frameTwo, frameThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

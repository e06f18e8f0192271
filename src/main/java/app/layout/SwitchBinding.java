/*
 * Gives typed access to the switch_layout views: a SwitchCompat and the two text labels for its on
 * and off states. The inflate overloads inflate the layout and pass the root to bind, which looks
 * up the three children by id and throws if any is absent. bind can also wrap a view that is
 * already inflated.
 */
package app.layout;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView switchOffText;

  @NonNull
  public final TextView switchOnText;

  @NonNull
  public final SwitchCompat switchView;

  public SwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView switchOffText,
      @NonNull TextView switchOnText, @NonNull SwitchCompat switchView) {
    this.root = rootView;
    this.switchOffText = switchOffText;
    this.switchOnText = switchOnText;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure path can name the missing view.
    int id;
    // Each lookup breaks out of the labeled block on its first miss, so only the earliest absent
    // view, in the order off text, on text, switch, is named in the exception.
    missingId: {
      id = R.id.switch_off_text;
      TextView switchOffText = ViewBindings.findChildViewById(rootView, id);
      if (switchOffText == null) {
        break missingId;
      }

      id = R.id.switch_on_text;
      TextView switchOnText = ViewBindings.findChildViewById(rootView, id);
      if (switchOnText == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SwitchBinding((ConstraintLayout) rootView, switchOffText, switchOnText,
          switchView);
    }
    // id holds the id whose lookup failed, since each lookup stores its id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

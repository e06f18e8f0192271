/*
 * Holds the header row of the notification list, whose one required child is deleteModeButton.
 * inflate builds item_noti_header and bind checks for that child, so a layout without it fails at
 * bind time rather than on first use.
 */
package app.noti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

public final class ItemNotiHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deleteModeButton;

  public ItemNotiHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteModeButton) {
    this.rootView = rootView;
    this.deleteModeButton = deleteModeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotiHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotiHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params that fit that parent, while
    // leaving the single attach to addView.
    View root = inflater.inflate(R.layout.item_noti_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotiHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.deleteModeButton;
    TextView deleteModeButton = ViewBindings.findChildViewById(rootView, id);
    if (deleteModeButton != null) {
      return new ItemNotiHeaderBinding((LinearLayout) rootView, deleteModeButton);
    }
    // Reached only when deleteModeButton is absent. The message carries its full resource name, in
    // the form package:id/deleteModeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one row layout holding a title, a value and a link icon. inflate creates the root and
 * passes it to bind. bind collects the three children and casts the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pririnor.payapp.R;

/**
 * View binding of the layout mpm_membership_item, one membership row of the MPM receipt.
 */
public final class MembershipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageView linkIcon;

  private MembershipItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView value, @NonNull ImageView linkIcon) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
    this.linkIcon = linkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mpm_membership_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipItemBinding bind(@NonNull View rootView) {
    // These lookups call findViewById directly instead of ViewBindings, and nothing checks the
    // result. An absent ID leaves null in that field rather than throwing. findViewById also tests
    // the root itself, not only its descendants.
    TextView title = rootView.findViewById(R.id.mpm_membership_title);
    TextView value = rootView.findViewById(R.id.mpm_membership_value);
    ImageView linkIcon = rootView.findViewById(R.id.mpm_membership_link_icon);
    return new MembershipItemBinding((LinearLayout) rootView, title, value, linkIcon);
  }
}

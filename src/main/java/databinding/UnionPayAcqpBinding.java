/*
 * Gives typed access to the mpm_union_pay_acqp layout: a FrameLayout root with one FrameLayout
 * container inside. Both inflate overloads inflate the layout and pass its root to bind. bind
 * fetches the container with View.findViewById and wraps both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pririnor.payapp.R;

/**
 * View binding of the layout mpm_union_pay_acqp, the UnionPay acquirer page of the MPM payment screen.
 */
public final class UnionPayAcqpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private UnionPayAcqpBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnionPayAcqpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnionPayAcqpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the call returns the layout root. addView then attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mpm_union_pay_acqp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnionPayAcqpBinding bind(@NonNull View rootView) {
    // Unlike the other bindings' lookups, View.findViewById also matches rootView itself when it
    // carries the id. The result is not checked before being stored.
    FrameLayout container = rootView.findViewById(R.id.mpm_union_pay_acqp_container);
    return new UnionPayAcqpBinding((FrameLayout) rootView, container);
  }
}

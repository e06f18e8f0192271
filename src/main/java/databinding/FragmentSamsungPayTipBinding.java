/*
 * Keeps direct references to the three child views of the tip layout so callers skip repeated ID
 * lookups. inflate builds the root and hands it to bind; a root that is already inflated can go
 * straight to bind. bind finds the children in a fixed order and returns a binding only when all
 * three exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.common.app.widget.CommonBottomGreenButton;
import com.pririnor.payapp.feature.pay.ui.R;

/**
 * View binding of the MST position help sheet (fragment_samsung_pay_tip.xml): the list of tips, the
 * confirm button and the "don't show again" button.
 */
public final class FragmentSamsungPayTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonBottomGreenButton button;

  @NonNull
  public final TextView dontShowAgainButton;

  private FragmentSamsungPayTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CommonBottomGreenButton button,
      @NonNull TextView dontShowAgainButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.button = button;
    this.dontShowAgainButton = dontShowAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSamsungPayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's layout params. The inflater never
    // attaches the root; that happens in the next step, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_samsung_pay_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSamsungPayTipBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up. When a nested check fails, control falls through to
    // the throw, which then names the first view that was absent: a missing button is reported
    // even if dontShowAgainButton is also absent.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      id = R.id.button;
      CommonBottomGreenButton button = ViewBindings.findChildViewById(rootView, id);
      if (button != null) {
        id = R.id.dontShowAgainButton;
        TextView dontShowAgainButton = ViewBindings.findChildViewById(rootView, id);
        if (dontShowAgainButton != null) {
          // The root is cast without a check, so a root that is not a ConstraintLayout throws
          // ClassCastException even after every child was found.
          return new FragmentSamsungPayTipBinding((ConstraintLayout) rootView, recyclerView, button,
              dontShowAgainButton);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

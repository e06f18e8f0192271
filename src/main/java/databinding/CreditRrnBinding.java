/*
 * Binds the resident number check screen. bind finds the shown first half, the editable second
 * half, the confirm button and the progress layer in that order, and inflate feeds it a freshly
 * built tree. The root CoordinatorLayout is exposed twice, through getRoot and as
 * coordinatorLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.android.techfinlib.R;

/**
 * View binding of the credit-scoring resident number check (techfin_credit_rrn.xml): the title bar
 * views come in through the included layout_item, the first half of the number is shown, the
 * second half is typed.
 */
public final class CreditRrnBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is always the same object as rootView; the constructor sets it from rootView rather than
   * by a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView rrnFirstHalfView;

  @NonNull
  public final EditText rrnSecondHalfView;

  @NonNull
  public final Button confirmButton;

  /**
   * It is typed as a plain View, so any view class under progressLayer is accepted.
   */
  @NonNull
  public final View progressLayer;

  private CreditRrnBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView rrnFirstHalfView,
      @NonNull EditText rrnSecondHalfView, @NonNull Button confirmButton, @NonNull View progressLayer) {
    this.rootView = rootView;
    this.coordinatorLayout = rootView;
    this.rrnFirstHalfView = rrnFirstHalfView;
    this.rrnSecondHalfView = rrnSecondHalfView;
    this.confirmButton = confirmButton;
    this.progressLayer = progressLayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditRrnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // R is the library's own resource class, so techfin_credit_rrn and the ids below resolve
    // there.
    View root = inflater.inflate(R.layout.techfin_credit_rrn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditRrnBinding bind(@NonNull View rootView) {
    // Each nested if moves id to the next view only after the previous one was found, so the final
    // throw always names the first missing view. When all four are present, bind returns early.
    int id = R.id.rrnFirstHalfView;
    TextView rrnFirstHalfView = ViewBindings.findChildViewById(rootView, id);
    if (rrnFirstHalfView != null) {
      id = R.id.rrnSecondHalfView;
      EditText rrnSecondHalfView = ViewBindings.findChildViewById(rootView, id);
      if (rrnSecondHalfView != null) {
        id = R.id.confirmButton;
        Button confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
          id = R.id.progressLayer;
          View progressLayer = ViewBindings.findChildViewById(rootView, id);
          if (progressLayer != null) {
            return new CreditRrnBinding((CoordinatorLayout) rootView, rrnFirstHalfView, rrnSecondHalfView, confirmButton,
                progressLayer);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

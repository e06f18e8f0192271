/*
 * Wraps the bonus point draw layout: its animation image, title and rolling amount text. inflate
 * builds the tree from the layout and passes the root to bind. bind looks up the three children by
 * id and keeps them beside the root that getRoot returns.
 */
package app.payment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pririnor.payapp.R;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRollingUpTextView;

/**
 * View binding of the layout mpm_point_draw_one_more, the bonus point draw result of the MPM finished screen.
 */
public final class Extension implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pointDrawAnimImage;

  @NonNull
  public final TextView bonusTitleText;

  @NonNull
  public final WelriTecPaymentsRollingUpTextView pointDrawBonusAmountRollingText;

  /**
   * Only bind calls this, once all three views have been looked up.
   */
  private Extension(@NonNull FrameLayout rootView, @NonNull ImageView pointDrawAnimImage, @NonNull TextView bonusTitleText, @NonNull WelriTecPaymentsRollingUpTextView pointDrawBonusAmountRollingText) {
    this.rootView = rootView;
    this.pointDrawAnimImage = pointDrawAnimImage;
    this.bonusTitleText = bonusTitleText;
    this.pointDrawBonusAmountRollingText = pointDrawBonusAmountRollingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Extension inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Extension inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent only shapes the root's
    // layout params, and the optional add follows.
    View root = inflater.inflate(R.layout.mpm_point_draw_one_more, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Extension bind(@NonNull View rootView) {
    ImageView pointDrawAnimImage = rootView.findViewById(R.id.mpm_point_draw_one_more_anim_image);
    TextView bonusTitleText = rootView.findViewById(R.id.mpm_point_draw_one_more_title);
    WelriTecPaymentsRollingUpTextView pointDrawBonusAmountRollingText = rootView.findViewById(R.id.mpm_point_draw_one_more_amount_text);
    // The view passed in must be the FrameLayout at the top of this layout, or the cast throws
    // ClassCastException.
    return new Extension((FrameLayout) rootView, pointDrawAnimImage, bonusTitleText, pointDrawBonusAmountRollingText);
  }
}

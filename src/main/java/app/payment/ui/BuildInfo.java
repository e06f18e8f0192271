/*
 * Gives the point draw layout's four views to callers as fields, so nothing has to look them up
 * again. Both inflate overloads build the view tree and hand its root to bind. bind finds each
 * child by id and stores it beside the root, which getRoot returns for adding to a screen or
 * dialog.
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
 * View binding of the layout mpm_point_draw, the point draw result of the MPM finished screen.
 */
public final class BuildInfo implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pointDrawAnimImage;

  @NonNull
  public final ImageView coinAnimatedImage;

  @NonNull
  public final WelriTecPaymentsRollingUpTextView pointDrawAmountRollingText;

  @NonNull
  public final TextView bubbleText;

  /**
   * Private, so instances come only from bind, after every view has been looked up.
   */
  private BuildInfo(@NonNull FrameLayout rootView, @NonNull ImageView pointDrawAnimImage, @NonNull ImageView coinAnimatedImage, @NonNull WelriTecPaymentsRollingUpTextView pointDrawAmountRollingText, @NonNull TextView bubbleText) {
    this.rootView = rootView;
    this.pointDrawAnimImage = pointDrawAnimImage;
    this.coinAnimatedImage = coinAnimatedImage;
    this.pointDrawAmountRollingText = pointDrawAmountRollingText;
    this.bubbleText = bubbleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildInfo inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildInfo inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent without adding it; the add happens below, and only when asked.
    View root = inflater.inflate(R.layout.mpm_point_draw, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildInfo bind(@NonNull View rootView) {
    ImageView pointDrawAnimImage = rootView.findViewById(R.id.mpm_point_draw_anim_image);
    ImageView coinAnimatedImage = rootView.findViewById(R.id.mpm_point_draw_coin_image);
    WelriTecPaymentsRollingUpTextView pointDrawAmountRollingText = rootView.findViewById(R.id.mpm_point_draw_amount_text);
    TextView bubbleText = rootView.findViewById(R.id.mpm_point_draw_bubble_text);
    // The cast requires the layout's root to be a FrameLayout; any other view class throws
    // ClassCastException here.
    return new BuildInfo((FrameLayout) rootView, pointDrawAnimImage, coinAnimatedImage, pointDrawAmountRollingText, bubbleText);
  }
}

/*
 * Holds the add-card page's FrameLayout root together with its background image, icon and text
 * view. bind finds these after inflate builds the tree from add_card_layout.
 */
package databinding;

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

/**
 * View binding of the layout add_card_layout, the add-card page at the end of the MPM payment cards.
 */
public final class AddCardLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cardBgImage;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView cardInfoView;

  private AddCardLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView cardBgImage, @NonNull ImageView firstIcon, @NonNull TextView cardInfoView) {
    this.rootView = rootView;
    this.cardBgImage = cardBgImage;
    this.firstIcon = firstIcon;
    this.cardInfoView = cardInfoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the root joins it through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardLayoutBinding bind(@NonNull View rootView) {
    // Each view is looked up with findViewById under the ids add_card_bg_image, add_card_icon and
    // add_card_manage_text, which fill cardBgImage, firstIcon and cardInfoView. Each result is
    // passed on as found, with no check of its own.
    ImageView cardBgImage = rootView.findViewById(R.id.add_card_bg_image);
    ImageView firstIcon = rootView.findViewById(R.id.add_card_icon);
    TextView cardInfoView = rootView.findViewById(R.id.add_card_manage_text);
    return new AddCardLayoutBinding((FrameLayout) rootView, cardBgImage, firstIcon, cardInfoView);
  }
}

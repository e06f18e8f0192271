/*
 * Binds mpm_order_sheet, a LinearLayout root whose fields cover the merchant, amount and
 * merchandise texts, expected-amount and discount rows, the card pager, the option to skip the
 * password, and the cancel and pay buttons. inflate builds the layout and passes it to bind. bind
 * fills every field with a plain findViewById, so an id not present in the layout leaves that
 * field null instead of failing, and the constructor stores the values as given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.pririnor.payapp.R;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRectGreenButton;

/**
 * View binding of the layout mpm_order_sheet, the MPM order sheet (merchant, amount, payment cards, pay button).
 */
public final class ReadyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView merchantNameText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView mpmMerchandiseNameText;

  /**
   * Row container for expectedAmountOfWonText and its tooltip, exposed separately from those two
   * children.
   */
  @NonNull
  public final LinearLayout frameExpectedAmountOfWon;

  @NonNull
  public final TextView expectedAmountOfWonText;

  @NonNull
  public final ImageView expectedAmountOfWonTooltip;

  /**
   * Row container holding the discount name and amount texts.
   */
  @NonNull
  public final LinearLayout frameDiscountedAmount;

  @NonNull
  public final TextView discountNameText;

  @NonNull
  public final TextView discountAmountText;

  /**
   * A ViewPager2 found under mpm_card_view_pager. Its adapter and pages are not set by this
   * binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout frameRightAwayPay;

  /**
   * Exposed as a CheckBox, so its checked state is read and set through the standard
   * CompoundButton methods.
   */
  @NonNull
  public final CheckBox passwordSkipCheckBox;

  @NonNull
  public final ImageView mpmRightAwayPayTooltip;

  /**
   * Shares the button type used by payButton; the two are told apart only by their ids.
   */
  @NonNull
  public final WelriTecPaymentsRectGreenButton mpmCancelButton;

  @NonNull
  public final WelriTecPaymentsRectGreenButton payButton;

  private ReadyBinding(@NonNull LinearLayout rootView, @NonNull TextView merchantNameText, @NonNull TextView amountText, @NonNull TextView mpmMerchandiseNameText, @NonNull LinearLayout frameExpectedAmountOfWon, @NonNull TextView expectedAmountOfWonText, @NonNull ImageView expectedAmountOfWonTooltip, @NonNull LinearLayout frameDiscountedAmount, @NonNull TextView discountNameText, @NonNull TextView discountAmountText, @NonNull ViewPager2 viewPager, @NonNull FrameLayout frameRightAwayPay, @NonNull CheckBox passwordSkipCheckBox, @NonNull ImageView mpmRightAwayPayTooltip, @NonNull WelriTecPaymentsRectGreenButton mpmCancelButton, @NonNull WelriTecPaymentsRectGreenButton payButton) {
    this.rootView = rootView;
    this.merchantNameText = merchantNameText;
    this.amountText = amountText;
    this.mpmMerchandiseNameText = mpmMerchandiseNameText;
    this.frameExpectedAmountOfWon = frameExpectedAmountOfWon;
    this.expectedAmountOfWonText = expectedAmountOfWonText;
    this.expectedAmountOfWonTooltip = expectedAmountOfWonTooltip;
    this.frameDiscountedAmount = frameDiscountedAmount;
    this.discountNameText = discountNameText;
    this.discountAmountText = discountAmountText;
    this.viewPager = viewPager;
    this.frameRightAwayPay = frameRightAwayPay;
    this.passwordSkipCheckBox = passwordSkipCheckBox;
    this.mpmRightAwayPayTooltip = mpmRightAwayPayTooltip;
    this.mpmCancelButton = mpmCancelButton;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent without attaching, so the LinearLayout root is what bind gets.
    // The optional addView requires a non-null parent.
    View root = inflater.inflate(R.layout.mpm_order_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadyBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants and returns null for an id not found.
    // None of the fifteen lookups below is checked, so the binding can hold nulls.
    TextView merchantNameText = rootView.findViewById(R.id.mpm_merchant_name_text);
    TextView amountText = rootView.findViewById(R.id.mpm_amount_text);
    TextView mpmMerchandiseNameText = rootView.findViewById(R.id.mpm_merchandise_name_text);
    LinearLayout frameExpectedAmountOfWon = rootView.findViewById(R.id.mpm_frame_expected_amount_of_won);
    TextView expectedAmountOfWonText = rootView.findViewById(R.id.mpm_expected_amount_of_won_text);
    ImageView expectedAmountOfWonTooltip = rootView.findViewById(R.id.mpm_expected_amount_of_won_tooltip);
    LinearLayout frameDiscountedAmount = rootView.findViewById(R.id.mpm_frame_discounted_amount);
    TextView discountNameText = rootView.findViewById(R.id.mpm_discount_name_text);
    TextView discountAmountText = rootView.findViewById(R.id.mpm_discount_amount_text);
    ViewPager2 viewPager = rootView.findViewById(R.id.mpm_card_view_pager);
    FrameLayout frameRightAwayPay = rootView.findViewById(R.id.mpm_frame_right_away_pay);
    CheckBox passwordSkipCheckBox = rootView.findViewById(R.id.mpm_password_skip_check_box);
    ImageView mpmRightAwayPayTooltip = rootView.findViewById(R.id.mpm_right_away_pay_tooltip);
    WelriTecPaymentsRectGreenButton mpmCancelButton = rootView.findViewById(R.id.mpm_cancel_button);
    WelriTecPaymentsRectGreenButton payButton = rootView.findViewById(R.id.mpm_pay_button);
    // The root cast is the only step that can fail in bind, with ClassCastException if the view is
    // not a LinearLayout.
    return new ReadyBinding((LinearLayout) rootView, merchantNameText, amountText, mpmMerchandiseNameText, frameExpectedAmountOfWon, expectedAmountOfWonText, expectedAmountOfWonTooltip, frameDiscountedAmount, discountNameText, discountAmountText, viewPager, frameRightAwayPay, passwordSkipCheckBox, mpmRightAwayPayTooltip, mpmCancelButton, payButton);
  }
}

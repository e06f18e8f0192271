package app.resources10;

import com.pririnor.payapp.R;

/** Resource ids that the card image loader reads, pointing at R. */
public final class ResourceIds {

  public static final class IntIds {
    public static final int brightCardText = R.color.payment_widget_card_name_dark;
    public static final int darkCardText = R.color.payment_widget_card_name_light;
  }

  public static final class DrawableIds {
    public static final int defaultCard = R.drawable.card_image_fallback;
  }
}

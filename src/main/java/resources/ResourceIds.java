package resources;

import com.pririnor.payapp.R;

/** Resource ids the flex panel's QR handler reads, pointing at R. */
public final class ResourceIds {

  public static final class Colors {
    public static final int open_qr_pay_btn = R.string.tab_qr_pay;
  }
}

/*
 * Gathers resource ids from R into named constants, grouped in nested holder classes, so the
 * common widgets, compose parts and camera screen reference one place. A constant's resource type
 * is that of the R class it reads, not the one its group name suggests. For example, DimenIds
 * holds R.color ids, Colors holds R.string ids and Styles holds an R.raw id.
 */
package app.resources7;

/** Resource ids that the common widgets, compose parts and camera screen read, pointing at R. */
public final class ResourceIds {

  /**
   * Colour ids for the navigation bar, the status bar, skeleton placeholders and default box
   * button text.
   */
  public static final class ColorIds {
    public static final int navigationBar = R.color.navigationBarBackground;
    public static final int statusBar = R.color.mpm_camera_status_bar;
    public static final int TANGERINE_GRAY = R.color.skeletonColor;
    public static final int box_button_text_default = R.color.box_button_text_default;
  }

  /**
   * Colour ids (R.color) for the sheet and card backgrounds, title and description text and a
   * dimmed overlay; resolve them as colours, not dimensions.
   */
  public static final class DimenIds {
    public static final int bottomSheetBackground = R.color.sheet_background;
    public static final int cardBackground = R.color.cardBackground;
    public static final int titleText = R.color.titleText;
    public static final int descriptionText = R.color.descriptionText;
    public static final int yl = R.color.dimmedOverlay;
  }

  /**
   * String ids (R.string) for the error view's title, description and retry button label.
   */
  public static final class Colors {
    public static final int errorTitle = R.string.error_title;
    public static final int errorDescription = R.string.error_description;
    public static final int retryButtonText = R.string.error_retry;
  }

  public static final class Styles {
    /**
     * A raw resource id (R.raw), to be opened as a raw resource rather than applied as a style.
     */
    public static final int errorAnimation = R.raw.error_animation;
  }

  /**
   * The close label here and the close icon below share the constant name CLOSE, so callers must
   * qualify it by its holder class.
   */
  public static final class StringIds {
    public static final int CLOSE = R.string.close;
  }

  public static final class DrawableIds {
    public static final int CLOSE = R.drawable.close_icon;
  }

  /**
   * Drawable ids for the retry icon and the crossline image.
   */
  public static final class Drawable2 {
    public static final int retryIcon = R.drawable.refresh_icon;
    public static final int mpm_crossline = R.drawable.mpm_crossline;
  }

  /**
   * Dimension ids; read them with getDimension or getDimensionPixelSize.
   */
  public static final class Dimen {
    public static final int mpm_hole_size = R.dimen.mpm_hole_size;
    public static final int logoCornerRadius = R.dimen.logoCornerRadius;
    public static final int default_button_text_size = R.dimen.default_button_text_size;
  }

  /**
   * Each int[] is an attribute set to pass to obtainStyledAttributes, and the int constants after
   * it are indices into the TypedArray that call returns. An index works only with its own set's
   * array: MpmHoleView_holeCornerRadius must be read from an array obtained with MpmHoleView.
   */
  public static final class AttrIndices {
    public static final int[] MpmHoleView = R.styleable.MpmHoleView;
    public static final int MpmHoleView_holeMarginStart = R.styleable.MpmHoleView_holeMarginStart;
    public static final int MpmHoleView_holeMarginEnd = R.styleable.MpmHoleView_holeMarginEnd;
    public static final int MpmHoleView_holeCornerRadius = R.styleable.MpmHoleView_holeCornerRadius;
    /**
     * CommonBottomButton reads five attributes, while CommonBottomGreenButton below reads only the
     * text and its boldness.
     */
    public static final int[] CommonBottomButton = R.styleable.CommonBottomButton;
    public static final int CommonBottomButton_buttonText = R.styleable.CommonBottomButton_buttonText;
    public static final int CommonBottomButton_buttonTextBold = R.styleable.CommonBottomButton_buttonTextBold;
    public static final int CommonBottomButton_buttonBackground = R.styleable.CommonBottomButton_buttonBackground;
    public static final int CommonBottomButton_buttonTextColor = R.styleable.CommonBottomButton_buttonTextColor;
    public static final int CommonBottomButton_buttonTextSize = R.styleable.CommonBottomButton_buttonTextSize;
    public static final int[] CommonBottomGreenButton = R.styleable.CommonBottomGreenButton;
    public static final int CommonBottomGreenButton_buttonText = R.styleable.CommonBottomGreenButton_buttonText;
    public static final int CommonBottomGreenButton_buttonTextBold = R.styleable.CommonBottomGreenButton_buttonTextBold;
    public static final int[] CommonBoxButton = R.styleable.CommonBoxButton;
    public static final int CommonBoxButton_buttonText = R.styleable.CommonBoxButton_buttonText;
    public static final int CommonBoxButton_buttonTextBold = R.styleable.CommonBoxButton_buttonTextBold;
    public static final int CommonBoxButton_buttonBackground = R.styleable.CommonBoxButton_buttonBackground;
    public static final int CommonBoxButton_buttonTextColor = R.styleable.CommonBoxButton_buttonTextColor;
    public static final int CommonBoxButton_buttonTextSize = R.styleable.CommonBoxButton_buttonTextSize;
  }

  /**
   * Style ids, one for each BoxButtonText variant, picked by the suffix in the constant's name.
   */
  public static final class StyleIds {
    public static final int BoxButtonText_11 = R.style.BoxButtonText_11;
    public static final int BoxButtonText_12 = R.style.BoxButtonText_12;
    public static final int BoxButtonText_13 = R.style.BoxButtonText_13;
    public static final int BoxButtonText_14 = R.style.BoxButtonText_14;
    public static final int BoxButtonText_15 = R.style.BoxButtonText_15;
    public static final int BoxButtonText_16 = R.style.BoxButtonText_16;
    public static final int BoxButtonText_17 = R.style.BoxButtonText_17;
    public static final int BoxButtonText_18 = R.style.BoxButtonText_18;
    public static final int BoxButtonText_20 = R.style.BoxButtonText_20;
    public static final int BoxButtonText_22 = R.style.BoxButtonText_22;
    public static final int BoxButtonText_24 = R.style.BoxButtonText_24;
    public static final int BoxButtonText_28 = R.style.BoxButtonText_28;
    public static final int BoxButtonText_32 = R.style.BoxButtonText_32;
  }

  public static final class Ids {
    // The camera screen's container in its panel (LensPanelBinding).
    public static final int fragmentContainer = R.id.fragment_container;
  }

  /**
   * Private, so the class only acts as a namespace for the nested holders and cannot be
   * instantiated.
   */
  private ResourceIds() {}
}

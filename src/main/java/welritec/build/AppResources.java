/*
 * Holds integer handles for Android resources, grouped by resource kind into nested classes so
 * that code can pass them to resource lookups by name. Only StyleableIds ties fields together: its
 * int arrays repeat values from AttrIds, and its plain int fields are positions inside those
 * arrays. Every field is public, static and non-final, so each use reads the field when it runs
 * rather than copying a constant.
 */
package welritec.build;

public final class AppResources {
  /**
   * Animation resource handles, for calls such as AnimationUtils.loadAnimation.
   */
  public static final class AnimIds {
    public static int animRes1 = 2130772049;

    public static int animRes2 = 2130772050;
  }

  /**
   * Attribute handles. attrRes2 through attrRes17 fill styleableArrayRes1 to styleableArrayRes4 in
   * order, and attrRes1 and attrRes18 form styleableArrayRes5. The arrays hold copies of these
   * numbers rather than references, so changing a value here leaves the arrays unchanged.
   */
  public static final class AttrIds {
    public static int attrRes1 = 2130968718;

    public static int attrRes2 = 2130969375;

    public static int attrRes3 = 2130969376;

    public static int attrRes4 = 2130969377;

    public static int attrRes5 = 2130969822;

    public static int attrRes6 = 2130969823;

    public static int attrRes7 = 2130969824;

    public static int attrRes8 = 2130969825;

    public static int attrRes9 = 2130969845;

    public static int attrRes10 = 2130969846;

    public static int attrRes11 = 2130969847;

    public static int attrRes12 = 2130969848;

    public static int attrRes13 = 2130969849;

    public static int attrRes14 = 2130969850;

    public static int attrRes15 = 2130969851;

    public static int attrRes16 = 2130969852;

    public static int attrRes17 = 2130969853;

    public static int attrRes18 = 2130970307;
  }

  /**
   * Boolean resource handles, read through Resources.getBoolean.
   */
  public static final class BoolIds {
    public static int boolRes1 = 2131099748;

    public static int boolRes2 = 2131099937;

    public static int boolRes3 = 2131101194;

    public static int boolRes4 = 2131101195;

    public static int boolRes5 = 2131101196;

    public static int boolRes6 = 2131101211;

    public static int boolRes7 = 2131101361;

    public static int boolRes8 = 2131101363;

    public static int boolRes9 = 2131101410;
  }

  /**
   * Dimension resource handles, for Resources.getDimension and its pixel-size variants.
   */
  public static final class DimenIds {
    public static int dimenRes1 = 2131165339;

    public static int dimenRes2 = 2131165362;

    public static int dimenRes3 = 2131165379;

    public static int dimenRes4 = 2131165380;

    public static int dimenRes5 = 2131165381;

    public static int dimenRes6 = 2131165382;

    public static int dimenRes7 = 2131165387;

    public static int dimenRes8 = 2131165402;

    public static int dimenRes9 = 2131166284;

    public static int dimenRes10 = 2131166651;

    public static int dimenRes11 = 2131166711;

    public static int dimenRes12 = 2131166712;

    public static int dimenRes13 = 2131166713;

    public static int dimenRes14 = 2131166714;

    public static int dimenRes15 = 2131166925;
  }

  /**
   * Drawable resource handles; the values do not rise with the field suffix (drawableRes5 is below
   * drawableRes4), so the suffix tells nothing about the id.
   */
  public static final class DrawableIds {
    public static int drawableRes1 = 2131232253;

    public static int drawableRes2 = 2131232254;

    public static int drawableRes3 = 2131232449;

    public static int drawableRes4 = 2131232698;

    public static int drawableRes5 = 2131230959;

    public static int drawableRes6 = 2131231096;

    public static int drawableRes7 = 2131231097;

    public static int drawableRes8 = 2131231098;

    public static int drawableRes9 = 2131231161;

    public static int drawableRes10 = 2131231246;

    public static int drawableRes11 = 2131231249;

    public static int drawableRes12 = 2131231393;

    public static int drawableRes13 = 2131231394;

    public static int drawableRes14 = 2131231855;

    public static int drawableRes15 = 2131231954;

    public static int drawableRes16 = 2131232238;

    public static int drawableRes17 = 2131232239;

    public static int drawableRes18 = 2131232240;

    public static int drawableRes19 = 2131232241;

    public static int drawableRes20 = 2131232242;

    public static int drawableRes21 = 2131232243;

    public static int drawableRes22 = 2131232244;

    public static int drawableRes23 = 2131232245;

    public static int drawableRes24 = 2131232246;

    public static int drawableRes25 = 2131232247;

    public static int drawableRes26 = 2131232248;

    public static int drawableRes27 = 2131232249;

    public static int drawableRes28 = 2131232250;

    public static int drawableRes29 = 2131232251;

    public static int drawableRes30 = 2131232252;
  }

  /**
   * View id handles for findViewById; as with the drawables, the field order does not follow the
   * size of the ids.
   */
  public static final class ViewIds {
    public static int viewRes1 = 2131364041;

    public static int viewRes2 = 2131364541;

    public static int viewRes3 = 2131364557;

    public static int viewRes4 = 2131364560;

    public static int viewRes5 = 2131364565;

    public static int viewRes6 = 2131364566;

    public static int viewRes7 = 2131364568;

    public static int viewRes8 = 2131364571;

    public static int viewRes9 = 2131364654;

    public static int viewRes10 = 2131361854;

    public static int viewRes11 = 2131361954;

    public static int viewRes12 = 2131361985;

    public static int viewRes13 = 2131362084;

    public static int viewRes14 = 2131362085;

    public static int viewRes15 = 2131362137;

    public static int viewRes16 = 2131362142;

    public static int viewRes17 = 2131362181;

    public static int viewRes18 = 2131362307;

    public static int viewRes19 = 2131362331;

    public static int viewRes20 = 2131362373;

    public static int viewRes21 = 2131362399;

    public static int viewRes22 = 2131362460;

    public static int viewRes23 = 2131362509;

    public static int viewRes24 = 2131363241;

    public static int viewRes25 = 2131363351;

    public static int viewRes26 = 2131363352;

    public static int viewRes27 = 2131363353;

    public static int viewRes28 = 2131363354;

    public static int viewRes29 = 2131363355;

    public static int viewRes30 = 2131363356;

    public static int viewRes31 = 2131363357;

    public static int viewRes32 = 2131363509;

    public static int viewRes33 = 2131363675;

    public static int viewRes34 = 2131363677;

    public static int viewRes35 = 2131364027;
  }

  /**
   * Layout resource handles, passed to a LayoutInflater or setContentView.
   */
  public static final class LayoutIds {
    public static int layoutRes1 = 2131558814;

    public static int layoutRes2 = 2131558815;

    public static int layoutRes3 = 2131558816;

    public static int layoutRes4 = 2131558822;

    public static int layoutRes5 = 2131558823;

    public static int layoutRes6 = 2131558908;

    public static int layoutRes7 = 2131558910;

    public static int layoutRes8 = 2131558911;

    public static int layoutRes9 = 2131558912;

    public static int layoutRes10 = 2131558913;

    public static int layoutRes11 = 2131558914;

    public static int layoutRes12 = 2131559081;
  }

  /**
   * String resource handles, resolved with Resources.getString or Context.getString.
   */
  public static final class StringIds {
    public static int stringRes1 = 2131952259;

    public static int stringRes2 = 2131954339;

    public static int stringRes3 = 2131954340;

    public static int stringRes4 = 2131954341;

    public static int stringRes5 = 2131954349;

    public static int stringRes6 = 2131954350;

    public static int stringRes7 = 2131954351;
  }

  /**
   * Style resource handles, usable as default styles when reading styled attributes.
   */
  public static final class StyleIds {
    public static int styleRes1 = 2132017539;

    public static int styleRes2 = 2132017541;

    public static int styleRes3 = 2132018000;
  }

  /**
   * Indexes and attribute arrays for styled-attribute reads: an array goes to
   * obtainStyledAttributes, and an index field picks a slot in the returned TypedArray.
   */
  public static final class StyleableIds {
    /**
     * The index fields come in runs that restart at 0, with lengths 3, 5, 1, 7 and 2, the same
     * lengths as the five arrays in order; styleableRes1 to styleableRes3 count 0, 1, 2 for the
     * three slots of styleableArrayRes1.
     */
    public static int styleableRes1 = 0;

    public static int styleableRes2 = 1;

    public static int styleableRes3 = 2;

    /**
     * styleableRes4 to styleableRes8 run 0 to 4, matching the five entries of styleableArrayRes2.
     */
    public static int styleableRes4 = 0;

    public static int styleableRes5 = 1;

    public static int styleableRes6 = 2;

    public static int styleableRes7 = 3;

    public static int styleableRes8 = 4;

    /**
     * Alone at 0, the only valid position in the one-entry styleableArrayRes3.
     */
    public static int styleableRes9 = 0;

    /**
     * styleableRes10 to styleableRes16 run 0 to 6, covering all seven entries of
     * styleableArrayRes4; an index of 7 or more would fall outside that array.
     */
    public static int styleableRes10 = 0;

    public static int styleableRes11 = 1;

    public static int styleableRes12 = 2;

    public static int styleableRes13 = 3;

    public static int styleableRes14 = 4;

    public static int styleableRes15 = 5;

    public static int styleableRes16 = 6;

    /**
     * styleableRes17 and styleableRes18 are 0 and 1, the two slots of styleableArrayRes5.
     */
    public static int styleableRes17 = 0;

    public static int styleableRes18 = 1;

    /**
     * Holds the values of attrRes2, attrRes3 and attrRes4 in that order; the index fields refer to
     * positions, so reordering entries changes which attribute each index reads.
     */
    public static int[] styleableArrayRes1 = new int[] {2130969375, 2130969376, 2130969377};

    /**
     * Same values as attrRes5 to attrRes9, in field order.
     */
    public static int[] styleableArrayRes2 = new int[] {2130969822, 2130969823, 2130969824, 2130969825, 2130969845};

    /**
     * Holds only the value of attrRes10.
     */
    public static int[] styleableArrayRes3 = new int[] {2130969846};

    /**
     * Same values as attrRes11 to attrRes17, in field order.
     */
    public static int[] styleableArrayRes4 = new int[] {2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853};

    /**
     * Pairs attrRes1 with attrRes18, the only two attribute values that the other four arrays do
     * not hold.
     */
    public static int[] styleableArrayRes5 = new int[] {2130968718, 2130970307};
  }
}

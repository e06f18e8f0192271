package menu.compat;

import android.view.Menu;

import androidx.annotation.RestrictTo;

/** Extensions to Menu. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface GroupDividerMenu extends Menu {

  /**
   * Sets whether a dividing line should be shown between groups for this menu or sub menu.
   */
  @Override
  void setGroupDividerEnabled(boolean groupDividerEnabled);

  int NONE = 0;

  /**
   * The upper 16 bits hold the category and the lower 16 hold the user part. For example,
   * 0x00030005 yields category 3 and user value 5.
   */
  int CATEGORY_MASK = 0xffff0000;
  int CATEGORY_SHIFT = 16;
  int USER_MASK = 0x0000ffff;
  int SUPPORTED_MODIFIERS = 69647;
  int ITEM_ID_MASK = 4;
}

package menu.compat;

import android.view.SubMenu;

import androidx.annotation.RestrictTo;

/** Extensions to SubMenu. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface GroupDividerSubMenu extends GroupDividerMenu, SubMenu {}

package text.contextmenu

import android.content.Context
import androidx.compose.foundation.ComposeFoundationFlags
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.util.fastForEachIndexed
import menubuilder.ContextMenuBuilder
import menubuilder.addItem
import menuitem.MenuItemKey

/**
 * Add menu items to this [ContextMenuBuilder] for each activity that can
 * process the given text.
 *
 * @param context The [Context] used to look up the activities.
 * @param isEditable Whether the text is editable.
 * @param selection The range of the current selection.
 */
@OptIn(ExperimentalFoundationApi::class)
fun ContextMenuBuilder.addProcessTextMenuItems(
    context: Context,
    isEditable: Boolean,
    text: CharSequence,
    selection: TextRange
) {
    // Nothing is added for a collapsed selection, because there is no selected range to hand to
    // another activity.
    if (!ComposeFoundationFlags.isSmartSelectionEnabled || selection.collapsed) {
        return
    }
    if (text.isEmpty()) {
        return
    }

    val packageManager = context.packageManager
    val supportedActivities = ResponseParser.queryProcessTextActivities(context)

    // Separators wrap the group only when at least one activity matched, so an empty query leaves
    // the menu unchanged.
    if (supportedActivities.isNotEmpty()) {
        addSeparator()

        // The list index is the item key, which keeps keys unique within this group.
        supportedActivities.fastForEachIndexed { index, info ->
            addItem(
                MenuItemKey(index),
                info.loadLabel(packageManager).toString()
            ) {
                ResponseParser.processTextHandler().invoke(
                    context,
                    info,
                    isEditable,
                    text,
                    selection
                )
                close()
            }
        }

        addSeparator()
    }
}

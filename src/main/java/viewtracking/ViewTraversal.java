/*
 * Contract for a view walk: traverse hands views to a visitor together with the traversal to
 * continue by, and getViewInfo describes one view as JSON.
 */
package viewtracking;

import android.view.View;

import org.json.JSONObject;

public interface ViewTraversal {
    // rootPointInfo 为当前根节点的信息json， 可以自行修改
    void traverse(View rootView, JSONObject rootPointInfo, ViewVisitor visiting, boolean bSortByZ, boolean bIgnoreScale);

    // 获取viewInfo信息，拼接成json返回
    JSONObject getViewInfo(View target);

    interface ViewVisitor {
        void visit(View target, ViewTraversal travel, JSONObject rootPointInfo, boolean bIgnoreScale);
    }
}

/*
 * Walks one level of a view tree. The children of a ViewGroup root go to the visitor one by one,
 * each with this traversal so the visitor can descend further. They come either in child order or
 * bucketed by ascending z. getViewInfo describes a view by its on-screen top-left corner and its
 * size.
 */
package viewtracking;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import viewutil.JsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public class ViewGroupTraversal implements ViewTraversal {
    public final int[] location = new int[2];

    @Override
    public JSONObject getViewInfo(View target) {
        if (target == null) {
            // A null target gets a zero rectangle instead of throwing.
            return JsonHelper.createViewInfo(0, 0, 0, 0);
        }

        // These are layout width and height, so a scaled view reports its unscaled size.
        final int w = target.getWidth();
        final int h = target.getHeight();

        target.getLocationOnScreen(location);

        return JsonHelper.createViewInfo(location[0], location[1], w, h);
    }

    @Override
    public void traverse(View rootView, JSONObject rootPointInfo, ViewVisitor visitor, boolean bSortByZ, boolean bIgnoreScale) {
        // A view that is not a ViewGroup has no children, so nothing is visited.
        if (!(rootView instanceof ViewGroup)) {
            return;
        }

        final ViewGroup group = (ViewGroup) rootView;

        if (bSortByZ) {
            visitChildrenByZ(group, rootPointInfo, visitor, bIgnoreScale);
        } else {
            visitChildren(group, rootPointInfo, visitor, bIgnoreScale);
        }
    }

    public final void visitChildren(ViewGroup group, JSONObject rootPointInfo, ViewVisitor visitor, boolean bIgnoreScale) {
        for (int i = 0; i < group.getChildCount(); ++i) {
            visitor.visit(group.getChildAt(i), this, rootPointInfo, bIgnoreScale);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void visitChildrenByZ(ViewGroup group, JSONObject rootPointInfo, ViewVisitor visitor, boolean bIgnoreScale) {
        // Children with equal getZ() share a bucket. Buckets run in ascending z and each keeps
        // child order, so z values 0, 4, 0 visit children 0, 2, then 1.
        final HashMap<Float, ArrayList<View>> zMap = new HashMap<>();

        for (int i = 0; i < group.getChildCount(); ++i) {
            View child = group.getChildAt(i);
            ArrayList<View> zList = zMap.get(child.getZ());

            if (zList == null) {
                zList = new ArrayList<>();
                zMap.put(child.getZ(), zList);
            }

            zList.add(child);
        }

        ArrayList<Float> zs = new ArrayList<>(zMap.keySet());
        Collections.sort(zs);

        for (Float z: zs) {
            ArrayList<View> zViews = zMap.get(z);
            for (View zView: zViews) {
                visitor.visit(zView, this, rootPointInfo, bIgnoreScale);
            }
        }
    }
}

/*
 * Starts a view walk above any single window. traverse ignores the root it is given and gathers
 * the distinct root views of the visible views held by the registered adapter bindings. It visits
 * them in ascending z, passing the wrapped traversal for their children. getViewInfo describes
 * this virtual root as a zero rectangle plus the current screen info.
 */
package viewtracking;

import android.view.View;

import androidx.annotation.NonNull;

import binding.AdapterBinding;

import registry.BindingRegistry;

import viewutil.JsonHelper;
import viewutil.ScreenInfo;
import viewutil.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public class RootViewTraversal implements ViewTraversal {
    public final ViewTraversal traversal;

    public RootViewTraversal(ViewTraversal traversal) {
        this.traversal = traversal;
    }

    @Override
    public JSONObject getViewInfo(View target) {
        JSONObject jsonObject = JsonHelper.createViewInfo(0, 0, 0, 0);
        JsonHelper.putScreenInfo(jsonObject, ScreenInfo.create());
        return jsonObject;
    }

    @Override
    public void traverse(View rootView, JSONObject rootPointInfo, ViewVisitor visitor,  boolean bSortByZ, boolean bIgnoreScale) {
        // rootView and bSortByZ are unused here, and the same rootPointInfo goes to every visit.
        ArrayList<View> rootViews = getRootViews();
        for (int i = 0; i < rootViews.size(); i++) {
            visitor.visit(rootViews.get(i), traversal, rootPointInfo, bIgnoreScale);
        }
    }

    /**
     * Collects the distinct root views of the registered bindings' visible views.
     *
     * @return root views sorted by ascending z.
     */
    @NonNull
    public ArrayList<View> getRootViews() {
        ArrayList<View> rootViews = new ArrayList<>();

        BindingRegistry viewerManager = BindingRegistry.getInstance();

        // With no registry the list is empty and traverse visits nothing.
        if (viewerManager == null) {
            return rootViews;
        }

        Collection<AdapterBinding> adapterBindings = viewerManager.getBindings();
        IdentityHashMap<View, View> candidateViews = new IdentityHashMap<>(adapterBindings.size() * 2 + 3);

        for (AdapterBinding adapterBinding: adapterBindings) {
            View rootView = adapterBinding.getView();
            if (rootView == null || !ViewUtils.isVisible(rootView)) {
                continue;
            }
            View candidate = rootView.getRootView();
            // Views in one window share the same root object, so the identity keys make each
            // window count once.
            if (candidate == null || candidateViews.containsKey(candidate)) {
                continue;
            }
            candidateViews.put(candidate, candidate);

            final float candidateTop = ViewUtils.getZ(candidate);

            // Insert so that the list stays sorted by ascending z
            int index = rootViews.size();
            // Steps back only past strictly larger z, so ties keep registration order: with z
            // values 0 and 2 listed, a new 2 goes after the existing 2.
            while (index > 0 &&  ViewUtils.getZ(rootViews.get(index - 1)) > candidateTop) {
                --index;
            }
            rootViews.add(index, candidate);
        }

        return rootViews;
    }
}

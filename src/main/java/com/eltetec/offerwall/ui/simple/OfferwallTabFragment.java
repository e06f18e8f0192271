/*
 * Hosts one offerwall tab. The fragment inflates a layout that holds a container. In onViewCreated
 * it builds a SimpleOfferwallListView from the UserInfo, the OfferItemGroup and any callback
 * already set, and adds its view to that container at full size. The UserInfo travels in the
 * arguments and the saved state, so it survives re-creation, while the OfferItemGroup lives only
 * in a field set by the constructor. The public refresh, scroll and callback methods forward to
 * the list view once it exists and otherwise do nothing.
 */
package com.eltetec.offerwall.ui.simple;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.eltetec.offerwall.R;

import simple.OfferDataSource;
import offerwall.OfferwallUtils;
import offerlist.OfferItemGroup;
import userdata.UserInfo;

public class OfferwallTabFragment extends Fragment {
    /**
     * Set only by the one-argument constructor and never stored in the arguments, so an instance
     * made by the no-argument constructor has it null, and setupTabView then skips onClose.
     */
    private final OfferItemGroup tabImpl;
    public OfferwallTabFragment(OfferItemGroup tabImpl) {
        this.tabImpl = tabImpl;
    }
    private SimpleOfferwallListView tabView;
    private LinearLayoutCompat container;
    public OfferwallTabFragment() {
        tabImpl = null;
    }
    private UserInfo tabInfo;
    private OfferDataSource callback;

    public static OfferwallTabFragment newInstance(int position, UserInfo ticketInfo, OfferItemGroup tabImpl) {
        OfferwallTabFragment tabFragment = new OfferwallTabFragment(tabImpl);
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserInfo.EXTRA_NAME, ticketInfo);
        bundle.putInt("ELTETEC_OFFERWALL_TAB_POSITION", position);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }
    /**
     * Before onViewCreated tabView is null, so refresh and scroll calls made that early are
     * dropped, not queued.
     */
    public void refreshItems() {
        if (tabView != null) {
            tabView.refreshOfferwallItems();
        }
    }

    public void refreshTab() {
        if (tabView != null) {
            tabView.refreshTab();
        }
    }

    public void scrollToTop() {
        if(tabView != null) {
            tabView.scrollToTop();
        }
    }

    public void setCallback(OfferDataSource callback) {
        // The callback is kept in the field so that one set before the view exists reaches the
        // list view's constructor in setupTabView; if the view already exists, it is pushed on
        // directly.
        this.callback = callback;
        if (tabView != null) {
            tabView.setOfferwallSimple(callback);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabInfo = (UserInfo) getArguments().getSerializable(UserInfo.EXTRA_NAME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved state, when present, replaces the UserInfo that onCreate read from the arguments,
        // under the same key that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            tabInfo = (UserInfo) savedInstanceState.getSerializable(UserInfo.EXTRA_NAME);
        }
        return inflater.inflate(R.layout.eltetec_fragment, container, false);
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tabInfo != null) {
            outState.putSerializable(UserInfo.EXTRA_NAME, tabInfo);
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The container must be bound first because setupTabView adds the list view into it.
        bindContainer(view);
        setupTabView();
    }

    private void bindContainer(View view) {
        container = view.findViewById(R.id.eltetec_layout_container);
    }

    private void setupTabView() {
        tabView = new SimpleOfferwallListView(this, tabInfo, tabImpl, callback);
        tabView.setEltetecTabImpl(tabImpl);
        View view = tabView.getView();
        if (view != null) {
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT
            );
            view.setLayoutParams(params);
            container.addView(view);
        } else {
            // No list view could be built: inform the user and let the tab host react
            OfferwallUtils.showInfoNotFound(getContext());
            if (tabImpl != null) {
                tabImpl.onClose();
            }
        }
    }
}

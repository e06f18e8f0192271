package offerlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.custom.basic.BasicListView;

import java.util.ArrayList;

import offer.OfferItem;
import offerwall.OfferwallUtils;
import userdata.UserInfo;

/**
 * One page of the offerwall: the offer list of one tab (or the only list when there are no tabs),
 * shown by a BasicListView. The offers are handed over with setItems, before or after the view is
 * built. User info and tab position go in the arguments; the tab host is held only in the field,
 * so a page rebuilt by the system has none.
 */
public class OfferListFragment extends Fragment {

    private final OfferItemGroup tabImpl;
    private final ArrayList<OfferItem> items = new ArrayList<>();
    private UserInfo userInfo;
    private int position;
    private BasicListView listView;

    public OfferListFragment() {
        this(null);
    }

    public OfferListFragment(OfferItemGroup tabImpl) {
        this.tabImpl = tabImpl;
    }

    public static OfferListFragment newListInstance(UserInfo userInfo, OfferItemGroup tabImpl) {
        return newTabInstance(0, userInfo, tabImpl);
    }

    public static OfferListFragment newTabInstance(int position, UserInfo userInfo, OfferItemGroup tabImpl) {
        OfferListFragment fragment = new OfferListFragment(tabImpl);
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserInfo.EXTRA_NAME, userInfo);
        bundle.putInt("ELTETEC_OFFERWALL_TAB_POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Replaces the offers of this page; a built list shows them at once. */
    public void setItems(ArrayList<OfferItem> newItems) {
        if (newItems != items) {
            items.clear();
            if (newItems != null) {
                items.addAll(newItems);
            }
        }
        if (listView != null && listView.getEltetecAdapter() != null) {
            listView.getEltetecAdapter().setItems(new ArrayList<>(items));
        }
    }

    public void refreshTab() {
        if (listView != null) {
            listView.refreshTab();
        }
    }

    public void refreshItems() {
        if (listView != null) {
            listView.refreshOfferwallItems();
        }
    }

    public void scrollToTop() {
        if (listView != null) {
            listView.scrollToTop();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userInfo = (UserInfo) getArguments().getSerializable(UserInfo.EXTRA_NAME);
            position = getArguments().getInt("ELTETEC_OFFERWALL_TAB_POSITION");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eltetec_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutCompat container = view.findViewById(R.id.eltetec_layout_container);
        listView = new BasicListView(this, userInfo, tabImpl, items, position);
        View list = listView.getView();
        if (list != null) {
            list.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
            container.addView(list);
        } else {
            OfferwallUtils.showInfoNotFound(getContext());
        }
    }
}

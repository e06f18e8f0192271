/*
 * Shows a user's point history: the fragment reads user info and a contact type from its arguments
 * or saved state, inflates one of two layouts depending on device type, then asks a
 * PointHistoryModel to fetch history for that user. It observes three streams from the model.
 * Items fill a RecyclerView or reveal a not-found panel, errors show a toast and send the host
 * back, and a loading flag shows or hides the host's loading dialog. The host activity is reached
 * through ContactActionListener when it implements it; otherwise those host actions are skipped.
 */
package com.eltetec.offerwall.ui.contact.fragment;

import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.contact.fragment.adapter.HistoryListAdapter;
import com.eltetec.offerwall.ui.model.PointHistoryModel;
import com.eltetec.offerwall.util.ToastUtil;

import offerwall.DeviceUtils;
import offerwall.OfferwallUtils;
import userdata.UserInfo;
import listener.ContactActionListener;
import history.HistoryItem;
import error.ApiError;

import java.util.List;

public class ContactHistoryFragment extends Fragment {
    private Context context;
    private UserInfo userInfo;
    private int contactType;
    private List<HistoryItem> historyItems;

    private RecyclerView recyclerView;
    private LinearLayoutCompat notFoundLayout;
    private AppCompatTextView notFoundTitle;

    /**
     * Packs both values into the arguments Bundle under the same keys that onCreate and
     * onSaveInstanceState use; UserInfo travels as a Serializable.
     */
    public static ContactHistoryFragment newInstance(UserInfo userInfo, int contactType) {
        ContactHistoryFragment fragment = new ContactHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(UserInfo.EXTRA_NAME, userInfo);
        args.putInt("ELTETEC_OFFERWALL_CONTACT_TYPE", contactType);
        fragment.setArguments(args);
        return fragment;
    }

    private PointHistoryModel historyLoader;
    private ContactActionListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The listener stays null when the host does not implement ContactActionListener, and
        // every later host call checks for that.
        if (context instanceof ContactActionListener) listener = (ContactActionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userInfo stays null and contactType stays 0.
        if (getArguments() != null) {
            this.userInfo = (UserInfo) getArguments().getSerializable(UserInfo.EXTRA_NAME);
            this.contactType = getArguments().getInt("ELTETEC_OFFERWALL_CONTACT_TYPE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved state is read after onCreate, so when the fragment is recreated these values
        // replace the ones taken from the arguments.
        if (savedInstanceState != null) {
            this.userInfo = (UserInfo) savedInstanceState.getSerializable(UserInfo.EXTRA_NAME);
            this.contactType = savedInstanceState.getInt("ELTETEC_OFFERWALL_CONTACT_TYPE");
        }
        int layoutResId = R.layout.eltetec_fragment_history;
        // This uses the context stored in onAttach, which runs before onCreateView.
        if (DeviceUtils.isIbkType(context)) {
            layoutResId = R.layout.eltetec_fragment_history_ibk;
        }
        return inflater.inflate(layoutResId, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null userInfo is not written, so a later restore reads null for it.
        if (userInfo != null) outState.putSerializable(UserInfo.EXTRA_NAME, userInfo);
        outState.putInt("ELTETEC_OFFERWALL_CONTACT_TYPE", contactType);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: bindViews creates historyLoader, which loadHistory and observeViewModels
        // both use, and observeViewModels dereferences it without a null check.
        bindViews(view);
        loadHistory();
        observeViewModels();
    }

    private void bindViews(View v) {
        recyclerView = v.findViewById(R.id.eltetec_recycler);
        notFoundLayout = v.findViewById(R.id.eltetec_history_not_found_layout);
        notFoundTitle = v.findViewById(R.id.eltetec_history_not_found_title);
        historyLoader = new PointHistoryModel(context);
        updateNotFoundText();
    }

    private void updateNotFoundText() {
        if (DeviceUtils.isKtTicketMode(context)) {
            notFoundTitle.setText(R.string.eltetec_offerwall_kt_ticket_history_not_found);
        } else {
            notFoundTitle.setText(R.string.eltetec_offerwall_history_not_found);
        }
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed and are
     * added again on the next onViewCreated.
     */
    private void observeViewModels() {
        historyLoader.getHistoryItems().observe(getViewLifecycleOwner(), this::showHistory);
        historyLoader.getError().observe(getViewLifecycleOwner(), this::handleResult);
        historyLoader.getLoading().observe(getViewLifecycleOwner(), this::applyPushSetting);
    }

    private void loadHistory() {
        if (historyLoader != null) historyLoader.requestHistory(context, userInfo);
    }

    private void showHistory(List<HistoryItem> items) {
        this.historyItems = items;
        // Null and empty lists are handled alike: the list is hidden and the not-found panel is
        // shown.
        if (items != null && items.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            notFoundLayout.setVisibility(View.GONE);
            this.historyItems = items;
            // Each non-empty emission builds a fresh adapter and layout manager instead of
            // updating the existing ones.
            setupRecyclerView();
        } else {
            recyclerView.setVisibility(View.GONE);
            notFoundLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupRecyclerView() {
        HistoryListAdapter adapter = new HistoryListAdapter(userInfo, historyItems);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void handleResult(ApiError error) {
        // Any error emission sends the host back, including null or one with an empty message;
        // only the toast depends on there being a message.
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            ToastUtil.makeText(context, error.getMessage()).show();
        }
        notifyListener();
    }

    /**
     * The emitted flag decides whether the host's loading dialog is shown or dismissed; with no
     * listener, nothing happens.
     */
    private void applyPushSetting(Boolean enabled) {
        if (listener != null) {
            if (enabled) OfferwallUtils.showDialog(listener.getLoadingDialog());
            else OfferwallUtils.dismissDialog(listener.getLoadingDialog());
        }
    }

    private void notifyListener() {
        if (listener != null) listener.goBack();
    }
}

/*
 * Shows a customer-contact screen for a UserInfo taken from saved state or the launch intent, and
 * picks the layout and header variant through DeviceUtils checks. onCreate reads the extras, sets
 * the content view, then binds views, builds the header and wires the back button. Without a
 * contact it shows a not-found message and finishes. Outside direct-contact mode a ViewPager2 is
 * filled at once, while in direct mode setupPager waits until the OfferwallViewModel2 created on
 * first resume reports a result or an error. All back handling goes through one
 * OnBackPressedCallback, which in coupon-box mode returns RESULT_OK with a flag before finishing.
 */
package com.eltetec.offerwall.ui.contact;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.base.EltetecRootActivity;
import com.eltetec.offerwall.ui.common.adapter.FragmentItemAdapter;
import com.eltetec.offerwall.ui.contact.fragment.ContactFragment;
import com.eltetec.offerwall.ui.contact.fragment.ContactHistoryFragment;
import com.eltetec.offerwall.ui.model.OfferwallViewModel2;
import com.eltetec.offerwall.util.AppUtils;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.DialogUtils;
import com.eltetec.offerwall.util.Logger2;
import androidx.core.content.ContextCompat;
import offerwall.DeviceUtils;
import offerwall.OfferwallUtils;
import userdata.UserInfo;
import contact.ContactType;
import error.ApiError;
import listener.ContactActionListener;

import java.util.ArrayList;
import java.util.Objects;

public class EltetecContactActivity extends EltetecRootActivity implements ContactActionListener {

    /**
     * Required for the screen to stay open, because init finishes the activity when this is still
     * null after restoring state or reading extras.
     */
    private UserInfo contact;
    private String title;
    /**
     * Holds a ContactType ordinal and defaults to the ordinal of ContactType.non when the intent
     * has no value for the key.
     */
    private int contactType = ContactType.non.ordinal();

    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private View tabLine;
    private LinearLayoutCompat headerLayout;
    private AppCompatImageButton backButton;

    /**
     * Created lazily and cached by getLoadingDialog, so repeated calls return the same instance.
     */
    private Dialog dialog;

    /**
     * Read from the ELTETEC_OFFERWALL_KT_TICKET_COUPON_BOX key, and it changes what back
     * navigation hands back to the caller.
     */
    private boolean isCouponBoxMode;
    /**
     * When true, init skips the pager, which is built later from the loader observers, and
     * onDestroy reapplies orientation from status.
     */
    private boolean isDirectContact;
    /**
     * Stays null until the first onResume in direct mode.
     */
    private OfferwallViewModel2 loader;

    /**
     * Registered as enabled in initialize. goBack and onCloseRequested call it directly, so the
     * header button, the system back gesture and a direct-mode close request all finish the same
     * way.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {

        @Override
        public void handleOnBackPressed() {
            if (isCouponBoxMode) {
                // The result carries the same key that switched coupon-box mode on, set to true,
                // so the caller can tell the screen was left from that mode.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("ELTETEC_OFFERWALL_KT_TICKET_COUPON_BOX", true);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
                return;
            }

            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initialize must fill contact, title and the flags before init reads
        // them, and onCreateView must set the content view before bindViews calls findViewById.
        this.initialize(savedInstanceState);

        this.onCreateView();

        this.init();
    }

    private void initialize(Bundle savedInstanceState) {
        // Saved state takes precedence over the intent, so after recreation the values written in
        // onSaveInstanceState are used. If neither is present, every field keeps its default and
        // contact stays null.
        if (savedInstanceState != null) {
            this.contact = (UserInfo) savedInstanceState.getSerializable(UserInfo.EXTRA_NAME);
            this.title = savedInstanceState.getString("ELTETEC_OFFERWALL_CONTACT_TITLE");
            // Bundle.getInt returns 0 for a missing key, while the intent branch falls back to the
            // field's current default.
            this.contactType = savedInstanceState.getInt("ELTETEC_OFFERWALL_CONTACT_TYPE");

            this.isCouponBoxMode = savedInstanceState.getBoolean("ELTETEC_OFFERWALL_KT_TICKET_COUPON_BOX");
            this.isDirectContact = savedInstanceState.getBoolean("ELTETEC_OFFERWALL_DIRECT_CONTACT");

        } else if (getIntent() != null) {
            this.contact = (UserInfo) getIntent().getSerializableExtra(UserInfo.EXTRA_NAME);
            this.title = getIntent().getStringExtra("ELTETEC_OFFERWALL_CONTACT_TITLE");
            this.contactType = getIntent().getIntExtra("ELTETEC_OFFERWALL_CONTACT_TYPE", contactType);

            this.isCouponBoxMode = getIntent().getBooleanExtra("ELTETEC_OFFERWALL_KT_TICKET_COUPON_BOX", false);
            this.isDirectContact = getIntent().getBooleanExtra("ELTETEC_OFFERWALL_DIRECT_CONTACT", false);
        }

        // Added without a LifecycleOwner, so the callback stays registered until it is removed and
        // is not tied to the activity's started state.
        getOnBackPressedDispatcher().addCallback(backCallback);

        logOpen();
    }

    private void onCreateView() {
        // The checks run in order and only one layout is set, so a device for which both isKb and
        // isIbkType are true gets the kb layout.
        if (DeviceUtils.isKb(this)) {
            setContentView(R.layout.eltetec_activity_contact_kb);

        } else if (DeviceUtils.isIbkType(this)) {
            setContentView(R.layout.eltetec_activity_contact_ibk);

        } else {
            setContentView(R.layout.eltetec_activity_contact);
        }

        setupEdgeToEdge(findViewById(R.id.eltetec_root_view));
    }

    private void init() {
        // A missing contact ends the screen before any view is bound, so the later steps of init
        // can rely on contact being non-null.
        if (this.contact == null) {
            finishWithError();
            return;
        }

        this.bindViews();
        this.setupHeader();
        this.setBackListener();
        // In direct mode the pager is left empty here and is filled from onReloadRequested or
        // onContactEvent after the request made in onResume.
        if (!isDirectContact) {
            this.setupPager();
        }
    }

    private void logOpen() {
        OfferwallUtils.applyOrientationIfNeeded(this, contact);
    }

    private void bindViews() {
        this.viewPager = findViewById(R.id.eltetec_pager);
        this.tabLayout = findViewById(R.id.eltetec_tab);
        this.tabLine = findViewById(R.id.eltetec_tab_line);
        // headerLayout is the container that addHeader inflates into. The title, container and
        // back-button views are found only after that has run.
        this.headerLayout = findViewById(R.id.eltetec_header_include);
    }

    private void finishWithError() {
        OfferwallUtils.showInfoNotFound(this);
        finish();
    }

    private void setupHeader() {
        // This must run first, because eltetec_header_title, eltetec_header_container and
        // eltetec_back are looked up only after a header layout has been added to headerLayout.
        this.addHeader();

        AppCompatTextView _titleView = findViewById(R.id.eltetec_header_title);
        RelativeLayout _relativeLayout = findViewById(R.id.eltetec_header_container);
        _relativeLayout.setVisibility(View.VISIBLE);

        if (DeviceUtils.isIbkType(EltetecContactActivity.this)) {
            _relativeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.eltetec_white_ibk));

        } else {
            _relativeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.eltetec_white));

        }
        this.backButton = findViewById(R.id.eltetec_back);
        // A null or empty title falls back to the customer-service string resource.
        _titleView.setText(TextUtils.isEmpty(title) ? getString(R.string.eltetec_offerwall_customer_service) : title);
        if (DeviceUtils.isTablet(this)) {
            // On tablets the title is set to 20 dip and made bold, keeping its current typeface
            // family.
            _titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            _titleView.setTypeface(_titleView.getTypeface(), Typeface.BOLD);
        }

        // The title is aligned to the start only when isOpenable(contact) is true; otherwise the
        // gravity from the layout stays.
        if (OfferwallUtils.isOpenable(contact)) {
            _titleView.setGravity(Gravity.START);

        }
    }

    private void addHeader() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The first matching check wins. For example, a device that is both category type and
        // NaverPay gets the category header, and the default header is used when none match.
        if (DeviceUtils.isCategoryType(this)) {
            // Inflated with a null root and attachToRoot false, so headerLayout supplies default
            // layout params in addView.
            headerLayout.addView(layoutInflater.inflate(R.layout.eltetec_header_category, null, false));

        } else if (DeviceUtils.isLPoint(this)) {
            headerLayout.addView(layoutInflater.inflate(R.layout.eltetec_header_lpoint, null, false));

        } else if (DeviceUtils.isIbkType(this)) {
            headerLayout.addView(layoutInflater.inflate(R.layout.eltetec_header_ibk, null, false));

        } else if (DeviceUtils.isNaverPay(this)) {
            headerLayout.addView(layoutInflater.inflate(R.layout.eltetec_header_naverpay, null, false));

        } else {
            headerLayout.addView(layoutInflater.inflate(R.layout.eltetec_header_default, null, false));

        }
    }

    private void setBackListener() {
        backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Routes through goBack, the same path as the system back gesture, so coupon-box
                // mode also applies to the header button.
                goBack();
            }
        });
    }

    private void setupPager() {
        // The list is filled in the switch below, after the adapter has been created and set on
        // the pager.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        FragmentItemAdapter fragmentItemAdapter = new FragmentItemAdapter(this, fragmentList);

        this.viewPager.setAdapter(fragmentItemAdapter);

        // contactType is used as an ordinal into ContactType.values(). A value outside that range
        // throws here, so anything written under ELTETEC_OFFERWALL_CONTACT_TYPE must be a valid
        // ordinal.
        switch (ContactType.values()[contactType]) {
            // The contact type gets a single contact page and no visible tabs.
            case contact: {
                fragmentList.add(ContactFragment.newInstance(contact));
                hideTabLayout();
                break;
            }
            // Every other type, including the default non, gets two pages: contact at position 0
            // and history at position 1, matching the positions that setTabTitle labels.
            default: {
                fragmentList.add(ContactFragment.newInstance(contact));
                fragmentList.add(ContactHistoryFragment.newInstance(contact, contactType));

                // The mediator creates one tab per adapter page and names each one through
                // setTabTitle.
                new TabLayoutMediator(this.tabLayout, this.viewPager, (tab, position) -> setTabTitle(tab, position)).attach();

                this.viewPager.setCurrentItem(0);
                // With two pages, an offscreen limit of 1 keeps both pages created whichever one
                // is shown.
                this.viewPager.setOffscreenPageLimit(1);

                this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Selecting a tab moves the pager to the page at the same position.
                        viewPager.setCurrentItem(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }
                });

                // The point value is used as a colour here. A value of 0 skips all custom tab
                // colouring and leaves the layout's styling.
                if (OfferwallUtils.getPointValue(contact) != 0) {
                    // On kb and LPoint devices the indicator is black whatever the point value is,
                    // and the tab text colours are not changed.
                    if (DeviceUtils.isKb(this) || DeviceUtils.isLPoint(this)) {
                        this.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.eltetec_black));

                    } else {
                        int _selectedTabColor = OfferwallUtils.getPointValue(this.contact);
                        this.tabLayout.setSelectedTabIndicatorColor(_selectedTabColor);

                        if (DeviceUtils.isIbkType(this)) {
                            // Unselected tab text uses gray_04 on ibk devices and gray_06
                            // elsewhere, and selected text uses the point colour.
                            this.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.eltetec_offerwall_gray_04), _selectedTabColor);

                        } else {
                            this.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.eltetec_offerwall_gray_06), _selectedTabColor);
                        }
                    }
                }

                if (!DeviceUtils.isIbkType(this)) {
                    // The divider under the tabs is shown everywhere except on ibk devices, the
                    // same rule that hideTabLayout applies.
                    this.tabLine.setVisibility(View.VISIBLE);
                }
                this.setTabLongClickListeners();
                break;
            }
        }
    }

    private void hideTabLayout() {
        this.tabLayout.setVisibility(View.GONE);
        // The tabs are hidden, but the divider is still shown on non-ibk devices.
        if (tabLine != null && !DeviceUtils.isIbkType(this)) {
            tabLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Acts only when the screen is in direct mode and has a contact.
        endDirectContact();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.info(EltetecContactActivity.class.getSimpleName(), "onResume : isDirect=" + isDirectContact);
        if (isDirectContact && this.loader == null) {
            // The loader is created and observed on the first resume only, so in direct mode the
            // request is sent once per activity instance.
            this.loader = new OfferwallViewModel2(this);
            this.loader.requestSet(this, this.contact);

            observeLiveData();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.contact != null) {
            // Contact is written only when present. On restore a missing key yields null, and init
            // then finishes the screen.
            outState.putSerializable(UserInfo.EXTRA_NAME, this.contact);

        }
        outState.putString("ELTETEC_OFFERWALL_CONTACT_TITLE", this.title);
        outState.putBoolean("ELTETEC_OFFERWALL_DIRECT_CONTACT", this.isDirectContact);
        outState.putInt("ELTETEC_OFFERWALL_CONTACT_TYPE", this.contactType);

        outState.putBoolean("ELTETEC_OFFERWALL_KT_TICKET_COUPON_BOX", this.isCouponBoxMode);
    }

    public void endDirectContact() {
        if (this.contact != null && isDirectContact) {
            OfferwallUtils.applyOrientationFromStatus(this.contact);
        }
    }

    private void observeLiveData() {
        // The observers are bound to this activity's lifecycle. A result and an error both lead to
        // setupPager, so the pages appear however the request ends.
        this.loader.getSet().observe(this, this::onReloadRequested);
        this.loader.getError().observe(this, this::onContactEvent);
        // The loading state shows or dismisses the dialog held in the dialog field.
        this.loader.getLoading().observe(this, this::updateDialog);
    }

    private static void setTabTitle(TabLayout.Tab tab, int position) {
        // Positions other than 0 and 1 leave the tab text unset.
        switch (position) {
            case 0: {
                tab.setText(R.string.eltetec_offerwall_contact_title);
                break;
            }
            case 1: {
                tab.setText(R.string.eltetec_offerwall_history);
                break;
            }
        }
    }

    // Consumes long clicks on the tabs.
    private static boolean consumeLongClick(View view) {
        // Returning true marks the long click as handled, so no further long-press handling runs
        // for the tab.
        return true;
    }

    private void setTabLongClickListeners() {
        // Any exception from a single tab is swallowed, so the loop still reaches the remaining
        // tabs.
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            if (tabLayout.getTabAt(i) != null) {
                try {
                    Objects.requireNonNull(tabLayout.getTabAt(i)).view.setOnLongClickListener(EltetecContactActivity::consumeLongClick);

                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public Dialog getLoadingDialog() {
        if (this.dialog == null) {
            this.dialog = DialogUtils.createProgressDialog(this);

        }

        return this.dialog;
    }

    private void onReloadRequested(Boolean result) {
        setupPager();
    }

    private void onContactEvent(ApiError e) {
        setupPager();
    }

    @Override
    public void onCloseRequested() {
        // In direct mode a close request behaves like back, including the coupon-box result.
        // Otherwise the offerwall is closed through AppUtils and then
        // OfferwallUtils.closeWithForce.
        if (isDirectContact) {
            this.backCallback.handleOnBackPressed();

        } else {
            AppUtils.getInstance().close(this, true);
            OfferwallUtils.closeWithForce(this);

        }
    }

    private void updateDialog(Boolean isShow) {
        // True shows the cached dialog and false dismisses it.
        if (isShow) {
            OfferwallUtils.showDialog(dialog);

        } else {
            OfferwallUtils.dismissDialog(dialog);

        }
    }

    @Override
    public void goBack() {
        this.backCallback.handleOnBackPressed();

    }
}

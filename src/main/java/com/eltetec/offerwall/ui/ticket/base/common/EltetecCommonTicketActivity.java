/*
 * Provides the shared lifecycle and helpers for ticket screens. onCreate restores the UserInfo and
 * AgreeState from the saved bundle or, on first launch, from the starting intent, then optionally
 * applies orientation, registers a result launcher and inflates the subclass layout. Subclasses
 * supply the layout, the menu visibility and the agreement flag, call bindViews to pick up the
 * shared back, title and menu views, and then use the title, menu and back-button helpers. Screens
 * started through startWithTicket or launchForResult receive the same ticketData, and results from
 * launchForResult are checked for a force-close flag that closes the offerwall.
 */
package com.eltetec.offerwall.ui.ticket.base.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import agree.AgreeState;
import contact.ContactType;
import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.base.EltetecRootActivity;
import com.eltetec.offerwall.ui.contact.EltetecContactActivity;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.Logger2;
import offerwall.OfferwallUtils;
import userdata.UserInfo;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Ticket 화면들이 공통으로 사용하는 base Activity
 */
public abstract class EltetecCommonTicketActivity extends EltetecRootActivity {
    /**
     * The KT subclass returns this same value from getLogTag, so its logs share this tag.
     */
    protected static final String TAG = "EltetecCommonTicketActivity";
    /**
     * Passed on in every intent built here and written to the saved state; it stays null if
     * neither the bundle nor the intent carried it.
     */
    protected UserInfo ticketData;
    protected AgreeState agreeState;
    /**
     * Assigned in onCreate, so launchForResult must not be called before onCreate has run.
     */
    protected ActivityResultLauncher<Intent> resultLauncher;

    // Common views
    protected AppCompatImageButton backButton;
    protected AppCompatTextView titleView;
    protected AppCompatImageButton menuButton;

    /**
     * requiresAgreement()가 true인 경우에만 ticketData를 적용하는 함수
     */
    private void initAgreement() {
        // Orientation is applied only for subclasses that answer true, and ticketData must already
        // be restored, which is why onCreate reads it before calling this.
        if (requiresAgreement()) {
            OfferwallUtils.applyOrientationIfNeeded(this, ticketData);
        }
    }

    /**
     * ActivityResult 전달을 처리하는 result launcher를 등록하는 함수
     */
    private void registerResultLauncher() {
        Logger2.info(TAG, "[OFFERWALL] resultLauncher");
        // registerForActivityResult has to run before the activity reaches STARTED, which is why
        // it is done from onCreate; every result is forwarded to handleActivityResult.
        resultLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                result -> handleActivityResult(result)
        );
    }

    private void handleActivityResult(androidx.activity.result.ActivityResult result) {
        // Any code other than RESULT_OK, such as RESULT_CANCELED after a back press, is only
        // logged.
        if (result == null || result.getResultCode() != Activity.RESULT_OK) {
            Logger2.info(TAG, "[OFFERWALL] result cancel");
            return;
        }
        Logger2.info(TAG, "[OFFERWALL] result ok");

        // An OK result that carries no extras has no flag to read, so it does nothing.
        if (result.getData() == null || result.getData().getExtras() == null) {
            return;
        }

        // The flag defaults to false, so only a child that returns RESULT_OK with this extra set
        // to true makes closeWithForce run.
        boolean isForceClose = result.getData()
                .getBooleanExtra("ELTETEC_OFFERWALL_FORECE_CLOSE", false);
        Logger2.info(TAG, "[OFFERWALL] result ok : isForceClose=" + isForceClose);
        if (isForceClose) {
            OfferwallUtils.closeWithForce(this);
        }
    }

    /**
     * ticketData를 담아 activity를 시작하는 함수
     *
     * @param intent 시작할 activity의 intent
     */
    public void startWithTicket(Intent intent) {
        // A null intent is ignored instead of being started.
        if (intent == null) {
            return;
        }
        // Attaches the current ticketData so the next screen receives the same user info.
        intent.putExtra(UserInfo.EXTRA_NAME, ticketData);
        startActivity(intent);
    }

    /**
     * ticketData를 담아 result launcher로 activity를 시작하는 함수
     *
     * @param intent ticketData가 담기는 intent
     */
    public void launchForResult(Intent intent) {
        if (intent == null) {
            return;
        }
        intent.putExtra(UserInfo.EXTRA_NAME, ticketData);
        // Unlike startWithTicket, the result comes back to handleActivityResult, so the launched
        // screen can force-close the offerwall.
        resultLauncher.launch(intent);
    }

    /**
     * 고객센터(contact) 화면의 Intent를 생성하는 함수
     *
     * @return contact activity intent
     */
    public Intent createContactIntent() {
        Logger2.info(TAG, "[OFFERWALL] intentTicketContact");
        Intent intent = new Intent(this, EltetecContactActivity.class);
        intent.putExtra(UserInfo.EXTRA_NAME, ticketData);
        intent.putExtra(
                "ELTETEC_OFFERWALL_CONTACT_TITLE",
                getString(R.string.eltetec_offerwall_customer_service)
        );
        // The contact type is sent as the enum's ordinal int, so the receiver must map it back
        // using the same ContactType ordering.
        intent.putExtra(
                "ELTETEC_OFFERWALL_CONTACT_TYPE",
                ContactType.contact.ordinal()
        );
        return intent;
    }

    /*===============================================================================================*
     *======================== TicketType에 따라 다만 구현을 해야하는 함수 =============================*
     *===============================================================================================*/
    /**
     * menu 버튼 노출 여부
     *
     * @return true: menu 노출, false: menu 숨김
     */
    public abstract boolean isMenuVisible();

    /**
     * onCreate에서 initAgreement 적용 여부
     *
     * @return true: 적용, false: 미적용
     */
    public abstract boolean requiresAgreement();

    /**
     * Inflated by setContentView in onCreate.
     */
    public abstract int getLayoutId();

    /*===============================================================================================*
     *============================ Ticket type 별 공통 로직 구현 함수 =================================*
     *===============================================================================================*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.info(TAG, "[OFFERWALL] onCreate");

        // Saved state takes priority over the intent, so a recreated screen keeps the values it
        // wrote in onSaveInstanceState.
        if (savedInstanceState != null) {
            ticketData = (UserInfo) savedInstanceState
                    .getSerializable(UserInfo.EXTRA_NAME);
            agreeState =
                    (AgreeState) savedInstanceState.getSerializable("ELTETEC_OFFERWALL_AGREE_STATE");
        } else if (getIntent() != null) {
            ticketData = (UserInfo) getIntent()
                    .getSerializableExtra(UserInfo.EXTRA_NAME);
            agreeState =
                    (AgreeState) getIntent().getSerializableExtra("ELTETEC_OFFERWALL_AGREE_STATE");
        }

        initAgreement();
        registerResultLauncher();

        // Set content view based on ticketType
        int layoutId = getLayoutId();
        // Views are not looked up here, so bindViews must be called after this returns, because
        // findViewById finds nothing before the layout is set.
        setContentView(layoutId);
        // The content view's root exists only after setContentView, which is why this comes last.
        setupEdgeToEdge(findViewById(android.R.id.content).getRootView());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Both keys are written only when ticketData is present, so after a restore from such a
        // bundle agreeState is read back as null.
        if (ticketData != null) {
            outState.putSerializable(UserInfo.EXTRA_NAME, ticketData);
            outState.putSerializable("ELTETEC_OFFERWALL_AGREE_STATE", agreeState);
        }
    }

    /**
     * isMenuVisible()에 따라 menu 버튼을 노출/숨김 처리하는 함수
     */
    public void updateMenuVisibility() {
        // menuButton is null when the layout has no eltetec_menu view; then visibility is left
        // untouched.
        if (menuButton != null) {
            if (isMenuVisible()) {
                menuButton.setVisibility(View.VISIBLE);
            } else {
                menuButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Title 문자열을 만드는 함수
     */
    public String buildTitle() {
        // The title text is derived from ticketData by OfferwallUtils.
        return OfferwallUtils.getTitle(this, ticketData);
    }

    /**
     * Does nothing when the layout has no title view or bindViews has not run yet.
     */
    public void setTitleRes(int stringId) {
        if (titleView != null) {
            titleView.setText(stringId);
        }
    }

    /**
     * 뒤로가기 버튼에 공통으로 적용되는 onClickListener.
     * Activity를 종료하는 finish()로 구현
     */
    public void setupBackButton() {
        // The listener is set only when the layout provides eltetec_back.
        if (backButton != null) {
            backButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * Title을 업데이트하는 함수
     */
    public void updateTitle() {
        if (titleView != null) {
            titleView.setText(buildTitle());
        }
    }


    /*===========================================================================================================*
     * +++++++++++++++++++++++++++++++++++++++ Called from Child Activity ++++++++++++++++++++++++++++++++++++++++++*
     *===========================================================================================================*/
    /**
     * binding view 정의해주는 함수
     */
    public void bindViews() {
        // findViewById returns null for ids missing from the layout, and the helpers above check
        // each of these fields for null.
        backButton = findViewById(R.id.eltetec_back);
        menuButton = findViewById(R.id.eltetec_menu);
        titleView = findViewById(R.id.eltetec_title);
    }

    /*===============================================================================================*
     *========================================= coupon item =========================================*
     *===============================================================================================*/

    public View inflateCouponItem(ViewGroup parent) {
        // Inflated with attachToRoot false so that the caller adds the row itself, while the
        // layout params still come from the parent.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eltetec_list_item_ticket_coupon, parent, false);
    }
}

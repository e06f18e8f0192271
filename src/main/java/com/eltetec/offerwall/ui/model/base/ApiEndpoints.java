/*
 * Holds the service's base URL and relative endpoint paths as protected fields. Request ViewModels
 * such as OfferwallViewModel2 inherit them by extending this class, which itself extends
 * ViewModel. A full URL is baseUrl followed by a path; paths have no leading slash because the
 * host string already ends with one.
 */
package com.eltetec.offerwall.ui.model.base;

import androidx.lifecycle.ViewModel;

public class ApiEndpoints extends ViewModel {

	private final String protocol = "https://";
	private final String host = "api.offers.example/new/";
	/**
	 * Built only from constant strings, so baseUrl is a compile-time constant and is the same for
	 * every instance.
	 */
	protected final String baseUrl = protocol + host;

	// init
	protected final String initPath = "init.pin";

	// 개인 정보 동의
	protected final String agreePath = "agree.pin";

	// 참여형
	protected final String offerSdkPath = "offerSDK_v3.pin";

	// 배너
	protected final String bannerPath = "buzzvil/Banner.pin";

	// 시청형
	protected final String viewSdkPath = "viewSDK_v3.pin";

	/**
	 * Used by requestAttp, as compPath is by requestComp and sucPath by requestSuc in
	 * OfferwallViewModel2.
	 */
	protected final String attpPath = "attp.pin";

	protected final String compPath = "comp.pin";

	protected final String sucPath = "suc.pin";

	// SDK 초기설정 값 호출
	protected final String setPath = "set.pin";

	// 오퍼월 appKey 요청
	protected final String sdkKeyPath = "sdk_key.pin";

	protected final String offerHistoryPath = "offer_history.pin";

	protected final String offerPointListsPath = "offer_point_lists.pin";

	// 1:1 리스트
	protected final String offerCsAppPath = "offer_cs_app.pin";

	// 1:1 등록
	protected final String offerCsRegPath = "offer_cs_reg.pin";

	// 상품교환
	protected final String ktExchangePath = "api/product/kt_exchange.pin";

	// 전체 교환내역
	protected final String offerTotalPointProdListPath = "api/product/offer_total_point_prod_list.pin";

	// 광고 리워드
	protected final String adPointPath = "adpoint_v3.pin";

	// 체크인
	protected final String checkInPath = "check_in_v3.pin";

	// 쿠폰 박스
	protected final String couponBoxPath = "api/product/coupon_box.pin";

	// 상품 구매
	protected final String prodBuyPath = "api/product/prod_buy.pin";

	// 상품 목록
	protected final String prodListPath = "api/product/prod_list.pin";

	// 상품 상세
	protected final String prodViewPath = "api/product/prod_view.pin";

	// SMS 인증
	protected final String smsAuthPath = "api/product/sms_auth.pin";

	// SMS 인증번호 전송
	protected final String smsSendPath = "api/product/sms_send.pin";
}

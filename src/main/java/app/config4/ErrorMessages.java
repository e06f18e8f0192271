/*
 * Holds the client's error codes and Korean user-facing failure texts as public static fields of a
 * class with no methods, so callers read, and may reassign, each value directly by name. The
 * fields sit in letter groups. Each group opens with a header value and continues with members
 * suffixed 0 to 9 and then a to j or a to k. Code strings of the forms CBAPP_, CE_ and API_ are
 * mixed in with message text. A closing block gives descriptive names to these values, mostly as a
 * code from one group paired with the same-suffix message of the next group. Static initializers
 * run in textual order, so those named fields copy whatever their source held when the class was
 * first initialized.
 */
package app.config4;

/**
 * 오류메세지를 관리한다.
 */
public class ErrorMessages {

	/**
	 * Header of the first group. It is final with a literal initializer, so it is a compile-time
	 * constant that javac copies into every class reading it. A new value here reaches those
	 * callers only after they are recompiled, while the non-final members below are looked up at
	 * run time. Its text equals msgS and msgl0. Identical string literals are interned, so all
	 * three fields start out referring to one String instance.
	 */
	public static final String msgA = "ERR_B1_BAL";
	/**
	 * A non-final member, like nearly every field in this class. Any code may assign it a new
	 * text, and every later read of msgA0 anywhere in the process sees that text. The named copies
	 * at the bottom of the class do not follow such an assignment, because they keep the reference
	 * present at class initialization.
	 */
	public static String msgA0 = "채널오픈 실패 하였습니다.";
	public static String msgA1 = "지원단말 URL 조회 실패 하였습니다.";
	/**
	 * The field itself does not mark whether it holds a code or a message; only its text tells
	 * them apart. This code is read below as transitHistoryErrorCode and is paired there with
	 * msgB2, the same suffix one group later.
	 */
	public static String msgA2 = "CBAPP_000101";
	public static String msgA3 = "CBAPP_98015";
	public static String msgA4 = "선후불 입력값이 잘못 되었습니다. 선불/후불만 입력 가능합니다.";
	public static String msgA5 = "Inapp 충전 승인 요청 실패 하였습니다.";
	public static String msgA6 = "NFC 충전거래 처리중 오류가 발생하였습니다.";
	public static String msgA7 = "후불 사용 해지 실패 하였습니다.";
	public static String msgA8 = "유심변경 - 본인인증 확인 요청 실패 하였습니다.";
	/**
	 * Read below as PASSWORD_CHANGE_ERROR_CODE, beside the message msgB9. The pairing rule of the
	 * bottom block matches it: the next group, with the same suffix.
	 */
	public static String msgA9 = "CBAPP_04016";
	public static String msgAa = "CBAPP_99008";
	public static String msgAb = "CBAPP_99033";
	public static String msgAc = "CE_000308";
	public static String msgAd = "CE_000512";
	public static String msgAe = "CE_10501";
	public static String msgAf = "CE_050462";
	public static String msgAg = "선물 상세리스트 조회 실패 하였습니다.";
	public static String msgAh = "카드 한도복원 실패 하였습니다.";
	/**
	 * The trailing period is part of the value. An equals comparison against the same identifier
	 * written without the period returns false.
	 */
	public static String msgAi = "CONNECTION_FAILURE_PEERAGENT_NO_RESPONSE.";
	/**
	 * Read below as TR_START_ERROR_MESSAGE next to the code msgzi. There the pairing wraps from
	 * the last lowercase group back to the first uppercase one and shifts the suffix from i to j.
	 * CHARGE_TRANS_ERROR_MSG does the same, taking msgA5 beside msgz4.
	 */
	public static String msgAj = "팝카드 서비스 연동 실패하였습니다.";

	/**
	 * Equal in text to the headers msgG and msgT. A comparison by value cannot tell these three
	 * groups apart. Because all three are compile-time constants, they are also inlined into
	 * readers.
	 */
	public static final String msgB = "금액이상증대";
	/**
	 * First of a numbered series that continues in msgD0 and msgF0, with the last digit going up
	 * by one in each: 0, 1, 2.
	 */
	public static String msgB0 = "ERROR_API_00000000";
	public static String msgB1 = "CBAPP_00024";
	public static String msgB2 = "거래내역 동기화 처리가 실패하였습니다.";
	public static String msgB3 = "네트워크 연결이 원활하지 않습니다.";
	public static String msgB4 = "CBAPP_01020";
	public static String msgB5 = "CBAPP_01046";
	public static String msgB6 = "CBAPP_01072";
	public static String msgB7 = "CBAPP_02006";
	public static String msgB8 = "CBAPP_03005";
	public static String msgB9 = "회원 비밀번호 변경 실패 하였습니다.";
	public static String msgBa = "Lpoint 등록 상태 확인 실패 하였습니다.";
	/**
	 * Holds the same text as msgJ9. The two are separate fields, so reassigning one leaves the
	 * other with its old value.
	 */
	public static String msgBb = "생년월일 8자리를 정확히 입력해주시기 바랍니다.";
	public static String msgBc = "승하차정보 등록 삭제 실패하였습니다.";
	public static String msgBd = "정기권 선물 상세 조회를 실패 하였습니다.";
	public static String msgBe = "App Version을 확인 할 수 없습니다.";
	public static String msgBf = "네트워크 상태 확인 또는 롯데멤버스 서버가 응답이 없습니다.";
	public static String msgBg = "CE_10043";
	public static String msgBh = "CE_10070";
	public static String msgBi = "CE_10125";
	public static String msgBj = "CBAPP_030403";

	/**
	 * A short header text. Like the other final headers, it is fixed at compile time and cannot be
	 * assigned.
	 */
	public static final String msgC = "DD";
	public static String msgC0 = "Hce Default APP 확인 실패하였습니다.";
	public static String msgC1 = "네트워크에 연결되어 있지 않습니다. 이동통신망 환경에서 다시 진행해 주세요.";
	/**
	 * Read twice below, as SESSION_KEY_ERROR_CODE and as SESSION_CHECK_FAIL_CODE, and each time
	 * paired with msgD2. Both copies are taken when the class initializes.
	 */
	public static String msgC2 = "CBAPP_000102";
	public static String msgC3 = "CBAPP_98016";
	public static String msgC4 = "OCB포인트 충전 실패 하였습니다.";
	public static String msgC5 = "Inapp 충전 결제 취소 요청 실패 하였습니다.";
	public static String msgC6 = "ALL ONE BANK  계좌 출금 요청 실패 하였습니다.";
	public static String msgC7 = "온라인(WEB) 지불 결제정보 조회 요청 실패 하였습니다.";
	public static String msgC8 = "환불 요청 실패하였습니다.";
	public static String msgC9 = "CBAPP_04017";
	public static String msgCa = "CBAPP_99009";
	public static String msgCb = "CBAPP_99045";
	public static String msgCc = "CE_000309";
	public static String msgCd = "CE_000513";
	public static String msgCe = "API_10001";
	public static String msgCf = "CE_10021";
	public static String msgCg = "선물 상세 보기 실패 하였습니다.";
	public static String msgCh = "미지원 유심 체크 실패 하였습니다.";
	/**
	 * Contains one %s conversion, so it works as a String.format pattern with one argument. For
	 * example, String.format(msgCi, "X1") returns the text ending in [X1]. Called with no
	 * argument, String.format throws MissingFormatArgumentException. Shown without formatting, the
	 * brackets contain a literal %s.
	 */
	public static String msgCi = "정의되지 않은 메시지 코드입니다.[%s]";
	public static String msgCj = "분실도난 이메일 연동 실패하였습니다.";
	
	/**
	 * Equal in text to msgd0. The header text of msgH likewise equals msge0.
	 */
	public static final String msgD = "D1";
	public static String msgD0 = "ERROR_API_00000001";
	public static String msgD1 = "CBAPP_00025";
	public static String msgD2 = "세션키 요청이 실패하였습니다.";
	public static String msgD3 = "잔액이전 step2 실패 하였습니다.";
	public static String msgD4 = "CBAPP_01021";
	public static String msgD5 = "CBAPP_01047";
	public static String msgD6 = "CBAPP_01076";
	public static String msgD7 = "CBAPP_02007";
	public static String msgD8 = "CBAPP_03013";
	public static String msgD9 = "updateParameterData 데이터가 없습니다.";
	public static String msgDa = "사용자정보 조회 실패 하였습니다.";
	public static String msgDb = "본인인증 URL호출 실패";
	public static String msgDc = "잔액이 부족합니다.";
	public static String msgDd = "사용자 이메일 등록이 실패 하였습니다.";
	public static String msgDe = "CE_10003";
	/**
	 * Contains a \n escape, so the text splits into two lines wherever the newline is honoured
	 * when shown. The identical text is declared again as msgj3, which the bottom block reads as
	 * balanceLimitMsg.
	 */
	public static String msgDf = "고객님 잔액이 최대한도 50만원을 초과합니다.\n예시 카드 잔액과 충전 금액을 다시 확인 후 이용해 주세요.";
	public static String msgDg = "CE_10044";
	public static String msgDh = "CE_10082";
	public static String msgDi = "CE_10126";
	public static String msgDj = "CBAPP_030404";

	public static final String msgE = "선물받기";
	public static String msgE0 = "Hce Default APP 설정 실패하였습니다.";
	public static String msgE1 = "현재 WI-FI로 설정되어 사용이 제한 되었습니다.";
	/**
	 * Read twice below, as REPORT_ERROR_CODE and APDU_LOG_ERROR_CODE. Both copies are paired with
	 * the message msgF2.
	 */
	public static String msgE2 = "CBAPP_000201";
	public static String msgE3 = "CBAPP_98017";
	public static String msgE4 = "미확인 거래 리스트 조회 실패 하였습니다.";
	public static String msgE5 = "거래 상태 조회 요청 실패 하였습니다.";
	public static String msgE6 = "계좌 출금 요청 실패 하였습니다.";
	public static String msgE7 = "온라인(WEB) 지불 요청 실패 하였습니다.";
	public static String msgE8 = "환불 가능한 상태가 아닙니다.";
	public static String msgE9 = "CBAPP_04018";
	public static String msgEa = "CBAPP_99010";
	public static String msgEb = "CBAPP_00046";
	public static String msgEc = "CE_000310";
	public static String msgEd = "CE_10112";
	/**
	 * Same text as msgSe, and an interned literal like all the others. The two fields share one
	 * instance until either one is reassigned.
	 */
	public static String msgEe = "충전 완료되었습니다.";
	public static String msgEf = "CE_10007";
	public static String msgEg = "선물 충전 하기 실패 하였습니다.";
	public static String msgEh = "Okcashbag URL호출 실패";
	/**
	 * Same text as msgDc, period included. msgO3 holds the same words without the final period, so
	 * equals returns false between msgO3 and either of these.
	 */
	public static String msgEi = "잔액이 부족합니다.";
	public static String msgEj = "분실도난 안심서비스 연동 실패하였습니다.";

	/**
	 * Equal in text to msgm0.
	 */
	public static final String msgF = "ERR_D1_BAL";
	public static String msgF0 = "ERROR_API_00000002";
	public static String msgF1 = "CBAPP_00026";
	public static String msgF2 = "오류로그 전달 실패하였습니다.";
	public static String msgF3 = "잔액이전 실패";
	public static String msgF4 = "CBAPP_01022";
	public static String msgF5 = "CBAPP_01048";
	public static String msgF6 = "CBAPP_01081";
	public static String msgF7 = "CBAPP_02008";
	public static String msgF8 = "CBAPP_03006";
	public static String msgF9 = "samMac 데이터가 없습니다.";
	public static String msgFa = "메인화면 타임라인 조회 실패 하였습니다.";
	public static String msgFb = "미동의 선택약관 조회 실패하였습니다.";
	public static String msgFc = "지하철 승하차정보 등록 실패하였습니다.";
	public static String msgFd = "상태 조회 실패";
	public static String msgFe = "CE_10004";
	public static String msgFf = "선물 보내기 실패하였습니다.";
	public static String msgFg = "CE_10114";
	public static String msgFh = "CE_10088";
	/**
	 * Read twice below, as reservationErrorCode and DISTRIBUTION_ERROR_CODE, and paired each time
	 * with msgGi.
	 */
	public static String msgFi = "CE_040260";
	public static String msgFj = "CBAPP_010108";
	
	/**
	 * Same text as msgB and msgT. It is also a compile-time constant, so readers in other classes
	 * hold the inlined text.
	 */
	public static final String msgG = "금액이상증대";
	public static String msgG0 = "회원 탈퇴 실패하였습니다.";
	public static String msgG1 = "네트워크 상태 확인 또는 예시 서버가 응답이 없습니다.";
	public static String msgG2 = "CBAPP_000306";
	public static String msgG3 = "CBAPP_98018";
	public static String msgG4 = "미확인 거래 복구충전 진행 실패 하였습니다.";
	public static String msgG5 = "티머니 반품충전 요청 실패 하였습니다.";
	public static String msgG6 = "포인트로 충전 실패 하였습니다.";
	public static String msgG7 = "온라인(WEB) 지불 취소 요청 실패 하였습니다.";
	public static String msgG8 = "환불 요청 완료되었습니다.";
	public static String msgG9 = "CBAPP_04019";
	public static String msgGa = "CBAPP_99011";
	public static String msgGb = "CBAPP_99050";
	public static String msgGc = "CE_000311";
	public static String msgGd = "CE_10026";
	public static String msgGe = "결제 실패하였습니다.";
	public static String msgGf = "CE_10014";
	public static String msgGg = "선물 요청 실패하였습니다.";
	public static String msgGh = "안내 문구 URL호출 실패";
	public static String msgGi = "알뜰교통카드 사용시작일/만기일 변경 실패하였습니다.";
	public static String msgGj = "앱카드 인증 실패하였습니다.";
	
	public static final String msgH = "D2";
	/**
	 * The most-read code of the class. Five named fields copy it: UNKNOWN_ERROR_CODE,
	 * CODE_UNKNOWN, CODE_INTERNAL, INTERNAL_ERROR_CODE and ERROR_CODE. Each is paired with msgI0.
	 */
	public static String msgH0 = "CBAPP_00001";
	public static String msgH1 = "CBAPP_00027";
	public static String msgH2 = "안심귀가서비스 등록 실패하였습니다.";
	public static String msgH3 = "예시 카드 정보가 확인되지 않습니다. 휴대폰 재시작 후 다시 시도해 주세요";
	public static String msgH4 = "CBAPP_01023";
	public static String msgH5 = "CBAPP_01049";
	public static String msgH6 = "CBAPP_010202";
	public static String msgH7 = "CBAPP_02009";
	public static String msgH8 = "CBAPP_03007";
	public static String msgH9 = "동일한 권종으로 변경이 불가 합니다.";
	public static String msgHa = "충전 수단 목록 조회 실패 하였습니다.";
	public static String msgHb = "필수약관 동의 후 다시 시도해주세요.";
	public static String msgHc = "태그리스 비콘 정보 등록에 실패하였습니다.";
	public static String msgHd = "약관동의 실패 하였습니다.";
	public static String msgHe = "CE_10005";
	public static String msgHf = "선물 충전 실패 하였습니다.";
	public static String msgHg = "CE_10115";
	public static String msgHh = "CE_10091";
	public static String msgHi = "CE_040270";
	public static String msgHj = "CBAPP_010109";
	
	public static final String msgI = "선물주기";
	/**
	 * Ends in a space that belongs to the value, so appending a detail directly after it still
	 * leaves a gap, and a trimmed comparison differs from an untrimmed one. msgLf holds the same
	 * text. msgI0 is copied into the five detail and message names paired with msgH0.
	 */
	public static String msgI0 = "알수 없는 오류 ";
	public static String msgI1 = "RSA 암호화 실패";
	public static String msgI2 = "CBAPP_000307"; 
	public static String msgI3 = "CBAPP_98019";
	public static String msgI4 = "SSG머니 충전 실패 하였습니다.";
	public static String msgI5 = "티머니 반품충전 완료 요청 실패 하였습니다.";
	public static String msgI6 = "신용카드 직가맹점 결제요청 실패하였습니다.";
	public static String msgI7 = "OCB 회원 조회 요청 실패 하였습니다.";
	public static String msgI8 = "환불 진행 내역 조회 실패하였습니다.";
	public static String msgI9 = "CBAPP_04020";
	public static String msgIa = "CBAPP_99012";
	public static String msgIb = "CBAPP_98123";
	public static String msgIc = "CE_000319";
	public static String msgId = "CE_10035";
	public static String msgIe = "결제 완료되었습니다.";
	public static String msgIf = "CE_10500";
	public static String msgIg = "선물 요청 삭제 실패하였습니다.";
	public static String msgIh = "Lpoint 가입 실패 하였습니다.";
	public static String msgIi = "알뜰교통카드 사용시작일/만기일 조회 실패하였습니다.";
	public static String msgIj = "간편카드 등록 실패 하였습니다.";

	/**
	 * Equal in text to msgW, msgn0 and msga0. All four are interned literals, so they start out as
	 * one instance.
	 */
	public static final String msgJ = "ERR_D2_BAL";
	public static String msgJ0 = "CBAPP_00002";
	public static String msgJ1 = "CBAPP_00028";
	public static String msgJ2 = "정류장 정보 조회 실패하였습니다.";
	public static String msgJ3 = "예시 카드 정보가 확인되지 않습니다. 잠시 후 다시 시도해 주세요";
	public static String msgJ4 = "CBAPP_01024";
	public static String msgJ5 = "CBAPP_01050";
	public static String msgJ6 = "CBAPP_00040";
	public static String msgJ7 = "CBAPP_02010";
	public static String msgJ8 = "CBAPP_03008";
	public static String msgJ9 = "생년월일 8자리를 정확히 입력해주시기 바랍니다.";
	public static String msgJa = "서비스 신청 / 변경 메뉴목록 조회 실패 하였습니다.";
	public static String msgJb = "카드번호가 일치하지 않습니다.";
	public static String msgJc = "태그리스 가승인 정보 등록 실패하였습니다.";
	public static String msgJd = "생년월일 카드 권종 변경 실패 하였습니다.";
	public static String msgJe = "CE_10006";
	public static String msgJf = "Applet Version을 확인 할 수 없습니다.";
	public static String msgJg = "CE_10116";
	public static String msgJh = "CE_10092";
	public static String msgJi = "CE_040280";
	public static String msgJj = "CBAPP_010403";

	/**
	 * Equal in text to msgX and msgb0.
	 */
	public static final String msgK = "금액이상";
	public static String msgK0 = "Applet Version을 확인 할 수 없습니다.";
	public static String msgK1 = "Permission 확인";
	public static String msgK2 = "CBAPP_000308";
	public static String msgK3 = "예시 카드 잔액 차감정보가 확인되지 않습니다.";
	public static String msgK4 = "충전가능 카드 제휴사 리스트 조회 실패 하였습니다.";
	public static String msgK5 = "티머니 반품충전 취소 요청 실패 하였습니다.";
	public static String msgK6 = "삼성카드 URL 조회 실패 하였습니다.";
	public static String msgK7 = "선물 요청 실패 하였습니다.";
	public static String msgK8 = "환불 불가 내역 조회 실패하였습니다.";
	public static String msgK9 = "CBAPP_04021";
	public static String msgKa = "CBAPP_99013";
	public static String msgKb = "CBAPP_01040";
	public static String msgKc = "CE_000301";
	public static String msgKd = "CE_10036";
	public static String msgKe = "데이터 검증에 실패하였습니다.";
	public static String msgKf = "CE_10022";
	public static String msgKg = "선물 거부 실패하였습니다.";
	public static String msgKh = "Lpoint 등록 상태 확인 실패 하였습니다.";
	public static String msgKi = "알뜰교통카드 강제차감 결과 등록 실패하였습니다.";
	/**
	 * Copied by eight named fields below: CHARGE_FAIL_CODE, CHARGE_RESULT_CODE, loadFailCode,
	 * chargeIncompleteCode, LOAD_FAIL_CODE, CHARGE_INCOMPLETE_CODE, CODE_CHARGE_FAILED and
	 * CHARGE_CANCEL_CODE. Where a message is paired with it, that message is msgLj.
	 */
	public static String msgKj = "CBAPP_010400";

	public static final String msgL = "AF";
	public static String msgL0 = "CBAPP_00003";
	public static String msgL1 = "CBAPP_00029";
	public static String msgL2 = "안심귀가서비스 푸시 전송 실패하였습니다.";
	public static String msgL3 = "CBAPP_99034";
	public static String msgL4 = "CBAPP_01025";
	public static String msgL5 = "CBAPP_01051";
	public static String msgL6 = "CBAPP_00039";
	public static String msgL7 = "CBAPP_02011";
	public static String msgL8 = "CBAPP_03009";
	public static String msgL9 = "입력한 생년월일은 청소년 할인 대상이 아닙니다.";
	public static String msgLa = "고객센터 메뉴목록 조회 실패 하였습니다.";
	public static String msgLb = "선불 충전 승인 요청 실패 하였습니다.";
	public static String msgLc = "UWB 거리정보 등록 실패하였습니다.";
	public static String msgLd = "학년 카드 권종 변경 실패 하였습니다.";
	public static String msgLe = "CE_10008";
	public static String msgLf = "알수 없는 오류 ";
	public static String msgLg = "CE_10045";
	public static String msgLh = "CE_10090";

	/**
	 * Read twice below, as zoneDetailErrorCode and ZONE_ERROR_CODE, each paired with msgMi.
	 */
	public static String msgLi = "CE_040290";
	public static String msgLj = "충전 진행 중 카드 오류가 발생하였습니다.";
	
	/**
	 * Equal in text to msgu. Both are final compile-time constants.
	 */
	public static final String msgM = "INIT";
	public static String msgM0 = "오너십 해지 실패 하였습니다.";
	public static String msgM1 = "예시 카드 정보가 생성 되지 않습니다.";
	public static String msgM2 = "CBAPP_000313";
	public static String msgM3 = "카드번호가 일치하지 않습니다.";
	public static String msgM4 = "충전가능 카드 제휴사 리스트 상세조회 실패 하였습니다.";
	public static String msgM5 = "L Point 간편충전 결제요청 실패 하였습니다.";
	public static String msgM6 = "신한카드 URL 조회 실패 하였습니다.";
	public static String msgM7 = "선물 요청 삭제 실패 하였습니다.";
	public static String msgM8 = "환불 가능 금액 조회 실패하였습니다.";
	public static String msgM9 = "CBAPP_04022";
	public static String msgMa = "CBAPP_99014";
	public static String msgMb = "CBAPP_01042";
	public static String msgMc = "CE_000399";
	public static String msgMd = "CE_10037";
	public static String msgMe = "선물 보내기 완료되었습니다.";
	public static String msgMf = "TEL_10001";
	public static String msgMg = "선물하기 실패 하였습니다.";
	public static String msgMh = "Lpoint 조회 실패 하였습니다.";
	public static String msgMi = "알뜰교통카드 지역별 충전정보조회 실패하였습니다.";
	public static String msgMj = "CBAPP_020400";
	
	/**
	 * Equal in text to msgv.
	 */
	public static final String msgN = "칩 충전 초기화";
	public static String msgN0 = "CBAPP_00004";
	public static String msgN1 = "CBAPP_00030";
	public static String msgN2 = "안심귀가서비스 송수신목록조회 실패하였습니다.";
	public static String msgN3 = "CBAPP_99035";
	public static String msgN4 = "CBAPP_01026";
	public static String msgN5 = "CBAPP_01052";
	public static String msgN6 = "CBAPP_010229";
	public static String msgN7 = "CBAPP_02012";
	public static String msgN8 = "CBAPP_03010";
	public static String msgN9 = "입력한 생년월일은 어린이 할인 대상이 아닙니다.";
	public static String msgNa = "스탬프 서비스 가입정보 조회 실패 하였습니다.";
	public static String msgNb = "후불 충전 승인 요청 실패 하였습니다.";
	public static String msgNc = "승하차 멀티 정보 등록 실패하였습니다.";
	public static String msgNd = "만18세이상 카드 권종변경 실패 하였습니다.";
	public static String msgNe = "CE_10009";
	public static String msgNf = "CE_10085";
	public static String msgNg = "CE_10046";
	public static String msgNh = "CE_10094";
	public static String msgNi = "CE_040291";
	public static String msgNj = "지불 진행 중 카드 오류가 발생하였습니다.";

	/**
	 * Equal in text to msgw and msgj0.
	 */
	public static final String msgO = "ERR_INIT_LOAD";
	public static String msgO0 = "오너십 등록 실패 하였습니다.";
	public static String msgO1 = "데이터 확인 되지 않습니다.";
	public static String msgO2 = "CBAPP_000314";
	/**
	 * Holds the same words as msgDc and msgEi but without their final period. It is copied below
	 * as INSUFFICIENT_BALANCE_DETAIL and MSG_BALANCE_LOW, with msgN3 as the code.
	 */
	public static String msgO3 = "잔액이 부족합니다";
	public static String msgO4 = "직전 결제정보 조회 실패 하였습니다.";
	public static String msgO5 = "모빌리언스 신용카드 결제요청 실패 하였습니다.";
	public static String msgO6 = "세틀 PG 결제 요청 실패 하였습니다.";
	public static String msgO7 = "선물 거부 실패 하였습니다.";
	public static String msgO8 = "도난/분실 비밀번호 변경 실패하였습니다.";
	public static String msgO9 = "CBAPP_04023";
	public static String msgOa = "CBAPP_99015";
	public static String msgOb = "CBAPP_98026";
	public static String msgOc = "CE_000026";
	public static String msgOd = "CE_10059";
	public static String msgOe = "선물 데이터 검증에 실패하였습니다.";
	/**
	 * Same text as msgq1. An identifier inside the message is part of the text and is not read by
	 * any code here.
	 */
	public static String msgOf = "ZalbenixLib를 초기화 해주세요.";
	public static String msgOg = "모빌리언스 충전 하기 실패 하였습니다.";
	public static String msgOh = "OCB포인트 충전 실패";
	public static String msgOi = "알뜰교통카드 선택지역 정보 저장 실패하였습니다.";
	public static String msgOj = "CBAPP_030400";
	
	/**
	 * Equal in text to msgx.
	 */
	public static final String msgP = "칩 정보 조회중 오류";
	public static String msgP0 = "CBAPP_00005";
	public static String msgP1 = "CBAPP_00031";
	public static String msgP2 = "안심귀가서비스 가입여부조회 실패하였습니다.";
	public static String msgP3 = "CBAPP_01001";
	public static String msgP4 = "CBAPP_01027";
	public static String msgP5 = "CBAPP_01053";
	public static String msgP6 = "CBAPP_010299";
	public static String msgP7 = "CBAPP_02013";
	public static String msgP8 = "CBAPP_03011";
	public static String msgP9 = "어린이/청소년 학년제 신청 권종이 아닙니다.";
	public static String msgPa = "스탬프 서비스 가입 실패 하였습니다.";
	public static String msgPb = "미완료거래 상태 변경 실패.";
	public static String msgPc = "태그리스 버스 정보 조회에 실패하였습니다.";
	public static String msgPd = "롯데카드  결제 실패 하였습니다.";
	public static String msgPe = "CE_10010";
	public static String msgPf = "CE_10071";
	public static String msgPg = "CE_10048";
	public static String msgPh = "CE_10096";
	public static String msgPi = "CE_040292";
	public static String msgPj = "환불 진행 중 카드 오류가 발생하였습니다.";
	
	/**
	 * Starts a short series: msgU holds the same letter with the next digit, and msgY holds the
	 * one after that.
	 */
	public static final String msgQ = "F1";
	public static String msgQ0 = "RsaKey 조회 실패 하였습니다.";
	public static String msgQ1 = "deprecated API.";
	public static String msgQ2 = "CBAPP_000315";
	public static String msgQ3 = "자동 충전 해지 실패 하였습니다.";
	public static String msgQ4 = "후불 도난/분실 상태 조회 실패 하였습니다.";
	public static String msgQ5 = "충전 미완료 거래상세 조회 실패 하였습니다.";
	public static String msgQ6 = "세틀 PG 결제 충전 실패 하였습니다.";
	public static String msgQ7 = "Inapp 지불 요청 실패 하였습니다.";
	public static String msgQ8 = "도난/분실 비밀번호 이메일 요청에 실패하였습니다.";
	public static String msgQ9 = "CBAPP_04024";
	public static String msgQa = "CBAPP_99016";
	public static String msgQb = "CBAPP_99047";
	public static String msgQc = "CE_000801";
	public static String msgQd = "CE_10060";
	public static String msgQe = "CE_10013";
	public static String msgQf = "약관 데이터가 확인되지 않습니다.";
	public static String msgQg = "예시 약관 조회 실패 하였습니다.";
	public static String msgQh = "복구충전 리스트 조회 실패";
	public static String msgQi = "알뜰교통카드 별 지역별 정보 조회 실패하였습니다.";
	public static String msgQj = "CBAPP_040400";
	
	/**
	 * Equal in text to msgz.
	 */
	public static final String msgR = "칩 충전";
	public static String msgR0 = "CBAPP_00006";
	public static String msgR1 = "CBAPP_00032";
	public static String msgR2 = "안심귀가서비스 해지 실패하였습니다.";
	public static String msgR3 = "CBAPP_01002";
	public static String msgR4 = "CBAPP_01028";
	public static String msgR5 = "CBAPP_01054";
	public static String msgR6 = "CBAPP_010228";
	public static String msgR7 = "CBAPP_02014";
	public static String msgR8 = "CBAPP_03012";
	public static String msgR9 = "입력한 생년월일은 특별 할인 대상이 아닙니다.";
	public static String msgRa = "스탬프 서비스 쿠폰발행 실패 하였습니다.";
	public static String msgRb = "카드 이미지 등록 실패";
	public static String msgRc = "검표정보 등록 실패하였습니다.";
	public static String msgRd = "롯데카드 자동충전 설정 실패 하였습니다.";
	public static String msgRe = "CE_10015";
	public static String msgRf = "CE_10086";
	public static String msgRg = "CE_10049";
	public static String msgRh = "CE_10098";
	public static String msgRi = "CE_010210";
	public static String msgRj = "권종 변경 중 카드 오류가 발생하였습니다.";
	
	/**
	 * Equal in text to msgA and msgl0.
	 */
	public static final String msgS = "ERR_B1_BAL";
	public static String msgS0 = "사용처 조회 JSON 실패 하였습니다.";
	public static String msgS1 = "네트워크 오류로 인하여 실패하였습니다. 재시도 하시겠습니까?";
	public static String msgS2 = "CBAPP_000316";
	public static String msgS3 = "가맹점 수수료 조회 실패 하였습니다.";
	public static String msgS4 = "후불 카드 등록 실패 하였습니다.";
	public static String msgS5 = "이달 청구금액 조회 실패 하였습니다.";
	public static String msgS6 = "세틀 계좌 결제 요청 실패 하였습니다.";
	public static String msgS7 = "Inapp 지불 취소 요청 실패 하였습니다.";
	public static String msgS8 = "후불형에서 환불 불가 합니다.";
	public static String msgS9 = "CBAPP_04025";
	public static String msgSa = "CBAPP_99017";
	public static String msgSb = "CBAPP_99048";
	public static String msgSc = "CE_000802";
	public static String msgSd = "CE_10061";
	public static String msgSe = "충전 완료되었습니다.";
	public static String msgSf = "발급 실패";
	public static String msgSg = "롯데카드 URL 조회 실패 하였습니다.";
	public static String msgSh = "복구충전 진행 실패";
	public static String msgSi = "알뜰교통카드 결제요청 실패하였습니다.";
	public static String msgSj = "CBAPP_020315";
	
	/**
	 * Same text as msgB and msgG.
	 */
	public static final String msgT = "금액이상증대";
	public static String msgT0 = "CBAPP_00007";
	public static String msgT1 = "CBAPP_00033";
	public static String msgT2 = "안심귀가서비스 송수신목록삭제 실패하였습니다.";
	public static String msgT3 = "CBAPP_01003";
	public static String msgT4 = "CBAPP_01029";
	public static String msgT5 = "CBAPP_01055";
	public static String msgT6 = "CBAPP_010212";
	public static String msgT7 = "CBAPP_02015";
	public static String msgT8 = "CBAPP_03013";
	public static String msgT9 = "약관 동의 상태 변경 실패 하였습니다.";
	public static String msgTa = "스탬프 서비스 쿠폰정보 조회 실패 하였습니다.";
	public static String msgTb = "로카M카드 분실 및 도난 카드 BL 등록 요청 실패";
	public static String msgTc = "검표 처리상태 조회 실패하였습니다.";
	public static String msgTd = "롯데카드 자동충전 실패 하였습니다.";
	public static String msgTe = "CE_10019";
	public static String msgTf = "CE_10072";
	public static String msgTg = "CE_10050";
	public static String msgTh = "CE_10047";
	public static String msgTi = "CE_010220";
	public static String msgTj = "K-패스 적립금 조회 실패하였습니다.";
	
	/**
	 * Second of the series begun by msgQ.
	 */
	public static final String msgU = "F2";
	public static String msgU0 = "사용처 조회 TEXT 실패 하였습니다.";
	public static String msgU1 = "입력 매개변수가 잘못되었습니다.";
	public static String msgU2 = "CBAPP_000317";
	public static String msgU3 = "가맹점 수수료 전체 내용 조회 실패 하였습니다.";
	public static String msgU4 = "신용카드 직가맹점 결제요청 실패 하였습니다.";
	public static String msgU5 = "청구내역 리스트 조회 실패 하였습니다.";
	public static String msgU6 = "세틀 계좌 결제 충전 실패 하였습니다.";
	public static String msgU7 = "Inapp 잔액이전 미완료 거래 처리 요청 실패 하였습니다.";
	public static String msgU8 = "환불금액이 수수료 금액 보다 작습니다.";
	public static String msgU9 = "CBAPP_040231";
	public static String msgUa = "CBAPP_99018";
	public static String msgUb = "CBAPP_99049";
	public static String msgUc = "CE_000803";
	public static String msgUd = "CE_10073";
	public static String msgUe = "권종변경 시도 회수 초과입니다.";
	public static String msgUf = "애플릿 데이터가 확인되지 않습니다.";
	public static String msgUg = "카드 결제를 실패 하였습니다.";
	public static String msgUh = "모빌리언스 URL조회 실패 하였습니다.";
	public static String msgUi = "교통안전공단 마일리지 잔액조회 실패하였습니다.";
	public static String msgUj = "CBAPP_990134";
	
	/**
	 * The comma is part of the text, so splitting this value on commas yields two pieces rather
	 * than one. msgZ also contains a comma.
	 */
	public static final String msgV = "칩 충전(지불), 도난분실시 강제차감";
	public static String msgV0 = "CBAPP_00008";
	public static String msgV1 = "CBAPP_00034";
	public static String msgV2 = "안심귀가서비스 발송대상자목록조회 실패하였습니다.";
	public static String msgV3 = "CBAPP_01004";
	public static String msgV4 = "CBAPP_01030";
	public static String msgV5 = "CBAPP_01056";
	public static String msgV6 = "CBAPP_010230";
	public static String msgV7 = "CBAPP_02016";
	public static String msgV8 = "CBAPP_04001";
	public static String msgV9 = "복지카드 할인유형 변경 실패 하였습니다.";
	public static String msgVa = "스탬프 서비스 사용자 쿠폰함 조회 실패 하였습니다.";
	public static String msgVb = "로카M카드 분실 및 도난 카드 정보 조회 실패";
	public static String msgVc = "검표정보 등록 삭제 실패하였습니다.";
	public static String msgVd = "애플릿 1차 발급 완료 활성화 실패 하였습니다.";
	public static String msgVe = "CE_10022";
	public static String msgVf = "CE_10024";
	public static String msgVg = "CE_10051";
	public static String msgVh = "CE_10110";
	public static String msgVi = "CE_000030";
	public static String msgVj = "모바일 거래내역 조회 실패하였습니다.";
	
	/**
	 * Equal in text to msgJ, msgn0 and msga0.
	 */
	public static final String msgW = "ERR_D2_BAL";
	public static String msgW0 = "예시 약관 조회 실패 하였습니다.";
	public static String msgW1 = "LPoint 이용약관 조회 실패하였습니다.";
	public static String msgW2 = "CBAPP_000318";
	public static String msgW3 = "수수료 계산에 실패 하였습니다.";
	public static String msgW4 = "신용카드 간편 결제요청 실패 하였습니다.";
	public static String msgW5 = "Inapp 거래이후 잔액 확인 실패 하였습니다.";
	public static String msgW6 = "페이레터 결제 요청 실패 하였습니다.";
	public static String msgW7 = "유심변경 - 본인인증등록 요청 실패 하였습니다.";
	public static String msgW8 = "소득공제 홈페이지 URL 조회 실패 하였습니다.";
	public static String msgW9 = "CBAPP_040232";
	public static String msgWa = "CBAPP_99019";
	public static String msgWb = "CBAPP_050900";
	public static String msgWc = "CE_000804";
	public static String msgWd = "CE_10074";
	public static String msgWe = "요청하신 데이터가 일치하지 않습니다.";
	public static String msgWf = "카드 정보 확인 실패 하였습니다.";
	public static String msgWg = "모빌리언스 기타카드 Url 생성에 실패 하였습니다.";
	public static String msgWh = "ALL ONE BANK 충전 실패";
	public static String msgWi = "알뜰교통카드 마일리지 잔액조회 실패하였습니다.";
	public static String msgWj = "CBAPP_990806";
	
	/**
	 * Equal in text to msgK and msgb0.
	 */
	public static final String msgX = "금액이상";
	public static String msgX0 = "CBAPP_00009";
	public static String msgX1 = "CBAPP_00035";
	public static String msgX2 = "안심귀가서비스 알림위치목록조회 실패하였습니다.";
	public static String msgX3 = "CBAPP_01005";
	public static String msgX4 = "CBAPP_01031";
	public static String msgX5 = "CBAPP_01057";
	public static String msgX6 = "CBAPP_010231";
	public static String msgX7 = "CBAPP_02017";
	public static String msgX8 = "CBAPP_04002";
	public static String msgX9 = "복지카드 등록상태 조회 실패 하였습니다.";
	public static String msgXa = "메인 이벤트 조회 실패 하였습니다.";
	public static String msgXb = "회원 탈퇴/철회 실패하였습니다.";
	public static String msgXc = "검표 푸시키 등록 실패하였습니다.";
	public static String msgXd = "PROPERTIES 정보 확인 실패 하였습니다.";
	public static String msgXe = "CE_10020";
	public static String msgXf = "CE_10025";
	public static String msgXg = "CE_10052";
	public static String msgXh = "CE_10117";
    /**
     * Copied below as cardServiceInfoCode, with msgYi as its paired message.
     */
    public static String msgXi ="CE_061000";
    public static String msgXj = "미완료거래 체크 실패하였습니다.";

	/**
	 * Third of the series begun by msgQ and continued by msgU.
	 */
	public static final String msgY = "F3";
	public static String msgY0 = "롯데카드 URL 조회 실패 하였습니다.";
	public static String msgY1 = "USIM ID를 얻어올 수 없습니다.";
	public static String msgY2 = "CBAPP_98001";
	public static String msgY3 = "모빌리언스 충전 하기 실패 하였습니다.";
	public static String msgY4 = "신용카드 나이스 PG 결제요청 실패 하였습니다.";
	public static String msgY5 = "Inapp 미완료 거래 요청 실패 하였습니다.";
	public static String msgY6 = "페이레터 결제 충전 실패 하였습니다.";
	public static String msgY7 = "계좌 조회 유효성 검증 요청 실패 하였습니다.";
	public static String msgY8 = "권종변경 실패(변경 가능 여부 확인) 하였습니다.";
	public static String msgY9 = "CBAPP_040234";
	public static String msgYa = "CBAPP_99020";
	public static String msgYb = "CBAPP_99051";
	public static String msgYc = "CE_000400";
	public static String msgYd = "CE_10077";
	public static String msgYe = "데이터 확인 되지 않습니다.";
	public static String msgYf = "최근 사용내역 조회 실패 하였습니다.";
	public static String msgYg = "모빌리언스 기타카드 충전 실패 하였습니다.";
	public static String msgYh = "충전 미완료 금액 계좌 환금 실패";
	public static String msgYi = "패밀리카드 조회 실패하였습니다.";
	public static String msgYj = "CBAPP_990133";

	/**
	 * Also carries a comma inside its text, like msgV.
	 */
	public static final String msgZ = "칩 충전(지불), 선불 변경시 차감";
	public static String msgZ0 = "CBAPP_00010";
	public static String msgZ1 = "CBAPP_10111";
	public static String msgZ2 = "카드 정보 확인 실패 하였습니다.";
	public static String msgZ3 = "CBAPP_01006";
	public static String msgZ4 = "CBAPP_01032";
	public static String msgZ5 = "CBAPP_01058";
	public static String msgZ6 = "CBAPP_010232";
	public static String msgZ7 = "CBAPP_02018";
	public static String msgZ8 = "권종 변경 불가 카드 입니다.";
	public static String msgZ9 = "복지카드 등록 가능 여부 조회 실패 하였습니다.";
	public static String msgZa = "잠금화면 정보 조회 실패 하였습니다.";
	public static String msgZb = "로카M카드 IC거래 내역 조회 실패";
	public static String msgZc = "트립패스 CI_NO 요청 실패하였습니다.";
	public static String msgZd = "잔액이 후불 한도 복원 금액과 동일하거나 많습니다.";
	public static String msgZe = "CE_10017";
	public static String msgZf = "CE_10027";
	public static String msgZg = "CE_10053";
	public static String msgZh = "CE_10105";
	public static String msgZi = "CE_060100";
	public static String msgZj = "미완료거래 다시보지않기 실패하였습니다.";

    /**
     * This group's leading field is non-final and is not a compile-time constant. Twenty-one named
     * fields at the bottom take its value at class initialization, and assigning msgb later
     * changes none of them.
     */
    public static String msgb = "CE";
    /**
     * Here the final constant is member 0, while the leading field msgb is mutable. Its text
     * equals msgK and msgX.
     */
    public static final String msgb0 = "금액이상";
    public static String msgb1 = "CBAPP_00011";
    public static String msgb2 = "CBAPP_MOBILE";
    public static String msgb3 = "최근 사용내역 조회 실패 하였습니다.";
    public static String msgb4 = "CBAPP_01007";
    public static String msgb5 = "CBAPP_01033";
    public static String msgb6 = "CBAPP_01059";
    public static String msgb7 = "CBAPP_010233";
    public static String msgb8 = "CBAPP_02019";
    public static String msgb9 = "카드 권종변경 실패(Usim update fail) 하였습니다.";
    public static String msgba = "보호자 동의 실패하였습니다.";
    public static String msgbb = "메인화면 팝업 정보 조회 실패 하였습니다.";
    public static String msgbc = "로카M카드 분실 및 도난 카드 BL 취소 요청 실패";
    public static String msgbd = "트립패스 가 충전 요청 실패하였습니다.";
    public static String msgbe = "롯데카드 수동복원 실패";
    public static String msgbf = "CE_10034";
    public static String msgbg = "CE_10109";
    public static String msgbh = "CE_10054";
    public static String msgbi = "CE_10106";
	public static String msgbj = "CE_060110";
	public static String msgbk = "네이버포인트 약관 조회/동의/철회 실패하였습니다.";

    /**
     * Also non-final. Its value is copied into nine named fields at the bottom when the class
     * initializes, and later assignments to msgc do not reach those copies.
     */
    public static String msgc = "SERVER";
    /**
     * Equal in text to msgy and msglj.
     */
    public static String msgc0 = "B1";
    public static String msgc1 = "수수료 검증 시도 실패 하였습니다.";
    public static String msgc2 = "이동통신망 환경에서만 사용할 수 있습니다.";
    public static String msgc3 = "CBAPP_98003";
    public static String msgc4 = "카드 결제를 실패 하였습니다.";
    public static String msgc5 = "계좌이체 결제요청 실패 하였습니다.";
    public static String msgc6 = "간편 충전 해지 요청 실패 하였습니다.";
    public static String msgc7 = "결제 충전 취소 실패 하였습니다.";
    public static String msgc8 = "선물 보내기 실패하였습니다.";
    public static String msgc9 = "CBAPP_04004";
    public static String msgca = "CBAPP_051001";
    public static String msgcb = "CBAPP_99022";
    public static String msgcc = "CBAPP_99053";
    public static String msgcd = "CE_000500";
    public static String msgce = "CE_10084";
    public static String msgcf = "월별 사용 내역 조회 실패 하였습니다.";
    public static String msgcg = "디바이스 번호와 본인인증 번호가 다릅니다.";
    public static String msgch = "BC카드 결제를 실패 하였습니다.";
    public static String msgci = "SSG 충전 실패";
    public static String msgcj = "팝카드 회원등록요청 실패하였습니다.";
    public static String msgck = "CBAPP_020204";

    /**
     * A non-final group lead, like msgb, msgc and msge. It can be reassigned at run time, unlike
     * the final header of most groups.
     */
    public static String msgd = "TEL";
	public static String msgd0 = "D1";
    public static String msgd1 = "CBAPP_00012";
	public static String msgd2 = "CBAPP_99043";
    public static String msgd3 = "Chip Data 정보를 확인할 수 없습니다.";
    public static String msgd4 = "CBAPP_01008";
    public static String msgd5 = "CBAPP_01034";
    public static String msgd6 = "CBAPP_01060";
    public static String msgd7 = "CBAPP_010235";
    public static String msgd8 = "CBAPP_02020";
    public static String msgd9 = "카드 할인 유형 조회 실패 하였습니다.";
    public static String msgda = "통합회원 정보 조회 실패하였습니다.";
    public static String msgdb = "위젯 정보 조회 실패 하였습니다.";
    public static String msgdc = "분실 신고/취소 실패";
    public static String msgdd = "정기권 충전 내역 조회 실패 하였습니다.";
    public static String msgde = "UsimCheckCallError";
    public static String msgdf = "CE_10038";
    public static String msgdg = "CE_10107";
    public static String msgdh = "CE_10093";
    public static String msgdi = "CE_10056";
	public static String msgdj = "CE_060120";
	public static String msgdk = "네이버 포인트 조회 실패하였습니다.";


    public static String msge = "TAGLESS";
	public static String msge0 = "D2";
    public static String msge1 = "은행 코드 조회 실패 하였습니다.";
    public static String msge2 = "발급상태 조회 후 다시 시도해주세요.";
    public static String msge3 = "CBAPP_98004";
    public static String msge4 = "모빌리언스 기타카드 Url 생성에 실패 하였습니다.";
    public static String msge5 = "휴대폰 폰빌 결제요청 실패 하였습니다.";
    public static String msge6 = "충전 원장 거래 상태 업데이트 실패 하였습니다.";
    public static String msge7 = "예치금 잔핵 확인 요청 실패 하였습니다.";
    public static String msge8 = "선물 충전 실패 하였습니다.";
    public static String msge9 = "CBAPP_04005";
    public static String msgea = "CBAPP_051002";
    public static String msgeb = "CBAPP_99023";
    public static String msgec = "CBAPP_99054";
    public static String msged = "CE_000501";
    public static String msgee = "CE_10087";
    /**
     * Same text as msgQ0. Either field can be reassigned without affecting the other.
     */
    public static String msgef = "RsaKey 조회 실패 하였습니다.";
    public static String msgeg = "사용자정보 업데이트 및 조회 실패 하였습니다.";
    public static String msgeh = "선 후불 Arg값이 잘못 되었습니다. Y.N확인 요망";
    public static String msgei = "후불 롯데카드 등록 실패 하였습니다.";
    public static String msgej = "팝카드 회원등록 진행 실패하였습니다.";
    public static String msgek = "CBAPP_050113";

    public static final String msgf = "TC";
    public static String msgf0 = "C1";
    public static String msgf1 = "CBAPP_00013";
    public static String msgf2 = "CBAPP_10026";
    public static String msgf3 = "카드 정보 확인에 실패하였습니다.";
    public static String msgf4 = "CBAPP_01009";
    public static String msgf5 = "CBAPP_01035";
    public static String msgf6 = "CBAPP_00161";
    public static String msgf7 = "CBAPP_010113";
    public static String msgf8 = "CBAPP_02021";
    public static String msgf9 = "소득공제 등록상태 조회 실패 하였습니다.";
    public static String msgfa = "통합회원 약관 등의 실패하였습니다.";
    public static String msgfb = "PUSH 서비스 등록 실패 하였습니다.";
    public static String msgfc = "충전을 시도한 카드번호가 맞지 않아 결제를 취소합니다.";
    public static String msgfd = "정기권 지역별 상품 유형 조회 실패 하였습니다.";
    public static String msgfe = "분실신고 URL호출 실패";
    public static String msgff = "CE_10075";
    public static String msgfg = "CE_10028";
    public static String msgfh = "CE_10055";
    public static String msgfi = "CE_10103";
	public static String msgfj = "CE_060200";
	public static String msgfk = "개인정보처리방침 약관 조회 실패하였습니다.";

    public static final String msgg = "SEM_LIFE";
    public static String msgg0 = "K1";
    public static String msgg1 = "미지원 유심 체크 실패 하였습니다.";
    public static String msgg2 = "약관동의 실패 하였습니다.";
    public static String msgg3 = "CBAPP_98005";
    public static String msgg4 = "모빌리언스 기타카드 충전 실패 하였습니다.";
    public static String msgg5 = "L Point 결제요청 실패 하였습니다.";
    public static String msgg6 = "OCB 휴대폰 번호 인증 요청 실패 하였습니다.";
    public static String msgg7 = "BC 결제 요청 실패 하였습니다.";
    public static String msgg8 = "즉시 충전 요청 실패 하였습니다.";
    public static String msgg9 = "CBAPP_04006";
    public static String msgga = "CBAPP_051900";
    public static String msggb = "CBAPP_99024";
    public static String msggc = "CBAPP_99055";
    public static String msggd = "CE_000502";
    public static String msgge = "CE_10089";
    public static String msggf = "최근 교통 내역 데이터 확인 실패";
    public static String msggg = "자동 충전 해지 실패 하였습니다.";
    public static String msggh = "선 후불 등록 실패 하였습니다.";
    public static String msggi = "환불 가능 여부 확인 실패";
    public static String msggj = "팝카드 수정/삭제 실패하였습니다.";
	public static String msggk = "CBAPP_050114";
    
    public static final String msgh = "애플릿 정보 확인 안됨";
    /**
     * Holds a one-digit string, not a number. Comparing it with the two-digit strings such as
     * msgoj needs care. equals("1") against "01" is false, even though Integer.parseInt gives 1
     * for both.
     */
    public static String msgh0 = "1";
    public static String msgh1 = "CBAPP_00014";
    public static String msgh2 = "CBAPP_TEL";
    public static String msgh3 = "잔액이 변경되었습니다.\n다시 시도해 주세요.";
    public static String msgh4 = "CBAPP_01010";
    public static String msgh5 = "CBAPP_01036";
    public static String msgh6 = "CBAPP_01062";
	public static String msgh7 = "CBAPP_010101";
    public static String msgh8 = "CBAPP_02022";
    public static String msgh9 = "소득공제 등록 / 해지 실패 하였습니다.";
    public static String msgha = "통합회원 탈퇴 및 철회 실패하였습니다.";
    public static String msghb = "최근거래저장 조회 실패 하였습니다.";
    public static String msghc = "차감 복구 요청 실패";
    public static String msghd = "정기권 만료일 변경 실패 하였습니다.";
    public static String msghe = "NfilterKey 조회 실패 하였습니다.";
    public static String msghf = "CE_10076";
    public static String msghg = "CE_10029";
    public static String msghh = "CE_10062";
    public static String msghi = "CE_10108";
	public static String msghj = "CE_060300";
	public static String msghk = "개인정보처리방침 약관 동의 실패하였습니다.";

    public static final String msgi = "SEM_1ST";
	/**
	 * Counterpart of msgh0 with the next digit, also stored as a String.
	 */
	public static String msgi0 = "2";
    public static String msgi1 = "약관 데이터가 확인되지 않습니다.";
    public static String msgi2 = "CBAPP_00036";
    public static String msgi3 = "CBAPP_98006";
    public static String msgi4 = "BC카드 결제를 실패 하였습니다.";
    public static String msgi5 = "잔액이전 요청 실패 하였습니다.";
    public static String msgi6 = "간편결제 등록 카드삭제 실패 하였습니다.";
    public static String msgi7 = "충전등록정보조회 실패하였습니다.";
    public static String msgi8 = "포인트 전환 실패 하였습니다.";
    public static String msgi9 = "CBAPP_04007";
    public static String msgia = "CBAPP_051004";
    public static String msgib = "CBAPP_99025";
    public static String msgic = "CBAPP_99056";
    public static String msgid = "CE_000503";
    public static String msgie = "CE_10097";
    /**
     * Same text as msgM0, and msgkg repeats msgO0 the same way. Each is an independent field.
     */
    public static String msgig = "오너십 해지 실패 하였습니다.";
    public static String msgih = "카드  결제 실패 하였습니다.";
    public static String msgii = "본인인증 URL 조회 실패";
    public static String msgij = "팝카드 해지 실패하였습니다.";

    public static final String msgj = "예시 카드 발급 중 에러";
    /**
     * Equal in text to the headers msgO and msgw.
     */
    public static String msgj0 = "ERR_INIT_LOAD";
    public static String msgj1 = "CBAPP_00015";
    public static String msgj2 = "카드정보 조회를 할 수 없습니다.";
    /**
     * Contains a \n escape, as msgDf does with identical text. It is copied below as
     * balanceLimitMsg, paired with the code msgi3.
     */
    public static String msgj3 = "고객님 잔액이 최대한도 50만원을 초과합니다.\n예시 카드 잔액과 충전 금액을 다시 확인 후 이용해 주세요.";
    public static String msgj4 = "CBAPP_01011";
    public static String msgj5 = "CBAPP_01037";
    public static String msgj6 = "CBAPP_01063";
    public static String msgj7 = "CBAPP_010114";
    public static String msgj8 = "CBAPP_02023";
    public static String msgj9 = "도난 / 분실 처리 실패 하였습니다.";
    public static String msgja = "통합회원정보 업데이트 실패하였습니다.";
    public static String msgjb = "월간청구내역 조회 실패 하였습니다.";
    public static String msgjc = "미완료 거래 처리 실패";
    public static String msgjd = "정기권 회원 가입 실패 하였습니다.";
    public static String msgje = "복구충전 상세보기 실패 하였습니다.";
    public static String msgjf = "최근 내역 데이터 확인 실패";
	public static String msgjg = "CE_10030";
	public static String msgjh = "CE_10063";
	public static String msgji = "CE_10057";
	public static String msgjj = "CE_060400";

    public static final String msgk = "SEM_PERSO";
    public static String msgk0 = "ERR_LOAD";
    public static String msgk1 = "애플릿 데이터가 확인되지 않습니다.";
    /**
     * First of a ten-digit series that continues through msgm2, msgo2, msgq2 and msgs2, in every
     * second group. The final digit goes up from 0 to 4 along the series.
     */
    public static String msgk2 = "CBAPP_0000000000";
    public static String msgk3 = "CBAPP_98007";
    public static String msgk4 = "선 후불 등록 실패 하였습니다.";
    public static String msgk5 = "쿠폰충전 요청 실패 하였습니다.";
    public static String msgk6 = "주 카드변경 실패 하였습니다.";
    public static String msgk7 = "한도금액 재설정 실패하였습니다.";
    public static String msgk8 = "지불정보 등록 실패 하였습니다.";
    public static String msgk9 = "CBAPP_04008";
    /**
     * Copied by five named fields below: DEVICE_INFO_CODE, cardDeviceErrorCode,
     * deviceRegisterErrorCode, SEND_USER_INFO_CODE and TERMINAL_INFO_CODE. All five are paired
     * with msgla.
     */
    public static String msgka = "CBAPP_99001";
    public static String msgkb = "CBAPP_99026";
    /**
     * Copied below as batchCode and transportHistoryFailCode, both paired with msglc.
     */
    public static String msgkc = "CBAPP_990130";
    public static String msgkd = "CE_000504";
    public static String msgke = "CE_10099";
    public static String msgkf = "CE_10078";
    public static String msgkg = "오너십 등록 실패 하였습니다.";
    public static String msgkh = "카드  자동충전 실패 하였습니다.";
    public static String msgki = "후불 롯데카드 한도복원 실패 하였습니다.";
    public static String msgkj = "팝카드 충전 요청 실패하였습니다.";

    public static final String msgl = "예시 카드 발급 정보 등록 요청 실패";
    public static String msgl0 = "ERR_B1_BAL";
    public static String msgl1 = "CBAPP_00016";
	public static String msgl2 = "필수값 누락 본인인증 후 다시 시도해주세요";
	public static String msgl3 = "카드번호뒤4자리를 입력하지 않았습니다.";
    public static String msgl4 = "CBAPP_01012";
    public static String msgl5 = "CBAPP_01038";
    public static String msgl6 = "CBAPP_01064";
    public static String msgl7 = "CBAPP_010226";
    public static String msgl8 = "CBAPP_02024";
    public static String msgl9 = "약관 동의 조회 실패 하였습니다.";
    public static String msgla = "사용자정보 조회 실패 하였습니다.";
    public static String msglb = "수수료 조회 실패 하였습니다.";
    public static String msglc = "최근 교통 내역 데이터 확인 실패 하였습니다.";
    public static String msgld = "정기권 구매가능 여부 조회 실패 하였습니다.";
    public static String msgle = "발급 초기화 실패 하였습니다.";
    public static String msglf = "잔액 이상 으로 실패";
    public static String msglg = "CE_10031";
    public static String msglh = "CE_10064";
    public static String msgli = "CE_10113";
    /**
     * Same two-character text as msgy and msgc0.
     */
    public static String msglj = "B1";

    public static final String msgm = "SEM_ACTIVE";
    /**
     * Equal in text to msgF.
     */
    public static String msgm0 = "ERR_D1_BAL";
    public static String msgm1 = "최근 내역 데이터 확인 실패 하였습니다.";
    public static String msgm2 = "CBAPP_0000000001";
    public static String msgm3 = "CBAPP_98008";
    public static String msgm4 = "후불 롯데카드 등록 실패 하였습니다.";
    public static String msgm5 = "국민은행 계좌 출금 요청 실패 하였습니다.";
    public static String msgm6 = "카드목록 조회 실패 하였습니다.";
    public static String msgm7 = "한도복원 불가 카드로 후불형 서비스가 해지 되었습니다";
    public static String msgm8 = "OCB 포인트변환 요청 실패 하였습니다.";
    public static String msgm9 = "CBAPP_04009";
    public static String msgma = "CBAPP_99002";
    public static String msgmb = "CBAPP_99027";
    public static String msgmc = "CBAPP_990301";
    public static String msgmd = "CE_000505";
    public static String msgme = "CE_10100";
    public static String msgmf = "CE_10016";
    public static String msgmg = "가맹점 수수료 조회 실패 하였습니다.";
    public static String msgmh = "카드  자동충전 충전 실패 하였습니다.";
    public static String msgmi = "한도 금액 조회 실패";
    /**
     * Equal in text to msgf0.
     */
    public static String msgmj = "C1";

    public static final String msgn = "예시 카드 활성화 실패";
    public static String msgn0 = "ERR_D2_BAL";
    public static String msgn1 = "CBAPP_00017";
    public static String msgn2 = "필수값 누락 확인 후 다시 시도해주세요";
    public static String msgn3 = "예시 카드 정보가 확인되지 않습니다.";
    public static String msgn4 = "CBAPP_01013";
    public static String msgn5 = "CBAPP_01039";
    public static String msgn6 = "CBAPP_01065";
	public static String msgn7 = "CBAPP_010236";
    public static String msgn8 = "CBAPP_02025";
    public static String msgn9 = "필수약관 동의 등록 실패 하였습니다.";
    public static String msgna = "월별 사용 내역 조회 실패 하였습니다.";
    public static String msgnb = "청구내역 이번 달 조회 실패 하였습니다.";
    public static String msgnc = "한도가능금액조회 실패하였습니다.";
    public static String msgnd = "처음 태그한 카드와 다른 카드를 태그하셨습니다.";
    public static String msgne = "Npay결제 실패 하였습니다.";
    /**
     * Contains a \n escape and matches msgh3 exactly.
     */
    public static String msgnf = "잔액이 변경되었습니다.\n다시 시도해 주세요.";
    public static String msgng = "CE_10032";
    public static String msgnh = "CE_10065";
    public static String msgni = "CE_10118";
	/**
	 * Equal in text to msgg0.
	 */
	public static String msgnj = "K1";

    public static final String msgo = "CM";
	public static String msgo0 = "SUC_ONLY_C";
    public static String msgo1 = "Okcashbag URL호출 실패";
    public static String msgo2 = "CBAPP_0000000002";
    public static String msgo3 = "CBAPP_98009";
    public static String msgo4 = "후불 롯데카드 한도복원 실패 하였습니다.";
    public static String msgo5 = "Inapp 충전 요청 실패 하였습니다.";
    public static String msgo6 = "간편결제 비밀번호 변경 실패 하였습니다.";
    public static String msgo7 = "네이버페이 충전 실패 하였습니다.";
    public static String msgo8 = "온라인 결제 실패 하였습니다";
    public static String msgo9 = "CBAPP_04010";
    public static String msgoa = "CBAPP_990132";
    public static String msgob = "CBAPP_99028";
    public static String msgoc = "CE_000011";
    public static String msgod = "CE_000506";
    public static String msgoe = "CE_10101";
    public static String msgof = "CE_10011";
    public static String msgog = "가맹점 수수료 전체 내용 조회 실패 하였습니다.";
    public static String msgoh = "수수료 검증 시도 실패 하였습니다.";
    public static String msgoi = "사용 금액 조회 실패";
    /**
     * A two-digit string whose leading zero is part of the value. msgp0 and msgpj hold the next
     * number and msgqj the one after. Converting with Integer.parseInt drops the zero: "01"
     * becomes 1, which then also matches what msgh0 parses to.
     */
    public static String msgoj = "01";

    public static final String msgp = "RD_BAL";
    public static String msgp0 = "02";
    public static String msgp1 = "CBAPP_00018";
    public static String msgp2 = "결제 구분값을 확인해주세요.";
    public static String msgp3 = "입력하신 예시 카드 뒤4자리가 일치하지 않습니다.";
    public static String msgp4 = "CBAPP_01014";
    public static String msgp5 = "CBAPP_010401";
    public static String msgp6 = "CBAPP_01066";
    public static String msgp7 = "CBAPP_02001";
    public static String msgp8 = "CBAPP_02026";
    public static String msgp9 = "선택약관 동의 등록 실패 하였습니다.";
    public static String msgpa = "HCE 사용 내역 조회 실패 하였습니다.";
    public static String msgpb = "사용자 진입채널 가맹점 번호조회 조회 실패 하였습니다.";
    public static String msgpc = "태그리스 상태 등록에 실패하였습니다.";
    public static String msgpd = "플라스틱 카드 충전이 실패 하였습니다.";
    /**
     * Ends with a colon and no following space. Appending a value gives, for example, "Usim Check
     * E :" + "42" = "Usim Check E :42".
     */
    public static String msgpe = "Usim Check E :";
    public static String msgpf = "환불 요청 실패하였습니다.";
    public static String msgpg = "CE_10033";
    public static String msgph = "CE_10066";
    public static String msgpi = "CE_10119";
    public static String msgpj = "02";

    public static final String msgq = "잔액이상";
    /**
     * Stored as a String. Together with msgrj, msgsj and msgtj it forms a set of two-digit texts,
     * and msgs0 holds a signed one.
     */
    public static String msgq0 = "43";
    public static String msgq1 = "ZalbenixLib를 초기화 해주세요.";
    public static String msgq2 = "CBAPP_0000000003";
    public static String msgq3 = "CBAPP_98010";
    public static String msgq4 = "카드 한도복원 실패 하였습니다.";
    public static String msgq5 = "선불 충전 승인 요청 실패 하였습니다.";
    public static String msgq6 = "모빌리언스 폰빌 DB조건 업데이트 실패 하였습니다.";
    public static String msgq7 = "선물 상세리스트 조회 실패 하였습니다.";
    public static String msgq8 = "온라인 지불 step2가 실패했습니다";
    public static String msgq9 = "CBAPP_04011";
    public static String msgqa = "CBAPP_99003";
    public static String msgqb = "CBAPP_99029";
    public static String msgqc = "CE_000300";
    public static String msgqd = "CE_00507";
    public static String msgqe = "CE_10102";
    public static String msgqf = "CE_10012";
    public static String msgqg = "수수료 계산에 실패 하였습니다.";
    public static String msgqh = "소득공제 홈페이지 URL 조회 실패 하였습니다.";
    public static String msgqi = "초기화 실패";
    public static String msgqj = "03";    

    /**
     * A one-conversion format pattern and a compile-time constant. String.format(msgr, 7) returns
     * "7". Passing a String instead of an integral value makes String.format throw
     * IllegalFormatConversionException.
     */
    public static final String msgr = "%d";
    public static String msgr0 = "CB02100273";
    public static String msgr1 = "CBAPP_00019";
    public static String msgr2 = "결제 금액을 확인해주세요.";
    public static String msgr3 = "예시 카드 잔액이 확인되지 않습니다.";
    public static String msgr4 = "CBAPP_01015";
    public static String msgr5 = "CBAPP_01041";
    public static String msgr6 = "CBAPP_01067";
    public static String msgr7 = "CBAPP_02002";
    public static String msgr8 = "CBAPP_02027";
    public static String msgr9 = "회원 가입여부 조회 실패 하였습니다.";
    public static String msgra = "서비스센터 조회 실패 하였습니다.";
    public static String msgrb = "지역코드 리스트 조회 실패하였습니다.";
    public static String msgrc = "승하차정보 등록 실패하였습니다.";
    public static String msgrd = "플라스틱 카드 충전 결제요청이 실패하였습니다.";
    public static String msgre = "Liivebank 충전 실패 하였습니다.";
    public static String msgrf = "환불 요청 완료되었습니다.";
    public static String msgrg = "CE_10079";
    public static String msgrh = "CE_10067";
    public static String msgri = "CE_10120";
    public static String msgrj = "46";

    public static final String msgs = "chip 잔액 이상";
    /**
     * The leading minus sign is part of the text. Integer.parseInt(msgs0) returns -301, while a
     * character-by-character comparison treats it as text.
     */
    public static String msgs0 = "-301";
	public static String msgs1 = "발급 실패 하였습니다.";
    public static String msgs2 = "CBAPP_0000000004";
    public static String msgs3 = "CBAPP_98011";
    public static String msgs4 = "카드 결제 실패 하였습니다.";
    public static String msgs5 = "선불 충전 승인 완료 요청 실패 하였습니다.";
    public static String msgs6 = "충전한도금액 조회 실패 하였습니다.";
    public static String msgs7 = "선물 상세 보기 실패 하였습니다.";
    public static String msgs8 = "지불 취소 요청 실패 하였습니다.";
    public static String msgs9 = "CBAPP_04012";
    public static String msgsa = "CBAPP_99004";
    public static String msgsb = "CBAPP_99030";
    public static String msgsc = "CE_000304";
    public static String msgsd = "CE_000508";
    public static String msgse = "CE_10158";
    public static String msgsf = "CE_10406";
    public static String msgsg = "권종변경 실패(변경 가능 여부 확인)";
    public static String msgsh = "은행 코드 조회 실패 하였습니다.";
    public static String msgsi = "접속 실패";
    public static String msgsj = "42";

    public static final String msgt = "BB";
	public static String msgt0 = "전환 요청에 실패하였습니다.";
    public static String msgt1 = "CBAPP_00020";
    public static String msgt2 = "결제 마일리지를 확인해주세요.";
    public static String msgt3 = "이전할 잔액이 없습니다.";
    public static String msgt4 = "CBAPP_01016";
    public static String msgt5 = "CBAPP_010402";
    public static String msgt6 = "CBAPP_01068";
    public static String msgt7 = "CBAPP_02003";
    public static String msgt8 = "CBAPP_03001";
    public static String msgt9 = "회원 가입 실패 하였습니다.";
    public static String msgta = "최근 교통 내역 데이터 확인 실패 하였습니다.";
    public static String msgtb = "내 주변 가맹점 조회 실패하였습니다.";
    public static String msgtc = "하차벨정보 등록 실패하였습니다.";
    public static String msgtd = "정기권 선물가능 여부 조회를 실패 하였습니다.";
    public static String msgte = "Inapp 충전 승인 완료 요청 실패 하였습니다.";
    public static String msgtf = "RSA 암호화 실패";
    public static String msgtg = "CE_10039";
    public static String msgth = "CE_10080";
    public static String msgti = "CE_10121";
	public static String msgtj = "44";

    /**
     * Equal in text to msgM.
     */
    public static final String msgu = "INIT";
    /**
     * Numbering in this group begins at 1, and the group's last field is the long below rather
     * than a String.
     */
    public static String msgu1 = "환불 가능 여부 확인 실패 하였습니다.";
    public static String msgu2 = "CBAPP_000100";
    public static String msgu3 = "CBAPP_98012";
    public static String msgu4 = "카드 자동충전 실패 하였습니다.";
    public static String msgu5 = "후불 충전 승인 요청 실패 하였습니다.";
    public static String msgu6 = "미확인거래 조회 실패 하였습니다.";
    public static String msgu7 = "선물 충전 하기 실패 하였습니다.";
    public static String msgu8 = "예시 잔액 환불 환불 실패 하였습니다.";
    public static String msgu9 = "CBAPP_04013";
    public static String msgua = "CBAPP_99005";
    public static String msgub = "CBAPP_99031";
    public static String msguc = "CE_000305";
    public static String msgud = "CE_000509";
    public static String msgue = "CE_10161";
    public static String msguf = "CE_10095";
    public static String msgug = "서비스센터 조회 실패 하였습니다.";
    public static String msguh = "환불금액이 수수료 금액 보다 작거나 같습니다.";
    public static String msgui = "PEER_SERVICE_NOT_FOUND";
    /**
     * Has no initializer, so it starts at 0L. Nothing in this class writes it; any value it holds
     * comes from assignments made elsewhere.
     */
    public static long elapsed;

    /**
     * Equal in text to msgN.
     */
    public static final String msgv = "칩 충전 초기화";
    public static String msgv0 = "API_000001";
    public static String msgv1 = "CBAPP_00021";
    public static String msgv2 = "카드 동기화 처리가 실패하였습니다.";
    public static String msgv3 = "예시 카드 잔액 차감정보가 확인되지 않습니다.";
    public static String msgv4 = "CBAPP_01017";
    public static String msgv5 = "CBAPP_01043";
    public static String msgv6 = "CBAPP_01069";
    public static String msgv7 = "CBAPP_02004";
    public static String msgv8 = "CBAPP_03002";
    public static String msgv9 = "회원 탈퇴 실패 하였습니다.";
    public static String msgva = "안내 문구 URL호출 실패";
    public static String msgvb = "월 사용내역 조회 실패 하였습니다.";
    public static String msgvc = "태그리스 번호 등록 실패하였습니다.";
    public static String msgvd = "정기권 선물함 조회를 실패 하였습니다.";
    public static String msgve = "인터넷 가맹점 충전 결제 요청 실패 하였습니다.";
    /**
     * Same text as msgw1. The two are independent fields that share one interned instance until
     * either is reassigned.
     */
    public static String msgvf = "한도복원 중 오류가 발생 하였습니다. 고객센터로 연락주세요.(0000-0000)";
	public static String msgvg = "CE_10040";
	public static String msgvh = "CE_10068";
	public static String msgvi = "CE_10122";
	public static String msgvj = "CBAPP_030405";

    /**
     * Equal in text to msgO and msgj0.
     */
    public static final String msgw = "ERR_INIT_LOAD";
    public static String msgw0 = "서버 상태 체크 실패하였습니다.";
    public static String msgw1 = "한도복원 중 오류가 발생 하였습니다. 고객센터로 연락주세요.(0000-0000)";
    public static String msgw2 = "CBAPP_000010";
    public static String msgw3 = "CBAPP_98013";
    public static String msgw4 = "카드 자동충전 충전 실패 하였습니다.";
    public static String msgw5 = "후불 충전 승인 완료 요청 실패 하였습니다.";
    public static String msgw6 = "미확인내역 처리중 오류가 발생하였습니다.";
    public static String msgw7 = "선물하기 실패 하였습니다.";
    public static String msgw8 = "환불금액이 수수료 금액 보다 작거나 같습니다.";
    public static String msgw9 = "CBAPP_04014";
    public static String msgwa = "CBAPP_99006";
    public static String msgwb = "CBAPP_990804";
    public static String msgwc = "CE_000306";
    public static String msgwd = "CE_000510";
    public static String msgwe = "CE_10162";
    /**
     * Same text as msgCe. It is copied below as CHARGE_ERROR_CODE and paired with msgxf, while
     * chargeErrorCode takes the different pair msgRi and msgSi.
     */
    public static String msgwf = "API_10001";
    public static String msgwg = "사용처 조회 JSON 실패 하였습니다.";
    public static String msgwh = "예시 잔액 환불 실패 하였습니다.";
    public static String msgwi = "NO_PEERS_HAVE_BEEN_FOUND";
    public static String msgwj = "예시서비스 인증URL 조회 실패하였습니다.";

    /**
     * Equal in text to msgP.
     */
    public static final String msgx = "칩 정보 조회중 오류";
	public static String msgx0 = "API_10000";
    public static String msgx1 = "CBAPP_00022";
    public static String msgx2 = "HCE 예시 카드번호 조회 실패하였습니다.";
    public static String msgx3 = "예시 카드 잔액 차감정보가 확인되지 않습니다.";
    public static String msgx4 = "CBAPP_01018";
    public static String msgx5 = "CBAPP_01044";
    public static String msgx6 = "CBAPP_01070";
	public static String msgx7 = "CBAPP_020310";
    public static String msgx8 = "CBAPP_03003";
    public static String msgx9 = "회원 정보 변경 실패 하였습니다.";
    public static String msgxa = "Lpoint 조회 실패 하였습니다.";
    public static String msgxb = "미완료 거래 내역 조회 실패하였습니다.";
    public static String msgxc = "정류장 대기시간 등록 실패하였습니다.";
	public static String msgxd = "정기권 선물 취소를 실패 하였습니다.";
	public static String msgxe = "인터넷 가맹점 충전 승인 요청 실패 하였습니다.";
    public static String msgxf = "충전 실패하였습니다.";
	public static String msgxg = "CE_10041";
	public static String msgxh = "CE_10069";
	public static String msgxi = "CE_10123";
	public static String msgxj = "CBAPP_990800";

	/**
	 * Same text as msgc0 and msglj.
	 */
	public static final String msgy = "B1";
	public static String msgy0 = "초기화 성공하였습니다.";
	public static String msgy1 = "활성화 실패 하였습니다.";
	public static String msgy2 = "CBAPP_000020";
	public static String msgy3 = "CBAPP_98014";
	public static String msgy4 = "잔액 이상 으로 실패 하였습니다.";
	public static String msgy5 = "선불 충전 결제 취소 요청 실패 하였습니다.";
    /**
     * Copied below as RETRY_MESSAGE and MSG_RETRY_CHARGE, both paired with the code msgx6.
     */
    public static String msgy6 = "카드사 와의 연동 오류가 발생하였습니다. 해당 건은 최대 5분이내 자동 취소처리됩니다.";
	public static String msgy7 = "선물 취소 실패 하였습니다.";
	public static String msgy8 = "Inapp 환불 요청 실패 하였습니다.";
	public static String msgy9 = "CBAPP_04015";
	public static String msgya = "CBAPP_99007";
	public static String msgyb = "CBAPP_99060";
	public static String msgyc = "CE_000307";
	public static String msgyd = "CE_000511";
	public static String msgye = "CE_10407";
    public static String msgyf = "CE_10408";
    public static String msgyg = "사용처 조회 TEXT 실패 하였습니다.";
    public static String msgyh = "후불 사용 해지 실패 하였습니다.";
    public static String msgyi = "복구충전 금액 확인 실패 하였습니다.";
    public static String msgyj = "팝카드 약관조회 실패하였습니다.";

    /**
     * Equal in text to msgR.
     */
    public static final String msgz = "칩 충전";
	public static String msgz0 = "CBAPP_10000";
	public static String msgz1 = "CBAPP_00023";
	public static String msgz2 = "HCE 알뜰교통카드 대상자 조회 실패하였습니다.";
	public static String msgz3 = "칩 매니저 연결 실패";
	public static String msgz4 = "CBAPP_01019";
	public static String msgz5 = "CBAPP_01045";
	public static String msgz6 = "CBAPP_01071";
	public static String msgz7 = "CBAPP_02005";
	public static String msgz8 = "CBAPP_03004";
	public static String msgz9 = "회원 로그인 실패 하였습니다.";
	public static String msgza = "Lpoint 가입 실패 하였습니다.";
	public static String msgzb = "14세 미만은 보호자 동의가 필요합니다.";
	public static String msgzc = "승하차 처리상태 조회 실패하였습니다.";
	public static String msgzd = "정기권 선물 수령을 실패 하였습니다.";
	public static String msgze = "URL 호출 실패";
    public static String msgzf = "네트워크 상태 확인 또는 예시 서버가 응답이 없습니다.";
	public static String msgzg = "CE_10042";
	public static String msgzh = "CE_10058";
	public static String msgzi = "CE_10124";

	public static String msgzj = "CBAPP_050460";
	
    /**
     * A non-final int starting at 30000. Any assignment changes it for every later read. Not being
     * final, it is not inlined into readers the way limit is.
     */
    public static int timeout = 30000;
	/**
	 * A final int with a literal initializer, so it is a compile-time constant, like
	 * chargeLimitAmount, which copies it. After a change here, callers see the new value only once
	 * they are recompiled.
	 */
	public static final int limit = 500000;
	/**
	 * Opens the a group, which appears last in the file. In the bottom block it sits between Z and
	 * b: msgZ4 pairs with msga4, and msga3 pairs with msgb3. Its text equals msgJ, msgW and msgn0.
	 */
	public static final String msga0 = "ERR_D2_BAL";
	public static String msga1 = "예시 BI 주소 조회 실패 하였습니다.";
	public static String msga2 = "비활성화 실패 하였습니다.";
	public static String msga3 = "CBAPP_98002";
	public static String msga4 = "모빌리언스 URL조회 실패 하였습니다.";
	public static String msga5 = "나이스 VAN 결제요청 실패 하였습니다.";
	public static String msga6 = "충전 승인 완료 요청 실패 하였습니다.";
	public static String msga7 = "오픈뱅킹 결제 충전 실패 하였습니다.";
	public static String msga8 = "충전 실패하였습니다.";
	public static String msga9 = "CBAPP_04003";
	public static String msgaa = "CBAPP_050250";
	public static String msgab = "CBAPP_99021";
	public static String msgac = "CBAPP_99052";
	public static String msgad = "CE_000401";
	public static String msgae = "CE_10081";
	public static String msgaf = "예시 카드 정보가 생성 되지 않습니다.";
	public static String msgag = "사용자정보 조회 실패 하였습니다.";
	/**
	 * Same text as msga1.
	 */
	public static String msgah = "예시 BI 주소 조회 실패 하였습니다.";
	public static String msgai = "지원단말 URL 조회 실패";
	public static String msgaj = "팝카드 마스터 등록 실패하였습니다.";
	public static String msgak = "CBAPP_020203";

	/**
	 * The names the transit-card client reads. Each holds the value of the field it names: the
	 * failure's code beside its message, the mode "CE" (msgb) or "SERVER" (msgc); the int results
	 * are the card channel's success value 0.
	 */
	public static String serverError = msgc;
	/**
	 * Each alias is its own non-final field, initialized with the reference msgc held at class
	 * initialization. Reassigning msgc afterwards leaves this field and the other eight aliases of
	 * msgc unchanged, and reassigning an alias leaves msgc unchanged. These fields must stay below
	 * their source, because a simple-name reference to a static field declared later is an illegal
	 * forward reference.
	 */
	public static String SERVER_ERROR = msgc;
	public static String serverErrorType = msgc;
	public static String SERVER_ERROR_MESSAGE = msgc;
	public static String serverErrorMessage = msgc;
	public static String RESPONSE_MODE = msgc;
	public static String MODE_SERVER = msgc;
	public static String SERVER_ERROR_MODE = msgc;
	public static String SOURCE_SERVER = msgc;
	/**
	 * The twenty-one fields from here through DEFAULT_MODE all copy msgb at initialization.
	 * Reassigning any one of them, or msgb itself, changes none of the others.
	 */
	public static String unexpectedError = msgb;
	public static String INTERNAL_ERROR = msgb;
	public static String internalErrorType = msgb;
	public static String EXCEPTION_MESSAGE_PREFIX = msgb;
	public static String EXCEPTION_PREFIX = msgb;
	public static String requestFailedMessage = msgb;
	public static String clientErrorMessage = msgb;
	public static String UNEXPECTED_ERROR = msgb;
	public static String defaultErrorMessage = msgb;
	public static String internalError = msgb;
	public static String appError = msgb;
	public static String APP_ERROR = msgb;
	public static String MODE_LOCAL = msgb;
	public static String localError = msgb;
	public static String CLIENT_ERROR = msgb;
	public static String ERROR_MODE = msgb;
	public static String MODE_GENERAL = msgb;
	public static String SOURCE_APP = msgb;
	public static String ERROR_MESSAGE = msgb;
	public static String STATUS_ERROR_MESSAGE = msgb;
	public static String DEFAULT_MODE = msgb;
	/**
	 * The five fields from here through selectExpectedStatus are compile-time constants equal to
	 * 0. Comparing a result with any of them gives the same outcome, and their values are inlined
	 * into readers.
	 */
	public static final int RESULT_SUCCESS = 0;
	public static final int APPLET_RESULT_OK = 0;
	public static final int SUCCESS = 0;
	public static final int CARD_SUCCESS = 0;
	public static final int selectExpectedStatus = 0;
	/**
	 * Initialized from limit, itself a constant expression, so this is a compile-time constant of
	 * 500000 as well.
	 */
	public static final int chargeLimitAmount = limit;
	/**
	 * From here on most fields come in pairs: a Code with a Message, _DETAIL or _MSG. The code is
	 * a member of one letter group and the text is the member with the same suffix in the next
	 * group, taking the groups in the order A to Z, a, then b to z. Here that is msgv7 with msgw7.
	 */
	public static String giftTransactionReportCode = msgv7;
	public static String giftTransactionReportMessage = msgw7;
	public static String cardItemListCode = msgl6;
	public static String cardItemListMessage = msgm6;
	public static String cardItemDeleteCode = msgh6;
	public static String cardItemDeleteMessage = msgi6;
	public static String giftBoxListCode = msgp7;
	public static String giftBoxListMessage = msgq7;
	/**
	 * An example of the pairing rule across the W and X groups: the code msgWa goes with the text
	 * msgXa.
	 */
	public static String eventListCode = msgWa;
	public static String eventListMessage = msgXa;
	/**
	 * msgD5 is copied four times: chargeStatusCode, TRANSACTION_STATUS_ERROR_CODE,
	 * CHARGE_STATUS_ERROR_CODE and STATUS_FAIL_CODE. All four are paired with msgE5.
	 */
	public static String chargeStatusCode = msgD5;
	public static String chargeStatusMessage = msgE5;
	public static String giftStatusUpdateCode = msgN7;
	public static String giftStatusUpdateMessage = msgO7;
	public static String giftRequestCode = msgJ7;
	public static String giftRequestMessage = msgK7;
	/**
	 * Unrelated to PAYMENT_CODE despite the similar name. Java names are case-sensitive, and this
	 * one holds msgd5, while PAYMENT_CODE holds msgP7.
	 */
	public static String paymentCode = msgd5;
	public static String paymentMessage = msge5;
	public static String cardServiceInfoCode = msgXi;
	public static String cardServiceInfoMessage = msgYi;
	public static String recentTransactionsCode = msggb;
	public static String recentTransactionsMessage = msghb;
	public static String FEE_INFO_ERROR_CODE = msgR3;
	public static String FEE_INFO_ERROR_MESSAGE = msgS3;
	public static String LINKED_CARD_ERROR_CODE = msgl4;
	public static String LINKED_CARD_ERROR_MESSAGE = msgm4;
	public static String GIFT_ERROR_CODE = msgb8;
	public static String GIFT_ERROR_MESSAGE = msgc8;
	/**
	 * Takes the same source as mobileChargeErrorCode, whereas mobileChargeCode reads msgRi.
	 * Similar names here do not imply equal values.
	 */
	public static String MOBILE_CHARGE_ERROR_CODE = msgX3;
	public static String MOBILE_CHARGE_ERROR_MESSAGE = msgY3;
	public static String SERVER_CHECK_ERROR_CODE = msgv0;
	public static String SERVER_CHECK_ERROR_MESSAGE = msgw0;
	public static String OPTP_KEY_ERROR_CODE = msgP0;
	public static String OPTP_KEY_ERROR_MESSAGE = msgQ0;
	public static String AUTO_CHARGE_ERROR_CODE = msgt4;
	public static String AUTO_CHARGE_ERROR_MESSAGE = msgu4;
	public static String internalErrorCode = msgT3;
	public static String internalErrorMessage = msgU3;
	public static String CARD_CHARGE_ERROR_CODE = msgH6;
	public static String CARD_CHARGE_ERROR_MESSAGE = msgI6;
	/**
	 * Follows the pairing across the a and b groups: the code msga3 goes with the text msgb3.
	 */
	public static String CARD_DETAIL_ERROR_CODE = msga3;
	public static String CARD_DETAIL_ERROR_MESSAGE = msgb3;
	public static String CREDIT_CARD_CHARGE_ERROR_CODE = msgV4;
	public static String CREDIT_CARD_CHARGE_ERROR_MESSAGE = msgW4;
	public static String RECEIVER_PHONE_CHECK_ERROR_CODE = msgw2;
	public static String RECEIVER_PHONE_CHECK_ERROR_MESSAGE = msgx2;
	public static String TRANSACTION_STATUS_ERROR_CODE = msgD5;
	public static String TRANSACTION_STATUS_ERROR_MESSAGE = msgE5;
	public static String PURSE_SYNC_ERROR_CODE = msgu2;
	public static String PURSE_SYNC_ERROR_MESSAGE = msgv2;
	public static String CHARGE_RECEIPT_ERROR_CODE = msgN4;
	public static String CHARGE_RECEIPT_ERROR_MESSAGE = msgO4;
	public static String DEVICE_REGISTER_ERROR_CODE = msgx1;
	public static String DEVICE_REGISTER_ERROR_MESSAGE = msgy1;
	public static String RECEIVER_INFO_ERROR_CODE = msgy2;
	public static String RECEIVER_INFO_ERROR_MESSAGE = msgz2;
	/**
	 * msgd2 is read by three code fields in all: this one, cardStatusErrorCode and cardStatusCode.
	 * Two message fields on the next lines both take msge2.
	 */
	public static String CARD_STATUS_ERROR_CODE = msgd2;
	public static String CARD_STATUS_ERROR_MESSAGE = msge2;
	public static String CARD_STATUS_ERROR_MSG = msge2;
	/**
	 * Shows the pairing across the Z and a groups: msgZ4 with msga4.
	 */
	public static String MOBILIANS_CHARGE_URL_ERROR_CODE = msgZ4;
	public static String MOBILIANS_CHARGE_URL_ERROR_MESSAGE = msga4;
	public static String BEACON_HISTORY_ERROR_CODE = msgsa;
	public static String BEACON_HISTORY_ERROR_MESSAGE = msgta;
	public static String memberCardErrorCode = msgR4;
	public static String memberCardErrorMessage = msgS4;
	public static String chargeRetryErrorCode = msgT6;
	public static String chargeRetryErrorMessage = msgU6;
	/**
	 * Holds msgRi, and mobileChargeCode holds the same value. CHARGE_ERROR_CODE, whose name
	 * differs only in case, holds msgwf instead.
	 */
	public static String chargeErrorCode = msgRi;
	public static String chargeErrorMessage = msgSi;
	public static String cardInfoErrorCode = msge3;
	public static String cardInfoErrorMessage = msgf3;
	public static String bankAccountErrorCode = msgX7;
	public static String bankAccountErrorMessage = msgY7;
	public static String usageHistoryErrorCode = msgoa;
	public static String usageHistoryErrorMessage = msgpa;
	/**
	 * Carries the same pair as ZONE_ERROR_CODE and ZONE_ERROR_MESSAGE further down.
	 */
	public static String zoneDetailErrorCode = msgLi;
	public static String zoneDetailErrorMessage = msgMi;
	public static String reservationErrorCode = msgFi;
	public static String reservationErrorMessage = msgGi;
	public static String zoneListErrorCode = msgPi;
	public static String zoneListErrorMessage = msgQi;
	public static String safeReturnErrorCode = msgG2;
	public static String safeReturnErrorMessage = msgH2;
	public static String mobilePermissionErrorCode = msgJ1;
	public static String mobilePermissionErrorMessage = msgK1;
	public static String DETAIL_ERROR_CODE = msgP5;
	public static String DETAIL_ERROR_MESSAGE = msgQ5;
	public static String CHARGE_STATUS_ERROR_CODE = msgD5;
	public static String CHARGE_STATUS_ERROR_MESSAGE = msgE5;
	/**
	 * Unlike chargeErrorCode, this field is paired with msgxf, text from the x group.
	 */
	public static String CHARGE_ERROR_CODE = msgwf;
	public static String CHARGE_ERROR_MESSAGE = msgxf;
	public static String POINT_CHARGE_ERROR_CODE = msgF6;
	public static String POINT_CHARGE_ERROR_MESSAGE = msgG6;
	public static String FARE_ERROR_CODE = msged;
	public static String FARE_ERROR_MESSAGE = msgfd;
	public static String SUBTRACT_ERROR_CODE = msgJi;
	public static String SUBTRACT_ERROR_MESSAGE = msgKi;
	public static String ZONE_ERROR_CODE = msgLi;
	public static String ZONE_ERROR_MESSAGE = msgMi;
	public static String FOREIGN_ZONE_ERROR_CODE = msgNi;
	public static String FOREIGN_ZONE_ERROR_MESSAGE = msgOi;
	/**
	 * msgY2 is copied here and by linkedCardErrorCode, CARD_INFO_CODE and CARD_STATUS_CODE. Their
	 * messages, and CARD_STATUS_DETAIL, all take msgZ2.
	 */
	public static String CARD_INFO_ERROR_CODE = msgY2;
	public static String CARD_INFO_ERROR_MESSAGE = msgZ2;
	public static String DISTRIBUTION_ERROR_CODE = msgFi;
	public static String DISTRIBUTION_ERROR_MESSAGE = msgGi;
	public static String SAFE_RETURN_ERROR_CODE = msgDj;
	public static String SAFE_RETURN_ERROR_MESSAGE = msgEj;
	public static String MEMBER_ERROR_CODE = msgs9;
	public static String MEMBER_ERROR_MESSAGE = msgt9;
	public static String MEMBER_CARD_ERROR_CODE = msgN0;
	public static String MEMBER_CARD_ERROR_MESSAGE = msgO0;
	public static String STATION_INFO_ERROR_CODE = msgI2;
	public static String STATION_INFO_ERROR_MSG = msgJ2;
	public static String PURCHASE_ERROR_CODE = msgr4;
	public static String PURCHASE_ERROR_MSG = msgs4;
	public static String GONFC_LIST_ERROR_CODE = msgMc;
	public static String GONFC_LIST_ERROR_MSG = msgNc;
	public static String REPAYMENT_ERROR_CODE = msgt8;
	public static String REPAYMENT_ERROR_MSG = msgu8;
	public static String BEACON_SEND_ERROR_CODE = msguc;
	public static String BEACON_SEND_ERROR_MSG = msgvc;
	public static String ACCESS_TOKEN_ERROR_CODE = msgca;
	public static String ACCESS_TOKEN_ERROR_MSG = msgda;
	/**
	 * One of the pairings that wraps from the z group to the A group with a shifted suffix: msgz4
	 * with msgA5.
	 */
	public static String CHARGE_TRANS_ERROR_CODE = msgz4;
	public static String CHARGE_TRANS_ERROR_MSG = msgA5;
	public static String GONFC_TRANSIT_ERROR_CODE = msgqc;
	public static String GONFC_TRANSIT_ERROR_MSG = msgrc;
	public static String PASSWORD_CHANGE_ERROR_CODE = msgA9;
	public static String PASSWORD_CHANGE_ERROR_MSG = msgB9;
	public static String BEACON_INFO_ERROR_CODE = msgOc;
	public static String BEACON_INFO_ERROR_MSG = msgPc;
	public static String paymentChargeErrorCode = msgX6;
	public static String paymentChargeErrorMessage = msgY6;
	public static String gonfcStatusErrorCode = msgyc;
	public static String gonfcStatusErrorMessage = msgzc;
	public static String linkedCardErrorCode = msgY2;
	public static String linkedCardErrorMessage = msgZ2;
	public static String cardStatusErrorCode = msgd2;
	public static String cardStatusErrorMessage = msge2;
	public static String mobileChargeErrorCode = msgX3;
	public static String mobileChargeErrorMessage = msgY3;
	public static String beaconTransitErrorCode = msgMc;
	public static String beaconTransitErrorMessage = msgNc;
	public static String cardRegistrationErrorCode = msgHj;
	public static String cardRegistrationErrorMessage = msgIj;
	public static String channelMerchantErrorCode = msgob;
	public static String channelMerchantErrorMessage = msgpb;
	public static String transHistoryErrorCode = msgUj;
	public static String transHistoryErrorMessage = msgVj;
	public static String GIFT_PROCESS_ERROR_CODE = msgt7;
	public static String GIFT_PROCESS_ERROR_MESSAGE = msgu7;
	public static String BEACON_DOOR_ERROR_CODE = msgIc;
	public static String BEACON_DOOR_ERROR_MESSAGE = msgJc;
	public static String PAGED_HISTORY_ERROR_CODE = msgma;
	public static String PAGED_HISTORY_ERROR_MESSAGE = msgna;
	public static String MOBILE_TRADE_ERROR_CODE = msgt6;
	public static String MOBILE_TRADE_ERROR_MESSAGE = msgu6;
	/**
	 * The other wrapping pairing: the code msgzi goes with the message msgAj.
	 */
	public static String TR_START_ERROR_CODE = msgzi;
	public static String TR_START_ERROR_MESSAGE = msgAj;
	public static String BLUETOOTH_TOGGLE_ERROR_CODE = msgoc;
	public static String BLUETOOTH_TOGGLE_ERROR_MESSAGE = msgpc;
	public static String MERCHANT_MEMBER_ERROR_CODE = msgYc;
	public static String MERCHANT_MEMBER_ERROR_MESSAGE = msgZc;
	public static String SESSION_KEY_ERROR_CODE = msgC2;
	public static String SESSION_KEY_ERROR_MESSAGE = msgD2;
	public static String CARD_FAMILY_ERROR_CODE = msghj;
	public static String CARD_FAMILY_ERROR_MESSAGE = msgij;
	public static String BEACON_REGISTER_ERROR_CODE = msgsc;
	public static String BEACON_REGISTER_ERROR_MESSAGE = msgtc;
	public static String MERCHANT_LIST_ERROR_CODE = msgJ4;
	public static String MERCHANT_LIST_ERROR_MESSAGE = msgK4;
	public static String MERCHANT_TRADE_ERROR_CODE = msgD7;
	public static String MERCHANT_TRADE_ERROR_MESSAGE = msgE7;
	public static String CARD_DISCOUNT_ERROR_CODE = msga9;
	public static String CARD_DISCOUNT_ERROR_MESSAGE = msgb9;
	public static String GIFT_SEND_ERROR_CODE = msgjj;
	public static String GIFT_SEND_ERROR_MESSAGE = msgkj;
	public static String TRANSACTION_HISTORY_ERROR_CODE = msgub;
	public static String TRANSACTION_HISTORY_ERROR_MESSAGE = msgvb;
	public static String CARD_DISCOUNT_INFO_CODE = msgc9;
	public static String CARD_DISCOUNT_INFO_MESSAGE = msgd9;
	public static String FAMILY_CHARGE_CODE = msgbj;
	public static String FAMILY_CHARGE_MESSAGE = msgcj;
	public static String PUSH_DEVICE_CODE = msgeb;
	public static String PUSH_DEVICE_MESSAGE = msgfb;
	public static String WF_CARD_REGISTER_CODE = msgU9;
	public static String WF_CARD_REGISTER_MESSAGE = msgV9;
	public static String TRANSACTION_HISTORY_CODE = msgUj;
	public static String TRANSACTION_HISTORY_MESSAGE = msgVj;
	public static String PAY_PREPARATION_CODE = msgB7;
	public static String PAY_PREPARATION_MESSAGE = msgC7;
	public static String FAMILY_PASSWORD_CODE = msgdj;
	public static String FAMILY_PASSWORD_MESSAGE = msgej;
	public static String BEACON_INFO_CODE = msgGc;
	public static String BEACON_INFO_MESSAGE = msgHc;
	public static String CARD_INFO_CODE = msgY2;
	public static String CARD_INFO_MESSAGE = msgZ2;
	/**
	 * Holds msgY2, not msgd2. cardStatusCode, which differs only in case, therefore reads a
	 * different value.
	 */
	public static String CARD_STATUS_CODE = msgY2;
	public static String CARD_STATUS_MESSAGE = msgZ2;
	/**
	 * msgP7 is copied four times: PAYMENT_CODE, PAYMENT_ERROR_CODE, paymentStartErrorCode and
	 * IN_APP_PURCHASE_FAIL_CODE. The last of these has no paired message field.
	 */
	public static String PAYMENT_CODE = msgP7;
	public static String PAYMENT_MESSAGE = msgQ7;
	public static String FAMILY_CHARGE_STATUS_CODE = msgfj;
	public static String FAMILY_CHARGE_STATUS_MESSAGE = msggj;
	public static String DEVICE_INFO_CODE = msgka;
	public static String DEVICE_INFO_MESSAGE = msgla;
	public static String cardLookupCode = msgi2;
	public static String cardLookupMessage = msgj2;
	public static String batchCode = msgkc;
	public static String batchMessage = msglc;
	public static String phoneCheckCode = msgbg;
	public static String phoneCheckMessage = msgcg;
	public static String cardStatusCode = msgd2;
	public static String cardStatusMessage = msge2;
	public static String memberStatusCode = msgq9;
	public static String memberStatusMessage = msgr9;
	public static String cardRegisterCode = msgR4;
	public static String cardRegisterMessage = msgS4;
	public static String uwbCode = msgKc;
	public static String uwbMessage = msgLc;
	public static String mobileChargeCode = msgRi;
	public static String mobileChargeMessage = msgSi;
	public static String termsCode = msgk9;
	public static String termsMessage = msgl9;
	public static String autoChargeCode = msgv4;
	public static String autoChargeMessage = msgw4;
	public static String beaconCode = msgEc;
	public static String beaconMessage = msgFc;
	public static String AUTH_ERROR_CODE = msgFj;
	public static String AUTH_ERROR_MESSAGE = msgGj;
	public static String PAYMENT_ERROR_CODE = msgP7;
	public static String PAYMENT_ERROR_MESSAGE = msgQ7;
	public static String CHARGE_PASSWORD_ERROR_CODE = msgn6;
	public static String CHARGE_PASSWORD_ERROR_MESSAGE = msgo6;
	public static String CONSENT_UPDATE_ERROR_CODE = msgS9;
	public static String CONSENT_UPDATE_ERROR_MESSAGE = msgT9;
	public static String JOIN_MEMBER_ERROR_CODE = msgs9;
	public static String JOIN_MEMBER_ERROR_MESSAGE = msgt9;
	public static String PROVISION_STATUS_ERROR_CODE = msgq9;
	public static String PROVISION_STATUS_ERROR_MESSAGE = msgr9;
	public static String REPORT_ERROR_CODE = msgE2;
	public static String REPORT_ERROR_MESSAGE = msgF2;
	public static String APDU_LOG_ERROR_CODE = msgE2;
	public static String APDU_LOG_ERROR_MESSAGE = msgF2;
	public static String paymentStartErrorCode = msgP7;
	public static String paymentStartErrorMessage = msgQ7;
	public static String paymentErrorCode = msgFe;
	public static String paymentErrorMessage = msgGe;
	public static String transitHistoryErrorCode = msgA2;
	public static String transitHistoryErrorMessage = msgB2;
	public static String cardInfoUpdateErrorCode = msgw9;
	public static String cardInfoUpdateErrorMessage = msgx9;
	public static String routeVehicleErrorCode = msgOc;
	public static String routeVehicleErrorMessage = msgPc;
	public static String legalRepConsentErrorCode = msgyb;
	public static String legalRepConsentErrorMessage = msgzb;
	public static String cardDeviceErrorCode = msgka;
	public static String cardDeviceErrorMessage = msgla;
	public static String deviceRegisterErrorCode = msgka;
	public static String deviceRegisterErrorMessage = msgla;
	public static String phoneCheckErrorCode = msgw2;
	public static String phoneCheckErrorMessage = msgx2;
	public static String memberRegisterErrorCode = msgs9;
	public static String memberRegisterErrorMessage = msgt9;
	public static String agreementErrorCode = msgf2;
	public static String agreementErrorMessage = msgg2;
	public static String memberLoginErrorCode = msgy9;
	public static String memberLoginErrorMessage = msgz9;
	public static String deviceCheckErrorCode = msgf1;
	public static String deviceCheckErrorMessage = msgg1;
	public static String chargeTransactionErrorCode = msgn5;
	public static String chargeTransactionErrorMessage = msgo5;
	public static String paymentMethodErrorCode = msgGa;
	public static String paymentMethodErrorMessage = msgHa;
	public static String paymentCardRegisterErrorCode = msgHj;
	public static String paymentCardRegisterErrorMessage = msgIj;
	public static String memberUpdateErrorCode = msgw9;
	public static String memberUpdateErrorMessage = msgx9;
	public static String CARD_ERROR_CODE = msgy3;
	public static String CARD_ERROR_MESSAGE = msgz3;
	public static String CARD_NOT_READY_CODE = msgm3;
	public static String CARD_NOT_READY_DETAIL = msgn3;
	public static String CHARGE_FAIL_CODE = msgKj;
	public static String CHARGE_FAIL_DETAIL = msgLj;
	public static String CHARGE_RESULT_CODE = msgKj;
	/**
	 * The first of the five names for the msgH0 and msgI0 pair. ERROR_CODE and ERROR_DETAIL at the
	 * end of the block are the same pair again.
	 */
	public static String UNKNOWN_ERROR_CODE = msgH0;
	public static String UNKNOWN_ERROR_DETAIL = msgI0;
	public static String LOOKUP_FAIL_CODE = msgi2;
	public static String LOOKUP_FAIL_DETAIL = msgj2;
	/**
	 * Holds msgZ2 without a matching code on the next line. Its pair code is read as
	 * CARD_STATUS_CODE above.
	 */
	public static String CARD_STATUS_DETAIL = msgZ2;
	public static String CARD_NUMBER_MISMATCH_CODE = msgL3;
	public static String CARD_NUMBER_MISMATCH_DETAIL = msgM3;
	/**
	 * Same source as CARD_NUMBER_MISMATCH_DETAIL, so these two names start out referring to one
	 * String.
	 */
	public static String CARD_NUMBER_MISMATCH_MESSAGE = msgM3;
	public static String NEGATIVE_BALANCE_CODE = msgx4;
	public static String NEGATIVE_BALANCE_DETAIL = msgy4;
	public static String INSUFFICIENT_BALANCE_CODE = msgN3;
	public static String INSUFFICIENT_BALANCE_DETAIL = msgO3;
	public static String SAM_REGISTER_CODE = msgMj;
	public static String SAM_REGISTER_DETAIL = msgNj;
	public static String PAYMENT_RESULT_FAIL_CODE = msgp8;
	public static String PAYMENT_RESULT_FAIL_DETAIL = msgq8;
	public static String LIST_FAIL_CODE = msgl6;
	public static String LIST_FAIL_DETAIL = msgm6;
	public static String STATUS_FAIL_CODE = msgD5;
	public static String STATUS_FAIL_DETAIL = msgE5;
	public static String appletSelectFailCode = msgI3;
	public static String appletSelectFailMsg = msgJ3;
	public static String loadFailCode = msgKj;
	public static String loadFailMsg = msgLj;
	public static String balanceLimitCode = msgi3;
	public static String balanceLimitMsg = msgj3;
	public static String chargeIncompleteCode = msgKj;
	public static String transportHistoryFailCode = msgkc;
	public static String transportHistoryFailMsg = msglc;
	public static String cardMismatchCode = msgIb;
	public static String cardMismatchMsg = msgJb;
	public static String chargeRequestFailCode = msgn5;
	public static String chargeRequestFailMsg = msgo5;
	public static String APPLET_ERROR_CODE = msgj1;
	public static String APPLET_ERROR_MESSAGE = msgk1;
	public static String SELECT_REJECTED_CODE = msgG3;
	public static String SELECT_REJECTED_MESSAGE = msgH3;
	public static String PAYMENT_SELECT_FAILED_CODE = msgI3;
	public static String PAYMENT_SELECT_FAILED_MESSAGE = msgJ3;
	/**
	 * Follows the pairing across the s and t groups: code msgs3, text msgt3.
	 */
	public static String NO_BALANCE_CODE = msgs3;
	public static String NO_BALANCE_MESSAGE = msgt3;
	public static String PURCHASE_FAILED_CODE = msgMj;
	public static String PURCHASE_FAILED_MESSAGE = msgNj;
	/**
	 * Takes msgMj, like SAM_REGISTER_CODE and PURCHASE_FAILED_CODE. The three names start with the
	 * same value, and none has a message field of its own.
	 */
	public static String PURCHASE_NET_CANCEL_CODE = msgMj;
	public static String PAYMENT_CONFIRM_FAILED_CODE = msgp8;
	public static String PAYMENT_CONFIRM_FAILED_MESSAGE = msgq8;
	public static String CHARGE_CARD_MISMATCH_CODE = msgmd;
	public static String CHARGE_CARD_MISMATCH_MESSAGE = msgnd;
	public static String CHARGE_REGISTER_FAILED_CODE = msgh7;
	public static String CHARGE_REGISTER_FAILED_MESSAGE = msgi7;
	public static String SESSION_CHECK_FAIL_CODE = msgC2;
	public static String SESSION_CHECK_FAIL_MSG = msgD2;
	public static String CARD_READ_FAIL_CODE = msgc3;
	public static String CARD_READ_FAIL_MSG = msgd3;
	public static String PURCHASE_FAIL_CODE = msgr4;
	public static String PURCHASE_FAIL_MSG = msgs4;
	public static String LOAD_FAIL_CODE = msgKj;
	public static String LOAD_FAIL_MSG = msgLj;
	public static String CHARGE_INCOMPLETE_CODE = msgKj;
	public static String PURCHASE_CANCEL_FAIL_CODE = msgR7;
	public static String PURCHASE_CANCEL_FAIL_MSG = msgS7;
	public static String IN_APP_PURCHASE_FAIL_CODE = msgP7;
	public static String QUERY_FAIL_CODE = msgi2;
	public static String QUERY_FAIL_MESSAGE = msgj2;
	public static String DEVICE_NOT_READY_CODE = msgG3;
	public static String DEVICE_NOT_READY_MESSAGE = msgH3;
	public static String SEND_USER_INFO_CODE = msgka;
	public static String SEND_USER_INFO_MESSAGE = msgla;
	public static String RETRY_CODE = msgx6;
	public static String RETRY_MESSAGE = msgy6;
	public static String COMPARE_FAIL_CODE = msgn8;
	public static String COMPARE_FAIL_MESSAGE = msgo8;
	public static String SEND_GIFT_CODE = msgb8;
	public static String SEND_GIFT_MESSAGE = msgc8;
	public static String BALANCE_RANGE_CODE = msgx4;
	public static String BALANCE_RANGE_MESSAGE = msgy4;
	public static String TERMINAL_INFO_CODE = msgka;
	public static String TERMINAL_INFO_MESSAGE = msgla;
	public static String SETTLEMENT_CODE = msgd6;
	public static String SETTLEMENT_MESSAGE = msge6;
	public static String CODE_UNKNOWN = msgH0;
	public static String MSG_UNKNOWN = msgI0;
	public static String CODE_CARD_STATUS = msgm3;
	public static String MSG_CARD_STATUS = msgn3;
	public static String CODE_RETRY_CHARGE = msgx6;
	public static String MSG_RETRY_CHARGE = msgy6;
	public static String CODE_CHARGE_FAILED = msgKj;
	/**
	 * The last of the eight fields that copy msgKj.
	 */
	public static String CHARGE_CANCEL_CODE = msgKj;
	public static String CARD_INFO_FAIL_CODE = msge3;
	public static String CARD_INFO_FAIL_MSG = msgf3;
	public static String PRE_CHARGE_FAIL_CODE = msgp5;
	public static String PRE_CHARGE_FAIL_MSG = msgq5;
	public static String PDPM_PRE_CHARGE_FAIL_CODE = msgMb;
	public static String PDPM_PRE_CHARGE_FAIL_MSG = msgNb;
	/**
	 * Code only. It holds msgt5, and no field here copies msgu5 as its message.
	 */
	public static String CHARGE_APPROVE_FAIL_CODE = msgt5;
	/**
	 * msgOj is also copied as CODE_TRANSACTION_FAILED. Only this name has a paired text,
	 * MSG_CHARGE_INIT.
	 */
	public static String CODE_CHARGE_INIT = msgOj;
	public static String MSG_CHARGE_INIT = msgPj;
	public static String CODE_BALANCE_LOW = msgN3;
	public static String MSG_BALANCE_LOW = msgO3;
	public static String CODE_TRANSACTION_FAILED = msgOj;
	public static String CODE_ROLLBACK_FAILED = msgx7;
	public static String MSG_ROLLBACK_FAILED = msgy7;
	public static String CODE_TRANSACTION_ERROR = msgv7;
	public static String MSG_TRANSACTION_ERROR = msgw7;
	public static String CODE_INTERNAL = msgH0;
	public static String MSG_INTERNAL = msgI0;
	public static String CODE_SERVICE_ERROR = msgc3;
	public static String MSG_SERVICE_ERROR = msgd3;
	public static String CODE_UPDATE_FAILED = msgQj;
	public static String MSG_UPDATE_FAILED = msgRj;
	public static String CODE_RECENT_USAGE = msgl1;
	public static String MSG_RECENT_USAGE = msgm1;
	public static String REQUEST_ERROR_CODE = msgh1;
	public static String REQUEST_ERROR_DETAIL = msgi1;
	public static String INTERNAL_ERROR_CODE = msgH0;
	public static String INTERNAL_ERROR_DETAIL = msgI0;
	public static String ERROR_CODE = msgH0;
	public static String ERROR_DETAIL = msgI0;
	/**
	 * Despite the pattern of the names, the first field of each pair holds a code and the second a
	 * text. 0401 and 0402 read msgKf and msgLf; 0260 and 0270 read msgyf and msgzf. msgKf's text
	 * equals msgVe.
	 */
	public static String hceCode03_0401 = msgKf;
	public static String hceCode03_0402 = msgLf;
	public static String hceCode04_0260 = msgyf;
	public static String hceCode04_0270 = msgzf;
	/**
	 * The last pair in the class follows the usual rule: code msgR1 with text msgS1 from the next
	 * group. Like every alias, both fields keep the values read at class initialization.
	 */
	public static String FAIL_RESPONSE_CODE = msgR1;
	public static String FAIL_RESPONSE_MESSAGE = msgS1;
}

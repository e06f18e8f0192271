/*
 * Holds the program's shared settings as static members of one class and its four nested classes:
 * server base addresses and ports, query separators, two-digit kind and status codes, merchant and
 * company identifiers, bank names paired with codes, widget broadcast actions and a long list of
 * prefixed inf codes. The only logic is field initialization, which runs once, in textual order,
 * when the class is first used. Final fields with constant values are compile-time constants
 * copied into every class that reads them, so changing one means rebuilding those classes. The
 * non-final fields are shared mutable state: any caller can reassign them, and every later reader
 * sees the new value.
 */
package app.config4;

/**
 * Declares no instance members, so every member is reached through the class name, as in
 * AppConfig.pathSeparator.
 */
public class AppConfig {
	
	/**
	 * Not final, so it is read at runtime on each use. mobBaseUrlTwo, mobBaseUrlFive,
	 * mobBaseUrlSix and mobBaseUrlAlt start with the same text but are separate fields, so
	 * assigning one leaves the others unchanged.
	 */
	public static String mobBaseUrl = "https://mob.service.example";
	/**
	 * Used with portSeparator when defaultTypeCode is built. That happens once, at class
	 * initialization, so reassigning either separator later does not change defaultTypeCode.
	 */
	public static String pathSeparator = "/";
	public static String portSeparator = ":";
	/** Separators of a form-encoded query: key=value pairs joined by &. */
	public static String keyValueDelimiter = "=";
	public static String paramDelimiter = "&";
	/** Device id that PhoneUtils treats as its test device; empty matches none. */
	public static String deviceIdKey = "";
	public static String pendingValue = "";
	public static String pendingFlag = "";
	/**
	 * Several fields hold 01: serviceTypeCode, statusCode, cardTypeCode, dataVersionCode and
	 * cardKindCodeB. A received 01 matches all of them, so a comparison must use the field that
	 * belongs to its context.
	 */
	public static String serviceTypeCode = "01";
	public static String pendingTag = "";
	public static String statusCode = "01";
	public static String pendingNote = "";
	/**
	 * Kept as text like its neighbours, so a check against it is a String comparison, not a
	 * numeric one. The String -1 and an Integer -1 are never equal through equals.
	 */
	public static String noResultCode = "-1";
	public static String pendingDetail = "";
	public static String cardTypeCode = "01";
	/**
	 * Final with a literal value, so it is a compile-time constant, unlike the non-final codes
	 * around it. The same holds for twoText.
	 */
	public static final String oneText = "1";
	public static String bankTypeCode = "05";
	public static final String twoText = "2";
	/**
	 * Values repeat across names: cardKindCode and menuKindCode both hold 06, saleKindCode and
	 * sortKindCode both hold 07, and bankTypeCode and appKindCode both hold 05.
	 */
	public static String cardKindCode = "06";
	public static String saleKindCode = "07";
	public static String payKindCode = "09";

	/**
	 * These codes run from 10 to 15 in sequence. The text 13 here is also held by
	 * ResultCodes.statusCode13 and ServiceCodes.serviceCode13, so the group a value belongs to is
	 * known only from the field it was compared with.
	 */
	public static String cardCompanyCode = "10";
	public static String issuerCode = "11";
	public static String acquirerCode = "12";
	public static String cancelKindCode = "13";
	public static String refundKindCode = "14";
	public static String pointKindCode = "15";

	/**
	 * Case matters: String.equals treats b and B as different, so input must be lowercase to match
	 * these.
	 */
	public static String payTypeB = "b";
	public static String payTypeC = "c";
	public static String payTypeD = "d";
	public static String cardPrefixA = "4511";
	public static String cardPrefixB = "4311";
	/**
	 * One complete address with scheme, host, port and path. The base addresses elsewhere in this
	 * class are instead combined with portSeparator and pathSeparator.
	 */
	public static String cardSettlementUrl = "http://203.0.113.1:8081/m2/charge/mobiliansCardSettlement.jsp";

	public static String jeonbukCityName = "전라북도 전주시";
	public static String requestCityName = "청주시";
	/**
	 * These seven fields hold 01 through 07 in declaration order, the same values as menuCodes.
	 * mainKindCode and cardKindCodeB below repeat 02 and 01.
	 */
	public static String dataVersionCode = "01";
	public static String resultKindCode = "02";
	public static String deviceKindCode = "03";
	public static String bankKindCode = "04";
	public static String appKindCode = "05";
	public static String menuKindCode = "06";
	public static String sortKindCode = "07";
	public static String mainKindCode = "02";
	public static String cardKindCodeB = "01";
	public static String mobBaseUrlFive = "https://mob.service.example";
	public static String mobBaseUrlSix = "https://mob.service.example";
	public static String mobBaseUrlAlt = "https://mob.service.example";
	/**
	 * The same digits as appVersionName without its leading v. The two are independent fields, so
	 * a version change must update both.
	 */
	public static String versionNumber = "1.37.1";
	/**
	 * Held as text, so arithmetic needs a parse first: Integer.parseInt on it gives 360.
	 */
	public static String targetWidth = "360";
	public static String zeroCode = "0";
	/**
	 * Starts empty and can be overwritten by any caller, so it keeps only the most recently stored
	 * value.
	 */
	public static String lastErrorMessage = "";

	/**
	 * Seven codes in ascending order, 01 through 07. Final stops the array being replaced but not
	 * its elements being changed, and all readers would see such a change; the same is true of
	 * bankNames, bankCodes and cautionItems.
	 */
	public static final String[] menuCodes = {"01", "02", "03", "04", "05", "06", "07"};

	// 은행 이름과 코드 (같은 인덱스끼리 대응)
	public static final String[] bankNames = {
	    "국민은행", "신한은행", "우리은행", "농협은행", "KEB하나은행",
	    "기업은행", "한국스탠다드차타드은행", "BOA은행", "HSBC은행", "경남은행", 
	    "광주은행", "대구은행", "도이치은행", "모간스탠리은행", "미쓰비시도쿄UFJ은행",
	    "미즈호코퍼레이트은행", "부산은행", "산림조합중앙회", "상호저축은행", "새마을금고중앙회",
	    "수출입은행", "수협중앙회", "신협중앙회", "알비에스은행", "우체국", "전북은행",
	    "제이피모간체이스은행", "제주은행", "지역농\u318d축협", "한국씨티은행", "산업은행",
	    "케이뱅크", "카카오뱅크", "토스뱅크"
	};

	/**
	 * bankNames and bankCodes each hold 34 entries, and lookup goes by shared index: index 0 pairs
	 * the first name with 004, and index 33 pairs the last name with 092. Inserting or removing an
	 * entry in one array without the same change at the same position in the other shifts every
	 * later pairing.
	 */
	public static final String[] bankCodes = {
	    "004", "088", "020", "011", "081",
	    "003", "023", "060", "054", "039",
	    "034", "031", "055", "052", "059",
	    "058", "032", "064", "050", "045",
	    "008", "007", "048", "056", "071",
	    "037", "057", "035", "012", "027",
	    "002", "089", "090", "092"
	};

	/**
	 * Each item carries its own 1-based number in its text, so position i shows number i+1 and the
	 * seven items run from 1 to 7. Reordering or inserting items means renumbering the text by
	 * hand.
	 */
	public static final String[] cautionItems = {
			"1. 통신사/USIM변경", "2. 충전상의 불편함", "3. 단말기 미인식", "4. 미인식 외 사용(교통/유통)상의 불편함", "5. 이즐 카드 현금화", "6. 청소년 할인 등록", "7. 타사 서비스 이용"
	};

	/**
	 * The same text as keyValueDelimiter and paramDelimiter, but distinct fields, so reassigning
	 * one pair does not change the other. Joining key a with value 1 and key b with value 2 gives
	 * a=1&b=2.
	 */
	public static String paramEquals = "=";
	public static String paramSeparator = "&";

	/**
	 * Groups the Y and N markers and is reached as AppConfig.YesNoFlags.yesValue. Like the other
	 * nested classes, it holds nothing beyond its static fields.
	 */
	public static class YesNoFlags {
		public static String yesValue = "Y";
		public static String noValue = "N";
	}

	/**
	 * Each field name repeats its value; statusCode30, for example, holds 30. Values with no
	 * field, such as 05, have no named constant here.
	 */
	public static class ResultCodes {
		public static String statusCode00 = "00";
		public static String statusCode01 = "01";
		public static String statusCode02 = "02";
		public static String statusCode03 = "03";
		public static String statusCode04 = "04";
		public static String statusCode07 = "07";
		public static String statusCode13 = "13";
		public static String statusCode30 = "30";
		/**
		 * Holds 03, the same as statusCode03, so a received 03 equals both and the choice between
		 * them makes no difference in a comparison.
		 */
		public static String statusCode03Alt = "03";
		public static String statusCode33 = "33";
	}

	/**
	 * Two-digit service values; serviceCode37Alt below repeats 37.
	 */
	public static class ServiceCodes {
		public static String serviceCode01 = "01";
		public static String serviceCode02 = "02";
		public static String serviceCode03 = "03";
		public static String serviceCode05 = "05";
		public static String serviceCode06 = "06";
		public static String serviceCode08 = "08";
		public static String serviceCode10 = "10";
		public static String serviceCode13 = "13";
		public static String serviceCode14 = "14";
		public static String serviceCode16 = "16";
		public static String serviceCode17 = "17";
		public static String serviceCode21 = "21";
		public static String serviceCode23 = "23";
		public static String serviceCode27 = "27";
		public static String serviceCode29 = "29";
		public static String serviceCode32 = "32";
		public static String serviceCode37 = "37";
		public static String serviceCode42 = "42";
		public static String serviceCode43 = "43";
		public static String serviceCode44 = "44";
		public static String serviceCode45 = "45";
		public static String serviceCode46 = "46";
		public static String serviceCode49 = "49";
		public static String serviceCode52 = "52";
		/**
		 * The same text as serviceCode37, so String.equals cannot tell which of the two a value
		 * came from.
		 */
		public static String serviceCode37Alt = "37";
		public static String serviceCode70 = "70";
	}

	/**
	 * Each id is ten digits of text. Keeping them as String makes comparisons exact and avoids any
	 * numeric range limit.
	 */
	public static class MerchantIds {
		public static String merchantId01 = "1000103988";
		public static String merchantId02 = "1000103990";
		public static String merchantId03 = "1000103989";
		public static String merchantId04 = "1000104003";
		public static String merchantId05 = "1022052194";
		public static String merchantId06 = "1000103992";
		public static String merchantId07 = "1022087343";
		public static String merchantId08 = "1022087341";
		public static String merchantId09 = "1022112103";
		public static String merchantId10 = "1022112105";
		public static String merchantId11 = "1022118026";
		public static String merchantId12 = "1022118059";
		public static String merchantId13 = "1000103986";
	}

	public static class CompanyIds {
		public static String companyId01 = "1000103935";
		public static String companyId02 = "1000103994";
		public static String companyId03 = "1000104038";
		public static String companyId04 = "1000104026";
		public static String companyId05 = "1000104012";
		public static String companyId06 = "1000104006";
		public static String companyId07 = "1000104109";
		public static String companyId08 = "1000104019";
		public static String companyId09 = "1000104029";
		public static String companyId10 = "1000104011";
		public static String companyId11 = "1000103995";
		public static String companyId12 = "1000104066";
		public static String companyId13 = "1022093458";
		public static String companyId14 = "1022071794";
		/**
		 * 9999999991 is larger than Integer.MAX_VALUE (2147483647), so Integer.parseInt on it
		 * throws NumberFormatException; only a long can hold it as a number.
		 */
		public static String companyId15 = "9999999991";
		public static String companyId16 = "1022158571";
		public static String companyId17 = "1022215444";
		/**
		 * Holds the same id as companyId04, and companyId19 holds the same id as companyId03, so a
		 * search by value finds two field names for each.
		 */
		public static String companyId18 = "1000104026";
		public static String companyId19 = "1000104038";
		public static String companyId20 = "1000335633";
		public static String companyId21 = "1022153838";
		public static String companyId22 = "1022300602";
		public static String companyId23 = "1022308576";
	}

	// 위젯 브로드캐스트 액션
	public static final String widgetActionIn = "android.appwidget.action.APPWIDGET_IN";
	/**
	 * Broadcast actions match by exact string equality, so a sender and an intent filter must use
	 * these constants or the identical text. As compile-time constants, they are copied into each
	 * class that uses them.
	 */
	public static final String widgetActionOut = "android.appwidget.action.APPWIDGET_OUT";
	public static final String widgetActionRefresh = "android.appwidget.action.APPWIDGET_REFRESH";
	public static final String widgetActionDefaultAppSetting = "android.appwidget.action.DEFAULT_APP_SETTING";
	public static final String widgetActionCallMain = "android.appwidget.action.APPWIDGET_CALL_MAIN";
	public static final String widgetActionAppLogSend = "android.appwidget.action.APP_LOG_SEND";

	// ===== [서버 설정] =====
	public static final String mobBaseUrlThree = "https://mob.service.example"; 
	/**
	 * Final, unlike mobBaseUrlTwo below, which can be reassigned at runtime; readers of
	 * mobBaseUrlTwo see whatever value was stored last.
	 */
	public static final String mobBaseUrlFour = "https://mob.service.example";
	public static String mobBaseUrlTwo = "https://mob.service.example";          

	/**
	 * Holds the same host text as devMobBaseUrl; only the names differ.
	 */
	public static final String devMobBaseUrlTwo = "https://dev-mob.service.example";         // 개발계
	
	public static final String devMobBaseUrl = "https://dev-mob.service.example";

	public static final String hceBaseUrl = "https://hce.service.example";
	/**
	 * The development counterpart of hceBaseUrl; the two differ only in the host text.
	 */
	public static final String devHceBaseUrl = "https://dev-hce.service.example";

	public static final String webServiceUrl1200 = "https://mv.service.example/m2/app/7/1200/webService";
	/**
	 * Differs from webServiceUrl1200 only in the path segment 1300.
	 */
	public static final String webServiceUrl1300 = "https://mv.service.example/m2/app/7/1300/webService";

	/**
	 * Built once at class initialization from mobBaseUrlFive, then a colon, then the literal
	 * 60010, then a slash and the download path, so it ends in
	 * :60010/evntLocaMDownloadFile.do?requestedFile= and a file name appended to it completes the
	 * query. Its inputs are non-final, so it is not a compile-time constant and does not follow
	 * later changes to them. If this line were moved above their declarations, each input would
	 * read as null and the string would start with nullnull60010null.
	 */
	public static final String defaultTypeCode = AppConfig.mobBaseUrlFive + AppConfig.portSeparator + "60010" + AppConfig.pathSeparator + "evntLocaMDownloadFile.do?requestedFile=";

	public static final int timeoutMillis = 1250;

	public static final int displayModeCode = 2;

	/**
	 * No initializer, so it starts as false until some code assigns it.
	 */
	public static boolean debugFlag;

	/**
	 * No initializer, so it starts at 0.
	 */
	public static int retryCount;

	/**
	 * These four are constant booleans. An if on testModeFlag, cacheFlag or pollingFlag, all
	 * false, has its guarded block left out by the compiler, so flipping one takes effect only
	 * after the classes that test it are recompiled.
	 */
	public static final boolean secureFlag = true;
	public static final boolean testModeFlag = false;
	public static final boolean cacheFlag = false;
	public static final boolean pollingFlag = false;
	
	public static final String serviceIdA = "SERVICE_ID_PLACEHOLDER_A";
	public static final String serviceIdB = "SERVICE_ID_PLACEHOLDER_B";
	public static final String skpPackageName = "com.skp.seio";
	/**
	 * Final and equal to 60010, the same number written as a literal inside defaultTypeCode;
	 * changing primaryPort does not update that string. secondaryPort starts with the same value
	 * but can be reassigned.
	 */
	public static final int primaryPort = 60010;
	public static int secondaryPort = 60010;
	public static final String phoneNumber = "01000000000";
	public static final String accountNumber = "0000000000000000";
	public static final String merchantIdMain = "1000104047";
	/**
	 * The same text as ResultCodes.statusCode00, but a compile-time constant, whereas statusCode00
	 * is non-final and read at runtime.
	 */
	public static final String defaultResponseCode = "00";
	/**
	 * Starts true. As a non-final static, a value assigned anywhere is seen by every later reader.
	 */
	public static boolean enabledFlag = true;
	/**
	 * Stored as int, while defaultTypeCode embeds its port as text. Concatenating it with a
	 * String, as in portSeparator + fallbackPort, converts it to :60009.
	 */
	public static int fallbackPort = 60009;
	public static int devPort = 60001;
	public static final int logLevel = 3;
	
	public static final int minVersionCode = 1;
	public static final int buildNumber = 1;
	/**
	 * A separate field from versionNumber, holding the same digits with a leading v.
	 */
	public static String appVersionName = "v1.37.1";

	/**
	 * The same text as mobBaseUrlFive, but final, so it is copied into readers at compile time.
	 * mobBaseUrlFive, which defaultTypeCode uses, can still be reassigned.
	 */
	public static final String mobBaseUrlFive2 = "https://mob.service.example";

	// ===== inf 코드
	public static final String hceCode01_0203 = "inf-hce-01-0203";
	/**
	 * Each inf code is inf-, then hce or mb, then a two-digit group and a four-digit number, and
	 * the field name repeats the last three parts, so hceCode03_0203 holds inf-hce-03-0203.
	 * Declarations are not sorted by group or number, so finding a code means searching by value.
	 * Fields with the same suffix in different systems, such as hceCode99_0130 and mbCode99_0130,
	 * hold different text.
	 */
	public static final String hceCode03_0203 = "inf-hce-03-0203";
	public static final String hceCode08_0003 = "inf-hce-08-0003";
	public static final String hceCode99_0240 = "inf-hce-99-0240";
	public static final String mbCode05_0900 = "inf-mb-05-0900";
	public static final String hceCode01_0204 = "inf-hce-01-0204";
	public static final String hceCode03_0204 = "inf-hce-03-0204";
	public static final String hceCode08_0004 = "inf-hce-08-0004";
	public static final String hceCode99_0300 = "inf-hce-99-0300";
	public static final String mbCode05_0516 = "inf-mb-05-0516";
	public static final String hceCode01_0218 = "inf-hce-01-0218";
	public static final String hceCode03_0205 = "inf-hce-03-0205";
	public static final String hceCode00_0306 = "inf-hce-00-0306";
	public static final String hceCode99_0400 = "inf-hce-99-0400";
	public static final String mbCode99_0101 = "inf-mb-99-0101";
	public static final String hceCode01_0205 = "inf-hce-01-0205";
	public static final String hceCode03_0206 = "inf-hce-03-0206";
	public static final String hceCode00_0307 = "inf-hce-00-0307";
	public static final String hceCode99_0700 = "inf-hce-99-0700";
	public static final String mbCode99_0104 = "inf-mb-99-0104";
	public static final String hceCode01_0206 = "inf-hce-01-0206";
	public static final String hceCode03_0208 = "inf-hce-03-0208";
	public static final String hceCode00_0308 = "inf-hce-00-0308";
	public static final String hceCode99_0601 = "inf-hce-99-0601";
	public static final String mbCode01_0202 = "inf-mb-01-0202";
	public static final String mbCode99_0137 = "inf-mb-99-0137";
	public static final String hceCode01_0207 = "inf-hce-01-0207";
	public static final String hceCode03_0401 = "inf-hce-03-0401";
	public static final String hceCode00_0309 = "inf-hce-00-0309";
	public static final String hceCode99_0301 = "inf-hce-99-0301";
	public static final String mbCode01_0203 = "inf-mb-01-0203";
	public static final String mbCode99_0300 = "inf-mb-99-0300";
	public static final String hceCode01_0211 = "inf-hce-01-0211";
	public static final String hceCode03_0402 = "inf-hce-03-0402";
	public static final String hceCode00_0330 = "inf-hce-00-0330";
	public static final String mbCode01_0212 = "inf-mb-01-0212";
	public static final String mbCode99_0400 = "inf-mb-99-0400";
	public static final String hceCode01_0214 = "inf-hce-01-0214";
	public static final String hceCode04_0110 = "inf-hce-04-0110";
	public static final String hceCode00_0400 = "inf-hce-00-0400";
	public static final String mbCode01_0228 = "inf-mb-01-0228";
	public static final String mbCode99_0500 = "inf-mb-99-0500";
	public static final String hceCode01_0216 = "inf-hce-01-0216";
	public static final String hceCode04_0210 = "inf-hce-04-0210";
	public static final String hceCode00_0401 = "inf-hce-00-0401";
	public static final String mbCode01_0229 = "inf-mb-01-0229";
	public static final String mbCode99_0803 = "inf-mb-99-0803";
	public static final String hceCode01_0229 = "inf-hce-01-0229";
	public static final String hceCode04_0220 = "inf-hce-04-0220";
	public static final String hceCode06_1000 = "inf-hce-06-1000";
	public static final String mbCode01_0234 = "inf-mb-01-0234";
	public static final String mbCode99_0804 = "inf-mb-99-0804";
	public static final String hceCode01_0299 = "inf-hce-01-0299";
	public static final String hceCode04_0230 = "inf-hce-04-0230";
	public static final String hceCode06_0100 = "inf-hce-06-0100";
	public static final String mbCode01_0230 = "inf-mb-01-0230";
	public static final String mbCode03_0208 = "inf-mb-03-0208";
	public static final String hceCode01_0228 = "inf-hce-01-0228";
	public static final String hceCode04_0231 = "inf-hce-04-0231";
	public static final String hceCode06_0110 = "inf-hce-06-0110";
	public static final String mbCode01_0231 = "inf-mb-01-0231";
	public static final String mbCode01_0605 = "inf-mb-01-0605";
	public static final String hceCode01_0230 = "inf-hce-01-0230";
	public static final String hceCode04_0232 = "inf-hce-04-0232";
	public static final String hceCode06_0120 = "inf-hce-06-0120";
	public static final String mbCode01_0233 = "inf-mb-01-0233";
	public static final String mbCode03_0203 = "inf-mb-03-0203";
	public static final String hceCode01_0231 = "inf-hce-01-0231";
	public static final String hceCode04_0234 = "inf-hce-04-0234";
	public static final String hceCode06_0200 = "inf-hce-06-0200";
	public static final String mbCode01_0235 = "inf-mb-01-0235";
	public static final String hceCode99_0800 = "inf-hce-99-0800";
	public static final String hceCode01_0234 = "inf-hce-01-0234";
	public static final String hceCode04_0310 = "inf-hce-04-0310";
	public static final String hceCode06_0300 = "inf-hce-06-0300";
	public static final String mbCode01_0207 = "inf-mb-01-0207";
	public static final String hceCode05_1460 = "inf-hce-05-1460";
	public static final String hceCode01_0113 = "inf-hce-01-0113";
	public static final String hceCode04_0320 = "inf-hce-04-0320";
	public static final String hceCode06_0400 = "inf-hce-06-0400";
	public static final String mbCode01_0401 = "inf-mb-01-0401";
	public static final String hceCode05_1004 = "inf-hce-05-1004";
	public static final String hceCode01_0236 = "inf-hce-01-0236";
	public static final String hceCode04_0233 = "inf-hce-04-0233";
	public static final String hceCode05_0100 = "inf-hce-05-0100";
	public static final String mbCode01_0402 = "inf-mb-01-0402";
	public static final String hceCode02_0315 = "inf-hce-02-0315";
	public static final String hceCode04_0240 = "inf-hce-04-0240";
	public static final String hceCode04_0260 = "inf-hce-04-0260";
	public static final String hceCode05_0110 = "inf-hce-05-0110";
	public static final String mbCode01_0403 = "inf-mb-01-0403";
	public static final String mbCode99_0132 = "inf-mb-99-0132";
	public static final String hceCode00_0001 = "inf-hce-00-0001";
	public static final String hceCode04_0250 = "inf-hce-04-0250";
	public static final String hceCode04_0270 = "inf-hce-04-0270";
	public static final String hceCode05_0120 = "inf-hce-05-0120";
	public static final String mbCode01_0404 = "inf-mb-01-0404";
	public static final String mbCode99_0133 = "inf-mb-99-0133";
	public static final String hceCode00_0011 = "inf-hce-00-0011";
	public static final String hceCode04_0300 = "inf-hce-04-0300";
	public static final String hceCode04_0280 = "inf-hce-04-0280";
	public static final String hceCode05_0111 = "inf-hce-05-0111";
	public static final String mbCode02_0105 = "inf-mb-02-0105";
	public static final String mbCode99_0806 = "inf-mb-99-0806";
	public static final String hceCode00_0100 = "inf-hce-00-0100";
	public static final String hceCode04_0301 = "inf-hce-04-0301";
	public static final String hceCode04_0290 = "inf-hce-04-0290";
	public static final String hceCode05_0140 = "inf-hce-05-0140";
	public static final String mbCode02_0106 = "inf-mb-02-0106";
	public static final String hceCode02_0204 = "inf-hce-02-0204";
	public static final String hceCode00_0010 = "inf-hce-00-0010";
	public static final String hceCode01_0403 = "inf-hce-01-0403";
	public static final String hceCode04_0291 = "inf-hce-04-0291";
	public static final String hceCode05_0210 = "inf-hce-05-0210";
	public static final String mbCode02_0107 = "inf-mb-02-0107";
	public static final String hceCode02_0203 = "inf-hce-02-0203";
	public static final String hceCode00_0020 = "inf-hce-00-0020";
	public static final String hceCode99_0135 = "inf-hce-99-0135";
	public static final String hceCode04_0292 = "inf-hce-04-0292";
	public static final String hceCode05_0220 = "inf-hce-05-0220";
	public static final String mbCode02_0306 = "inf-mb-02-0306";
	public static final String hceCode05_0113 = "inf-hce-05-0113";
	public static final String hceCode00_0025 = "inf-hce-00-0025";
	public static final String hceCode01_0212 = "inf-hce-01-0212";
	public static final String hceCode01_0210 = "inf-hce-01-0210";
	public static final String hceCode05_0230 = "inf-hce-05-0230";
	public static final String mbCode02_0308 = "inf-mb-02-0308";
	public static final String hceCode05_0114 = "inf-hce-05-0114";
	public static final String hceCode00_0101 = "inf-hce-00-0101";
	public static final String hceCode01_0601 = "inf-hce-01-0601";
	public static final String hceCode01_0220 = "inf-hce-01-0220";
	public static final String hceCode05_0440 = "inf-hce-05-0440";
	public static final String mbCode02_0309 = "inf-mb-02-0309";
	public static final String hceCode04_0100 = "inf-hce-04-0100";
	public static final String hceCode00_0102 = "inf-hce-00-0102";
	public static final String hceCode01_0602 = "inf-hce-01-0602";
	public static final String hceCode00_0030 = "inf-hce-00-0030";
	public static final String hceCode05_0450 = "inf-hce-05-0450";
	public static final String mbCode02_0310 = "inf-mb-02-0310";
	public static final String hceCode00_0000 = "inf-hce-00-0000";
	public static final String hceCode00_0201 = "inf-hce-00-0201";
	public static final String hceCode01_0413 = "inf-hce-01-0413";
	public static final String hceCode00_0040 = "inf-hce-00-0040";
	public static final String hceCode05_0420 = "inf-hce-05-0420";
	public static final String mbCode02_0601 = "inf-mb-02-0601";
	public static final String hceCode00_0202 = "inf-hce-00-0202";
	public static final String hceCode01_0414 = "inf-hce-01-0414";
	public static final String hceCode00_0050 = "inf-hce-00-0050";
	public static final String hceCode05_0430 = "inf-hce-05-0430";
	public static final String mbCode02_0602 = "inf-mb-02-0602";
	public static final String hceCode00_0103 = "inf-hce-00-0103";
	public static final String hceCode01_0607 = "inf-hce-01-0607";
	public static final String hceCode00_0060 = "inf-hce-00-0060";
	public static final String hceCode05_0460 = "inf-hce-05-0460";
	public static final String mbCode02_0603 = "inf-mb-02-0603";
	/**
	 * The same text as hceCode00_0306, so String.equals cannot tell which field a value came from.
	 * The same pairing holds for hceCode00_0307Legacy and hceCode00_0308Legacy.
	 */
	public static final String hceCode00_0306Legacy = "inf-hce-00-0306";
	public static final String hceCode01_0221 = "inf-hce-01-0221";
	public static final String hceCode00_0070 = "inf-hce-00-0070";
	public static final String hceCode05_0461 = "inf-hce-05-0461";
	public static final String mbCode03_0201 = "inf-mb-03-0201";
	public static final String hceCode01_0306 = "inf-hce-01-0306";
	public static final String hceCode01_0222 = "inf-hce-01-0222";
	public static final String hceCode00_0071 = "inf-hce-00-0071";
	public static final String hceCode05_0462 = "inf-hce-05-0462";
	public static final String mbCode03_0202 = "inf-mb-03-0202";
	public static final String hceCode00_0307Legacy = "inf-hce-00-0307";
	public static final String hceCode01_0208 = "inf-hce-01-0208";
	public static final String hceCode00_0072 = "inf-hce-00-0072";
	public static final String hceCode05_0900 = "inf-hce-05-0900";
	public static final String mbCode04_0100 = "inf-mb-04-0100";
	public static final String hceCode00_0308Legacy = "inf-hce-00-0308";
	public static final String hceCode01_0605 = "inf-hce-01-0605";
	public static final String hceCode00_0073 = "inf-hce-00-0073";
	public static final String hceCode05_0112 = "inf-hce-05-0112";
	public static final String mbCode04_0210 = "inf-mb-04-0210";
	public static final String hceCode00_0313 = "inf-hce-00-0313";
	public static final String hceCode02_0100 = "inf-hce-02-0100";
	public static final String hceCode00_0074 = "inf-hce-00-0074";
	public static final String hceCode05_9999 = "inf-hce-05-9999";
	public static final String mbCode04_0220 = "inf-mb-04-0220";
	public static final String hceCode00_0314 = "inf-hce-00-0314";
	public static final String hceCode02_0101 = "inf-hce-02-0101";
	public static final String hceCode00_0075 = "inf-hce-00-0075";
	public static final String hceCode05_0240 = "inf-hce-05-0240";
	public static final String mbCode04_0310 = "inf-mb-04-0310";
	public static final String hceCode00_0315 = "inf-hce-00-0315";
	public static final String hceCode02_0201 = "inf-hce-02-0201";
	public static final String hceCode00_0076 = "inf-hce-00-0076";
	public static final String hceCode05_1001 = "inf-hce-05-1001";
	public static final String mbCode04_0320 = "inf-mb-04-0320";
	public static final String hceCode00_0316 = "inf-hce-00-0316";
	public static final String hceCode02_0202 = "inf-hce-02-0202";
	/**
	 * The same text as hceCode04_0240, just as hceCode04_0250Legacy below matches hceCode04_0250.
	 */
	public static final String hceCode04_0240Legacy = "inf-hce-04-0240";
	public static final String hceCode05_1002 = "inf-hce-05-1002";
	public static final String mbCode05_0100 = "inf-mb-05-0100";
	public static final String hceCode00_0317 = "inf-hce-00-0317";
	public static final String hceCode02_0301 = "inf-hce-02-0301";
	public static final String hceCode04_0250Legacy = "inf-hce-04-0250";
	public static final String hceCode05_1003 = "inf-hce-05-1003";
	public static final String mbCode05_0110 = "inf-mb-05-0110";
	public static final String hceCode00_0318 = "inf-hce-00-0318";
	public static final String hceCode02_0303 = "inf-hce-02-0303";
	public static final String hceCode00_0300 = "inf-hce-00-0300";
	public static final String hceCode05_1900 = "inf-hce-05-1900";
	public static final String mbCode05_0120 = "inf-mb-05-0120";
	public static final String hceCode01_0316 = "inf-hce-01-0316";
	public static final String hceCode02_0304 = "inf-hce-02-0304";
	/**
	 * Group 80 appears only here. Every other hce group is between 00 and 08, or is 99.
	 */
	public static final String hceCode80_0310 = "inf-hce-80-0310";
	public static final String hceCode99_0101 = "inf-hce-99-0101";
	public static final String mbCode05_0500 = "inf-mb-05-0500";
	public static final String hceCode01_0101 = "inf-hce-01-0101";
	public static final String hceCode02_0305 = "inf-hce-02-0305";
	public static final String hceCode00_0399 = "inf-hce-00-0399";
	public static final String hceCode99_0102 = "inf-hce-99-0102";
	public static final String mbCode05_0501 = "inf-mb-05-0501";
	public static final String hceCode01_0103 = "inf-hce-01-0103";
	public static final String hceCode02_0306 = "inf-hce-02-0306";
	public static final String hceCode00_0304 = "inf-hce-00-0304";
	public static final String hceCode99_0130 = "inf-hce-99-0130";
	public static final String mbCode05_0502 = "inf-mb-05-0502";
	public static final String hceCode01_0106 = "inf-hce-01-0106";
	public static final String hceCode02_0308 = "inf-hce-02-0308";
	public static final String hceCode00_0305 = "inf-hce-00-0305";
	public static final String mbCode99_0130 = "inf-mb-99-0130";
	public static final String mbCode05_0503 = "inf-mb-05-0503";
	public static final String hceCode01_0107 = "inf-hce-01-0107";
	public static final String hceCode02_0311 = "inf-hce-02-0311";
	public static final String hceCode00_0310 = "inf-hce-00-0310";
	public static final String hceCode99_0131 = "inf-hce-99-0131";
	public static final String mbCode05_0504 = "inf-mb-05-0504";
	public static final String hceCode01_0109 = "inf-hce-01-0109";
	public static final String hceCode01_0223 = "inf-hce-01-0223";
	public static final String hceCode00_0319 = "inf-hce-00-0319";
	public static final String hceCode99_0137 = "inf-hce-99-0137";
	public static final String mbCode05_0505 = "inf-mb-05-0505";
	public static final String hceCode01_0110 = "inf-hce-01-0110";
	public static final String hceCode02_0105 = "inf-hce-02-0105";
	public static final String hceCode00_0320 = "inf-hce-00-0320";
	/**
	 * The only field in this class holding inf-hce-99-0132; mbCode99_0132 holds the mb variant.
	 * hceCode99_0133Legacy is likewise the sole holder of its value.
	 */
	public static final String hceCode99_0132Legacy = "inf-hce-99-0132";
	public static final String mbCode05_0507 = "inf-mb-05-0507";
	public static final String hceCode01_0111 = "inf-hce-01-0111";
	public static final String hceCode02_0106 = "inf-hce-02-0106";
	public static final String hceCode00_0321 = "inf-hce-00-0321";
	public static final String hceCode99_0134 = "inf-hce-99-0134";
	public static final String mbCode05_0511 = "inf-mb-05-0511";
	public static final String hceCode01_0112 = "inf-hce-01-0112";
	public static final String hceCode02_0107 = "inf-hce-02-0107";
	public static final String hceCode00_0322 = "inf-hce-00-0322";
	public static final String hceCode99_0136 = "inf-hce-99-0136";
	public static final String mbCode05_0512 = "inf-mb-05-0512";
	public static final String hceCode01_0114 = "inf-hce-01-0114";
	public static final String hceCode01_0233 = "inf-hce-01-0233";
	public static final String hceCode00_0340 = "inf-hce-00-0340";
	public static final String hceCode99_0133Legacy = "inf-hce-99-0133";
	public static final String mbCode05_0513 = "inf-mb-05-0513";
	public static final String hceCode01_0202 = "inf-hce-01-0202";
	public static final String hceCode01_0235 = "inf-hce-01-0235";
	public static final String hceCode00_0026 = "inf-hce-00-0026";
	public static final String hceCode99_0104 = "inf-hce-99-0104";
	public static final String mbCode05_0514 = "inf-mb-05-0514";
	public static final String hceCode01_0201 = "inf-hce-01-0201";
	public static final String hceCode02_0108 = "inf-hce-02-0108";
	/**
	 * Group 08 holds four codes, 0001 to 0004. 0003 and 0004 are declared near the start of the
	 * list, which shows why grouping cannot be read from position.
	 */
	public static final String hceCode08_0001 = "inf-hce-08-0001";
	public static final String hceCode99_0210 = "inf-hce-99-0210";
	public static final String mbCode05_0515 = "inf-mb-05-0515";
	public static final String hceCode01_0217 = "inf-hce-01-0217";
	public static final String hceCode03_0201 = "inf-hce-03-0201";
	public static final String hceCode08_0002 = "inf-hce-08-0002";
	public static final String hceCode99_0140 = "inf-hce-99-0140";
	/**
	 * A code added after this line should keep the naming rule, with the field name matching the
	 * value's system, group and number, since nothing in the class checks that pairing.
	 */
	public static final String mbCode05_0517 = "inf-mb-05-0517";
}

/*
 * Declares, as members of one class, the string keys that name fields in key/value data, plus a
 * few fixed code values and padding strings, with no methods or behavior of its own. Nearly every
 * member is a public static final String set from a literal, which makes it a compile-time
 * constant: the Java compiler copies the literal into each class that references it, and it can
 * serve as a case label in a switch on a String. A handful of members at the top are instead plain
 * instance fields, so they need a ParamKeys object and can be reassigned. Many constants with
 * different names hold the very same string, which makes them interchangeable as map keys, while
 * other keys differ from each other only by letter case or one character. Values are matched
 * exactly and case-sensitively by String.equals and String.hashCode, so each literal here is used
 * byte for byte as written.
 */
package app.zalbenix;

// 전문 요청/응답에서 쓰는 파라미터 키와 코드 값
public class ParamKeys {

    /**
     * Unlike the constants further down, this field and the others up to mobFeeTyCd are neither
     * static nor final. Each ParamKeys object gets its own copy, a caller must construct an
     * instance before reading one, and any holder of that instance can overwrite it, so two
     * instances can end up with different values. This one holds the same string as
     * ETR_CHNL_MCHT_NO, so a value written under either is read back under the other.
     */
    public String etrChnlMchtNo = "etrChnlMchtNo";
    /**
     * Holds the same string as the static RWD_MNG_NO, so the instance field and the constant
     * address one entry in any String-keyed map. Because this copy is not final, reassigning it on
     * one object changes neither the constant nor the field on other objects.
     */
    public String rwdMngNo = "rwdMngNo";

    /**
     * Same string as the static FEE_OC_DV_CD. Code in a static context can reach the key through
     * that constant without creating a ParamKeys object; this instance copy is the only way to
     * reach it through an object.
     */
    public String feeOcDvCd = "feeOcDvCd";

    /**
     * Unlike its neighbours this is a value rather than a key name, and it is stored as text.
     * Arithmetic or comparisons need a parse first: Integer.parseInt("10") yields 10, and
     * "10".compareTo("9") is negative because String comparison goes character by character. Since
     * the field is not static, a change made to it on one instance leaves the page size seen by
     * other instances at "10".
     */
    public String defaultPageSize = "10";
    /**
     * This field and the three that follow have no static constant anywhere in the class holding
     * the same string, so the only member-based way to use these four keys is through a ParamKeys
     * instance.
     */
    public String rwdFrom = "rwdFrom";
    public String rwdChargeType = "rwdChargeType";
    public String rwdNextLinkType = "rwdNextLinkType";
    public String rwdNextLink = "rwdNextLink";

    /**
     * Same string as the static CMPRG_GDS_NM, so either reaches the same entry; only the constant
     * is a compile-time constant usable as a switch case label.
     */
    public String cmprgGdsNm = "cmprgGdsNm";
    /**
     * Same string as the static MOB_FEE_TY_CD. This is the last instance field; every member
     * declared after it is a static final constant.
     */
    public String mobFeeTyCd = "mobFeeTyCd";

    /**
     * Ten '0' characters, compared by String.equals, so it matches only text of exactly that
     * length: "0000000000" equals it, while "0", "000000" or the same digits with a space do not.
     * ZEROS_6 below is the six-character counterpart and the two are never equal to each other.
     */
    public static final String ZEROS_10 = "0000000000";

    /**
     * A fixed code value rather than a field name. Matching against it is exact and
     * case-sensitive, so a lower-case or padded variant of the same letters and digits compares as
     * different.
     */
    public static final String CODE_HCE9999 = "HCE9999";
    /**
     * Six '0' characters; "000000".length() is 6, and it differs from ZEROS_10 both by length and
     * by equals.
     */
    public static final String ZEROS_6 = "000000";
    /**
     * This code and CODE_CBMBB20099 on the next line share their leading letters and differ only
     * in the trailing digits, so a check against one of them is not satisfied by the other.
     */
    public static final String CODE_CBMBB32004 = "CBMBB32004";
    public static final String CODE_CBMBB20099 = "CBMBB20099";

    /**
     * From here on every member is a static final String set from a literal, which the Java
     * language treats as a constant variable. Classes that reference these constants get the
     * literal copied into their own compiled form, so after changing a value here, every class
     * that uses it has to be recompiled or it keeps the old string.
     */
    public static final String CLIENT_DV = "clientDv";
    public static final String CSHB_VER_VL = "cshbVerVl";
    public static final String CSHB_HCE_VER_VL = "cshbHceVerVl";
    public static final String TAG_LESS_APPT_VER = "tagLessApptVer";
    public static final String BZ_DV_CD = "bzDvCd";
    public static final String GRAM_ID = "gramId";
    /**
     * Three keys in this class share this stem but are distinct strings: apptVer here,
     * tagLessApptVer just above, and appVer under APP_VER further down. A lookup under one does
     * not find a value stored under another.
     */
    public static final String APPT_VER = "apptVer";                     // app 버전
    /**
     * The value is used exactly as spelled, and the constant name repeats that spelling; a map
     * populated under any other spelling of the word would not match it.
     */
    public static final String FLATFORM_DV = "flatformDv";
    public static final String TCC_MOB_DV_CD = "tccMobDvCd";             // 통신사구분
    public static final String CELNO = "celno";                          // 휴대전화번호
    /**
     * START_MOB_USR_UICC_NO a few members below and FML_MOB_USR_UICC_NO near the end of the class
     * hold this same string. Their trailing comments differ, but the three constants are
     * interchangeable as keys: writing with one and reading with another reaches the same map
     * entry.
     */
    public static final String MOB_USR_UICC_NO = "mobUsrUiccNo";         // 유심일련번호
    public static final String TID = "tid";
    public static final String IMEI = "imei";
    public static final String SERVER_TYPE = "serverType";               // 서버타입
    public static final String TRRV_TYPE = "trrvType";                   // 송수신구분
    public static final String DVC_TY_MOB_CD = "dvcTyMobCd";             // 단말기종구분코드
    /**
     * Shares its value with MOB_USR_UICC_NO, so it adds a second name for an existing key and does
     * not introduce a new one.
     */
    public static final String START_MOB_USR_UICC_NO = "mobUsrUiccNo";   // 유심고유번호
    /**
     * Shares its value with TCC_MOB_DV_CD above, so both names address one field.
     */
    public static final String START_TCC_MOB_DV_CD = "tccMobDvCd";       // 통신사구분
    public static final String APLC_VER_DV_MOB_CD = "aplcVerDvMobCd";
    public static final String TRML_MDL_NM = "trmlMdlNm";                // 단말기종명
    /**
     * Shares its value with CELNO and with GIFT_CELNO. CEL_NO further down holds celNo with a
     * capital N, which is a different key, because String keys are compared case-sensitively.
     */
    public static final String START_CELNO = "celno";                    // 휴대폰번호
    public static final String TO_HR_VL = "toHrVl";
    public static final String RSP_CD = "rspCd";                         // 응답 코드
    public static final String RSP_MSG = "rspMsg";                       // 응답 메시지
    public static final String RSP_DTTI = "rspDtti";                     // 응답 일시
    public static final String RSLT_RCV_DTTI2 = "rsltRcvDtti2";          //결과 수신일시
    public static final String DATA = "data";
    public static final String RSP_DTL_MSG = "rspDtlMsg";
    public static final String FAIL_DATA = "failData";
    /**
     * One of the few values written in lower case with an underscore instead of camelCase;
     * STATUS_PROVISION and the QUERY_ keys near the end follow the same style. The value is taken
     * exactly as written.
     */
    public static final String FORCE_READ = "force_read";
    public static final String RQST_DTTI = "rqstDtti";                   // 요청일시
    public static final String TR_RQST_DTTI = "trRqstDtti";              // 거래요청일시
    public static final String CTFCT_RQST_DTTI = "ctfctRqstDtti";        // 인증요청일시
    public static final String TRSM_RQST_DTTI = "trsmRqstDtti";          // 송신요청일시
    public static final String TR_STRT_DTTI = "trStrtDtti";              // 거래개시일시
    public static final String CSHB_CRD_EN = "cshbCrdEn";
    public static final String ENC_VL = "encVl";                         // 암호화 값
    public static final String CSHB_CRDNO64_ENC = "cshbCrdno64Enc";
    public static final String CSHB_CRDNO = "cshbCrdno";
    public static final String FLST_CSHB_CRDNO = "flstCshbCrdno";
    public static final String SNDR = "sndr";                            // 송신자
    public static final String CNTR_ID = "cntrId";
    public static final String ID_CENTER = "idCenter";
    public static final String R_EP = "rEp";
    public static final String EMCO_ID = "emcoId";
    public static final String CI_NO = "ciNo";                           // CI번호
    public static final String MBR_ID = "mbrId";
    public static final String PSWD = "pswd";                            // 비밀번호
    public static final String PSWD_ENC = "pswdEnc";                     // 비밀번호암호화값
    public static final String STPL_AG_YN = "stplAgYn";
    /**
     * Distinct from US_STPL_AG_YN and from the numbered US_STPL_AG_YN1 to US_STPL_AG_YN5 further
     * down; the trailing Vl makes this a separate key, so none of those reach its entry.
     */
    public static final String US_STPL_AG_YN_VL = "usStplAgYnVl";
    public static final String BY_US_STPL_AG_DTTI = "byUsStplAgDtti";    // 이용약관동의일시
    /**
     * Lower-case with an underscore, like FORCE_READ; a camelCase spelling of the same words would
     * be a different key.
     */
    public static final String STATUS_PROVISION = "status_provision";
    public static final String CSHB_SVC_STPL_UPT_DTTI = "cshbSvcStplUptDtti";
    public static final String PSNL_INF_STPL_UPT_DTTI = "psnlInfStplUptDtti";    // 개인정보처리방침변경일시
    public static final String ELC_FN_STPL_UPT_DTTI = "elcFnStplUptDtti";        // 전자금융이용동의변경일시
    public static final String LCT_STPL_UPT_DTTI = "lctStplUptDtti";             // 위치기반서비스이용변경일시
    public static final String TM_SMS_STPL_UPT_DTTI = "tmSmsStplUptDtti";        // 맞춤형문자메세지이용동의변경일시
    public static final String PUSH_RCV_STPL_UPT_DTTI = "pushRcvStplUptDtti";    // PUSH문자수신동의변경일
    public static final String MOB_STS_VERSION = "mobStsVersion";
    public static final String ISU_STS_YN = "isuStsYn";                  // 발급가능여부
    public static final String MOB_CRD_PAY_TYPE = "mobCrdPayType";       // 모바일카드결제타입
    public static final String MOB_CRD_KEY_TRANS = "mobCrdKeyTrans";
    public static final String MOB_CRD_KEY_UPDATE = "mobCrdKeyUpdate";
    public static final String MOB_CRD_FCI_INFO = "mobCrdFciInfo";
    public static final String MOB_CRD_CFG_INFO = "mobCrdCfgInfo";       // 설정정보
    public static final String MOB_CRD_DF_HEADER = "mobCrdDfHeader";
    public static final String MOB_CRD_EF_HEADER = "mobCrdEfHeader";
    public static final String LTMBS_CRDINFO = "ltmbsCrdinfo";
    public static final String SES_KEY_LIST = "sesKeyList";              // 세션키LIST
    public static final String SES_KEY_CNT = "sesKeyCnt";                // 세션키LIST COUNT
    public static final String TRANS_AUTO_YN = "transAutoYn";
    public static final String PURSE_INFO_LIST = "purseInfoList";        // 페이정보 LIST
    public static final String PURSE_INFO_USE_LIST = "purseInfoUseList"; // 페이정보 USE LIST
    public static final String TRANS_LIST = "transList";
    /**
     * Differs from TRANS_LIST only by the digit 2, and the two are independent keys.
     */
    public static final String TRANS2_LIST = "trans2List";
    public static final String TOLLWAY_LIST = "tollwayList";
    public static final String PARKING_LIST = "parkingList";             // 주차정보 LIST
    public static final String RFU_LIST = "rfuList";                     // RFU정보 LIST
    public static final String MOB_TR_DV_CD = "mobTrDvCd";
    public static final String MOB_USR_DV_CD = "mobUsrDvCd";
    public static final String MOB_CRD_KEY_SES = "mobCrdKeySes";
    public static final String MOB_EF_SFI = "mobEfSfi";
    public static final String MOB_PLANE_DATA = "mobPlaneData";
    public static final String MOB_LOG_APDU_ERR = "mobLogApduErr";
    public static final String MOB_CRD_TICKET_INF_VL = "mobCrdTicketInfVl";
    public static final String BL_REG_DV_CD = "blRegDvCd";
    public static final String ISU_BLOK_YN = "isuBlokYn";                // 발급차단여부
    public static final String PAY_TR_BLOK_YN = "payTrBlokYn";           // 결제차단여부
    public static final String CHARG_TR_BLOK_YN = "chargTrBlokYn";       // 충전차단여부
    public static final String OTSDG_TR_BLOK_YN = "otsdgTrBlokYn";       // 해외차단여부
    /**
     * Within this group the spelling of the word differs between keys: ISU_BLOK_YN and
     * PAY_TR_BLOK_YN hold Blok, while this one and the later flags hold Block. Each value is
     * matched exactly as written, so the spelling in a key cannot be inferred from its neighbours.
     */
    public static final String LOAD_BLOCK_YN = "loadBlockYn";            // 적재차단여부
    public static final String UNLOAD_BLOCK_YN = "unloadBlockYn";        // 적재해지차단여부
    public static final String PPM_PAY_BLOCK_YN = "ppmPayBlockYn";       // 선불카드결제차단여부
    public static final String DPM_PAY_BLOCK_YN = "dpmPayBlockYn";       // 후불카드결제차단여부
    public static final String APP_CTR_BLOCK_YN = "appCtrBlockYn";       // 앱제어차단여부
    /**
     * The only flag in this group without a trailing comment; its string is still used exactly as
     * written.
     */
    public static final String DIST_TXY_BLOCK_YN = "distTxyBlockYn";
    public static final String MNDT_STPL_AG_YN = "mndtStplAgYn";
    public static final String CCO_OSP_CD = "ccoOspCd";                  // 제휴사코드
    public static final String MOB_STT_MEAN_CD = "mobSttMeanCd";
    public static final String CCRD_CCO_ID = "ccrdCcoId";                // 신용카드 CCO Id
    public static final String STT_CRD_VLD_PRID = "sttCrdVldPrid";       // 유효기간
    public static final String CRDT_CRDNO = "crdtCrdno";
    public static final String USR_CI_NO = "usrCiNo";
    public static final String CVC2_VL = "cvc2Vl";                       // cvc2값
    public static final String STT_CO_CD = "sttCoCd";
    public static final String STCO_NM = "stcoNm";
    public static final String OTC_NO = "otcNo";
    public static final String COM_SEQ = "comSeq";
    public static final String ENC_TYP_VL = "encTypVl";
    public static final String NTRY_CHNL_MCHT_CD = "ntryChnlMchtCd";
    public static final String KYPD_ENC_YN = "kypdEncYn";
    public static final String RSA_ENC_YN = "rsaEncYn";
    public static final String CSHB_DV_MOB_CD = "cshbDvMobCd";
    public static final String MOB_SRVC_APLC_DV_CD = "mobSrvcAplcDvCd";
    public static final String SMP_STT_YN = "smpSttYn";
    /**
     * INQ_M and INQ_YM are separate keys that differ by one letter; a value stored under inqM is
     * not found under inqYm.
     */
    public static final String INQ_M = "inqM";
    public static final String INQ_YM = "inqYm";
    public static final String AUTO_STT_DV_CD = "autoSttDvCd";
    public static final String MCHT_FRNM_NM = "mchtFrnmNm";
    public static final String BIRTH_DAY = "birthDay";
    /**
     * STPL_NATY_CD further down holds the same string, so it is a second name for this key.
     */
    public static final String NATY_CD = "natyCd";
    public static final String NVR_MBR_ID = "nvrMbrId";
    public static final String LTMBS_CRDNO = "ltmbsCrdno";
    public static final String LTMBS_NO = "ltmbsNo";
    public static final String LTMBS_CVS = "ltmbsCvs";
    public static final String LTMBS_CVC_VL = "ltmbsCvcVl";
    public static final String LTMBS_VLD_PRID = "ltmbsVldPrid";
    public static final String LTMBS_EXPY = "ltmbsExpy";
    public static final String LTMBS_RV_PNT = "ltmbsRvPnt";
    public static final String USABLE_PNT = "usablePnt";
    public static final String RM_PNT_SGN = "rmPntSgn";
    public static final String RM_PNT = "rmPnt";
    public static final String LTMBS_DV_VI = "ltmbsDvVi";
    public static final String FEE_INF_VER = "feeInfVer";
    /**
     * CHARG_CSHB_CRD_DV_CD and NFC_CSHB_CRD_DV_CD hold this same string, giving three
     * interchangeable names for one key. CSHB_DV_CD near the end is a different string.
     */
    public static final String CSHB_CRD_DV_CD = "cshbCrdDvCd";
    public static final String PROC_CD = "procCd";
    public static final String PROSS_RQST_CD = "prossRqstCd";
    public static final String NTRY_CHNL_DV_CD = "ntryChnlDvCd";
    public static final String MBR_EML = "mbrEml";
    public static final String GNDR_CD = "gndrCd";
    public static final String MOB_MBR_AGE_DV_CD = "mobMbrAgeDvCd";
    public static final String CRD_SRL_NO = "crdSrlNo";
    public static final String CHPRND_NO = "chprndNo";
    public static final String MOB_MMBRS_DV_CD = "mobMmbrsDvCd";
    public static final String LTMBS_VT_CRD = "ltmbsVtCrd";
    public static final String VT_CRD = "vtCrd";
    /**
     * Distinct from APPT_VER; appVer and apptVer differ by one letter and do not share a map
     * entry.
     */
    public static final String APP_VER = "appVer";
    public static final String RMAC = "rmac";
    public static final String RMAC_CRN = "rmacCrn";
    public static final String PRE_MASTER_RMAC = "preMasterRmac";
    public static final String MASTER_RMAC = "masterRmac";
    public static final String ISU_CRD_RMAC = "isuCrdRmac";
    public static final String END_STS = "endSts";
    public static final String RPRCS_RSP_CD = "rprcsRspCd";
    public static final String CRD_DSC_TYP_CD = "crdDscTypCd";
    public static final String BF_CRD_DSC_TYP_CD = "bfCrdDscTypCd";
    public static final String BRTH_MD = "brthMd";
    public static final String SCH_DV_CD = "schDvCd";
    public static final String GRAD_DV_CD = "gradDvCd";
    public static final String SAM_MAC = "samMac";
    public static final String ALG_EP = "algEp";
    public static final String VK_EP = "vkEp";
    public static final String BAL_EP = "balEp";
    public static final String NT_EP = "ntEp";
    /**
     * EMCO_SIGN1 further down holds the same string, so both names address one field, while SIGN3
     * holds a separate key.
     */
    public static final String SIGN1 = "sign1";
    public static final String PMT = "pmt";
    public static final String PMT_VALUE = "pmtValue";
    public static final String TYPE = "type";
    public static final String CHK_NEED_YN = "chkNeedYn";
    public static final String APP_UPT_YN = "appUptYn";
    public static final String BZPT_TRMS_YN = "bzptTrmsYn";
    /**
     * PSNL_USR_NM holds this same string. USR_NM_ENC is a different key with an Enc suffix.
     */
    public static final String USR_NM = "usrNm";
    /**
     * CHARG_RGSNO holds this same string; RGSNO_ENC on the next line is a separate key.
     */
    public static final String RGSNO = "rgsno";
    public static final String RGSNO_ENC = "rgsnoEnc";
    public static final String EN_USE_YN = "enUseYn";
    public static final String EN_USR_JUMIN = "enUsrJumin";
    public static final String RQST_DV = "rqstDv";
    public static final String STS_UPT_DTTI = "stsUptDtti";
    public static final String INDCT_TGT_USR_PN = "indctTgtUsrPn";
    /**
     * GIFT_INDCT_REQ_STS_CD near the fee constants holds the same string, so it is another name
     * for this key.
     */
    public static final String INDCT_REQ_STS_CD = "indctReqStsCd";
    public static final String CO_CD = "coCd";
    public static final String ROW_TYPE = "rowType";
    public static final String PL_STTP_STS_CD = "plSttpStsCd";
    public static final String BL_APY_YN = "blApyYn";
    public static final String NGTV_USE_REG_RSON = "ngtvUseRegRson";
    /**
     * The value begins with a capital I, as do those of IS_RGPRS_DV_CD and IS_RCP_CHNL_CD below.
     * Because keys are case-sensitive, the lower-case spellings of these words would be different
     * keys.
     */
    public static final String IS_RSON_CD = "IsRsonCd";
    public static final String CRD_LS_STS_CD = "crdLsStsCd";
    public static final String DSC_TYP_CD = "dscTypCd";
    public static final String DSC_VLD_DT = "dscVldDt";
    public static final String IS_RGPRS_DV_CD = "IsRgprsDvCd";
    public static final String IS_RCP_CHNL_CD = "IsRcpChnlCd";
    public static final String LGN_ID = "lgnId";
    /**
     * Holds the same string as TRML_MDL_NM, so both names address one field.
     */
    public static final String LGN_TRML_MDL_NM = "trmlMdlNm";
    public static final String OS_DV_CD = "osDvCd";
    /**
     * The five MRKTG_INF_CD_VL constants differ only in their final digit, so concatenating the
     * base text with a digit yields the same strings: "mrktgInfCdVl" + 3 equals MRKTG_INF_CD_VL3.
     */
    public static final String MRKTG_INF_CD_VL1 = "mrktgInfCdVl1";
    public static final String MRKTG_INF_CD_VL2 = "mrktgInfCdVl2";
    public static final String MRKTG_INF_CD_VL3 = "mrktgInfCdVl3";
    public static final String MRKTG_INF_CD_VL4 = "mrktgInfCdVl4";
    public static final String MRKTG_INF_CD_VL5 = "mrktgInfCdVl5";
    public static final String STPL_CHNG_TYP = "stplChngTyp";
    public static final String STP_ISU_YN = "stpIsuYn";
    /**
     * Same string as NATY_CD, so a value stored under either name is read back under the other.
     */
    public static final String STPL_NATY_CD = "natyCd";
    public static final String DTL_NATY_CD = "dtlNatyCd";
    public static final String EML_ADDR = "emlAddr";
    /**
     * This unnumbered key is separate from US_STPL_AG_YN1 to US_STPL_AG_YN5 that follow, and from
     * US_STPL_AG_YN_VL. Appending a digit gives the numbered forms: "usStplAgYn" + 2 equals
     * US_STPL_AG_YN2.
     */
    public static final String US_STPL_AG_YN = "usStplAgYn";
    public static final String US_STPL_AG_YN1 = "usStplAgYn1";
    public static final String US_STPL_AG_YN2 = "usStplAgYn2";
    public static final String US_STPL_AG_YN3 = "usStplAgYn3";
    public static final String US_STPL_AG_YN4 = "usStplAgYn4";
    public static final String US_STPL_AG_YN5 = "usStplAgYn5";
    /**
     * The version keys follow the same base-plus-digit pattern as the agreement keys above, so
     * "usStplVerVl" + 5 equals US_STPL_VER_VL5, while US_STPL_VER_VL without a digit is its own
     * key.
     */
    public static final String US_STPL_VER_VL1 = "usStplVerVl1";
    public static final String US_STPL_VER_VL2 = "usStplVerVl2";
    public static final String US_STPL_VER_VL3 = "usStplVerVl3";
    public static final String US_STPL_VER_VL4 = "usStplVerVl4";
    public static final String US_STPL_VER_VL5 = "usStplVerVl5";
    public static final String NEW_STPL = "newStpl";
    public static final String ONL_ID = "onlId";
    public static final String CST_PSWD1 = "cstPswd1";
    public static final String CST_PSWD2 = "cstPswd2";
    public static final String ACES_TKN = "acesTkn";
    public static final String SSO_TKN = "ssoTkn";
    public static final String ELC_ADD = "elcAdd";
    public static final String CST_NM = "cstNm";
    public static final String STPL_AG_GBN = "stplAgGbn";
    public static final String US_STPL_VER_VL = "usStplVerVl";
    public static final String REAVE_RSON = "reaveRson";
    public static final String UPT_CELNO = "uptCelno";
    public static final String UPT_CELNO_ENC = "uptCelnoEnc";
    public static final String UPT_WA_TELNO = "uptWaTelno";
    public static final String UPT_WA_TELNO_ENC = "uptWaTelnoEnc";
    public static final String UPT_RQST_CD = "uptRqstCd";
    public static final String PSNL_UPD_YN = "psnlUpdYn";
    public static final String PSNL_UPT_RQST_CD = "psnlUptRqstCd";
    /**
     * Holds the same string as USR_NM, giving a second name for that key.
     */
    public static final String PSNL_USR_NM = "usrNm";
    public static final String USR_NM_ENC = "usrNmEnc";
    public static final String SESSION_ID = "sessionId";
    public static final String TOKEN = "token";
    public static final String WEAR_TELNO = "wearTelno";
    public static final String JOIN_CHANNEL = "joinChannel";
    public static final String INF_CHK_YN = "infChkYn";
    public static final String OS_VER = "osVer";
    public static final String USE_TR_DV_CD = "useTrDvCd";
    public static final String MOB_PDPM_CD = "mobPdpmCd";
    public static final String PDPM_CD = "pdpmCd";
    public static final String TR_STRT_DT = "trStrtDt";
    public static final String TR_END_DT = "trEndDt";
    public static final String BEACON_CD = "beaconCd";
    /**
     * Paging keys appear in several spellings across the class: inqPag and pagSz here, pageNo and
     * pageDataCnt near the end, and page_no and page_size among the QUERY_ keys. Each spelling is
     * a separate key.
     */
    public static final String INQ_PAG = "inqPag";
    public static final String PAG_SZ = "pagSz";
    /**
     * BAL_INQ_DV_CD holds the same string, so a value stored for one is found under the other.
     */
    public static final String INQ_DV_CD = "inqDvCd";
    /**
     * TOTAL_CNT, TOTAL_PAGE, CUR_CNT and CUR_PAGE here and TCNT, ALL_PAG, PSNT_CNT and PSNT_PAG
     * below are all distinct strings. A reader of one set finds nothing written under the other.
     */
    public static final String TOTAL_CNT = "totalCnt";
    public static final String TOTAL_PAGE = "totalPage";
    public static final String CUR_CNT = "curCnt";
    public static final String CUR_PAGE = "curPage";
    public static final String RECORD_CNT = "recordCnt";
    public static final String TR_AMT = "trAmt";
    public static final String TR_TYPE_CODE = "trTypeCode";
    public static final String USE_INFO1 = "useInfo1";
    public static final String USE_INFO2 = "useInfo2";
    public static final String MNTH_USE_DV_CD = "mnthUseDvCd";
    public static final String TCNT = "tcnt";
    public static final String ALL_PAG = "allPag";
    public static final String PSNT_CNT = "psntCnt";
    public static final String PSNT_PAG = "psntPag";
    public static final String TR_INF = "trInf";
    public static final String USE_TR_INF_NM1 = "useTrInfNm1";
    public static final String USE_TR_INF_NM2 = "useTrInfNm2";
    public static final String T_AMT = "tAmt";
    public static final String RCD_CNT = "rcdCnt";
    public static final String TRF_TR_TYP_CD = "trfTrTypCd";
    /**
     * TR_SEQ and TRSEQ differ only in the case of the letter s, trSeq against trseq, so they are
     * two separate keys.
     */
    public static final String TR_SEQ = "trSeq";
    public static final String TRSEQ = "trseq";
    public static final String PPMTP_BAM = "ppmtpBam";
    public static final String DPMTP_BAM = "dpmtpBam";
    public static final String RCNT_TR_INF_DTL = "rcntTrInfDtl";
    public static final String RCNT_TR_IZ_DTL = "rcntTrIzDtl";
    public static final String LENGTH = "length";
    public static final String STATUS = "status";
    public static final String DPMTP_TRLZLNCS_CD = "dpmtpTrlzlncsCd";
    public static final String CHIP_TRF_INFO = "chipTrfInfo";
    public static final String STTN_CD = "sttnCd";
    public static final String STTN_NM = "sttnNm";
    /**
     * TRF_GONFC_DV_CD further down holds the same string and is interchangeable with this
     * constant.
     */
    public static final String GONFC_DV_CD = "gonfcDvCd";
    public static final String GONFC_NM = "gonfcNm";
    public static final String US_TI = "usTi";
    public static final String US_AMT = "usAmt";
    public static final String TRCO_ID = "trcoId";
    public static final String TRF_MEAN_CD = "trfMeanCd";
    public static final String TRF_MEAN_NM = "trfMeanNm";
    public static final String TUSE_AMT = "tuseAmt";
    public static final String TRF_GONFC_DV_CD = "gonfcDvCd";
    public static final String TRSCR_ACU_CNT = "trscrAcuCnt";
    public static final String GRAM_CTT = "gramCtt";
    public static final String TR_YM = "trYm";
    public static final String IDX_NO = "idxNo";
    public static final String DPMT_MCHT_NO = "dpmtMchtNo";
    public static final String MCHT_NO = "mchtNo";
    public static final String MCHT_MBR_ID = "mchtMbrId";
    /**
     * Both OPTP values begin with a capital O, so they differ from lower-case spellings of the
     * same words.
     */
    public static final String OPTP_KEY_DV_CD = "OptpKeyDvCd";
    public static final String OPTP_ISU_ID = "OptpIsuId";
    public static final String MODULUS = "modulus";
    public static final String PUB_NUM = "pubNum";
    public static final String EXPONENT = "exponent";
    public static final String MOB_ERR_CD = "mobErrCd";
    public static final String ERR_MSG = "errMsg";
    public static final String MOB_TR_BZ_DV_CD = "mobTrBzDvCd";
    public static final String MOB_BZ_DV_DTL_CD = "mobBzDvDtlCd";
    public static final String ERR_GRAM_ID = "errGramId";
    public static final String TCRD_USR_DV_CD = "tcrdUsrDvCd";
    public static final String SAM_ID = "samId";
    public static final String SAM_ID1 = "samId1";
    public static final String CNTR_PSAM_CRD_SEQ = "cntrPsamCrdSeq";
    public static final String MOB_TR_NO = "mobTrNo";
    public static final String MOB_LOG_TRANS = "mobLogTrans";
    public static final String MOB_LOG_TOLLWAY = "mobLogTollway";
    public static final String MOB_LOG_PARKING = "mobLogParking";
    public static final String MAIN_MOB_TR_NO = "mainMobTrNo";
    public static final String SUB_MOB_TR_NO = "subMobTrNo";
    public static final String STT_AMT = "sttAmt";
    public static final String MBR_NM = "mbrNm";
    public static final String MBR_CI = "mbrCi";
    public static final String MBR_BRTH_MD = "mbrBrthMd";
    public static final String MBR_GNDR = "mbrGndr";
    public static final String CUST_NATFOR_DV_CD = "custNatforDvCd";
    public static final String CLT_USE_AG_ES_YN = "cltUseAgEsYn";
    public static final String CLT_USE_DT_ES_YN = "cltUseDtEsYn";
    public static final String CLT_USE_AG_OP_YN = "cltUseAgOpYn";
    public static final String CLT_USE_DT_OP_YN = "cltUseDtOpYn";
    public static final String OFFR_AG_ES_YN = "offrAgEsYn";
    public static final String OFFR_DT_ES_YN = "offrDtEsYn";
    public static final String OFFR_AG_OP_YN = "offrAgOpYn";
    public static final String OFFR_DT_OP_YN = "offrDtOpYn";
    public static final String TM_RCV_YN = "tmRcvYn";
    public static final String SMS_RCV_YN = "smsRcvYn";
    public static final String LGRP_CST_NM = "lgrpCstNm";
    public static final String LGRP_CST_CI = "lgrpCstCi";
    public static final String UN_REG_STD_YN = "unRegStdYn";
    public static final String PUB_SEQ = "pubSeq";
    public static final String RSA_SEQ = "rsaSeq";
    public static final String EN_USER_CI = "enUserCi";
    public static final String RMK_CTT = "rmkCtt";
    public static final String LTMBS_REG_STS = "ltmbsRegSts";
    public static final String WDGT_INF = "wdgtInf";
    public static final String WDGT_MNG_NO = "wdgtMngNo";
    public static final String MOB_LINK_URL_MNG_NO = "mobLinkUrlMngNo";
    public static final String WDGT_TIT = "wdgtTit";
    public static final String WDGT_STRT_DTTI = "wdgtStrtDtti";
    /**
     * POP_IMG_APN_FILE_MNG_NO holds this same string, so the popup name and this one address a
     * single key.
     */
    public static final String IMG_APN_FILE_MNG_NO = "imgApnFileMngNo";
    public static final String WDGT_END_DTTI = "wdgtEndDtti";
    public static final String WDGT_DTL_USE_YN = "wdgtDtlUseYn";
    public static final String WDGT_STRT_YN = "wdgtStrtYn";
    /**
     * POP_RWD_PAMT_PTM_MOB_CD holds this same string; LSCR_RWD_PAMT_PTM_MOB_CD carries an extra
     * prefix and is a different key.
     */
    public static final String RWD_PAMT_PTM_MOB_CD = "rwdPamtPtmMobCd";
    /**
     * POP_RWD_AMT holds this same string, so either constant reaches the same entry.
     */
    public static final String RWD_AMT = "rwdAmt";
    /**
     * POP_PRMN_USE_YN holds this same string, making the two names interchangeable.
     */
    public static final String PRMN_USE_YN = "prmnUseYn";
    public static final String EVNT_EEXPSR_MOB_CD = "evntEexpsrMobCd";
    public static final String USE_YN = "useYn";
    public static final String SYNC_YN = "syncYn";
    public static final String AUTO_CHARG_YN = "autoChargYn";
    public static final String SMP_CHARG_YN = "smpChargYn";
    public static final String SMP_STT_USE_YN = "smpSttUseYn";
    public static final String AN_MTT_INF_LIST = "anMttInfList";
    public static final String WDGT_INF_LIST = "wdgtInfList";
    /**
     * POP_RWD_PAMT_YN holds this same string, while LSCR_RLS_RWD_PAMT_YN and
     * DTL_PAG_MV_RWD_PAMT_YN are separate keys.
     */
    public static final String RWD_PAMT_YN = "rwdPamtYn";
    public static final String LINK_OFFR_URL = "linkOffrUrl";
    public static final String LINK_DV_MOB_CD = "linkDvMobCd";
    public static final String AUTO_CHARG_REG_YN = "autoChargRegYn";
    public static final String AUTO_CHARG_MNL_INPT_YN = "autoChargMnlInptYn";
    public static final String DPMTP_USE_YN = "dpmtpUseYn";
    public static final String DPMTP_MCRD_YN = "dpmtpMcrdYn";
    public static final String DPMTP_MNL_INPT_YN = "dpmtpMnlInptYn";
    public static final String DPMTP_REG_YN = "dpmtpRegYn";
    public static final String STMP_SRVC_STPL_AG_YN = "stmpSrvcStplAgYn";
    public static final String MOB_FRCH_CD = "mobFrchCd";
    public static final String EVNT_ID = "evntId";
    public static final String GDS_ID = "gdsId";
    public static final String PDPM_DV_CD = "pdpmDvCd";
    public static final String EVNT_MAIN_DIV_INF = "evntMainDivInf";
    public static final String MAIN_SCRN_DIV_MOB_CD = "mainScrnDivMobCd";
    public static final String MAIN_SCRN_TY_MOB_CD = "mainScrnTyMobCd";
    public static final String MAIN_EXPSR_ODR_VL = "mainExpsrOdrVl";
    public static final String EVNT_MAIN_PRMN_INF = "evntMainPrmnInf";
    public static final String EVNT_MAIN_PRMN_INF_VO = "evntMainPrmnInfVo";
    public static final String EVNT_TYP_MOB_CD = "evntTypMobCd";
    public static final String PRMN_CTT = "prmnCtt";
    public static final String PRMN_STRT_DT = "prmnStrtDt";
    public static final String PRMN_END_DT = "prmnEndDt";
    public static final String PRMN_END_YN = "prmnEndYn";
    /**
     * Same string as the etrChnlMchtNo instance field at the top. This static form can be used
     * without a ParamKeys object and as a switch case label; RPS_ETR_CHNL_MCHT_NO,
     * ACTT_RQST_ETR_CHNL_MCHT_NO and VP_ETR_CHNL_MCHT_NO are different keys.
     */
    public static final String ETR_CHNL_MCHT_NO = "etrChnlMchtNo";
    public static final String RPS_ETR_CHNL_MCHT_NO = "rpsEtrChnlMchtNo";
    public static final String ACTT_RQST_ETR_CHNL_MCHT_NO = "acttRqstEtrChnlMchtNo";
    public static final String RPS_MBR_ID = "rpsMbrId";
    public static final String USIM_ICCID = "usimIccid";
    /**
     * The digits run 1, 2, 4, 5 in this block; the NO3 constant is declared further down next to
     * PRMN_NM, and EVNT_MOB_MAIN_IMG_FILE_MNG_NO4 there repeats the string of NO4.
     */
    public static final String MOB_MAIN_IMG_FILE_MNG_NO1 = "mobMainImgFileMngNo1";
    public static final String MOB_MAIN_IMG_FILE_MNG_NO2 = "mobMainImgFileMngNo2";
    public static final String MOB_MAIN_IMG_FILE_MNG_NO4 = "mobMainImgFileMngNo4";
    public static final String MOB_MAIN_IMG_FILE_MNG_NO5 = "mobMainImgFileMngNo5";
    public static final String ADV_URL_INF_LIST = "advUrlInfList";
    public static final String EVNT_DTL_APN_FILE_USE_YN = "evntDtlApnFileUseYn";
    public static final String INAOT_URL_DV_CD = "inaotUrlDvCd";
    public static final String EVNT_DTL_BTN_URL = "evntDtlBtnUrl";
    public static final String POPUP_INF_LIST = "popupInfList";
    public static final String PRMN_IMG_FILE_MNG_NO = "prmnImgFileMngNo";
    public static final String PRMN_IMG_FILE_MNG_NO1 = "prmnImgFileMngNo1";
    public static final String PRMN_IMG_FILE_MNG_NO2 = "prmnImgFileMngNo2";
    public static final String PRMN_IMG_FILE_MNG_NO3 = "prmnImgFileMngNo3";
    public static final String PRMN_IMG_FILE_MNG_NO4 = "prmnImgFileMngNo4";
    /**
     * EVNT_PRMN_NO holds this same string, so both names address one key.
     */
    public static final String PRMN_NO = "prmnNo";
    /**
     * Same string as RWD_AMT, so this is a second name for that key and not a separate field.
     */
    public static final String POP_RWD_AMT = "rwdAmt";
    public static final String SCRN_DV_CD = "scrnDvCd";
    public static final String ADV_URL = "advUrl";
    public static final String MAIN_ADV_YN = "mainAdvYn";
    public static final String END_ADV_YN = "endAdvYn";
    public static final String POP_TIT = "popTit";
    public static final String MOB_POP_MNG_NO = "mobPopMngNo";
    public static final String POP_CTT = "popCtt";
    public static final String POP_DV_MOB_CD = "popDvMobCd";
    public static final String POP_EXPSR_PTM_CD_VL = "popExpsrPtmCdVl";
    public static final String POP_SIZE_MOB_CD = "popSizeMobCd";
    public static final String POP_LEFT_UPP_MOB_BTN_CD = "popLeftUppMobBtnCd";
    public static final String POP_RIGHT_UPP_MOB_BTN_CD = "popRightUppMobBtnCd";
    public static final String POP_LEFT_BTM_MOB_BTN_CD = "popLeftBtmMobBtnCd";
    public static final String POP_LEFT_BTM_BTN_URL = "popLeftBtmBtnUrl";
    public static final String POP_LEFT_BTMLINK_DV_MOB_CD = "popLeftBtmlinkDvMobCd";
    public static final String POP_RIGHT_BTM_MOB_BTN_CD = "popRightBtmMobBtnCd";
    /**
     * This and the POP_ constants up to POP_RWD_PAMT_YN reuse strings already defined without the
     * POP_ prefix; only the constant names differ, the values carry no pop text.
     */
    public static final String POP_PRMN_USE_YN = "prmnUseYn";
    public static final String POP_RWD_PAMT_PTM_MOB_CD = "rwdPamtPtmMobCd";
    /**
     * Unlike POP_RWD_PAMT_PTM_MOB_CD just above, this value carries its own prefix, so it names a
     * distinct key.
     */
    public static final String LSCR_RWD_PAMT_PTM_MOB_CD = "lscrRwdPamtPtmMobCd";
    public static final String POP_IMG_APN_FILE_MNG_NO = "imgApnFileMngNo";
    public static final String POP_RWD_PAMT_YN = "rwdPamtYn";
    public static final String LSCR_RLS_RWD_PAMT_YN = "lscrRlsRwdPamtYn";
    public static final String DTL_PAG_MV_RWD_PAMT_YN = "dtlPagMvRwdPamtYn";
    public static final String POP_LEFT_BTM_MOB_BTN_WRD = "popLeftBtmMobBtnWrd";
    public static final String POP_RIGHT_BTM_MOB_BTN_WRD = "popRightBtmMobBtnWrd";
    public static final String POP_RIGHT_BTM_BTN_URL = "popRightBtmBtnUrl";
    public static final String POP_RIGHT_BTM_LINK_DV_MOB_CD = "popRightBtmLinkDvMobCd";
    public static final String POP_DTL_USE_YN = "popDtlUseYn";
    public static final String POP_DTL_URL = "popDtlUrl";
    public static final String POP_DTL_LINK_DV_MOB_CD = "popDtlLinkDvMobCd";
    public static final String SRT_DV_CD = "srtDvCd";
    public static final String BF_CHARG_PSWD = "bfChargPswd";
    public static final String AF_CHARG_PSWD = "afChargPswd";
    public static final String CHARG_PSWD_INIT_YN = "chargPswdInitYn";
    public static final String STAF_REG_YN = "stafRegYn";
    public static final String CSHB_ZONE_USE_YN = "cshbZoneUseYn";
    public static final String DVC_ID_LEN = "dvcIdLen";
    public static final String DVC_ID = "dvcId";
    public static final String ADV_ID = "advId";
    public static final String MOB_CTFCT_MEAN_DV_CD = "mobCtfctMeanDvCd";
    public static final String CHARG_RQST_AMT = "chargRqstAmt";
    public static final String CHARG_FEE_AMT = "chargFeeAmt";
    public static final String CHARG_STT_AMT = "chargSttAmt";
    public static final String MILEAGE_BF_AMT = "mileageBfAmt";
    public static final String MILEAGE_AMT = "mileageAmt";
    public static final String MILEAGE_AF_AMT = "mileageAfAmt";
    public static final String MOB_CHARG_TR_KND_CD = "mobChargTrKndCd";
    public static final String CHARG_TR_CD = "chargTrCd";
    public static final String LSCR_RWD_DV_CD = "lscrRwdDvCd";
    public static final String AUTO_CHARG_USE_YN = "autoChargUseYn";
    public static final String AUTO_CHARG_AMT = "autoChargAmt";
    public static final String AUTO_CHARG_STGUP_AMT = "autoChargStgupAmt";
    /**
     * Same string as RGSNO, so it is another name for that key.
     */
    public static final String CHARG_RGSNO = "rgsno";
    public static final String CAVV_RSLT_VL = "cavvRsltVl";
    public static final String XID_VL = "xidVl";
    public static final String CRDT_CHK_DV_CD = "crdtChkDvCd";
    public static final String EASY_STT_YN = "easySttYn";
    public static final String EASY_STT_USE_YN = "easySttUseYn";
    public static final String EASY_STT_PSWD = "easySttPswd";
    public static final String CHARG_PSWD = "chargPswd";
    public static final String CCRD_CHCRD_DVCD = "ccrdChcrdDvcd";
    public static final String USER_EML = "userEml";
    public static final String CRDT_CRDNO_ENC = "crdtCrdnoEnc";
    public static final String POINT_CRDNO = "pointCrdno";
    public static final String LPONT_CRDNO = "lpontCrdno";
    public static final String TR_CTFCT_ID = "trCtfctId";
    public static final String CTFCT_PSWD = "ctfctPswd";
    public static final String CTFCT_TYP = "ctfctTyp";
    public static final String CTFCT_NO_ENC = "ctfctNoEnc";
    public static final String MCHT_ORDR_NO = "mchtOrdrNo";
    public static final String TR_DTTI = "trDtti";
    public static final String CDATA = "cdata";
    public static final String TR_CMPT_DTTI = "trCmptDtti";
    public static final String TRSM_CMPT_DTTI = "trsmCmptDtti";
    public static final String STT_RFR_VL1 = "sttRfrVl1";
    public static final String STT_RFR_VL2 = "sttRfrVl2";
    public static final String STT_RFR_VL3 = "sttRfrVl3";
    public static final String STT_RFR_VL4 = "sttRfrVl4";
    public static final String STT_RFR_VL5 = "sttRfrVl5";
    public static final String STT_RFR_VL6 = "sttRfrVl6";
    public static final String STT_RFR_VL7 = "sttRfrVl7";
    public static final String SMONY_PIN_NO = "smonyPinNo";
    public static final String SMONY_ITG_STT_BRCD = "smonyItgSttBrcd";
    public static final String CTFCT_TR_MNG_NO = "ctfctTrMngNo";
    public static final String CHARG_CPON_ID = "chargCponId";
    public static final String CPON_TRSEQ = "cponTrseq";
    public static final String KB_TR_IDNTF_CD = "kbTrIdntfCd";
    public static final String STT_GDS_NM = "sttGdsNm";
    public static final String STT_ORDR_NO = "sttOrdrNo";
    public static final String STT_RQST_DTTI = "sttRqstDtti";
    public static final String STT_APRNO = "sttAprno";
    public static final String TCRD_BAM = "tcrdBam";
    public static final String PDPM_RPM_YN = "pdpmRpmYn";
    public static final String CHARG_PRG_YN = "chargPrgYn";
    public static final String TR_BF_CRD_BAM = "trBfCrdBam";
    public static final String TR_AF_CRD_BAM = "trAfCrdBam";
    public static final String TR_AF_BAM = "trAfBam";
    public static final String TR_BF_BAM = "trBfBam";
    public static final String SAM_ALG_ID = "samAlgId";
    public static final String ALG_ID = "algId";
    public static final String ELMNY_TRSEQ = "elmnyTrseq";
    public static final String ELMNY_RNNO_VL = "elmnyRnnoVl";
    public static final String EMCO_CRT_SIGN = "emcoCrtSign";
    /**
     * Same string as SIGN1. EMCO_SIGN_VL and EMCO_CRT_SIGN are separate keys with different text.
     */
    public static final String EMCO_SIGN1 = "sign1";
    public static final String CRD_PSPRS_DV_CD = "crdPsprsDvCd";
    public static final String CHARG_TR_MNG_NO = "chargTrMngNo";
    public static final String STT_TR_MNG_NO = "sttTrMngNo";
    public static final String CHARG_RTRY_YN = "chargRtryYn";
    public static final String CTFCT_MNG_NO = "ctfctMngNo";
    public static final String CNTR_SAM_ID = "cntrSamId";
    public static final String CNTR_LSAM_CRD_SEQ = "cntrLsamCrdSeq";
    public static final String CNTR_LSAM_CRD_SEQ2 = "cntrLsamCrdSeq2";
    public static final String CNTR_SAM_CRT_SIGN = "cntrSamCrtSign";
    public static final String STT_RTRY_PSB_YN = "sttRtryPsbYn";
    /**
     * Same string as CSHB_CRD_DV_CD; NFC_CSHB_CRD_DV_CD is a third name for it.
     */
    public static final String CHARG_CSHB_CRD_DV_CD = "cshbCrdDvCd";
    public static final String RECS_TR_DV_CD = "recsTrDvCd";
    public static final String RECY_TR_DV_CD = "recyTrDvCd";
    public static final String MOB_TR_MNG_NO = "mobTrMngNo";
    public static final String RECY_RQST_CD = "recyRqstCd";
    public static final String TR_DV_CD = "trDvCd";
    public static final String TCRD_TR_NO = "tcrdTrNo";
    public static final String MCHT_ID = "mchtId";
    public static final String STT_VLD_DTTI = "sttVldDtti";
    public static final String EMCO_SIGN_VL = "emcoSignVl";
    public static final String PAY_TR_MNG_NO = "payTrMngNo";
    public static final String CNTR_SIGN = "cntrSign";
    public static final String SAM_SEQ = "samSeq";
    public static final String SAM_SEQ2 = "samSeq2";
    public static final String CNTR_TR_SEQ = "cntrTrSeq";
    public static final String CSHB_CHARG_STS = "cshbChargSts";
    public static final String PG_MCHT_ID1 = "pgMchtId1";
    public static final String PG_MCHT_ID2 = "pgMchtId2";
    public static final String PG_MCHT_ID3 = "pgMchtId3";
    public static final String GDS_CD_VL = "gdsCdVl";
    public static final String OCB_PNT = "ocbPnt";
    public static final String M_CNT = "mCnt";
    /**
     * Same string as PRMN_NO, so both names reach one entry.
     */
    public static final String EVNT_PRMN_NO = "prmnNo";
    public static final String PRMN_NM = "prmnNm";
    /**
     * Completes the numbered main-image keys with the digit 3. The two constants after it reuse
     * strings already held by MOB_MAIN_IMG_FILE_MNG_NO4 and PRMN_IMG_FILE_MNG_NO4.
     */
    public static final String MOB_MAIN_IMG_FILE_MNG_NO3 = "mobMainImgFileMngNo3";
    public static final String EVNT_MOB_MAIN_IMG_FILE_MNG_NO4 = "mobMainImgFileMngNo4";
    public static final String EVNT_PRMN_IMG_FILE_MNG_NO4 = "prmnImgFileMngNo4";
    public static final String MOB_AN_MTT_MNG_NO = "mobAnMttMngNo";
    public static final String MOB_AN_MTT_IMG_NO = "mobAnMttImgNo";
    public static final String AN_MTT_TIT = "anMttTit";
    public static final String MOB_AN_MTT_CTT = "mobAnMttCtt";
    /**
     * Holds the same string as MOB_AN_MTT_CTT on the line above; despite the different constant
     * name, it does not add a new key.
     */
    public static final String MOB_AN_MTT_BODY = "mobAnMttCtt";
    public static final String CHARGE_MEAN_INF = "chargeMeanInf";
    public static final String APLC_MENU_ID = "aplcMenuId";
    public static final String CRD_KND = "crdKnd";
    public static final String STT_CRD_PSWD = "sttCrdPswd";
    public static final String AUTO_CHARG_UPD_TRY = "autoChargUpdTry";
    public static final String DPMTP_CHARG_USE_YN = "dpmtpChargUseYn";
    public static final String ALL_DELETE_YN = "allDeleteYn";
    public static final String CHIP_SUBT_AMT = "chipSubtAmt";
    public static final String CHIP_SUBT_YN = "chipSubtYn";
    public static final String PRGST_YN = "prgstYn";
    public static final String APP_CTFCT_RSLT_CD = "appCtfctRsltCd";
    public static final String TRSM_TCC_MOB_DV_CD = "trsmTccMobDvCd";
    public static final String PCHS_TYP_CD = "pchsTypCd";
    public static final String TX_DATA = "txData";
    /**
     * LOCA_TCNO, LOCA_CSBE_CDNO, LOCA_VDT_KEY_V and LOCA_AK_DTTI near the end hold the same four
     * strings as this constant and the three after it, so each pair is interchangeable.
     */
    public static final String TCNO = "tcno";
    public static final String CSBE_CDNO = "csbeCdno";
    public static final String VDT_KEY_V = "vdtKeyV";
    public static final String AK_DTTI = "akDtti";
    public static final String PRE_TR_NT_SAM = "preTrNtSam";
    public static final String PRE_EF_PURSE = "preEfPurse";
    public static final String CMPRG_MCHT_ID = "cmprgMchtId";
    public static final String CMPRG_SRVC_ID = "cmprgSrvcId";
    public static final String CMPRG_RSP_CD = "cmprgRspCd";
    public static final String CMPRG_RSP_MSG = "cmprgRspMsg";
    public static final String AUTO_STT_CTFCT_KEY_VL = "autoSttCtfctKeyVl";
    public static final String OCR_YN = "ocrYn";
    public static final String ORTR_ID = "ortrId";
    public static final String USER_CO_INFO = "userCoInfo";
    public static final String APLC_MENU_ODR_VL = "aplcMenuOdrVl";
    public static final String APLC_MENU_NM = "aplcMenuNm";
    public static final String CHARGMENU_MRKTG_TIT = "chargmenuMrktgTit";
    public static final String SMP_CHARG_REG_YN = "smpChargRegYn";
    public static final String BF_CHARG_AMT = "bfChargAmt";
    public static final String PROSS_RSP_CD = "prossRspCd";
    public static final String PROSS_RSP_MSG = "prossRspMsg";
    /**
     * LOG_MCHT_NM holds this same string; AUTO_CHARG_MCHT_FRNM_NM, OSP_MCHT_FRNM_NM and similar
     * are different keys.
     */
    public static final String MCHT_NM = "mchtNm";
    public static final String PNT_BAM = "pntBam";
    public static final String USE_PSB_PNT = "usePsbPnt";
    public static final String ORDR_NO = "ordrNo";
    public static final String PNT_USE_RV_YN = "pntUseRvYn";
    public static final String PNT_CTFCT_YN = "pntCtfctYn";
    public static final String APP_CTFCT_YN = "appCtfctYn";
    public static final String CPON_TR_NO = "cponTrNo";
    public static final String NOML_TR_YN = "nomlTrYn";
    public static final String CHP_CHARG_STS_CD = "chpChargStsCd";
    public static final String UNCF_TR_OC_DTTI = "uncfTrOcDtti";
    public static final String MCHT_NO_STGUP_YN = "mchtNoStgupYn";
    public static final String CHARGE_FEE_AMT = "chargeFeeAmt";
    public static final String MOB_TR_STS_CD = "mobTrStsCd";
    public static final String MOB_CRD_STS_CD = "mobCrdStsCd";
    public static final String SERVER_CERT = "serverCert";
    public static final String CDCO_KEY_VL = "cdcoKeyVl";
    public static final String STCO_KEY_VL = "stcoKeyVl";
    public static final String CTFCT_KEY_VL = "ctfctKeyVl";
    /**
     * Same string as the rwdMngNo instance field, available here without constructing an object.
     */
    public static final String RWD_MNG_NO = "rwdMngNo";
    public static final String TRSM_TR_RQST_AMT = "trsmTrRqstAmt";
    /**
     * The value has no trsm text, unlike its neighbours TRSM_TR_RQST_AMT and TRSM_GIFT_FEE_AMT,
     * and it equals the string of GIFT_RQST_AMT. Reading with this constant therefore returns
     * whatever was written under GIFT_RQST_AMT.
     */
    public static final String TRSM_GIFT_RQST_AMT = "giftRqstAmt";
    public static final String TRSM_GIFT_FEE_AMT = "trsmGiftFeeAmt";
    public static final String TRSM_TR_AMT = "trsmTrAmt";
    public static final String TR_BF_AMT = "trBfAmt";
    public static final String TR_AF_AMT = "trAfAmt";
    public static final String CRTG_ALG_CD = "crtgAlgCd";
    public static final String CRD_KEY_VER_VL = "crdKeyVerVl";
    /**
     * CRD_TRSEQ and CRD_TR_SEQ differ only in the case of one letter, crdTrseq against crdTrSeq,
     * and are separate keys.
     */
    public static final String CRD_TRSEQ = "crdTrseq";
    public static final String CRD_TR_SEQ = "crdTrSeq";
    public static final String TR_APVL_STG_CD1 = "trApvlStgCd1";
    public static final String RCV_MSG = "rcvMsg";
    public static final String SAM_ID2 = "samId2";
    public static final String CNTR_PSAM_CRD_SEQ2 = "cntrPsamCrdSeq2";
    public static final String SAM_STS_CD2 = "samStsCd2";
    public static final String TR_APVL_STG_CD2 = "trApvlStgCd2";
    public static final String TR_APVL_STG_CD3 = "trApvlStgCd3";
    public static final String GIFT_MOB_TR_NO = "giftMobTrNo";
    public static final String PAY_MOB_TR_NO = "payMobTrNo";
    public static final String TRSM_CELNO = "trsmCelno";
    public static final String RCPRS = "rcprs";
    public static final String GIFT_RQST_MSG = "giftRqstMsg";
    public static final String GIFT_RQST_DTTI = "giftRqstDtti";
    /**
     * Same string as CELNO and START_CELNO, so it adds no new key.
     */
    public static final String GIFT_CELNO = "celno";
    public static final String RCV_CELNO = "rcvCelno";
    public static final String RCV_CSHB_CRDNO = "rcvCshbCrdno";
    public static final String GIFT_RQST_TR_STS_CD = "giftRqstTrStsCd";
    public static final String TRSM_GIFT_MSG = "trsmGiftMsg";
    public static final String TRRV_DV_CD = "trrvDvCd";
    public static final String GIFT_RQST_MNG_NO = "giftRqstMngNo";
    public static final String GIFT_BOX_DV_CD = "giftBoxDvCd";
    public static final String MOB_GIFT_TR_KND_CD = "mobGiftTrKndCd";
    public static final String SEA_STRT_DT = "seaStrtDt";
    public static final String SEA_END_DT = "seaEndDt";
    public static final String SEA_CNT = "seaCnt";
    public static final String GIFT_LIST_DV_CD = "giftListDvCd";
    public static final String CHP_STS_CD = "chpStsCd";
    public static final String GIFT_TR_DTTI = "giftTrDtti";
    public static final String GIFT_TR_AMT = "giftTrAmt";
    public static final String GIFT_TR_FEE = "giftTrFee";
    public static final String GIFT_TR_TELNO = "giftTrTelno";
    public static final String GIFT_TR_STS_CD = "giftTrStsCd";
    public static final String TR_MSG = "trMsg";
    public static final String PROSS_DV_CD = "prossDvCd";
    public static final String CRD_RNNO = "crdRnno";
    public static final String CHARG_MOB_TR_NO = "chargMobTrNo";
    /**
     * Same string as TRSM_GIFT_RQST_AMT, so both names share one entry.
     */
    public static final String GIFT_RQST_AMT = "giftRqstAmt";
    public static final String GIFT_FEE_AMT = "giftFeeAmt";
    public static final String GIFT_PAY_AMT = "giftPayAmt";
    public static final String PAY_RQST_AMT = "payRqstAmt";
    public static final String PAY_FEE_AMT = "payFeeAmt";
    public static final String CMPRG_RQST_AMT = "cmprgRqstAmt";
    /**
     * Same string as the cmprgGdsNm instance field at the top.
     */
    public static final String CMPRG_GDS_NM = "cmprgGdsNm";
    public static final String CMPRG_GDS_CD = "cmprgGdsCd";
    public static final String CMPRG_ORDR_NO = "cmprgOrdrNo";
    public static final String CMPRG_RQST_DTTI = "cmprgRqstDtti";
    public static final String CMPRG_TR_APRNO = "cmprgTrAprno";
    public static final String STT_SMS_CTFCT_VL = "sttSmsCtfctVl";
    /**
     * Same string as the mobFeeTyCd instance field at the top.
     */
    public static final String MOB_FEE_TY_CD = "mobFeeTyCd";
    public static final String PSAM_STS_CD2 = "psamStsCd2";
    public static final String MOB_PAY_TR_KND_CD = "mobPayTrKndCd";
    public static final String PAY_STT_AMT = "paySttAmt";
    /**
     * Same string as CMPRG_RQST_DTTI, so the PAY_ prefix changes only the constant name.
     */
    public static final String PAY_CMPRG_RQST_DTTI = "cmprgRqstDtti";
    public static final String CNCTR_QUE_DV_CD = "cnctrQueDvCd";
    public static final String CNCTR_YN = "cnctrYn";
    public static final String CRD_VER_CD = "crdVerCd";
    public static final String DPMTP_CNCTR_MNG_NO = "dpmtpCnctrMngNo";
    public static final String RCD_NO = "rcdNo";
    /**
     * These four keys are single short words, list, mode, code and msg, distinct from longer forms
     * such as RSP_CD and RSP_MSG, which are separate keys.
     */
    public static final String LIST = "list";
    public static final String MODE = "mode";
    public static final String CODE = "code";
    public static final String MSG = "msg";
    public static final String BNK_CD = "bnkCd";
    public static final String ACNO = "acno";
    public static final String DPOW = "dpow";
    public static final String RPM_RQST_AMT = "rpmRqstAmt";
    public static final String RPM_FEE_AMT = "rpmFeeAmt";
    public static final String ACTL_RPM_AMT = "actlRpmAmt";
    public static final String CRD_GPRTP_CD = "crdGprtpCd";
    public static final String RPM_RSON_CD = "rpmRsonCd";
    public static final String CRDNO_CRT_RNNO_VL = "crdnoCrtRnnoVl";
    public static final String RPM_MOB_TR_NO = "rpmMobTrNo";
    public static final String RPM_RECY_TR_EXSC_YN = "rpmRecyTrExscYn";
    public static final String CHARG_RECY_TR_EXSC_YN = "chargRecyTrExscYn";
    public static final String RECY_CHARG_YN = "recyChargYn";
    public static final String ALL_STPL_AG_YN = "allStplAgYn";
    public static final String MOB_RPM_RSON_CD = "mobRpmRsonCd";
    public static final String RPM_PSB_AMT = "rpmPsbAmt";
    public static final String RPM_PSB_YN = "rpmPsbYn";
    public static final String RPM_IMP_AMT = "rpmImpAmt";
    public static final String RPM_STS_CD = "rpmStsCd";
    public static final String RPM_AMT = "rpmAmt";
    public static final String RPM_AMT_SCTN_DV_CD = "rpmAmtSctnDvCd";
    public static final String USR_CI = "usrCi";
    public static final String USR_DI = "usrDi";
    public static final String CTFCT_TR_DV_CD = "ctfctTrDvCd";
    public static final String USR_EML = "usrEml";
    public static final String LS_PSWD = "lsPswd";
    public static final String UICC = "uicc";
    public static final String LS_DV_CD = "lsDvCd";
    /**
     * CODE_01 to CODE_04 are two-character, zero-padded code values rather than field names.
     * String comparison is exact, so "1".equals(CODE_01) is false even though
     * Integer.parseInt(CODE_01) gives 1.
     */
    public static final String CODE_01 = "01";
    public static final String CODE_02 = "02";
    public static final String CODE_03 = "03";
    public static final String CODE_04 = "04";
    public static final String BALANCE = "balance";
    public static final String BALNCE_DTTI = "balnceDtti";
    /**
     * Same string as INQ_DV_CD, so the BAL_ prefix is only in the constant name.
     */
    public static final String BAL_INQ_DV_CD = "inqDvCd";
    /**
     * Same string as ZONE_CD. ZONE_CD_NM holds zoneCdNm and ZONE_NM holds zoneNm, which are two
     * different keys.
     */
    public static final String MCHT_ZONE_CD = "zoneCd";
    public static final String ZONE_CD_NM = "zoneCdNm";
    public static final String RADI = "radi";
    /**
     * ROUT_GPS_LOGI and ROUT_GPS_LATI hold the same strings as this pair, while GPS_LOGI_VL and
     * GPS_LATI_VL add a suffix and are separate keys.
     */
    public static final String GPS_LOGI = "gpsLogi";
    public static final String GPS_LATI = "gpsLati";
    public static final String BASADDR = "basaddr";
    public static final String DTADDR = "dtaddr";
    public static final String MCHT_TELNO = "mchtTelno";
    public static final String SVRCDV_CD = "svrcdvCd";
    /**
     * The MOB_BAL_ keys and the BAL_ keys just after them are distinct strings, mobBalEvt against
     * balEvt and so on, so data under one set is not read through the other.
     */
    public static final String MOB_LOG_PURCHAS = "mobLogPurchas";
    public static final String MOB_BAL_EVT = "mobBalEvt";
    public static final String MOB_BAL_PRE = "mobBalPre";
    public static final String MOB_BAL_POST = "mobBalPost";
    public static final String BAL_EVT = "balEvt";
    public static final String BAL_PRE = "balPre";
    public static final String BAL_POST = "balPost";
    public static final String CRT_DATE = "crtDate";
    /**
     * Same string as MCHT_NM, so it is another name for that key.
     */
    public static final String LOG_MCHT_NM = "mchtNm";
    public static final String SRVC_DV_CD = "srvcDvCd";
    public static final String TR_NO = "trNo";
    public static final String TR_YN = "trYn";
    public static final String TRT = "trt";
    public static final String EMPTY = "";
    public static final String MEMBER_CARD_NUM = "memberCardNum";
    public static final String DFR1_CHARG_LIMIT_AMT = "dfr1ChargLimitAmt";
    public static final String D1_CHARG_LIMIT_AMT = "d1ChargLimitAmt";
    public static final String D1_TOT_CHARG_LIMIT_BAM = "d1TotChargLimitBam";
    public static final String B1M_CHARG_LIMIT_AMT = "b1mChargLimitAmt";
    public static final String B1M_TOT_CHARG_LIMIT_BAM = "b1mTotChargLimitBam";
    public static final String D1_LT_CHARG_LIMIT_AMT = "d1LtChargLimitAmt";
    public static final String D1_LT_CHARG_LIMIT_BAM = "d1LtChargLimitBam";
    public static final String B1M_MLS_CHARG_LIMIT_AMT = "b1mMlsChargLimitAmt";
    public static final String B1M_MLS_CEL_CHARG_LIMIT_BAM = "b1mMlsCelChargLimitBam";
    public static final String B1M_MLS_CCRD_CHARG_LIMIT_BAM = "b1mMlsCcrdChargLimitBam";
    public static final String REQ_DSTR = "reqDstr";
    public static final String RES_DSTR = "resDstr";
    public static final String RES_DEXP = "resDexp";
    public static final String APYRES_DSTR = "apyresDstr";
    public static final String APYRES_DEXP = "apyresDexp";
    public static final String CPLS_SUBT_AMT = "cplsSubtAmt";
    public static final String RMN_MILEAGE_AMT = "rmnMileageAmt";
    public static final String MLG_ACU_AMT = "mlgAcuAmt";
    public static final String MLG_STT_CNT = "mlgSttCnt";
    public static final String ZONE_CD = "zoneCd";
    public static final String ZONE_NM = "zoneNm";
    public static final String CHARG_STD_AMT = "chargStdAmt";
    public static final String CHARG_VNP_AMT = "chargVnpAmt";
    public static final String FRG_ZONE_INFO_VO_LIST_CNT = "frgZoneInfoVoListCnt";
    public static final String FRG_ZONE_INFO_VO_LIST = "frgZoneInfoVoList";
    public static final String FRG_EPRID_TYPE = "frgEpridType";
    public static final String MOB_OPRS_GPRTP_CD = "mobOprsGprtpCd";
    public static final String FRG_GPRTP_CD = "frgGprtpCd";
    public static final String MOB_CRD_FML_DV = "mobCrdFmlDv";
    public static final String CSHB_MST_CRDNO = "cshbMstCrdno";
    public static final String MOB_CRD_FML_STS = "mobCrdFmlSts";
    public static final String FML_LIST = "fmlList";
    public static final String MOB_CRD_FML_PWD = "mobCrdFmlPwd";
    public static final String FML_CHARG_MTHD = "fmlChargMthd";
    public static final String FML_STD_AMT = "fmlStdAmt";
    public static final String FML_CHARG_AMT = "fmlChargAmt";
    /**
     * celNo with a capital N, so it is a different key from CELNO, START_CELNO and GIFT_CELNO,
     * which hold celno.
     */
    public static final String CEL_NO = "celNo";
    /**
     * BUS_VHCL_ID and BUS_ROUT_ID hold the same strings as VHCL_ID and ROUT_ID further down; the
     * bus text appears only in the constant names.
     */
    public static final String BUS_VHCL_ID = "vhclId";
    public static final String BUS_ROUT_ID = "routId";
    public static final String MOB_STTN_ID_VL = "mobSttnIdVl";
    public static final String GONC_GOFC_DV_CD = "goncGofcDvCd";
    public static final String GONFC_DOOR_DV_CD = "gonfcDoorDvCd";
    public static final String GONC_GOFC_DTL_DV_CD = "goncGofcDtlDvCd";
    public static final String GONFC_GOFC_DIST = "gonfcGofcDist";
    public static final String GONC_GOFC_DTL_INF_DV_CD = "goncGofcDtlInfDvCd";
    public static final String GONFC_DTTI = "gonfcDtti";
    /**
     * Same string as BEACON_CD; BEACON_ID and BEACON_NO are separate keys.
     */
    public static final String GONFC_BEACON_CD = "beaconCd";
    public static final String BEACON_ID = "beaconId";
    public static final String GOFB_CILK_UPT_YN = "gofbCilkUptYn";
    public static final String REG_YN = "regYn";
    public static final String REG_DV_YN = "regDvYn";
    public static final String BUS_TRML_MAC_VL = "busTrmlMacVl";
    public static final String BEACON_NO_LIST = "beaconNoList";
    public static final String BEACON_NO = "beaconNo";
    public static final String RSSI_DB = "rssiDb";
    public static final String BEACON_NO_DTTI_FIRST = "beaconNoDttiFirst";
    public static final String BEACON_NO_DTTI = "beaconNoDtti";
    public static final String BEACON_RCV_CNT = "beaconRcvCnt";
    public static final String BEACON_RSSI_DB_CNT = "beaconRssiDbCnt";
    public static final String STTN_ARV_DTTI = "sttnArvDtti";
    public static final String BUS_GONC_DTTI = "busGoncDtti";
    public static final String TRML_CD = "trmlCd";
    public static final String APP_PUSH_DV_CD = "appPushDvCd";
    public static final String TGLS_EXEC_YN = "tglsExecYn";
    public static final String BLUE_TOOTH_EXEC_YN = "blueToothExecYn";
    public static final String GONFC_LIST = "gonfcList";
    public static final String BLUE_TOOTH_ADDRESS = "blueToothAddress";
    public static final String DEVICE_NM = "deviceNm";
    public static final String UWB_ID = "uwbId";
    public static final String UWB_TRANS_DISTANCE_TIME = "uwbTransDistanceTime";
    public static final String ADVERTISING_DATA = "advertisingData";
    public static final String BEACON_NO_LAST = "beaconNoLast";
    public static final String BEACON_DTTI_LAST = "beaconDttiLast";
    public static final String UWB_DTTI_FIRST = "uwbDttiFirst";
    public static final String UWB_DTTI_LAST = "uwbDttiLast";
    public static final String CH_RCV_TELNO_LIST = "chRcvTelnoList";
    public static final String CH_RCV_TELNO = "chRcvTelno";
    public static final String RCPRS_NIKNM = "rcprsNiknm";
    public static final String SAFE_RTNH_NIKNM = "safeRtnhNiknm";
    public static final String BS_ADDR = "bsAddr";
    public static final String DT_ADDR = "dtAddr";
    public static final String GPS_LOGI_VL = "gpsLogiVl";
    public static final String GPS_LATI_VL = "gpsLatiVl";
    /**
     * STGUP_SAFE_RTNH_SRVC_STRT_HR and STGUP_SAFE_RTNH_SRVC_END_HR near the end hold the same
     * strings as this pair.
     */
    public static final String SAFE_RTNH_SRVC_STRT_HR = "safeRtnhSrvcStrtHr";
    public static final String SAFE_RTNH_SRVC_END_HR = "safeRtnhSrvcEndHr";
    public static final String SAFE_RTNH_SRCV_YN = "safeRtnhSrcvYn";
    public static final String VHCL_ID = "vhclId";
    public static final String ROUT_ID = "routId";
    public static final String LDTI_LOGI_LIST = "ldtiLogiList";
    public static final String ROUT_GPS_LOGI = "gpsLogi";
    public static final String ROUT_GPS_LATI = "gpsLati";
    public static final String SETKT_PRC_IZ_LIST = "setktPrcIzList";
    public static final String FST_CRT_DATE = "fstCrtDate";
    public static final String EPRID_TYPE = "epridType";
    public static final String SETKT_PRC_LIST_CNT = "setktPrcListCnt";
    public static final String SETKT_PRC_LIST = "setktPrcList";
    public static final String SETKT_TR_TYP_CD = "setktTrTypCd";
    public static final String SETKT_PRC_DTTI = "setktPrcDtti";
    public static final String SETKT_NM = "setktNm";
    public static final String D_EXP = "dExp";
    public static final String ROUT_NM = "routNm";

    public static final String SIGN3 = "sign3";
    public static final String PRC_DT = "prcDt";
    public static final String ID_EP = "idEp";
    public static final String CR = "cr";

    public static final String KEY_NO = "keyNo";
    public static final String APPEND_RECORD_SVC_DV = "appendRecordSvcDv";
    public static final String APDU_HEADER = "apduHeader";
    public static final String SIGN_DATA_LENGTH = "signDataLength";
    public static final String SIGN_DATA = "signData";
    public static final String PLST_CRD_YN = "plstCrdYn";

    public static final String RTRY_PRC = "rtryPrc";
    /**
     * CHP_AM_INC_YN and CHP_AMT_INC_YN differ by a single letter in their values, chpAmIncYn
     * against chpAmtIncYn, and do not share an entry.
     */
    public static final String CHP_AM_INC_YN = "chpAmIncYn";
    public static final String CHP_AMT_INC_YN = "chpAmtIncYn";
    /**
     * The genl, auto, dpm and chcrd groups below share suffixes such as FeeCalTypCd, FeeRddnStdCd
     * and FeeRddnLen, so prefix plus suffix rebuilds those keys: "auto" + "FeeRddnLen" equals
     * AUTO_FEE_RDDN_LEN. The merchant-number key follows another shape in the genl group, where
     * the value is genlSttMchtNo.
     */
    public static final String GENL_FEE_CAL_TYP_CD = "genlFeeCalTypCd";
    public static final String GENL_FEE_INF = "genlFeeInf";
    public static final String AUTO_FEE_INF = "autoFeeInf";
    public static final String CHCRD_FEE_INF = "chcrdFeeInf";
    public static final String GENL_STT_USE_YN = "genlSttUseYn";
    public static final String GENL_STT_MCHT_NO = "genlSttMchtNo";
    public static final String GENL_FEE_RDDN_STD_CD = "genlFeeRddnStdCd";
    public static final String GENL_FEE_RDDN_LEN = "genlFeeRddnLen";
    public static final String AUTO_MCHT_NO = "autoMchtNo";
    public static final String AUTO_FEE_CAL_TYP_CD = "autoFeeCalTypCd";
    public static final String AUTO_FEE_RDDN_STD_CD = "autoFeeRddnStdCd";
    public static final String AUTO_FEE_RDDN_LEN = "autoFeeRddnLen";
    public static final String DPM_STT_USE_YN = "dpmSttUseYn";
    public static final String DPM_MCHT_NO = "dpmMchtNo";
    public static final String DPM_FEE_CAL_TYP_CD = "dpmFeeCalTypCd";
    public static final String DPM_FEE_INF = "dpmFeeInf";
    public static final String DPM_FEE_RDDN_STD_CD = "dpmFeeRddnStdCd";
    public static final String DPM_FEE_RDDN_LEN = "dpmFeeRddnLen";
    public static final String DPM_LIMIT_AMT = "dpmLimitAmt";
    public static final String CHCRD_STT_USE_YN = "chcrdSttUseYn";
    public static final String CHCRD_MCHT_NO = "chcrdMchtNo";
    public static final String CHCRD_FEE_CAL_TYP_CD = "chcrdFeeCalTypCd";
    /**
     * Same string as CHCRD_FEE_INF, so both names reach one entry.
     */
    public static final String CHCRD_STT_FEE_INF = "chcrdFeeInf";
    public static final String CHCRD_FEE_RDDN_STD_CD = "chcrdFeeRddnStdCd";
    public static final String CHCRD_FEE_RDDN_LEN = "chcrdFeeRddnLen";
    public static final String REF_FEE_AMT = "refFeeAmt";
    public static final String REF_OVER_FEE_AMT = "refOverFeeAmt";
    public static final String REF_OVER_FEE_RATE = "refOverFeeRate";
    /**
     * Same string as the feeOcDvCd instance field at the top.
     */
    public static final String FEE_OC_DV_CD = "feeOcDvCd";
    public static final String AUTO_STT_USE_YN = "autoSttUseYn";
    public static final String CH_COLO_VL = "chColoVl";
    public static final String BF_STT_INF_YN = "bfSttInfYn";
    public static final String BF_CHARG_RQST_AMT = "bfChargRqstAmt";
    public static final String BF_STT_FEE_AMT = "bfSttFeeAmt";
    public static final String BF_STT_INF_CTT = "bfSttInfCtt";
    public static final String INET_PAY_TR_PRG_YN = "inetPayTrPrgYn";
    public static final String GIFT_RQST_RCV_YN = "giftRqstRcvYn";
    public static final String GIFT_RCV_YN = "giftRcvYn";
    /**
     * Same string as INDCT_REQ_STS_CD, so the GIFT_ prefix appears only in the constant name.
     */
    public static final String GIFT_INDCT_REQ_STS_CD = "indctReqStsCd";

    public static final String LTMBS_REG_YN = "ltmbsRegYn";
    public static final String RECY_CHARG_EXSC_YN = "recyChargExscYn";

    public static final String AUTO_CHARG_STGUP_YN = "autoChargStgupYn";

    public static final String AUTO_CHARG_MEAN = "autoChargMean";
    public static final String AUTO_CHARG_MCHT_NO = "autoChargMchtNo";
    public static final String AUTO_CHARG_CDCO_KEY_VL = "autoChargCdcoKeyVl";
    public static final String AUTO_CHARG_FEE_INF = "autoChargFeeInf";
    public static final String AUTO_CHARG_DLM_AMT = "autoChargDlmAmt";
    public static final String AUTO_CHARG_MCHT_FRNM_NM = "autoChargMchtFrnmNm";

    public static final String LS_ROB_SRVC_YN = "lsRobSrvcYn";
    public static final String LS_ROB_RPRT_YN = "lsRobRprtYn";
    public static final String RPM_PROSS_YN = "rpmProssYn";
    public static final String LS_ROB_SRVC_NTRY_REQ_CMPT_DT = "lsRobSrvcNtryReqCmptDt";
    public static final String LS_ROB_SRVC_NTRY_PSB_YN = "lsRobSrvcNtryPsbYn";

    public static final String EVNT_RWD_SND_YN = "evntRwdSndYn";
    public static final String EVNT_NM = "evntNm";
    public static final String OSP_YN = "ospYn";
    public static final String DSC_TYP_UPT_REQ_PSB_YN = "dscTypUptReqPsbYn";

    public static final String MNL_LIMIT_RSTN_PSB_YN = "mnlLimitRstnPsbYn";
    public static final String AUTO_LIMIT_RSTN_PSB_YN = "autoLimitRstnPsbYn";
    public static final String DPM_CRD_REG_YN = "dpmCrdRegYn";
    public static final String MOB_TRML_OWN_DV_CD = "mobTrmlOwnDvCd";
    public static final String OSP_MCHT_FRNM_NM = "ospMchtFrnmNm";

    /**
     * The value repeats the constant name in upper case, unlike the camelCase keys around it, so a
     * comparison must use these exact capitals.
     */
    public static final String LODING = "LODING";

    public static final String NCMPT_TR_EXSC_YN = "ncmptTrExscYn";
    public static final String STMP_NTRY_YN = "stmpNtryYn";
    public static final String EVENT_POP_UP_YN = "eventPopUpYn";
    public static final String EVENT_POP_UP_AMT = "eventPopUpAmt";

    public static final String DPM_LIMIT_STD_AMT = "dpmLimitStdAmt";
    public static final String AUTO_LIMIT_RSTN_PRGST_YN = "autoLimitRstnPrgstYn";
    public static final String MORN_LIMIT_RSTN_PRGST_YN = "mornLimitRstnPrgstYn";

    public static final String DPM_CDCO_KEY_VL = "dpmCdcoKeyVl";
    public static final String DPM_MCHT_FRNM_NM = "dpmMchtFrnmNm";
    /**
     * The seven CB_TERMS keys carry their digit in the middle: "cbTerms" + 4 + "Str" equals
     * CB_TERMS4_STR.
     */
    public static final String CB_TERMS1_STR = "cbTerms1Str";
    public static final String CB_TERMS2_STR = "cbTerms2Str";
    public static final String CB_TERMS3_STR = "cbTerms3Str";
    public static final String CB_TERMS4_STR = "cbTerms4Str";
    public static final String CB_TERMS5_STR = "cbTerms5Str";
    public static final String CB_TERMS6_STR = "cbTerms6Str";
    public static final String CB_TERMS7_STR = "cbTerms7Str";
    public static final String TMON_TAMT = "tmonTamt";
    public static final String BEM_TAMT = "bemTamt";
    public static final String BEM_VS_TAMT = "bemVsTamt";
    public static final String TAMT_INC_YN = "tamtIncYn";
    public static final String TMON_CHARG_TAMT = "tmonChargTamt";
    public static final String BEM_CHARG_TAMT = "bemChargTamt";
    public static final String BEM_VS_CHARG_TAMT = "bemVsChargTamt";
    public static final String CHARG_TAMT_INC_YN = "chargTamtIncYn";
    public static final String EVNT_TAMT_INC_YN = "evntTamtIncYn";
    public static final String TMON_EVNT_TAMT = "tmonEvntTamt";
    public static final String BEM_EVNT_TAMT = "bemEvntTamt";
    public static final String BEM_VS_EVNT_TAMT = "bemVsEvntTamt";

    public static final String TMON_RECS_AMT = "tmonRecsAmt";
    public static final String TR_LCLS_CD = "trLclsCd";
    public static final String TR_SCLS_CD = "trSclsCd";
    public static final String TR_USEPL_NM = "trUseplNm";
    public static final String RCV_CELNO_ENC = "rcvCelnoEnc";
    public static final String T_PAGE_CNT = "tPageCnt";
    public static final String TERM = "term";
    public static final String THIS_MONTH = "thisMonth";
    public static final String SELECT_SEARCH_YN = "selectSearchYn";
    /**
     * Same string as SELECT_SEARCH_YN on the line above, so both names reach the same entry.
     */
    public static final String HISTORY_SELECT_SEARCH_YN = "selectSearchYn";

    /**
     * Fixed four-digit code values, compared as text; "4101" matches CODE_4101 but " 4101" or an
     * integer 4101 does not equal it through String.equals.
     */
    public static final String CODE_4101 = "4101";
    public static final String CODE_4102 = "4102";
    public static final String CODE_4103 = "4103";

    public static final String NFC_SERVICE_YN = "nfcServiceYn";
    public static final String NFC_SERVICE_PLST_CARD_NO = "nfcServicePlstCardNo";
    public static final String NFC_CSHB_CRD_DV_CD = "cshbCrdDvCd";
    public static final String HSM_MOB_SEQ = "hsmMobSeq";
    /**
     * Ends in upper-case YN, unlike the many keys ending in Yn, so a lookup under resultYn misses
     * this entry.
     */
    public static final String RESULT_YN = "resultYN";
    public static final String VRFC_TEST_YN = "vrfcTestYn";
    public static final String GIFT_YN = "giftYn";
    public static final String GIFT_MSG = "giftMsg";
    public static final String VLD_DTTI = "vldDtti";
    public static final String RCV_NM = "rcvNm";
    public static final String MOB_ERR_LOG_LIST = "mobErrLogList";
    public static final String MOB_ERR_REG_DTTI = "mobErrRegDtti";
    public static final String MOB_ERR_CTT = "mobErrCtt";
    public static final String LEAVE_RSON_CD = "leaveRsonCd";
    public static final String LEAVE_RSON_DESC = "leaveRsonDesc";
    public static final String USIM_RBAM = "usimRbam";
    public static final String MBR_LEAVE_RQST_DV_CD = "mbrLeaveRqstDvCd";
    public static final String MBR_LEAVE_REQ_CD = "mbrLeaveReqCd";
    public static final String MBR_LEAVE_REQ_RSON = "mbrLeaveReqRson";
    public static final String HCE_RBAM = "hceRbam";
    /**
     * MRKTG_REG_AGE_UNR14_AG near the end holds this same string; REG_AGE_UNR14_AG_DTTI is a
     * separate key.
     */
    public static final String REG_AGE_UNR14_AG = "regAgeUnr14Ag";

    public static final String REG_AGE_UNR14_AG_DTTI = "regAgeUnr14AgDtti";
    public static final String WFCRD_REG_DT = "wfcrdRegDt";
    public static final String WFCRD_OPRS_NM = "wfcrdOprsNm";
    public static final String LAST_WF_CDIS_TGT_BRTH_DT = "lastWfCdisTgtBrthDt";
    public static final String CRDNO = "crdno";
    public static final String WF_CDIS_TGT_DV_CD = "wfCdisTgtDvCd";
    public static final String MOMRT_TY_CD = "momrtTyCd";
    public static final String DISBIT_GD_CD = "disbitGdCd";
    public static final String WFCRD_OPRS_CEL_NO = "wfcrdOprsCelNo";
    public static final String BIL_PLC = "bilPlc";
    public static final String WFCRD_OPRS_ZIPCD = "wfcrdOprsZipcd";
    public static final String WFCRD_OPRS_ADDR = "wfcrdOprsAddr";
    public static final String HOME_DTADDR = "homeDtaddr";
    public static final String WPC_ZIPCD = "wpcZipcd";
    public static final String WPC_ADDR = "wpcAddr";
    public static final String WPC_DTADDR = "wpcDtaddr";
    public static final String REQUEST_DV_CD = "requestDvCd";
    public static final String ID = "id";
    public static final String GD_NO = "gdNo";
    public static final String FML_NM = "fmlNm";
    public static final String REL = "rel";
    /**
     * Same string as MOB_USR_UICC_NO and START_MOB_USR_UICC_NO, giving that key a third name.
     */
    public static final String FML_MOB_USR_UICC_NO = "mobUsrUiccNo";
    public static final String MOB_MV_TCC_CD = "mobMvTccCd";
    public static final String REGISTER_YN = "registerYn";
    public static final String PAGE_NO = "pageNo";
    public static final String PAGE_DATA_CNT = "pageDataCnt";
    public static final String RECS_RECY_GIFT_YN = "recsRecyGiftYn";
    public static final String AC_OWN_DV_CD = "acOwnDvCd";
    public static final String TECRD_STPL_AG_DTTI = "tecrdStplAgDtti";
    public static final String RPM_RQST_CELNO = "rpmRqstCelno";
    public static final String RPS_IMG_MNG_NO = "rpsImgMngNo";

    public static final String CSHB_DV_CD = "cshbDvCd";
    public static final String LOCA_VT_CRDNO = "locaVtCrdno";
    public static final String LCP_DE_MDC = "lcpDeMdc";
    /**
     * These four LOCA_ constants repeat the strings of TCNO, CSBE_CDNO, VDT_KEY_V and AK_DTTI;
     * LOCA_VT_CRDNO and LCP_DE_MDC above them are keys of their own.
     */
    public static final String LOCA_TCNO = "tcno";
    public static final String LOCA_CSBE_CDNO = "csbeCdno";
    public static final String LOCA_VDT_KEY_V = "vdtKeyV";
    public static final String LOCA_AK_DTTI = "akDtti";
    public static final String RQST_DV_CD = "rqstDvCd";
    public static final String DPMTP_LIMIT_AMT = "dpmtpLimitAmt";
    public static final String RCV_CELNO_DEC = "rcvCelnoDec";
    public static final String DSPT_CELNO_DEC = "dsptCelnoDec";
    public static final String DATA_PROSS_DV_CD = "dataProssDvCd";
    /**
     * Same string as RCV_CELNO_ENC, while DSPT_CELNO_ENC on the next line carries the dspt text in
     * its value and is a different key.
     */
    public static final String DSPT_RCV_CELNO_ENC = "rcvCelnoEnc";
    public static final String DSPT_CELNO_ENC = "dsptCelnoEnc";
    public static final String CSHB_CRDNO_ENC = "cshbCrdnoEnc";
    public static final String DSPT_NM = "dsptNm";
    public static final String RSPRS_NM = "rsprsNm";
    public static final String ZONE_STGUP_DV_CD = "zoneStgupDvCd";
    public static final String STGUP_STTN_ID = "stgupSttnId";
    /**
     * Same strings as SAFE_RTNH_SRVC_STRT_HR and SAFE_RTNH_SRVC_END_HR, so the STGUP_ names add no
     * new keys.
     */
    public static final String STGUP_SAFE_RTNH_SRVC_STRT_HR = "safeRtnhSrvcStrtHr";
    public static final String STGUP_SAFE_RTNH_SRVC_END_HR = "safeRtnhSrvcEndHr";
    public static final String DSPT_TI = "dsptTi";
    public static final String DSPT_DT = "dsptDt";
    public static final String FROM_DSPT_DT = "fromDsptDt";
    public static final String TO_DSPT_DT = "toDsptDt";
    public static final String MRKTG_PUSH_RCV_AG = "mrktgPushRcvAg";
    public static final String MRKTG_EML_RCV_AG = "mrktgEmlRcvAg";
    public static final String MRKTG_ALIMTALK_RCV_AG = "mrktgAlimtalkRcvAg";
    public static final String MRKTG_SMS_RCV_AG = "mrktgSmsRcvAg";
    public static final String EML_ENC = "emlEnc";
    public static final String DPMTP_TR_IZ_INCS_CD = "dpmtpTrIzIncsCd";
    /**
     * Same string as REG_AGE_UNR14_AG, so both names reach one entry.
     */
    public static final String MRKTG_REG_AGE_UNR14_AG = "regAgeUnr14Ag";
    public static final String CONN_DV = "connDv";
    /**
     * The four QUERY_ values use lower case with underscores, from_date, to_date, page_no and
     * page_size, so they differ from the camelCase paging keys such as PAGE_NO and PAG_SZ.
     */
    public static final String QUERY_FROM_DATE = "from_date";
    public static final String QUERY_TO_DATE = "to_date";
    public static final String QUERY_PAGE_NO = "page_no";
    public static final String QUERY_PAGE_SIZE = "page_size";
    public static final String MBRS_MBR_STPL_AG_YN = "mbrsMbrStplAgYn";
    public static final String PSNL_INF_CLT_PURP_PRID_AG_YN = "psnlInfCltPurpPridAgYn";
    public static final String PSNL_INF_PROSS_CMSIN_AG_YN = "psnlInfProssCmsinAgYn";
    public static final String PSNL_INF_THPER_OFFR_AG_YN = "psnlInfThperOffrAgYn";
    public static final String STTR_AGNT_CI = "sttrAgntCi";
    public static final String SEAR_YEAR = "searYear";
    public static final String TR_LIST = "trList";
    public static final String USER_KEY = "userKey";
    public static final String UNCF_INQ_EXCD_YN = "uncfInqExcdYn";
    public static final String RQST_STPL_NO = "rqstStplNo";
    public static final String RQST_STPL_DV = "rqstStplDv";
    public static final String STPL_AG_RQST_LIST = "stplAgRqstList";
    public static final String APP_IRON_TOKEN = "appIronToken";
    public static final String VP_CRDNO = "vpCrdno";
    public static final String VP_CRD_VAL = "vpCrdVal";
    /**
     * Distinct from the etrChnlMchtNo key because of the vp prefix in the value, as are the other
     * VP_ keys in this group.
     */
    public static final String VP_ETR_CHNL_MCHT_NO = "vpEtrChnlMchtNo";
    public static final String VP_SRVC_DV = "vpSrvcDv";
}

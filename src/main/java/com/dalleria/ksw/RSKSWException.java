package com.dalleria.ksw;

import com.dalleria.crypto.KSPkcs5;
import com.dalleria.crypto.ReqInfoBean;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class RSKSWException extends Exception {
	private static final long serialVersionUID = 1L;

	/** 성공. */
	public static final int RSKSW_SUCCESS                               = 0;
	
	/** 내부 에러. */
	public static final int RSKSW_ERR                                      = -8000;
	/** java에서 메모리 할당 에러. */
	public static final int RSKSW_ERR_MALLOC_FAILED                        = -8001;
	/** 잘못된 입력. */
	public static final int RSKSW_ERR_INVALID_INPUT                        = -8002;
	/** 고유번호를 구하는 것을 실패함. */
	public static final int RSKSW_ERR_GET_UNIQUE_ID_FAILED                 = -8003;
	/** 크립토 파일이 없음. */
	public static final int RSKSW_ERR_CRYPTO_FILE_NOT_EXIST                = -8004;
	/** Library Path를 구하는 것을 실패함. */
	public static final int RSKSW_ERR_GETLIBPATH_FAILED                    = -8005;
	/** Library Path가 너무 긺. */
	public static final int RSKSW_ERR_LIBPATH_TOO_LONG                     = -8006;
	/** 자체점검을 하는데 실패함. */
	public static final int RSKSW_ERR_SELFTEST_FAILED                      = -8007;
	/** 버퍼가 overflow가 됨. */
	public static final int RSKSW_ERR_BUFFER_OVERFLOW                      = -8008;
	/** input-output error, 즉 파일에 접근하는 과정에서 에러가 발생함. */
	public static final int RSKSW_ERR_IO                                   = -8009;
	/** 라이선스 오류. */
	public static final int RSKSW_ERR_LICENSE_CHECK_FAILED                 = -8010;
	/** 이중 라이선스 오류. */
	public static final int RSKSW_ERR_LICENSE_DBLCHECK_FAILED              = -8011;
	/** 라이선스 내부 옵션 오류. */
	public static final int RSKSW_ERR_LICENSE_WRONG_OPTIONS                = -8012;
	/** 라이선스에서 허용되지 않은 함수 실행 오류. */
	public static final int RSKSW_ERR_LICENSE_NOTALLOWED_FUNC              = -8013;
	/** 크립토를 실행하는데 오류가 발생함 */
	public static final int RSKSW_ERR_EXECUTE_CRYPTO_FAILED   = -8025;

	/** 크립토를 메모리에 로딩하는 것을 실패함. */
	public static final int RSKSW_ERR_LOAD_CRYPTO_FAILED       = -8021;
	/** KSWJNI를 로딩하는 것을 실패함. */
	public static final int RSKSW_ERR_LOAD_KSWJNI_FAILED       = -8022;
	/** 크립토의 자체점검을 실패함. */
	public static final int RSKSW_ERR_SELFTEST_CRYPTO_FAILED   = -8023;
	/** KSWJNI의 자체점검을 실패함. */
	public static final int RSKSW_ERR_SELFTEST_KSWJNI_FAILED   = -8024;

	/** Host 주소 변환 과정에서 오류. */
	public static final int RSKSW_ERR_SOCK_GETADDR_FAILED      = -8031;
	/** 소켓 생성 실패. */
	public static final int RSKSW_ERR_SOCK_CREATE_FAILED       = -8032;
	/** Host로 접속을 시도하는 과정에서 연결에 실패. */
	public static final int RSKSW_ERR_SOCK_CONNECT_FAILED     = -8033;
	/** Host로 접속을 시도하는 과정에서 Timeout이 발생. */
	public static final int RSKSW_ERR_SOCK_TIMEOUT             = -8034;
	/** 소켓 의 옵션을 구하는 과정에서 오류. */
	public static final int RSKSW_ERR_SOCK_GETSOCKOPT_FAILED   = -8035;
	/** 소켓에서 수신된 데이터를 기다리는 과정 에서 오류. */
	public static final int RSKSW_ERR_SOCK_SELECT_FAILED       = -8036;
	/** 소켓 fd 설정 오류. */
	public static final int RSKSW_ERR_SOCK_SETFD_FAILED        = -8037;
	/** 소켓에서 데이터를 수신하는 과정에서 오류. */
	public static final int RSKSW_ERR_SOCK_RECV_FAILED         = -8038;
	/** 소켓으로 데이터를 전송하는 과정에서 오류. */
	public static final int RSKSW_ERR_SOCK_SEND_FAILED         = -8039;
	/** 소켓 Buffer Overflow 발생. */
	public static final int RSKSW_ERR_SOCK_BUFFER_OVERFLOW     = -8040;
	/** 잘못된 Certificate. */
	public static final int RSKSW_ERR_INVALID_CERT             = -8041;
	/** 잘못된 Private Key. */
	public static final int RSKSW_ERR_INVALID_KEY              = -8042;
	/** Private Key Destroy 오류. */
	public static final int RSKSW_ERR_DELETE_KEY_FAILED        = -8053;
	/** Certificate Destroy 오류. */
	public static final int RSKSW_ERR_DELETE_CERT_FAILED       = -8052;

	
	/** BIO 구 모듈 E1_IS_NULL */
	public static final int RSKSW_ERR_BIO_E1_IS_NULL              = -8071;
	/** BIO 구 모듈 FAIL_TO_SAVE_E1 */
	public static final int RSKSW_ERR_BIO_FAIL_TO_SAVE_E1              = -8072;
	/** BIO 구 모듈 FAIL_TO_DELETE_E1 */
	public static final int RSKSW_ERR_BIO_FAIL_TO_DELETE_E1              = -8073;
	/** BIO 구 모듈 GET_RAND_FAIL */
	public static final int RSKSW_ERR_BIO_GET_RAND_FAIL              = -8074;
	/** BIO 구 모듈 INVALID_E1 */
	public static final int RSKSW_ERR_BIO_INVALID_E1              = -8075;
	/** BIO 구 모듈 NOT_SUPPORTED_IN_DEFAULT_KEY_TYPE */
	public static final int RSKSW_ERR_BIO_NOT_SUPPORTED_IN_DEFAULT_KEY_TYPE              = -8076;
	/** BIO 구 모듈 SHOULD_LEFT_1KEY */
	public static final int RSKSW_ERR_BIO_SHOULD_LEFT_1KEY              = -8077;
	/** BIO 구 모듈 NONEXIST_KEYTYPE */
	public static final int RSKSW_ERR_BIO_NONEXIST_KEYTYPE              = -8078;
	/** BIO 구 모듈 SHOULD_LEFT_DEFAULT_KEY */
	public static final int RSKSW_ERR_BIO_SHOULD_LEFT_DEFAULT_KEY              = -8079;
	
	/** 인증서 목록 조회 실패. */
	public static final int RSKSW_ERR_GET_CERTLIST_FAILED = -8062;
	/** 전화번호 조회 실패. */
	public static final int RSKSW_ERR_GET_PHONENUM_FAILED = -8061;
	/** 인증서를 저장하는 것을 실패. */
	public static final int RSKSW_ERR_SAVE_CERT_FAILED = -8051;
	/** 인증서를 업데이트 하는 것을 실패. */
	public static final int RSKSW_ERR_UPDATE_CERT_FAILED = -8054;
	
	/** WRAP 에러 */
	public static final int RSKSW_ERR_WRAP = -8500;
	/** 입력받은 비밀번호가 안맞음. */
	public static final int RSKSW_ERR_INVALID_PASSWORD = -8501;
	/** Random Number 생성 과정에서의 오류. */
	public static final int RSKSW_ERR_GET_RANDOM_FAILED = -8506;
	/** 비밀번호 변경 실패. */
	public static final int RSKSW_ERR_CHANGE_PASSWORD_FAILED = -8502;
	/** VID Random을 구하는 것을 실패. */
	public static final int RSKSW_ERR_GET_VIDRANDOM_FAILED = -8503;
	/** 자체 검증을 실패. */
	public static final int RSKSW_ERR_SELF_VERIFY_FAILED = -8504;
	/** CRL 검증 과정에서 인증서 검증을 실패. */
	public static final int RSKSW_ERR_CRL_VERIFY_FAILED = -8505;

	/** PKCS1 에러 */
	public static final int RSKSW_ERR_PKCS1 = -8100;
	/** 입력받은 키 타입이 잘못됨. */
	public static final int RSKSW_ERR_PKCS1_WRONG_KEY_TYPE = -8102;
	/** 너무 큰 정수. */
	public static final int RSKSW_ERR_PKCS1_TOO_LARGE_INTEGER = -8101;

	/** PKCS5 에러 */
	public static final int RSKSW_ERR_PKCS5 = -8120;
	/** 지원하지 않는 알고리즘. */
	public static final int RSKSW_ERR_PKCS5_NOT_SUPPORTED_ALGID = -8121;
	/** 잘못된 DER Type. */
	public static final int RSKSW_ERR_PKCS5_INVALID_DERTYPE = -8122;
	/** PKCS5 패딩 에러. */
	public static final int RSKSW_ERR_PKCS5_INVALID_PADDING = -8123;

	/** UTIL 에러 */
	public static final int RSKSW_ERR_UTIL = -8900;
	/** Base64 Encoding이 잘못됨. */
	public static final int RSKSW_ERR_BASE64_INVALID_FORMAT = -8901;
	/** Base64 Encoding이 실패한 경우. */
	public static final int RSKSW_ERR_BASE64_ENCODE_FAIL = -8902;
	/** Base64 Decoding이 실패한 경우. */
	public static final int RSKSW_ERR_BASE64_DECODE_FAIL = -8903;
	/** Hex Encoding이 잘못됨. */
	public static final int RSKSW_ERR_HEX_INVALID_FORMAT = -8904;
	/** Hex Encoding이 실패한 경우. */
	public static final int RSKSW_ERR_HEX_ENCODE_FAIL = -8905;
	/** Hex Decoding이 실패한 경우. */
	public static final int RSKSW_ERR_HEX_DECODE_FAIL = -8906;
	/** Encoding할때 지원하지 않는 인코딩인 경우 */
	public static final int RSKSW_ERR_UTIL_NOT_SUPPORTED_ENCODING = -8907;

	/** Password가 오래된 것과 새로운것이 같음. */
	public static final int RSKSW_ERR_PWD_SAME_OLD_N_NEW = -8910;
	/** Password가 너무 짧음. */
	public static final int RSKSW_ERR_PWD_SHORT_LENGTH = -8911;
	/** Password가 너무 알파벳이 없음. */
	public static final int RSKSW_ERR_PWD_NO_ALPHABET = -8912;
	/** Password가 너무 숫자가 없음. */
	public static final int RSKSW_ERR_PWD_NO_NUMERIC = -8913;
	/** Password가 특수키가 없음. */
	public static final int RSKSW_ERR_PWD_NO_SPECIAL_CHAR = -8914;
	/** Password에 사용할 수 없는 문자가 있음. */
	public static final int RSKSW_ERR_PWD_UNAVAILABLE_CHAR = -8915;
	/** MTranKey 관련 random number가 없음. */
	public static final int RSKSW_ERR_MTRANKEY_RANDOM_IS_NULL = -8922;
	/** MTranKey 관련 unwrap fail. */
	public static final int RSKSW_ERR_MTRANKEY_DECRYPT_FAILED = -8923;
	/** Invalid RSSecData */
	public static final int RSKSW_ERR_INVALID_RSSECDATA = -8921;
	
	/** ANDROID 관련 에러 */
	public static final int RSKSW_ERR_ANDROID = -8950;
	public static final int RSKSW_ERR_ANDROID_PERM_DENIAL = -8951;

	
	/** ASN1 모듈 오류. */
	public static final int RSKSW_ERR_ASN1              = -8210;
	/** ASN1 잘못된 길이. */
	public static final int RSKSW_ERR_ASN1_BAD_LENGTH       = -8211;
	/** ASN1 잘못된 데이터. */
	public static final int RSKSW_ERR_ASN1_BAD_DATA         = -8212;
	/** DER 모듈 오류. */
	public static final int RSKSW_ERR_DER                   = -8200;
	/** 잘못된 태그. */
	public static final int RSKSW_ERR_DER_INVALID_TAG       = -8201;
	/** 길이가 잘못됨. */
	public static final int RSKSW_ERR_DER_INVALID_LENGTH    = -8202;
	/** X509 모듈 오류. */
	public static final int RSKSW_ERR_X509                  = -8220;
	/** X509 잘못된 입력. */
	public static final int RSKSW_ERR_X509_INVALID_INPUT    = -8223;
	/** X509 지원되지 않음 인증서. */
	public static final int RSKSW_ERR_X509_UNSUPPORTED_CERT = -8225;
	/** X509 파싱에러. */
	public static final int RSKSW_ERR_X509_DECODE_ERROR     = -8226;
	
	
	/** SYM 모듈 오류. */
	public static final int RSKSW_ERR_SYM                   = -8300;
	/** SYM 복호화에러. */
	public static final int RSKSW_ERR_SYM_DEC_FAILED        = -8301;
	/** SYM padding에러. */
	public static final int RSKSW_ERR_SYM_WRONG_PADDING     = -8302;
	
	/** ASYM 모듈 오류. */
	public static final int RSKSW_ERR_ASYM                  = -8350;
	/** Sign fail. */
	public static final int RSKSW_ERR_SIGN_FAILED           = -8351;
	/** 전자봉투 실패. */
	public static final int RSKSW_ERR_ENVELOPE_FAILED   = -8352;

	/** KCDSA 관련 에러. - 입력값이 invalid */
	public static final int RSKSW_ERR_KCDSA_INVALID_PARAM = -8361;
	/** KCDSA 관련 에러. - 입력 데이터가 invalide. */
	public static final int RSKSW_ERR_KCDSA_INVALID_INPUT = -8362;
	/** KCDSA 관련 에러. - 공개키 미 인지. */
	public static final int RSKSW_ERR_KCDSA_INVALID_PUBKEY = -8363;
	/** KCDSA 관련 에러. - 개인키 미 인지. */
	public static final int RSKSW_ERR_KCDSA_INVALID_KEYPAIR = -8364;
	/** KCDSA 관련 에러. - 서명 검증 실패. */
	public static final int RSKSW_ERR_KCDSA_INVALID_SIGNATURE = -8365;

	
	/** PKCS7 에러 */
	public static final int RSKSW_ERR_PKCS7                     = -8140;
	/** 잘못된 알고리즘 */
	public static final int RSKSW_ERR_PKCS7_NOT_SUPPORTED_ALGID = -8141;
	/** 잘못된 인증서 */
	public static final int RSKSW_ERR_PKCS7_INVALID_CERT        = -8142;
	
	/** PKCS8 에러 */
	public static final int RSKSW_ERR_PKCS8                     = -8160;
	/** 지원하지 않는 OID */
	public static final int RSKSW_ERR_PKCS8_NOT_SUPPORTED_OID   = -8161;
	/** OID가 없음 */
	public static final int RSKSW_ERR_PKCS8_OID_NOT_EXIST       = -8162;

	/** PKCS10 에러 */
	public static final int RSKSW_ERR_PKCS10                     = -8180;
	/** 잘못된 데이터 */
	public static final int RSKSW_ERR_PKCS10_INVALID_INPUT       = -8181;
	/** 잘못된 옵션값 */
	public static final int RSKSW_ERR_PKCS10_INVALID_OPTVAL      = -8182;
	/** 맞지않는 키사이즈 */
	public static final int RSKSW_ERR_PKCS10_WRONG_KEY_SIZE      = -8183;
	/** OID가 없음 */
	public static final int RSKSW_ERR_PKCS10_OID_NOT_EXIST       = -8184;
	/** 지원하지 않는 OID */
	public static final int RSKSW_ERR_PKCS10_NOT_SUPPORTED_OID   = -8185;
	
	/** ICRP 에러 */
	public static final int RSKSW_ERR_ICRP                               = -8840;
	/** ICRP Import invalid cert */
	public static final int RSKSW_ERR_ICRP_IMPORT_INVALID_CERT           = -8841;
	/** ICRP Import invalid key */
	public static final int RSKSW_ERR_ICRP_IMPORT_INVALID_KEY            = -8842;
	/** ICRP Import invalid kmcert */
	public static final int RSKSW_ERR_ICRP_IMPORT_INVALID_KMCERT         = -8843;
	/** ICRP Import invalid kmkey */
	public static final int RSKSW_ERR_ICRP_IMPORT_INVALID_KMKEY          = -8844;
	/** ICRP Export invalid cert */
	public static final int RSKSW_ERR_ICRP_EXPORT_INVALID_CERT           = -8845;
	/** ICRP Export invalid key */
	public static final int RSKSW_ERR_ICRP_EXPORT_INVALID_KEY            = -8846;
	/** ICRP Export invalid kmcert */
	public static final int RSKSW_ERR_ICRP_EXPORT_INVALID_KMCERT         = -8847;
	/** ICRP Export invalid kmkey */
	public static final int RSKSW_ERR_ICRP_EXPORT_INVALID_KMKEY          = -8848;
	/** ICRP Export fail to decrypt */
	public static final int RSKSW_ERR_ICRP_EXPORT_FAIL_TO_DECRYPT        = -8849;
	
	/** CHE 에러 */
	public static final int RSKSW_ERR_CHE                         			 = -8800;
	/** 잘못된 서버 인증서 */
	public static final int RSKSW_ERR_CHE_INVALID_SERVERCERT      			 = -8801;
	/** 만료된 서버 인증서 */
	public static final int RSKSW_ERR_CHE_SERVERCERT_EXPIRED      			 = -8802;
	/** 만료된 CA 인증서 */
	public static final int RSKSW_ERR_CHE_CACERT_EXPIRED      				 = -8803;
	/** 서버인증서 업데이트 필요 */
	public static final int RSKSW_ERR_CHE_SERVERCERT_UPDATE      			 = -8804;
	/** bad mac value */
	public static final int RSKSW_ERR_CHE_BAD_MAC      			  			 = -8805;
	/** invalid certificate chain */
	public static final int RSKSW_ERR_CHE_CHAINVERIFY_FAIL      			 = -8806;
	/** invalid sid */
	public static final int RSKSW_ERR_CHE_INVALID_SID      			  		 = -8811;
	/** invalid key */
	public static final int RSKSW_ERR_CHE_INVALID_KEY		      			 = -8812;
	/** invalid iv */
	public static final int RSKSW_ERR_CHE_INVALID_IV					     = -8813;
	/** invalid mac */
	public static final int RSKSW_ERR_CHE_INVALID_MAC					     = -8814;
	/** get session id failed */
	public static final int RSKSW_ERR_CHE_GETSID_FAILED					     = -8815;
	/** invalid format */
	public static final int RSKSW_ERR_CHE_INVALID_FORMAT					 = -8820;


	/** QR-Relay 에러 */
	public static final int RSKSW_ERR_QRRELAY                         		 = -8820;
	/** 카메라가 없음 */
	public static final int RSKSW_ERR_QRRELAY_CAMERA_NOTEXIST       		 = -8822;
	public static final int RSKSW_ERR_QRRELAY_WRONG_QRCODE      			 = -8823;
	public static final int RSKSW_ERR_QRRELAY_BACK_TO_PREV_STATE			 = -8824;
	public static final int RSKSW_ERR_QRRELAY_FAILTOCOMM      			 		 = -8825;
	public static final int RSKSW_ERR_QRRELAY_WRONG_SVRCERT      			 		 = -8826;
	public static final int RSKSW_ERR_QRRELAY_WRONG_DOMAIN			 		 = -8827;
	public static final int RSKSW_ERR_QRRELAY_TIMEOUT							= -8828;
	public static final int RSKSW_ERR_QRRELAY_NOT_TRUSTED_SVR					= -8829;
	public static final int RSKSW_ERR_QRRELAY_WRONG_CACERT						= -8830;
	public static final int RSKSW_ERR_QRRELAY_GET_KEYSTORE_FAILED       		 = -8836;
	public static final int RSKSW_ERR_QRRELAY_NOT_SUPPORTED_ENCODING       	 = -8835;
	public static final int RSKSW_ERR_QRRELAY_NOT_SUPPORTED_KEYSOTRE  		 = -8837;

	/** FINCERT 에러 */
	public static final int RSKSW_ERR_FINCERT                         		 = -8600;
	/** FINCERT 잘못된 파라메터 */
	public static final int RSKSW_ERR_FINCERT_INVALID_PARAM          		 = -8601;
	/** FINCERT 잘못된 JSON형식 */
	public static final int RSKSW_ERR_FINCERT_INVALID_JSON_FORMAT      = -8602;

	/** CMP 에러 */
	public static final int RSKSW_ERR_CMP                         			 = -8700;
	/** CMP 잘못된 타입 */
	public static final int RSKSW_ERR_CMP_INVALID_TYPE		         		 = -8701;
	/** CMP 오류메시지 Overflow */
	public static final int RSKSW_ERR_CMP_ERRBUF_OVERFLOW         			 = -8702;
	/** CMP 잘못된 태그 */
	public static final int RSKSW_ERR_CMP_INVALID_TAG	         		 = -8703;
	/** CMP 잘못된 길이값 */
	public static final int RSKSW_ERR_CMP_INVALID_LENGTH         = -8704;
	/* CMP Sign Failed */
	public static final int RSKSW_ERR_CMP_SIGN_FAILED           = -8705;
	/* CMP Invalid Clnt Nonce */
	public static final int RSKSW_ERR_CMP_CLNTNONCE_MISMATCH           = -8706;
	/* CMP Invalid Server Nonce */
	public static final int RSKSW_ERR_CMP_SRVRNONCE_MISMATCH           = -8707;
	/** 잘못된 Context  */
	public static final int RSKSW_ERR_CMP_INVALID_CONTEXT         		 = -8708;
	/** 잘못된 인증서 메모리 Set */
	public static final int RSKSW_ERR_CMP_INVALID_CERTMEM         		 = -8709;
	/** 잘못된 Requst ID */
	public static final int RSKSW_ERR_CMP_INVALID_CERTREQID         	 = -8710;
	/* CMP Message Not Supported */
	public static final int RSKSW_ERR_CMP_MSG_NOT_SUPPORTED          = -8711;
	/* CMP Invalid Status */
	public static final int RSKSW_ERR_CMP_INVALID_STATUS          = -8713;
	/* CMP 접속 실패*/
	public static final int RSKSW_ERR_CMP_CONNECT_FAIL             = -8714;
	/* CMP 데이터 전송실패*/
	public static final int RSKSW_ERR_CMP_SEND_FAIL               = -8715;
	/* CMP 데이터 수신 실패*/
	public static final int RSKSW_ERR_CMP_RECV_FAIL               = -8716;
	/* CMP Key 생성 실패*/
	public static final int RSKSW_ERR_CMP_KEYGENERATE_FAIL            = -8717;
	/* CMP 공개키 인코딩 실패*/
	public static final int RSKSW_ERR_CMP_PUBKEYENCODE_FAIL           = -8718;
	/* CMP 공개키 디코딩 실패*/
	public static final int RSKSW_ERR_CMP_PUBKEYDECODE_FAIL           = -8719;
	/* CMP 비밀키 인코딩 실패*/
	public static final int RSKSW_ERR_CMP_PRIKEYENCODE_FAIL           = -8720;
	/* CMP EME ENCRYPT 실패*/
	public static final int RSKSW_ERR_CMP_EME_ENCRYPT_FAIL           = -8721;
	/* CMP TBSCertDecode 실패*/
	public static final int RSKSW_ERR_CMP_TBSCERTDECODE_FAIL          = -8722;
	/* CMP User인증서 열기 실패*/
	public static final int RSKSW_ERR_CMP_USERCERTOPEN_FAIL         = -8723;
	/* CMP CA인증서 열기 실패*/
	public static final int RSKSW_ERR_CMP_CACERTOPEN_FAIL             = -8724;
	/* CMP 비밀키 디코딩 실패*/
	public static final int RSKSW_ERR_CMP_PRIKEYDECODE_FAIL           = -8725;
	/* CMP 서명 실패*/
	public static final int RSKSW_ERR_CMP_SIGN_FAIL           = -8726;
	/* CMP Desc CBC 실패 */
	public static final int RSKSW_ERR_CMP_DESCBC_FAIL           = -8727;
	/* CMP 잘못된 OPTMSG*/
	public static final int RSKSW_ERR_CMP_INVALID_OPTMSG           = -8728;
	/* CMP 잘못된 OPTVAL*/
	public static final int RSKSW_ERR_CMP_INVALID_OPTVAL           = -8729;
	/* CMP BLOCK ENCRYPT 실패 */
	public static final int RSKSW_ERR_CMP_BLOCKENCRYPT_FAIL		= -8730;
	/* CMP BLOCK DECRYPT 실패 */
	public static final int RSKSW_ERR_CMP_BLOCKDECRYPT_FAIL		= -8731;
	/* CMP CIPHER INIT 실패 */
	public static final int RSKSW_ERR_CMP_CIPHERINIT_FAIL		= -8732;
	/* CMP CIPHER UPDATE 실패 */
	public static final int RSKSW_ERR_CMP_CIPHERUPDATE_FAIL		= -8733;
	/* CMP CIPHER FINAL 실패 */
	public static final int RSKSW_ERR_CMP_CIPHERFINAL_FAIL		= -8734;
	/* CMP NONEXIST USERCERT */
	public static final int RSKSW_ERR_CMP_NONEXIST_USERCERT	= -8751;
	/* CMP NONEXIST USERKEY */
	public static final int RSKSW_ERR_CMP_NONEXIST_USERKEY		= -8752;
	/* CMP NONEXIST KMCERT */
	public static final int RSKSW_ERR_CMP_NONEXIST_KMCERT		= -8753;
	/* CMP NONEXIST KMKEY */
	public static final int RSKSW_ERR_CMP_NONEXIST_KMKEY		= -8754;

	/* CMP PKIResponse Error */
	public static final int RSKSW_ERR_CMP_PKIERROR           = -8799;
	
	/** FM 에러 */
	public static final int RSKSW_ERR_FM							= -8860;
	/** FM File read fail */
	public static final int RSKSW_ERR_FM_FILE_READ_FAIL				= -8861;
	/** FM File not found */
	public static final int RSKSW_ERR_FM_FILE_NOTFOUND				= -8862;
	/** FM wrong header length */
	public static final int RSKSW_ERR_FM_WRONG_HEADER_LENGTH		= -8863;
	/** FM wrong header type */
	public static final int RSKSW_ERR_FM_WRONG_HEADER_TYPE			= -8864;
	/** FM wrong hash */
	public static final int RSKSW_ERR_FM_WRONG_HASH					= -8865;
	/** FM encrypt failed */
	public static final int RSKSW_ERR_FM_ENCRYPT_FAIL				= -8866;
	/** FM decrypt failed */
	public static final int RSKSW_ERR_FM_DECRYPT_FAIL				= -8867;
	/** FM file io failed */
	public static final int RSKSW_ERR_FM_FILE_IO_FAIL				= -8868;
	/** FM empty file */
	public static final int RSKSW_ERR_FM_EMPTY_FILE					= -8869;
	/** FM invalid padding */
	public static final int RSKSW_ERR_FM_INVALID_PADDING			= -8870;
	
	public static final int MAX_PATH_LEN = 64;
	public static final int CERT_SIZE_MAX = 2048;

	
	public int errorCode = 0;

	protected String message = "";

	public RSKSWException(Throwable e) {
		
		super(e);
	}

	public RSKSWException() {
		super();
		
		this.message = "";
	}

	public static final boolean IS_RSKSW_CMP_ERR(int xcode) {
		if((xcode < RSKSW_ERR_CMP) && (xcode > RSKSW_ERR_CHE)) {
			return true;
		}
		
		return false;
	}
	public RSKSWException(String message) {
		super(message);
		this.message = message;
	}

	public RSKSWException(int xcode) {
		this.message = "";
		this.errorCode = xcode;
	}

	public RSKSWException(int xcode, String xmessage) {
		this(xmessage);
		this.errorCode = xcode;
	}

	public String error2json()
	{
		JSONObject error = new JSONObject();
		
		try {
			RSKSWLog.d(KSPkcs5.decode(""), ReqInfoBean.decode("") + this.errorCode);

			RSKSWLog.d(KSPkcs5.decode(""), ReqInfoBean.decode("") + this.message);

			if(this.errorCode != 0) {
				error.put(KSPkcs5.decode(""), ((int) this.errorCode) );
			}

			if(this.message != null) {
				error.put(ReqInfoBean.decode(""), this.message);
			}
		} catch (JSONException e) {

			RSKSWLog.printStackTrace(e);
		}
		
		RSKSWLog.d(KSPkcs5.decode(""), ReqInfoBean.decode("") + error.toString());
		return error.toString();
		
	}

	
	@Override
	public String getMessage()
	{
		if(this.message==null)
			return super.getMessage();

		if(this.message.length()>0)
			return this.message;

		String result = "";
		
		switch (this.errorCode) {
			case RSKSW_ERR_CMP_CONNECT_FAIL:
			case RSKSW_ERR_PKCS7_NOT_SUPPORTED_ALGID:
			case RSKSW_ERR_BUFFER_OVERFLOW:
			case RSKSW_ERR:
			case RSKSW_ERR_ENVELOPE_FAILED:
			case RSKSW_ERR_SIGN_FAILED:
			case RSKSW_ERR_DELETE_KEY_FAILED:
			case RSKSW_ERR_DELETE_CERT_FAILED:
			case RSKSW_ERR_PWD_SHORT_LENGTH:
			case RSKSW_ERR_PWD_NO_ALPHABET:
			case RSKSW_ERR_PWD_NO_NUMERIC:
			case RSKSW_ERR_PWD_NO_SPECIAL_CHAR:
			case RSKSW_ERR_PWD_UNAVAILABLE_CHAR:
			case RSKSW_ERR_INVALID_PASSWORD:
			case RSKSW_ERR_GET_RANDOM_FAILED:
			case RSKSW_ERR_CRL_VERIFY_FAILED:
			case RSKSW_ERR_SELF_VERIFY_FAILED:
			case RSKSW_ERR_GET_VIDRANDOM_FAILED:
			case RSKSW_ERR_CHANGE_PASSWORD_FAILED:
					result += RSKSWUtils.getTranslator().TranslateKSExceptionErrorMessage(errorCode);
					break;

			default: {
				result += RSKSWUtils.getTranslator().TranslateKSExceptionErrorMessage(errorCode);
			
				{
					// replace the text with the matching constant's name, if any
					Field[] fields	= RSKSWException.class.getDeclaredFields();
					
					for(Field field : fields)
					{
						if(field == null)
							continue;
						
						try {
							if(ReqInfoBean.decode("").equals(field.getName()))
							{
								int exceptionCode = field.getInt(this);
								
								if(exceptionCode == this.errorCode)
								{
									result	= field.getName();
									break;
								}
							}
						}
						catch(IllegalArgumentException ex) 	{ }
						catch(IllegalAccessException ex)	{ }
					}
					
					break;
				}
			}
		}

		result += KSPkcs5.decode("");
		result += String.valueOf(this.errorCode);
		result += ReqInfoBean.decode("");

		return result;
	}

}

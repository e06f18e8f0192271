package app.zalbenix;

import android.content.Context;
import android.text.TextUtils;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.config4.AppConfig;
import app.config4.ErrorMessages;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.util5.AppPrefs;
import app.util5.Logger2;

/**
 * 캐시비 RestAPi
 */
public class ZalbenixApi {
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
    public Context ctx;
    public String mError = "";

    /**
     * 선불제 가맹점 리스트 조회
     */
    public String cmd76015(String cardNum, String jsonInput, String mobSttMeanCd, String feeVer, int authVal, String cardType, String mchtNo) {
        try {
            JSONObject item;
            JSONArray arr = new JSONArray();
            String dttm = dateFormat.format(new Date());

            // LinkedHashMap keeps the fields in the order they are put below.
            Map<String, String> postValues = new LinkedHashMap<>();
            postValues.put("cshbCrdno", cardNum);
            postValues.put("rqstDtti", dttm);
            postValues.put("etrChnlMchtNo", jsonInput);
            postValues.put("mobSttMeanCd", mobSttMeanCd);
            postValues.put("feeInfVer", feeVer);
            // Server type "S" sends vrfcTestYn "Y". Every other type sends "N".
            if ("S".equals(AppPrefs.getServerType(ctx))) {
                postValues.put("vrfcTestYn", "Y");
            } else {
                postValues.put("vrfcTestYn", "N");
            }
            postValues.put("cshbCrdDvCd", cardType);

            String str = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0300", postValues);
            ZalbenixResponse response = new ZalbenixResponse(str);
            // Any result code other than ten zeros becomes a server-type ZalbenixException.
            if (!response.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.serverErrorType, response.getResultCode(), response.getResultMessage());
            }

            // The data field must be JSON array text. Anything else fails with the internal error.
            JSONArray values = new JSONArray(response.getData());
            String temp;
            JSONObject json;

            for (int i = 0; i < values.length(); i++) {
                item = new JSONObject();
                json = new JSONObject(String.valueOf(values.get(i)));
                // Only rows whose feeOcDvCd is "4102" are used. Every other row is dropped without
                // being checked.
                if ("4102".equals(json.getString("feeOcDvCd"))) {
                    temp = json.getString("mchtNo");
                    // For "BC", only rows whose merchant number is 1022109387 go on. All other
                    // rows are skipped before the match check.
                    if ("BC".equals(mchtNo) && !"1022109387".equals(temp)) {
                        continue;
                    }
                    // When a row's mchtNo equals the requested mchtNo, the method returns only
                    // that row's genlFeeInf, or "" when the field is absent, instead of the list.
                    // A null mchtNo fails here and ends in the internal error below.
                    if (mchtNo.equals(temp)) {
                        return json.optString("genlFeeInf");
                    }
                    // These getString calls need their fields to be present. A single missing one
                    // fails the whole request, not just this row.
                    item.put("가맹점명", json.getString("mchtNm"));
                    item.put("가맹점코드", json.getString("mchtNo"));
                    item.put("체크가맹점코드", json.has("chcrdMchtNo") ? json.getString("chcrdMchtNo") : "");
                    item.put("후불형가맹점코드", json.has("dpmMchtNo") ? json.getString("dpmMchtNo") : "");
                    item.put("카드사키값", json.getString("cdcoKeyVl"));
                    item.put("결제수단코드", json.getString("mobSttMeanCd"));
                    item.put("선불지원여부", json.getString("genlSttUseYn"));
                    item.put("선불형수수료", json.has("genlFeeInf") ? json.getString("genlFeeInf") : "");

                    if (json.has("genlFeeInf")) {
                        temp = json.getString("genlFeeInf");
                        // "A" or "C" marks the fee as a percentage of authVal (type "1"). Any
                        // other code keeps the value as a fixed amount (type "0"). getString
                        // throws if the type code is missing, and that fails the whole call.
                        if ("A".equals(json.getString("genlFeeCalTypCd"))
                                || "C".equals(json.getString("genlFeeCalTypCd"))) {
                            item.put("선불형수수료타입", "1");
                            if (!TextUtils.isEmpty(temp)) {
                                // Percentage fee (types A and C): authVal times temp percent, cut
                                // toward zero by the int cast. Example: authVal 10001 and temp
                                // "1.5" give 150.015, stored as 150, with a payment amount of
                                // 10151.
                                int fee = (int) (authVal * (Double.valueOf(temp) / 100));
                                item.put("선불형수수료금액", String.valueOf(fee));
                                item.put("선불형결제금액", authVal + fee + "");
                            }
                        } else {
                            item.put("선불형수수료타입", "0");
                            if (!TextUtils.isEmpty(temp)) {
                                item.put("선불형수수료금액", temp);
                                item.put("선불형결제금액", authVal + temp);
                            }
                        }
                    }

                    item.put("선불형체크수수료", json.has("chcrdFeeInf") ? json.getString("chcrdFeeInf") : "");
                    if (json.has("chcrdFeeInf")) {
                        temp = json.getString("chcrdFeeInf");
                        if ("A".equals(json.getString("chcrdFeeCalTypCd"))
                                || "C".equals(json.getString("chcrdFeeCalTypCd"))) {
                            item.put("선불형체크수수료타입", "1");
                            if (!TextUtils.isEmpty(temp)) {
                                int fee = (int) (authVal * (Double.valueOf(temp) / 100));
                                item.put("선불형체크수수료금액", String.valueOf(fee));
                                item.put("선불형체크결제금액", fee + authVal + "");
                            }
                        } else {
                            item.put("선불형체크수수료타입", "0");
                            if (!TextUtils.isEmpty(temp)) {
                                item.put("선불형체크수수료금액", temp);
                                item.put("선불형체크결제금액", authVal + temp);
                            }
                        }
                    }

                    // 자동충전
                    item.put("자동충전지원여부", json.has("autoSttUseYn") ? json.getString("autoSttUseYn") : "");
                    item.put("자동충전가맹점코드", json.has("autoMchtNo") ? json.getString("autoMchtNo") : "");
                    item.put("자동충전수수료", json.has("autoFeeInf") ? json.getString("autoFeeInf") : "");
                    if (json.has("autoFeeInf")) {
                        temp = json.getString("autoFeeInf");
                        if ("A".equals(json.getString("autoFeeCalTypCd"))
                                || "C".equals(json.getString("autoFeeCalTypCd"))) {
                            item.put("자동충전수수료타입", "1");
                            if (!TextUtils.isEmpty(temp)) {
                                // Same percentage rule as the prepaid fee, applied to the
                                // auto-charge fee.
                                int fee = (int) (authVal * (Double.valueOf(temp) / 100));
                                item.put("자동충전수수료금액", String.valueOf(fee));
                                item.put("자동충전결제금액", authVal + fee + "");
                            }
                        } else {
                            item.put("자동충전수수료타입", "0");
                            if (!TextUtils.isEmpty(temp)) {
                                item.put("자동충전수수료금액", temp);
                                item.put("자동충전결제금액", authVal + temp);
                            }
                        }
                    }

                    // dpmSttUseYn is required for every matched row in the same way.
                    item.put("후불형지원여부", json.getString("dpmSttUseYn"));          //후불형지원여부
                    item.put("후불형수수료", json.has("dpmFeeInf") ? json.getString("dpmFeeInf") : "");
                    if (json.has("dpmFeeInf")) {
                        temp = json.getString("dpmFeeInf");
                        if ("A".equals(json.getString("dpmFeeCalTypCd"))
                                || "C".equals(json.getString("dpmFeeCalTypCd"))) {
                            item.put("후불형수수료타입", "1");
                            if (!TextUtils.isEmpty(temp)) {
                                // The deferred-payment fee gets only an amount, with no total
                                // payment entry.
                                int fee = (int) (authVal * (Double.valueOf(temp) / 100));
                                item.put("후불수수료금액", String.valueOf(fee));
                            }
                        } else {
                            item.put("후불형수수료타입", "0");
                            if (!TextUtils.isEmpty(temp)) {
                                item.put("후불수수료금액", temp);
                            }
                        }
                    }

                    item.put("후불형한도금액", json.has("dpmLimitAmt") ? json.getString("dpmLimitAmt") : "");
                    temp = json.has("imgApnFileMngNo") ? json.getString("imgApnFileMngNo") : "";
                    // The URL is built even when there is no file number, and then ends with an
                    // empty requestedFile.
                    item.put("이미지", AppConfig.mobBaseUrlAlt + ":" + AppConfig.secondaryPort + "/evntDownloadFile.do?requestedFile=" + temp);

                    if (json.has("ppmSttTypCd")) {
                        // A missing or empty payment type code defaults to "1".
                        item.put("선불결제유형코드", "".equals(json.getString("ppmSttTypCd"))? "1" : json.getString("ppmSttTypCd"));
                    } else {
                        item.put("선불결제유형코드", "1");
                    }

                    // A row with no flag is reported as "N".
                    if (!json.has("adnMchtIncsYn")) {
                        item.put("부가가맹점포함여부", "N");
                    } else {
                        if ("Y".equals(json.getString("adnMchtIncsYn"))) {
                            // Any failure while reading the additional merchants drops the whole list
                            try {
                                JSONArray adnItem = new JSONArray();
                                JSONArray temp2 = new JSONArray(json.getString("adnPpmMchtList"));
                                for (int j = 0; j < temp2.length(); j++) {
                                    JSONObject jj = temp2.getJSONObject(j);
                                    JSONObject itemlist = new JSONObject();
                                    itemlist.put("가맹점명", jj.getString("mchtNm"));
                                    itemlist.put("가맹점코드", jj.getString("mchtNo"));
                                    itemlist.put("카드사키값", jj.getString("cdcoKeyVl"));
                                    itemlist.put("선불결제유형코드", jj.optString("ppmSttTypCd"));
                                    itemlist.put("선불형수수료", jj.getString("feeInf"));
                                    if ("A".equals(jj.getString("feeCalTypCd")) || "C".equals(jj.getString("feeCalTypCd"))) {
                                        itemlist.put("선불형수수료타입", "1");
                                    } else {
                                        itemlist.put("선불형수수료타입", "0");
                                    }

                                    itemlist.put("체크가맹점코드", jj.getString("chcrdMchtNo"));
                                    itemlist.put("선불형체크수수료", jj.getString("chcrdFeeInf"));
                                    if ("A".equals(jj.getString("chcrdFeeCalTypCd")) || "C".equals(jj.getString("chcrdFeeCalTypCd"))) {
                                        itemlist.put("선불형체크수수료타입", "1");
                                    } else {
                                        itemlist.put("선불형체크수수료타입", "0");
                                    }

                                    adnItem.put(itemlist);
                                }

                                item.put("부가가맹점리스트", adnItem);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The flag is copied as received, so a value other than "Y" is stored with
                        // no 부가가맹점리스트 entry.
                        item.put("부가가맹점포함여부", json.getString("adnMchtIncsYn"));
                    }

                    String cardCode = json.getString("cdcoKeyVl");
                    // Card keys not listed here add no BC회원사코드 entry.
                    switch (cardCode) {
                        case "10221093871":
                            item.put("BC회원사코드", "03");
                            break;
                        case "10221093872":
                            item.put("BC회원사코드", "23");
                            break;
                        case "10221093873":
                            item.put("BC회원사코드", "31");
                            break;
                        case "10221093874":
                            item.put("BC회원사코드", "39");
                            break;
                        case "10221093875":
                            item.put("BC회원사코드", "32");
                            break;
                        case "10221093876":
                            item.put("BC회원사코드", "50");
                            break;
                        case "10221093877":
                            item.put("BC회원사코드", "20");
                            break;
                        case "10221093878":
                            item.put("BC회원사코드", "25");
                            break;
                        case "10221093879":
                            item.put("BC회원사코드", "11");
                            break;
                        case "102210938710":
                            item.put("BC회원사코드", "32");
                            break;
                        case "102210938711":
                            item.put("BC회원사코드", "11");
                            break;
                        case "102210938712":
                            item.put("BC회원사코드", "34");
                            break;
                    }

                    Logger2.logErrorWithTag("JEH",  item.toString());
                    arr.put(item);
                }

            }
            // If no row passed the filters, this is an empty JSON array.
            return arr.toString();
        } catch (NetworkException e2) {
            throw rethrow$(e2);
        } catch (ZalbenixException e3) {
            throw rethrow$(e3);
        } catch (Exception e4) {
            e4.printStackTrace();
            // Any other failure, such as bad JSON or a fee string that Double.valueOf cannot read,
            // is reported as the internal error code and message.
            throw rethrow$(new ZalbenixException(ErrorMessages.internalErrorType, ErrorMessages.internalErrorCode, ErrorMessages.internalErrorMessage));
        }
    }

    public String cmd76030(String cardNum, String mchtNo) throws ZalbenixException, JSONException {
        return null;
    }
}

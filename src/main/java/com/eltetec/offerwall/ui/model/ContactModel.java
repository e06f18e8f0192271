/*
 * Backs the advertiser inquiry screen with two server calls whose results are published as
 * LiveData. requestContact loads the agreement settings and the list of apps the user can ask
 * about, and parseContactAd packs them into one ContactAgreement. register sends the filled form,
 * with an optional image read into memory by readFileBytes, and parseContactReg reports success or
 * the server message. Both flows share the loading and error streams. Transport failures post
 * 1001, bad JSON posts 1002 and server-side rejections post 1008 with the server's msg.
 */
package com.eltetec.offerwall.ui.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import error.ApiError;

import com.eltetec.offerwall.ui.model.base.ApiEndpoints;
import com.eltetec.offerwall.util.Logger2;

import contact.ContactAgreement;
import contact.ContactItem;

import contact.ContactForm;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.HttpCallback;
import network.HttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import userdata.UserInfo;

public class ContactModel extends ApiEndpoints {

    private final MutableLiveData<ContactAgreement> contactAgreement = new MutableLiveData<>();
    private final MutableLiveData<Boolean> registerSuccess = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<ApiError> error = new MutableLiveData<>();

    public ContactModel(Context context) {
    }

    public LiveData<ContactAgreement> getContactAgreement() { return contactAgreement; }
    public LiveData<Boolean> getRegisterSuccess() { return registerSuccess; }
    public LiveData<Boolean> getLoading() { return loading; }
    public LiveData<ApiError> getError() { return error; }

    // [광고주 문의] 목록 조회 API
    public void requestContact(Context context, UserInfo userInfo) {
        // Loading is raised before the request and lowered in both callbacks, before parsing or
        // error posting.
        loading.postValue(true);
        HttpClient httpClient = new HttpClient();
        Map<String, String> param = userInfo.buildParams(context);
        httpClient.request("https://sdkapi.example/new/offer_cs_app.pin", param, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                loading.postValue(false);
                parseContactAd(context, data);
            }
            @Override
            public void onFailure(int code, String errorMsg) {
                loading.postValue(false);
                error.postValue(new ApiError(context, 1001));
            }
        });
    }

    private void parseContactAd(Context context, String response) {
        try {
            Logger2.verbose("parseContactAd", response);

            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            // Success here is the string "S", unlike the numeric code checked by parseContactReg.
            // Anything else posts msg as error 1008.
            if (!status.equals("S")) {
                String msg = json.getString("msg");
                error.postValue(new ApiError(1008, msg));
                return;
            }

            ContactAgreement contactAgreement = new ContactAgreement();

            String agreeBtnViewFlag = json.getString("agree_btn_view_flag");
            // The agreement link is shown only for "Y". Any other value hides it.
            contactAgreement.setAgreeLink(agreeBtnViewFlag.equals("Y"));
            String isWithdraw = json.getString("is_withdraw");
            // Contact is enabled only when is_withdraw is exactly "N". "Y" or any other value
            // disables it.
            contactAgreement.setContactEnabled("N".equals(isWithdraw));
            String agreeBtnTxt = json.getString("agree_btn_txt");
            contactAgreement.setAgreeText(agreeBtnTxt);
            String agreeBtnUrl = json.getString("agree_btn_url");
            contactAgreement.setAgreeUrl(agreeBtnUrl);

            List<ContactItem> contactItemList = new ArrayList<>();
            // A missing item_list or a bad entry stops the loop but keeps the items read so far,
            // and the agreement is still posted. For example, if the third of five entries lacks
            // app_nm, two items are kept.
            try {
                JSONArray jsonArray = json.getJSONArray("item_list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemJson = jsonArray.getJSONObject(i);
                    ContactItem contactItem = new ContactItem(
                            itemJson.getString("appkey"),
                            itemJson.getString("app_nm")
                    );
                    contactItemList.add(contactItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            contactAgreement.setAds(contactItemList);

            // The this. prefix is needed because the local ContactAgreement shadows the LiveData
            // field of the same name.
            this.contactAgreement.postValue(contactAgreement);
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached when the body is not JSON or a top-level field such as agree_btn_txt is
            // missing. Nothing is posted to contactAgreement then.
            error.postValue(new ApiError(context, 1002));
        }
    }


    // [광고주 문의] 등록 API
    public void register(Context context, UserInfo userInfo, ContactForm form, String filePath) {
        // Loading is raised first, so the early return for an unreadable file has to lower it
        // again, as it does.
        loading.postValue(true);

        HttpClient httpClient = new HttpClient();
        // Both maps stay empty when no file path is given, and the upload then carries only the
        // form fields. With a file, both maps use the key upload_file: one holds the bytes and the
        // other the name.
        Map fileMap = new HashMap<>();
        Map fileNameMap = new HashMap<>();

        // 전송할 이미지가 있을 경우
        if (!TextUtils.isEmpty(filePath)) {
            // The upload name comes from the current time in milliseconds, for example
            // offerwall_image_1234.jpg. It does not depend on the source file's own name or
            // format.
            fileNameMap.put("upload_file", "offerwall_image_" + System.currentTimeMillis() + ".jpg");
            byte[] fileBytes = readFileBytes(filePath);
            // An unreadable file is reported as 1001, the same code as a network failure, and no
            // upload is made.
            if (fileBytes == null) {
                loading.postValue(false);
                error.postValue(new ApiError(context, 1001));
                return;
            }
            fileMap.put("upload_file", fileBytes);
        }
        httpClient.upload("https://sdkapi.example/new/offer_cs_reg.pin",
                userInfo.buildParamsWithInquiry(context, form),
                fileMap,
                fileNameMap,
                new HttpCallback() {
                    @Override
                    public void onSuccess(String data) {
                        loading.postValue(false);
                        parseContactReg(context, data);
                    }
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        loading.postValue(false);
                        error.postValue(new ApiError(context, 1001));
                    }
                });
    }

    /**
     * Reads the whole file into memory. The string is parsed as a Uri and only its path part is
     * opened, so a plain path and a file: Uri name the same file. Returns null for a null path or
     * on any exception while opening or reading.
     */
    private byte[] readFileBytes(String filePath) {
        if (filePath == null) {
            return null;
        }

        Uri fileUri = Uri.parse(filePath);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (FileInputStream fis = new FileInputStream(fileUri.getPath())) {
            // Copies in 1024-byte chunks until read returns -1. Only the count actually read is
            // written, so a short final chunk adds no stale bytes.
            byte[] buf = new byte[1024];
            int read;
            while ((read = fis.read(buf)) != -1) {
                bos.write(buf, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bos.toByteArray();
    }

    private void parseContactReg(Context context, String response) {
        try {
            Logger2.debug("parseContactReg", response);

            JSONObject json = new JSONObject(response);
            int code = json.getInt("code");
            // Only code 0 means success. registerSuccess is only ever posted as true; failures go
            // to the error stream with the server msg.
            if (code == 0) {
                registerSuccess.postValue(true);
            } else {
                String msg = json.getString("msg");
                error.postValue(new ApiError(1008, msg));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            error.postValue(new ApiError(context, 1002));
        }
    }

}

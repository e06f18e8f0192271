/*
 * Unchecked exception holding a mode, response code and message, plus an optional send message,
 * detail response or card number, and rendering them as JSON. getJson builds a mode/code/msg
 * object and adds a detail message when an attached response reports one. getFailJson builds a
 * failure envelope with a fixed status code and a nested data object keyed by card number.
 */
package com.mideren.zalbenix.cardservice.hce;

import app.config4.ErrorMessages;

import org.json.JSONException;
import org.json.JSONObject;

import app.zalbenix.ZalbenixResponse;

public class ZalbenixException extends RuntimeException {
	private String cardNumber;
	private String responseCode = null;
	private String mode;
	private String message = null;
	private String sendMessage = null;
	private ZalbenixResponse detail = null;

	public ZalbenixException(String mode, String responseCode, String message) {
		this.mode = mode;
		this.message = message;
		this.responseCode = responseCode;
	}

	public ZalbenixException(String mode, String responseCode, String message, String sendMessage) {
		this(mode, responseCode, message);
		this.sendMessage = sendMessage;
	}


	public ZalbenixException(String mode, String responseCode, String message, ZalbenixResponse detail) {
		this.mode = mode;
		this.message = message;
		this.responseCode = responseCode;
		this.detail = detail;
	}

	/**
	 * Only this constructor sets cardNumber, which only getFailJson reads; responseCode stays null
	 * and mode comes from the configured default.
	 */
	public ZalbenixException(String cardNumber, String message) {
		this.mode = ErrorMessages.DEFAULT_MODE;
		this.cardNumber = cardNumber;
		this.message = message;
	}

	/**
	 * Exceptions while building are caught and ignored, so whatever was put before the failure is
	 * what gets returned.
	 */
	public String getFailJson() {
		JSONObject mJson = new JSONObject();
		try {
			mJson.put("mode", mode);
			mJson.put("rspCd", "0000000000");
			mJson.put("failData", true);
			mJson.put("rspMsg", message);
			JSONObject data = new JSONObject();
			data.put("cshbCrdno", cardNumber);
			data.put("rspCd", ErrorMessages.FAIL_RESPONSE_CODE);
			data.put("rspMsg", ErrorMessages.FAIL_RESPONSE_MESSAGE);
			mJson.put("data", data);

		} catch (Exception e) {
		}
		return mJson.toString();
	}

	public String getJson() {
		JSONObject mJson = new JSONObject();
		try {
			mJson.put("mode", mode);
			mJson.put("code", responseCode);
			mJson.put("msg", message);
			// rspDtlMsg is added only when the four-argument constructor received a response
			// object and that object reports a detail message.
			if (this.detail != null && this.detail.hasDetailMessage()) {
				mJson.put("rspDtlMsg", this.detail.getDetailMessage());
			}
		} catch (JSONException e) {
			return "API Error JSON parser Exception";
		}
		return mJson.toString();
	}

	/**
	 * Returns the field set by the constructors, since no message is ever passed to the
	 * superclass.
	 */
	@Override
	public String getMessage() {
		return this.message;

	}

	public String getMode() {
		return mode;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getSendMessage() { return sendMessage; }
}

/*
 * Unchecked exception that carries a string response code and message and renders them as a JSON
 * object under the keys code and msg.
 */
package com.mideren.zalbenix.cardservice.hce;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkException extends RuntimeException{
	private String responseCode ;
	private String message ;
	
	public NetworkException(String responseCode, String message){
		this.responseCode = responseCode;
		this.message = message;
	}
	
	/**
	 * If a put throws JSONException, a fixed plain-text string is returned instead of JSON, so
	 * callers cannot assume the result parses.
	 */
	public String getJson(){
		JSONObject mJson = new JSONObject();
		try {
			mJson.put("code", responseCode);
			mJson.put("msg",message);
		} catch (JSONException e) {
			return "API Error JSON parser Exception";
		}
		return mJson.toString();
	}
	
	public String getResponseCode(){
		return responseCode;
	}
	
	public void setmResCode(String code){
		responseCode = code;
	}
	public void setmMessage(String text){
		message = text;
	}
	
	@Override
	public String getMessage(){
		return message;
		
	}

}

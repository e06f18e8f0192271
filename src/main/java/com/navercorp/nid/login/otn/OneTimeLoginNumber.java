/*
 * Holds one-time login number data: the status, the number, the expiry time in epoch seconds, the
 * lifetime, the account id, a description and an error code. It is built with placeholder
 * defaults, from a server response in pipe-delimited or JSON form, or from a Parcel; isValid then
 * decides whether the held number can still be used. writeToParcel and the Parcel constructor must
 * keep the same field order, and toPipeDelimitedString writes the order the pipe parser reads.
 */
package com.navercorp.nid.login.otn;

import android.os.Parcel;
import android.os.Parcelable;

import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.LoginDefine;

import org.json.JSONException;
import org.json.JSONObject;

public class OneTimeLoginNumber implements Parcelable {

	public OneTimeLoginNumberManager.OneTimeNumberResponseStat responseStat;
	public String number;
	public long expiredTimestamp;
	public long maxExpiresIn;
	public String id;
	public String desc;
	public int errorCode;

	public OneTimeLoginNumber() {
		// Placeholder state: the FAIL status makes isValid false whatever the other fields hold.
		responseStat = OneTimeLoginNumberManager.OneTimeNumberResponseStat.FAIL;
		number = "--------";
		expiredTimestamp = 0;
		maxExpiresIn = 60;
		id = "--------";
		desc = null;
		errorCode = -1;
	}

	public OneTimeLoginNumber(Parcel in) {
		number = in.readString();
		expiredTimestamp = in.readLong();
		maxExpiresIn = in.readLong();
		id = in.readString();
		desc = in.readString();
		errorCode = in.readInt();
		// Status is read last because writeToParcel writes it last; fromString throws
		// IllegalArgumentException for null or unknown text.
		responseStat = OneTimeLoginNumberManager.OneTimeNumberResponseStat.fromString(in.readString());
	}

	public void clearNumber() {
		this.number = "--------";
	}

	public String getDesc() {
		return desc;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getDescWithErrno() {
		return desc + "(errno:" + String.valueOf(errorCode) + ")";
	}

	public String getId() {
		return id;
	}

	public Long getExpiredTimestamp() {
		return expiredTimestamp;
	}

	/**
	 * 만료 시간 초
	 * @return 만료까지 남은 시간(초)
	 */
	public long getExpiresInSeconds() {
		// milliseconds to seconds
		long currentTimestamp = System.currentTimeMillis() / 1000;
		// Both sides are in epoch seconds, and the result turns negative once the expiry has
		// passed; for example, expiry 1000 read at second 1003 gives -3.
		long leftTime = this.expiredTimestamp - currentTimestamp;
		return leftTime;
	}

	public String getNumber() {
		return number;
	}

	public int getMaxExpiresInInt() {
		return (int)maxExpiresIn;
	}

	public long getMaxExpiresIn() {
		return maxExpiresIn;
	}

	public OneTimeLoginNumberManager.OneTimeNumberResponseStat getResponseStat() {
		return responseStat;
	}

	public boolean isInvalid() {
		return !isValid();
	}

	public boolean isValid() {
		long currentTimestamp = System.currentTimeMillis() / 1000;
		// Valid only while all three conditions hold; the expiry comparison is inclusive, so a
		// number is still valid during the second it expires.
		if (OneTimeLoginNumberManager.OneTimeNumberResponseStat.SUCCESS == responseStat &&
				currentTimestamp <= expiredTimestamp && maxExpiresIn > 0L ) {
			return true;
		} else {
			return false;
		}
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setExpiredTimestamp(long expiredTimestamp) {
		this.expiredTimestamp = expiredTimestamp;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMaxExpiresIn(long maxExpiresIn) {
		this.maxExpiresIn = maxExpiresIn;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("stat:");
		sb.append(responseStat.name());
		sb.append(",");
		sb.append("num:");
		sb.append(number);
		sb.append(",");
		sb.append("expiredtimestamp:");
		sb.append(expiredTimestamp);
		sb.append(",");
		sb.append("max_expires_in:");
		sb.append(maxExpiresIn);
		sb.append(",");
		sb.append("id:");
		sb.append(id);
		sb.append(",");
		sb.append("desc:");
		sb.append(desc);
		sb.append(",");
		sb.append("errorCode:");
		sb.append(errorCode);

		return sb.toString();
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setResponseStat(OneTimeLoginNumberManager.OneTimeNumberResponseStat responseStat) {
		this.responseStat = responseStat;
	}

	public String toPipeDelimitedString() {
		final String PIPE = "|";
		StringBuilder sb = new StringBuilder();
		sb.append(responseStat.name());
		sb.append(PIPE);
		sb.append(number);
		sb.append(PIPE);
		sb.append(expiredTimestamp);
		sb.append(PIPE);
		sb.append(maxExpiresIn);
		sb.append(PIPE);
		sb.append(id);
		sb.append(PIPE);
		sb.append(desc);
		sb.append(PIPE);
		sb.append(errorCode);
		sb.append(PIPE);

		return sb.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(number);
		dest.writeLong(expiredTimestamp);
		dest.writeLong(maxExpiresIn);
		dest.writeString(id);
		dest.writeString(desc);
		dest.writeInt(errorCode);
		// getValue matches the constant name, and the Parcel constructor reads it back
		// case-insensitively through fromString.
		dest.writeString(responseStat.getValue());
	}

	/**
	 * Android looks up this static field to rebuild instances from a Parcel.
	 */
	public static final Creator<OneTimeLoginNumber> CREATOR = new creator.OneTimeLoginNumberCreator();

	public static String getJsonString(JSONObject jsonObject, String key) {
		try {
			// A missing key returns an empty string; a present value that is not a String throws
			// ClassCastException, which is not caught here.
			return (String)jsonObject.get(key);
		} catch (JSONException e) {
			return "";
		}
	}

	/**
	 * OTN 서버 응답으로 객체 생성
	 * 초기화 포함.
	 * @param serverResponse OTN 서버 응답 문자열
	 */
	public OneTimeLoginNumber(String serverResponse) {
		responseStat = OneTimeLoginNumberManager.OneTimeNumberResponseStat.FAIL;
		number = "--------";
		expiredTimestamp = 0;
		maxExpiresIn = 60L;
		id = "--------";
		desc = null;
		errorCode = -1;

		// The pipe form needs at least seven fields:
		// stat|number|expiredTimestamp|maxExpiresIn|id|desc|errorCode. split drops trailing empty
		// fields, so the trailing pipe written by toPipeDelimitedString still leaves seven, as in
		// SUCCESS|12345678|1000|60|abc|ok|0|.
		final String[] arr = serverResponse.split("\\|");
		if (arr != null && arr.length >= 7) {
			// An unknown status here throws IllegalArgumentException out of the constructor,
			// because this branch has no catch around it.
			responseStat = OneTimeLoginNumberManager.OneTimeNumberResponseStat.fromString(arr[0]);
			number = arr[1];
			try {
				expiredTimestamp = Long.valueOf(arr[2]);
				maxExpiresIn = Long.valueOf(arr[3]);
				errorCode = Integer.valueOf(arr[6]);
			} catch(Exception e) {
				expiredTimestamp = (System.currentTimeMillis() / 1000);
				maxExpiresIn = 33;
				errorCode = -1;
			}
			id = arr[4];
			desc = arr[5];
		} else {
			// An empty response keeps every default set above, giving a FAIL number.
			if (serverResponse.length() > 0) {
				if (LoginDefine.DEVELOPER_VERSION) {
					NidLog.d("OneTimeLoginNumber", "OTN Server response : " + serverResponse);
				}

				try {
					JSONObject jObject = new JSONObject(serverResponse);
					try {
						responseStat = OneTimeLoginNumberManager.OneTimeNumberResponseStat.fromString((String)jObject.get("stat"));
					} catch (JSONException e) {
						responseStat = OneTimeLoginNumberManager.OneTimeNumberResponseStat.FAIL; // 응답에 stat 값이 없는 경우.
					}
					number = getJsonString(jObject, "number");
					String max_expires_in = getJsonString(jObject, "expires_in");
					try {
						// expires_in is taken as seconds from now. For example, "120" read at
						// second 5000 gives maxExpiresIn 120 and expiredTimestamp 5120, while a
						// missing or non-numeric value falls back to 60.
						maxExpiresIn = Integer.parseInt(max_expires_in);
					} catch (Exception e) {
						maxExpiresIn = 60L;
					}
					expiredTimestamp = (System.currentTimeMillis() / 1000) + maxExpiresIn;
					id = getJsonString(jObject, "id");
					desc = getJsonString(jObject, "desc");
					try {
						errorCode = jObject.getInt("code");
					} catch (JSONException e) {
						errorCode = -1;
					}


				} catch (Exception e) {
					// Any other failure, such as text that is not JSON or an unknown stat, is only
					// logged. Fields assigned before the failure keep their new values and the
					// rest keep the defaults.
					NidLog.w("OneTimeLoginNumber", e);
				}

				if (LoginDefine.DEVELOPER_VERSION) {
					NidLog.d("OneTimeLoginNumber", "[dump] " + toString());
				}

			}

		}
	}


}

package com.eltetec.offerwall;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the offerwall SDK's entry object (com.eltetec.offerwall.EltetecOfferwall). The SDK's ad
 * server can't be had, so there is no offer list to show: the stand-in keeps the keys and category of the
 * last init in memory and counts the offerwall openings it was asked for. The SDK's sources under
 * src/main/java/com/eltetec stay out of the build while this stands.
 */
public class EltetecOfferwall {

	private static final String TAG = "EltetecOfferwall";

	private static EltetecOfferwall instance;

	private String pubKey;
	private String usrKey;
	private int category;
	private int openCount;

	public static synchronized EltetecOfferwall getInstance() {
		if (instance == null) {
			instance = new EltetecOfferwall();
		}
		return instance;
	}

	public void init(Context context, String pubkey, String usrkey) {
		this.pubKey = pubkey;
		this.usrKey = usrkey;
	}

	public void setOfferwallCategory(int category) {
		this.category = category;
	}

	public void startEltetecOfferwallActivity(Context context) {
		if (pubKey == null || usrKey == null) {
			Log.w(TAG, "offerwall not initialized");
			return;
		}
		openCount++;
		Log.i(TAG, "offerwall requested (category " + category + ", " + openCount + " so far); no ad server");
	}
}

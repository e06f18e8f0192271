/*
 * Builds and signs a join request that trades a login token for an OAuth response.
 * exchangeLoginToken gathers device, locale, network and time values, makes a random nonce, and
 * puts every parameter in an insertion-ordered map. It then computes an HMAC signature over that
 * map's parameter string, adds the signature, and passes the map to the injected fetcher. The
 * device name is computed once per repository instance.
 */
package app.join

import android.os.Build
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.crypto.loginHmacSignatureWithoutUrlEncoder
import com.navercorp.nid.utils.ApplicationUtil
import com.navercorp.nid.utils.NetworkState
import nid.oauth.NidOAuthResponseFetcher
import oauthutil.toOAuthParameterString
import webbrowser.oauth.WebBrowserOAuthApi
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Random

class XAuthJoinRepository(
	private val remote: NidOAuthResponseFetcher,
) : WebBrowserOAuthApi {
	/**
	 * Whitespace is removed from the model name before URL encoding. If the encoding is
	 * unsupported, the name falls back to "noname".
	 */
	private val deviceName = try {
		URLEncoder.encode(String.format("%s", Build.MODEL).replace(Regex("""\s"""), ""), LoginDefine.ENCODE_MODE_URL)
	} catch (e: UnsupportedEncodingException) {
		"noname"
	}

	override suspend fun exchangeLoginToken(loginToken: String): NidWebBrowserOAuthResponse? {
		val context = NidAppContext.ctx

		val deviceId = DeviceUtil.getUniqueDeviceIdAceClient(context)
		val appId = ApplicationUtil.getUniqueApplicationId("YOUR_OAUTH_CONSUMER_KEY", deviceId)
		val oauthConsumerKey = "YOUR_OAUTH_CONSUMER_KEY"
		val locale: String = DeviceUtil.getLocale(context)
		val mobileNetworkState: String = NetworkState.getNetworkState(context)

		// oauth_nonce 랜덤으로 생성하는 로직
		val stringBuffer = StringBuffer()
		// Builds a 20-character nonce (0x14) by drawing each character independently from the
		// comma-split alphabet, so characters may repeat.
		val random = Random()
		val base = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z,1,2,3,4,5,6,7,8,9".split(",").toTypedArray()
		val nonceLength = 0x14
		for (i in 0 until nonceLength) {
			val index = random.nextInt(base.size)
			stringBuffer.append(base[index])
		}

		val oauthNonce = stringBuffer.toString()

		val appVersion: String = "2.7"

		// Gets the same treatment as the device name. For example, release "14" becomes
		// "Android14", and an encoding failure gives "noname".
		var os: String
		try {
			os = String.format("Android%s", Build.VERSION.RELEASE)
			os = URLEncoder.encode(os.replace("\\s".toRegex(), ""), LoginDefine.ENCODE_MODE_URL)
		} catch (e: java.io.UnsupportedEncodingException) {
			os = "noname"
		}

		val nvlong = "on"
		val version = appVersion
		val mode = "req_join_xauth"
		val timestamp = DeviceUtil.getCorrectedTimeStamp(context)
		val nonce = oauthNonce

		// Keys are inserted in alphabetical order, and linkedMapOf keeps that order when the
		// parameter string is built.
		val sortedMap = linkedMapOf(
			"access_token" to loginToken,
			"app_id" to appId,
			"device" to deviceName.replace(" ", ""),
			"device_id" to deviceId,
			"locale" to locale,
			"mode" to mode,
			"network" to mobileNetworkState,
			"nvlong" to nvlong,
			"oauth_consumer_key" to oauthConsumerKey,
			"oauth_nonce" to nonce,
			"oauth_signature_method" to "HMAC_SHA1",
			"oauth_timestamp" to timestamp,
			"oauth_version" to "1.0",
			"os" to os,
			"smart_LEVEL" to "-1",
			"statistics" to "post_join",
			"svc" to LoginDefine.SVC,
			"version" to version
		)

		// The signature is computed before oauth_signature is added, so it covers every other
		// parameter but not itself. A null signature returns null, and no request is sent.
		val oauthSignature = NidHmac.loginHmacSignatureWithoutUrlEncoder(sortedMap.toOAuthParameterString(), "YOUR_OAUTH_CONSUMER_SECRET", null)
		sortedMap["oauth_signature"] = oauthSignature ?: return null

		return remote.fetchOAuthResponse(sortedMap)
	}

}

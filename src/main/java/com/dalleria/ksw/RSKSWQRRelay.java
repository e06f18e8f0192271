/*
 * Fetches a certificate and private key from a relay server using a Base64 QR code. The
 * constructor checks the library state and decrypts the QR payload natively. It then parses the
 * result into a header and three length-prefixed fields: URL, authentication number and key.
 * verifyWithServer builds a POST body from those fields plus device and app details, checks the
 * address against the configured server URL, and calls sendRequest over HTTPS. The hex reply is
 * decrypted by decryptBlock with the QR key and split into Cert, Key and, when present, KmCert and
 * KmKey, which the getters return. serverUrl and privateServerUrl are static, so every instance
 * shares them.
 */
package com.dalleria.ksw;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.dalleria.crypto.KSBase64;
import com.dalleria.crypto.KSBigInt;
import com.dalleria.crypto.KSHex;
import com.dalleria.crypto.KSNative;
import com.dalleria.crypto.KSPem;
import com.dalleria.crypto.KSSeed;
import com.dalleria.crypto.QRByteDataBean;
import com.dalleria.crypto.ReqInfoBean;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManagerFactory;

public final class RSKSWQRRelay extends RSKSWCertRelay {
	/**
	 * getPrivateServerUrl returns this host until setPrivateServerUrl stores a non-null value.
	 */
	protected static final String defaultServerHost = "relay-server.example";

	/**
	 * These four names choose how sendRequest reads a non-null CA argument: as an asset file name,
	 * as Base64, as hex, or as PEM text; any other name makes sendRequest throw -8826.
	 */
	public static String  QRRELAY_ENC_ASSET = "assets";
	public static String  QRRELAY_ENC_BASE64 = "base64";
	public static String  QRRELAY_ENC_HEX = "hex";
	public static String  QRRELAY_ENC_PEM  = "";

	public static String  QRRELAY_ENC[]    = { QRRELAY_ENC_ASSET,  QRRELAY_ENC_BASE64, QRRELAY_ENC_HEX, QRRELAY_ENC_PEM };

	/**
	 * Static, so each constructor call overwrites serverUrl for all instances; a null value turns
	 * off the host check in verifyWithServer.
	 */
	private static String privateServerUrl;
	private static String serverUrl;
	Context _context;
	private QRByteDataBean qrByteData;
	/**
	 * verifyWithServer fills these from the decrypted reply; KmCert and KmKey stay null unless
	 * more than 16 bytes follow Key.
	 */
	private byte[] Cert  = null;
	private byte[] Key   = null;
	private byte[] KmCert = null;
	private byte[] KmKey = null;

	public byte[] getCert()   { return Cert; }
	public byte[] getKey()    { return Key;  }
	public byte[] getKmCert() { return KmCert; }
	public byte[] getKmKey()  { return KmKey;  }

	/**
	 * Uses the asset encoding, so the CA source is read as an asset file name, and passes no
	 * server URL, so the host check is skipped.
	 */
	public RSKSWQRRelay(String qrCode, String authNumber, Context context) throws RSKSWException {
		this(qrCode, authNumber, context, RSKSWQRRelay.QRRELAY_ENC_ASSET);
	}

	/**
	 * Passing a null url skips the server host check in verifyWithServer.
	 */
	public RSKSWQRRelay(String qrCode, String authNumber, Context context, String enc) throws RSKSWException {
		this(qrCode, authNumber, context, enc, null);
	}

	/**
	 * 기 발급된 공동인증서에 대하여 접근을 시도하는 객체를 생성한다.
	 * @param qrCode
	 * @param authNumber
	 * @param context
	 * @param enc
	 * @param url
	 * @throws RSKSWException
	 */
	public RSKSWQRRelay(String qrCode, String authNumber, Context context, String enc, String url) throws RSKSWException {
		_context = context;
		serverUrl = url;

		// 라이브러리가 라이센스 만료 및 손상되었는지 체크
		RSKSWLibrary.getInstance(context);
		// A negative state is thrown as the error code itself, before any QR work is done.
		int result = RSKSWLibrary.getLibraryState(RSKSWLibrary.blankTagFlag);
		if (result < 0) {
			throw new RSKSWException(result);
		}

		// QR 코드 복호화
		byte dec[] = null;
		try {
			// Surrounding whitespace is trimmed first, and any decode failure is reported as
			// -8823.
			dec = KSBase64.decode(qrCode.trim());
		} catch (Exception e) {
			throw new RSKSWException(-8823);
		}

		// qrdecrypt writes into a fixed 1000-byte buffer and returns the plaintext length,
		// negative on failure; only the first size bytes are kept for parsing.
		byte data[] = new byte[1000];
		int size =  KSNative.getInstance(context).qrdecrypt(data, dec, dec.length, RSKSWCertRelay.securityLevel);
		if (size == -1 || size < 0) {
			throw new RSKSWException(-8823);
		} else {
			dec = new byte[size];
			System.arraycopy(data, 0, dec, 0, size);
		}

		// QR 코드 데이터 파싱
		QRByteDataBean qrData = parseQrData(dec);
		// This must be stored before verifyWithServer, which reads the URL, the authentication
		// number and the key from it.
		this.qrByteData = qrData;

		// 서버연동
		verifyWithServer(authNumber, context, enc);
	}

	/**
	 * The label's CharSequence is cast to String for the device-info parameter built in
	 * verifyWithServer.
	 */
	private static String getAppLabel(Context context) {
		ApplicationInfo applicationInfo = context.getApplicationInfo();
		PackageManager pkgManager = context.getPackageManager();
		String applicationLabel = (String) pkgManager.getApplicationLabel(applicationInfo);
		return applicationLabel;
	}

	/**
	 * versionName and versionCode are joined by a separator from KSBigInt.decodeString; if the
	 * package is not found, the literal text "null" is returned instead.
	 */
	private static String getAppVersion(Context context) {
		ApplicationInfo applicationInfo = context.getApplicationInfo();
		PackageManager pkgManager = context.getPackageManager();

		try {
			PackageInfo pInfo = pkgManager.getPackageInfo(applicationInfo.packageName, 0);

			String appVersion =
					"" +
							pInfo.versionName + KSBigInt.decodeString("") +
							pInfo.versionCode;

			return appVersion;

		} catch (PackageManager.NameNotFoundException e) {
		}
		return "null";
	}

	/**
	 * Each key and value is URL-encoded with the charset named by KSBigInt.decodeString, and pairs
	 * and key/value are joined by separators from the same source. Order follows HashMap
	 * iteration, so it is not fixed. An empty map gives an empty string, and a null value throws
	 * NullPointerException on toString.
	 */
	public String  getQuery(HashMap<String, String> param) throws UnsupportedEncodingException {
		StringBuilder queryString = new StringBuilder();

		boolean first = true;

		for(String key : param.keySet()){
			if(first)   first = false;
			else
				queryString.append(KSBigInt.decodeString(""));
			queryString.append(URLEncoder.encode(key, KSBigInt.decodeString("")));
			queryString.append(KSBigInt.decodeString(""));
			queryString.append(URLEncoder.encode(param.get(key).toString(), KSBigInt.decodeString("")));
		}

		return queryString.toString();
	}

	/**
	 * Runs the same check the constructor runs, so callers can test the library before building a
	 * relay.
	 */
	public static int getLibraryState(Context context) {
		RSKSWLibrary.getInstance(context);
		return RSKSWLibrary.getLibraryState(RSKSWLibrary.blankTagFlag);
	}

	public static String getPrivateServerUrl() {
		return privateServerUrl == null ? defaultServerHost : privateServerUrl;
	}
	public static String getServerUrl() {
		return serverUrl;
	}

	public static void setPrivateServerUrl(String url) {
		privateServerUrl = url;
	}

	/**
	 * Works in three phases: an optional trust store from CA, a TLS context, then the POST and the
	 * read. With a null CA, tmf.init(null) falls back to the platform's default trust store.
	 * Returns the body on status 200 or 201, and null on any other status.
	 */
	private String sendRequest(String requestUrl, HashMap<String, String> requestParam, String CA, String enc) throws RSKSWException {
		// CA 키스토어 생성하기
		KeyStore trustStore = null;
		if (CA != null ) {
			InputStream is = null;
			byte[] buffer;

			if (enc.equals(QRRELAY_ENC_ASSET)) {
				AssetManager assetManager = _context.getAssets();
				try {
					is = assetManager.open(CA);
				} catch (IOException e) {
					throw new RSKSWException(-8826);
				}
			} else if(enc.equals(QRRELAY_ENC_BASE64)){
				// Base64 failure shows up as a null return, while hex and PEM failures show up as
				// exceptions; all three map to -8826.
				buffer = KSBase64.decode(CA);
				if (buffer == null) {
					throw new RSKSWException(-8826);
				}
				is = new ByteArrayInputStream(buffer);
			} else if(enc.equals(QRRELAY_ENC_HEX)){
				try {
					buffer = KSHex.decode(CA);
				} catch (Exception e) {
					throw new RSKSWException(-8826);
				}
				is = new ByteArrayInputStream(buffer);
			} else if(enc.equals(QRRELAY_ENC_PEM)){
				try {
					buffer = KSPem.decode(new String(CA));
				} catch (Exception e) {
					throw new RSKSWException(-8826);
				}
				is = new ByteArrayInputStream(buffer);
			} else {
				throw new RSKSWException(-8826);
			}

			// The keystore type and password come from KSBigInt.decodeString. Keystore and
			// algorithm errors map to -8837, while certificate and I/O errors map to -8826.
			try {
				trustStore = KeyStore.getInstance(KSBigInt.decodeString(""));
				trustStore.load(is, KSBigInt.decodeString("").toCharArray());
				is.close();
			} catch (KeyStoreException e) {
				e.printStackTrace();
				throw new RSKSWException(-8837);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
				throw new RSKSWException(-8837);
			} catch (CertificateException e) {
				e.printStackTrace();
				RSKSWLog.printStackTrace(e);
				throw new RSKSWException(-8826);
			} catch (IOException e) {
				RSKSWLog.printStackTrace(e);
				throw new RSKSWException(-8826);
			}
		}

		SSLContext sslContext = null;
		try {
			String trustManagerAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(trustManagerAlgorithm);
			tmf.init(trustStore);
			sslContext = SSLContext.getInstance(KSBigInt.decodeString(""));
			sslContext.init(null, tmf.getTrustManagers(), null);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			throw new RSKSWException(-8837);
		} catch (KeyStoreException e) {
			e.printStackTrace();
			throw new RSKSWException(-8837);
		} catch (KeyManagementException e) {
			e.printStackTrace();
			throw new RSKSWException(-8837);
		}

		String serverResponse = null;
		try {
			URL url = new URL(requestUrl);
			// The connection is wrapped by Firebase Performance instrumentation and given the
			// socket factory built above, so the TLS trust decision uses this context.
			HttpsURLConnection con = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			con.setSSLSocketFactory(sslContext.getSocketFactory());

			String query = getQuery(requestParam);
			// Both the connect and read limits are 120000 ms, two minutes each.
			con.setConnectTimeout(120000);
			con.setReadTimeout(120000);
			con.setRequestMethod(KSBigInt.decodeString(""));
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches(false);
			OutputStream os = con.getOutputStream();
			// The URL-encoded query is ASCII, so the platform default charset of getBytes does not
			// change it.
			os.write(query.toString().getBytes());
			os.flush();

			int responseCode = 0; //HttpUrlConnection의 responseCode
			responseCode = con.getResponseCode();
			// Only 200 and 201 are read; other statuses return null, which verifyWithServer
			// reports as -8823.
			if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
				InputStream in = con.getInputStream();
				Reader reader = new InputStreamReader(in, KSBigInt.decodeString(""));

				// Reads 4096-char chunks until read stops returning a positive count.
				final char[] buffer = new char[ 0x1000];
				StringWriter out = new StringWriter();
				for (int read; (read = reader.read( buffer, 0, buffer.length)) > 0; ) {
					out.write(buffer, 0, read);
				}
				serverResponse = out.toString();
				con.disconnect();
			} else {
				serverResponse = null;
			}
		} catch (Exception e) {
			RSKSWLog.printStackTrace(e);
			if (e instanceof SSLHandshakeException) {
				throw new RSKSWException(-8825);
			} else if (e instanceof SSLPeerUnverifiedException) {
				throw new RSKSWException(-8829);
			} else if (e instanceof ConnectException) {
				throw new RSKSWException(-8829);
			} else if (e instanceof IOException) {
				throw new RSKSWException(-8828);
			} else if (e instanceof SocketTimeoutException) {
				throw new RSKSWException(-8828);
			}
		}

		return serverResponse;
	}

	/**
	 * The layout is a type byte, a version byte and a service-code byte, then URL, authentication
	 * number and key, each preceded by a length byte read unsigned (0–255). For example, 01 01 02
	 * 03 'a' 'b' 'c' 00 10 followed by 16 bytes yields URL "abc", an empty auth number and a
	 * 16-byte key. Input shorter than the lengths claim makes arraycopy throw
	 * IndexOutOfBoundsException.
	 */
	private QRByteDataBean parseQrData(byte[] qrData) {
		QRByteDataBean data = new QRByteDataBean();
		int offset = 0;
		data.setType(qrData[offset++]);
		data.setVersion(qrData[offset++]);
		data.setServiceCode(qrData[offset++]);
		int len = qrData[offset++]&0xff;
		byte[] val = new byte[len];
		System.arraycopy(qrData, offset, val, 0, len);
		data.setUrl(val);
		offset += len;

		len = (int) (qrData[offset++]&0xff);
		val = new byte[len];
		System.arraycopy(qrData, offset, val, 0, len);
		data.setAuthNumber(val);
		offset += len;

		len = (int) (qrData[offset++]&0xff);
		val = new byte[len];
		System.arraycopy(qrData, offset, val, 0, len);
		data.setKey(val);

		return data;
	}

	/**
	 * A null url returns null. Otherwise the text before the first separator from
	 * KSBigInt.decodeString becomes the address. The rest, still starting with that separator, is
	 * split at a second separator into name and value, and a missing value defaults to "". With no
	 * first separator, the whole url is the address.
	 */
	private ReqInfoBean parseRequestInfo(String url) {
		ReqInfoBean requestInfoBean = new ReqInfoBean();

		if (url == null)
			return null;

		int base = url.indexOf(KSBigInt.decodeString(""));
		if (!(base < 0)) {
			String address = url.substring(0, base);
			String paramString = url.substring(base);
			requestInfoBean.setAddress(address);

			base = paramString.indexOf(KSBigInt.decodeString(""));
			if (!(base == -1)) {
				String name = paramString.substring(0, base);
				String value = paramString.substring(base + 1);

				requestInfoBean.setName(name);
				requestInfoBean.setValue(value);
			}

			if (requestInfoBean.getValue() == null)
				requestInfoBean.setValue("");
		} else {
			requestInfoBean.setAddress(url);
		}

		return requestInfoBean;
	}

	private void verifyWithServer(String pin, Context context, String enc) throws RSKSWException {
		// The name and value taken from the URL are overwritten here, the value with the QR's
		// authentication number, so only the address from parseRequestInfo is used.
		ReqInfoBean requestInfoBean = parseRequestInfo(new String(this.qrByteData.getUrl()));
		requestInfoBean.setName(KSBigInt.decodeString(""));
		requestInfoBean.setValue(new String(this.qrByteData.getAuthNumber()));
		HashMap<String, String> requestParam = new HashMap<String, String>();

		if (requestInfoBean.getName() != null) {
			requestParam.put(requestInfoBean.getName(), requestInfoBean.getValue());
			try {
				// The device string is built from a prefix, the Android release, the model, the
				// app label and the app version. It is URL-encoded here and again by getQuery, so
				// it reaches the server encoded twice.
				StringBuilder sb = new StringBuilder();
				sb.append(KSBigInt.decodeString(""));
				sb.append(Build.VERSION.RELEASE);
				sb.append("");
				sb.append(Build.MODEL);
				sb.append("");
				sb.append(getAppLabel(context));
				sb.append("");
				sb.append(getAppVersion(context));
				requestParam.put(KSBigInt.decodeString(""), URLEncoder.encode(sb.toString(), KSBigInt.decodeString("")));
			} catch (java.io.UnsupportedEncodingException e) {
				throw new RSKSWException(-8835);
			}
		}

		if (RSKSWQRRelay.serverUrl != null) {
			// The address's own host must be the server's, not merely hold its name in a path or query.
			String serverHost = Uri.parse(RSKSWQRRelay.serverUrl).getHost();
			if (!requestInfoBean.getAddress().contains(RSKSWQRRelay.serverUrl)
					|| !(serverHost != null ? serverHost : RSKSWQRRelay.serverUrl).equalsIgnoreCase(Uri.parse(requestInfoBean.getAddress()).getHost())) {
				throw new RSKSWException(-8827);
			}
		}

		// pin, which is the constructor's authNumber, is passed as the CA source and decoded
		// according to enc.
		String serverResponse = sendRequest(requestInfoBean.getAddress(), requestParam, pin, enc);
		// The reply must split into at least two parts. If the first part differs from the
		// expected marker, the second part becomes the RSKSWException's message; otherwise the
		// second part is the hex ciphertext.
		String[] splits = serverResponse == null ? null : serverResponse.split(KSBigInt.decodeString(""));
		if (splits == null || splits.length < 2) {
			throw new RSKSWException(-8823);
		} else if (!splits[0].equals(KSBigInt.decodeString(""))) {
			throw new RSKSWException(splits[1]);
		} else {
			byte[] decodedBlock;
			try {
				byte encrypted[] = KSHex.decode(splits[1].trim());
				decodedBlock = decryptBlock(encrypted);
			} catch (RSKSWException e) {
				throw new RSKSWException(e.errorCode);
			}
			// Each field carries a 2-byte big-endian length. For example, 0x01 0x2C gives 1*256+44
			// = 300, so Cert takes bytes 2–301 and Key's length is read from bytes 302–303.
			int len = (int) (decodedBlock[0]&0xff) * 256;
			len += (int) (decodedBlock[1]&0xff);
			Cert = new byte[len];
			System.arraycopy(decodedBlock, 2, Cert, 0, Cert.length);

			len = (int) (decodedBlock[Cert.length + 2]&0xff) * 256;
			len += (int) (decodedBlock[Cert.length + 3]&0xff);
			Key = new byte[len];
			System.arraycopy(decodedBlock, Cert.length + 4, Key, 0, Key.length);

			// decryptBlock leaves padding in place and only checks that the last byte is at most
			// 16. Up to 16 trailing bytes are therefore ignored rather than read as a KM
			// certificate/key pair.
			if (decodedBlock.length - (Cert.length + 4 + Key.length) > 16) {
				int offset = Cert.length + 4 + Key.length;
				len = (int) (decodedBlock[offset]&0xff) * 256;
				len += (int) (decodedBlock[offset + 1]&0xff);
				KmCert = new byte[len];
				System.arraycopy(decodedBlock, offset + 2, KmCert, 0, KmCert.length);

				len = (int) (decodedBlock[offset + KmCert.length + 2]&0xff) * 256;
				len += (int) (decodedBlock[offset + KmCert.length + 3]&0xff);
				KmKey = new byte[len];
				System.arraycopy(decodedBlock, offset + KmCert.length + 4, KmKey, 0, KmKey.length);
			}
		}
	}

	/**
	 * Decrypts with SEED in CBC mode, using a 16-byte IV of zeros and the key parsed from the QR
	 * code. A last byte above 16 is rejected with -8302, and the returned copy has the same length
	 * as the decrypted data.
	 */
	private byte[] decryptBlock(byte encBlock[]) throws RSKSWException {
		byte[] iv = new byte[16];
		for(int i=0; i<16; i++) iv[i]=0;

		KSSeed seedCBC = new KSSeed();
		byte[] decBlock =  seedCBC.CBCDecrypt(encBlock, iv, this.qrByteData.getKey());

		if (decBlock[decBlock.length -1] > 16) {
			throw new RSKSWException(-8302);
		}

		byte decBlockMod[] = new byte[decBlock.length];
		System.arraycopy(decBlock, 0, decBlockMod, 0, decBlock.length);

		return decBlockMod;
	}
}

package com.navercorp.nid.utils;

import static android.net.ConnectivityManager.TYPE_BLUETOOTH;
import static android.net.ConnectivityManager.TYPE_DUMMY;
import static android.net.ConnectivityManager.TYPE_ETHERNET;
import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_MOBILE_DUN;
import static android.net.ConnectivityManager.TYPE_MOBILE_HIPRI;
import static android.net.ConnectivityManager.TYPE_MOBILE_MMS;
import static android.net.ConnectivityManager.TYPE_MOBILE_SUPL;
import static android.net.ConnectivityManager.TYPE_VPN;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static android.net.ConnectivityManager.TYPE_WIMAX;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

/**
 * Static utility: every check asks the system again, so two calls in a row may see different
 * network states.
 */
@SuppressWarnings("ConstantConditions")
public class NetworkUtil {

    /**
     * Network kinds with their legacy connectivity type and transport capability (-1 where none exists).
     */
    public enum NetworkType {

        BLUETOOTH("Bluetooth", TYPE_BLUETOOTH, NetworkCapabilities.TRANSPORT_BLUETOOTH),
        DUMMY("Dummy", TYPE_DUMMY, -1),
        ETHERNET("Ethernet", TYPE_ETHERNET, NetworkCapabilities.TRANSPORT_ETHERNET),
        CELLULAR("Mobile", TYPE_MOBILE, NetworkCapabilities.TRANSPORT_CELLULAR),
        DIAL_UP("Dial-Up Hotspot", TYPE_MOBILE_DUN, -1),
        HIPRI("High Priority Network", TYPE_MOBILE_HIPRI, -1),
        MMS("Multimedia Message Service", TYPE_MOBILE_MMS, -1),
        SUPL("Secure User Plane Location", TYPE_MOBILE_SUPL, -1),
        VPN("Virtual Private Network", TYPE_VPN, NetworkCapabilities.TRANSPORT_VPN),
        WIFI("Wi-Fi", TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI),
        WIMAX("WIMAX", TYPE_WIMAX, -1),

        /**
         * Transport-only kinds: -1 means there is no legacy connectivity type constant.
         */
        WIFI_AWARE("Neighbor Awareness Network", -1, NetworkCapabilities.TRANSPORT_WIFI_AWARE),
        LOWPAN("Low-Power Personal Area", -1, NetworkCapabilities.TRANSPORT_LOWPAN);

        final String description;
        final int connectivityType;
        final int networkCapability;

        NetworkType(String description, int connectivityType, int networkCapability) {

            this.description = description;
            this.connectivityType = connectivityType;
            this.networkCapability = networkCapability;
        }

        public int getConnectivityType() {

            return connectivityType;
        }

        public String getDescription() {

            return this.description;
        }

        public int getNetworkCapability() {

            return networkCapability;
        }
    }

    /**
     * Shared by all checks. setContext must run before any check, or context.getSystemService
     * throws a NullPointerException.
     */
    public static Context context;

    /**
     * True only when the active network reports this type's transport. WIMAX always gives false,
     * so WIMAX checks elsewhere reduce to the WIFI check.
     */
    public static boolean hasTransport(NetworkType type) {

        // WIMAX has no transport capability to check
        if (type == NetworkType.WIMAX) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // No capabilities for the active network counts as not connected.
        if (nc == null) {
            return false;
        }
        int networkCapability = type.getNetworkCapability();
        if (nc.hasTransport(networkCapability)) {
            return true;
        }
        return false;
    }

    /**
     * @return "cell" | "wifi" | "other"
     */
    public static String getNetworkTypeName() {

        // Cellular is checked first, so a network reporting both cellular and Wi-Fi transports
        // gives "cell".
        if (isTypeConnected(NetworkType.CELLULAR)) {
            return "cell";
        } else if (isTypeConnected(NetworkType.WIFI) || isTypeConnected(NetworkType.WIMAX)) {
            return "wifi";
        }

        // other / none / ...
        return "other";
    }

    public static void setContext(@NonNull Context context) {

        NetworkUtil.context = context;
    }


    /**
     * Check a device network is using mobile
     *
     * @return true if {@link NetworkType#CELLULAR} is connected
     */
    public static boolean isCellular() {

        return isTypeConnected(NetworkType.CELLULAR);
    }


    /**
     * Check a device network is wifi or mobile network wether connected.
     *
     * @return {@code true} if wifi or mobile network is connected; otherwise {@code false}
     */
    public static boolean isMobileOrWifiConnected() {

        return hasTransport(NetworkType.CELLULAR) || hasTransport(NetworkType.WIFI);
    }

    /**
     * Check a specific type of connection wheter connected.
     *
     * @return {@code true} if a specific type of connection is connected; otherwise {@code false}
     */
    public static boolean isTypeConnected(NetworkType ntype) {

        return hasTransport(ntype);
    }


    /**
     * Check a device network is wifi or wimax
     */
    public static boolean isWifiOrWimaxConnected() {

        // WIMAX never matches, so this equals the WIFI check alone.
        if (isTypeConnected(NetworkType.WIFI) || isTypeConnected(NetworkType.WIMAX)) {
            return true;
        }
        return false;
    }

}

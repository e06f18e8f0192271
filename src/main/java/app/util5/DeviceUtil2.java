/*
 * Caches the device's last known coordinates in static fields and exposes helpers for network,
 * power and preference queries. startLocationUpdates registers a listener that writes each fix
 * through setLatitude and setLongitude, and getLocation reads those same fields. The location
 * manager and listener are static, so each call to startLocationUpdates can unregister the
 * previous listener first. The other methods query system services or the "pref" SharedPreferences
 * file independently and keep no state.
 */
package app.util5;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DeviceUtil2 {

public static final String TAG = DeviceUtil2.class.getName() + "(Transitway)";
	
    // 네트워크 상태 종류
    public static final String NETWORK_WIFI = "WIFI";
    public static final String NETWORK_MOBILE = "MOBILE";
    public static final String NETWORK_NONE = "NONE";

    /**
     * Static coordinates shared by the location listener and getLocation; both are 0.0 until the
     * first fix arrives.
     */
    public static double latitude;
    public static double longitude;
    
    /**
     * Kept so the next startLocationUpdates call can remove the listener registered earlier.
     */
    public static LocationManager locationManager;
    public static LocationListener locationListener;

    public static void setLatitude(double plat){
        latitude = plat;
    }

    public static void setLongitude(double plong){
        longitude = plong;
    }

    // 현재 타임 스탬프 생성
    public static String getCurrentTimestamp() {

        SimpleDateFormat sdf = null;
        sdf = new SimpleDateFormat("yyyyMMddHHmmss");

        Date currentTime = new Date();

        return sdf.format(currentTime);
    }

    public static String getHostUrl(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref",
                context.MODE_PRIVATE);

        // Returns "" when the key has never been stored in the "pref" file.
        String hostUrl = sharedPreferences.getString("ZALBENIX_HOST_URL", "");

        return hostUrl;
    }


	// 디바이스 정보
	public static String getDeviceModel() {
		return android.os.Build.MODEL;
	}
	
	public static double[] getLocation(final Context context) {

        // Returns a new two-element array, [latitude, longitude], so changes made by the caller do
        // not touch the cached fields.
        double[] result = new double[2];

        result[0] = latitude;
        result[1] = longitude;

        return result;

	}	
	public static String getNetworkType(final Context context) {
		String ret = NETWORK_NONE;
		
		ConnectivityManager con_mag = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null with no active network, which leaves NONE; connected
		// types other than Wi-Fi or mobile also report NONE.
		NetworkInfo network_info = con_mag.getActiveNetworkInfo();
		
		if(network_info != null) {
			if(network_info.getType() == ConnectivityManager.TYPE_WIFI) {
				ret = NETWORK_WIFI;
			} else if(network_info.getType() == ConnectivityManager.TYPE_MOBILE) {
				ret = NETWORK_MOBILE;
			} 
		}
		
		return ret;
	}

    public static boolean isDataAllowed(Context con)
    {
        // Returns false only when the active network is metered and background data restriction is
        // enabled; every other case, including an exception, returns true.
        boolean result = true;

        try
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Unmetered networks skip the restriction check and keep the default true.
            if (connectivityManager.isActiveNetworkMetered())
            {
                int restrictBackgroundStatus = 0;

                restrictBackgroundStatus = connectivityManager.getRestrictBackgroundStatus();

                switch (restrictBackgroundStatus)
                {

                    case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED:
                        result = true;
                        break;
                    case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED:
                        result = true;
                        break;
                    case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:
                        result = false;
                        break;
                }
            }

        }
        catch(Exception ex)
        {
            result = true;
        }

        return result;
    }

    public static boolean isBatteryOptimized(Context con)

    {
        // Returns true when the app is not exempt from battery optimization and false when it is
        // exempt; an exception leaves the default true.
        boolean result = true;

        try
        {
            PowerManager pm = (PowerManager) con.getSystemService(Context.POWER_SERVICE);

            String ln = con.getPackageName();

            if(pm.isIgnoringBatteryOptimizations(ln))
            {
                result = false;
            }
            else
            {
                result = true;
            }

        }
        catch(Exception ex)
        {

        }
        return result;
    }

    public static boolean isPowerSaveMode3(Context context)
    {
        // Defaults to true, so a failure to reach PowerManager reports power save mode as on.
        boolean result = true;

        PowerManager powerManager;

        try
        {
            powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            result = powerManager.isPowerSaveMode();
        }
        catch(Exception ex)
        {

        }

        return result;
    }

    public static void flushPreferences(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref",
                context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Commits an empty edit synchronously; no stored value changes.
        editor.commit();

    }

    public static void startLocationUpdates(final Context context) {


        // Removing the old listener first keeps repeated calls from stacking registrations that
        // would all write the same fields.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }

        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Fixes from both the network and GPS providers write the same fields, so the most
                // recent fix wins whatever its source.
                DeviceUtil2.setLatitude(location.getLatitude());
                DeviceUtil2.setLongitude(location.getLongitude());

            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };

        // Both fine and coarse permissions must be granted; otherwise nothing is requested, yet
        // the new listener still replaces the stored reference and the coordinates keep their
        // previous values.
        if (ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {


            // Asks for updates at most every 5000 ms and only after a movement of at least 1
            // meter.
            locationManager.requestLocationUpdates("network", 5000, 1, locationListener);
            locationManager.requestLocationUpdates("gps", 5000, 1, locationListener);

        }


    }
}

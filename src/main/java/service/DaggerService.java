package service;

import com.google.android.gms.wearable.WearableListenerService;

/**
 * The base of the app's injected wearable listener service: Play services' listener service, whose
 * members the subclass's generated base injects in onCreate.
 */
public abstract class DaggerService extends WearableListenerService {
}

package wearable

/** Play services' wearable message event, under the name the wear service receives it. */
typealias MessageEvent = com.google.android.gms.wearable.MessageEvent

package com.google.android.gms.wearable;

/**
 * Stand-in for Play services' com.google.android.gms.wearable.MessageOptions (the per-message
 * options of MessageClient.sendMessage). play-services-wearable 19.0.0, the only version the
 * registry serves here, does not carry the class; the app only passes the options through to its
 * wear client, so the stand-in is the bare type.
 */
public class MessageOptions {
}

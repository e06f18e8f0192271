/*
 * Link to a card: connect, exchange APDUs, select an applet, close.
 */
package app.nfc.se;

public interface CardChannel {
    long connect();

    long transmit(byte[] hApdu, byte[] rApdu);

    long close();

    long selectApplet(byte[] targetAid, String status, byte[] apduBuffer);
}

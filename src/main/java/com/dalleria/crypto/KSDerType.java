package com.dalleria.crypto;

/**
 * One decoded DER element as KSDer's readers return it: ret is the number of bytes read (header, or
 * header and content), len the content length, dest the content, num the value of an INTEGER,
 * bool the value of a BOOLEAN, unusedBit the unused bits of a BIT STRING and spec the tag number of
 * a context-specific element.
 */
public final class KSDerType {
    public int ret;
    public int len;
    public byte[] dest;
    public int num;
    public boolean bool;
    public int unusedBit;
    public int spec;
}

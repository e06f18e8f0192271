package com.dalleria.crypto;

public final class ReqInfoBean {
	private String name;
	private String address;
	private String value;
	
	// The SDK's calls name this class's text decoder (decode) under several names.
	public static String decodeString(Object origin) { return decode(origin); }

	public static String anyValidIdentifierName(Object origin) { return decode(origin); }

	public static String getSid(Object origin) { return decode(origin); }

	// Decodes a string by XOR-ing characters from the end, alternately with 0x0b and 0x08
	public static String decode(Object origin) {
        String flag = (String)origin;

        char[] newFlag = new char[flag.length()];
        for (int i = flag.length() - 1; i >= 0; i -= 2 ) {
	        char tempItem = flag.charAt(i);
        	newFlag[i] = (char) (tempItem ^ (byte)0x0b);	// 11

        	if ( i - 1 < 0)	break;

        	tempItem = flag.charAt(i - 1);
        
        	newFlag[i - 1] = (char) (tempItem ^ 8);			// 8
        }
        return new String(newFlag);
    }
	
	public String getAddress() {
		return address;
	}
	
	public String getName() {
		return name;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setAddress(String value) {
		this.address = value;
	}
	
	public void setName(String value) {
		this.name = value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}

/*
 * Keeps the ConfigInfoRecord last passed to update and exposes its fields as strings, giving ""
 * for each while no record is set or after clear. getDFConfig and getEFConfig join the DF or EF
 * header with the shared config info, so both give "" when no record is set.
 */
package com.mideren.zalbenix.cardservice.hce.data;

import app.card.ConfigInfoRecord;

public enum EFConfigInfo {
	INSTANCE;

	EFConfigInfo(){
		
	}
	public void clear() {
		configData = null;
	}
	private ConfigInfoRecord configData;
	public String getConfigInfo() {

		if( configData == null )
			return "";

		return configData.getConfigInfo();
	}

	public String getDFAid() {
		
		if( configData == null )
			return "";
		return configData.getDfAid();
	}

	public String getDFConfig() {
		return getDFHeader() +getConfigInfo();
	}
	
	public String getDFHeader() {
		if( configData == null )
			return "";
		
		return configData.getDfHeader();
	}

	public String getEFConfig() {
		return getEFHeader() +getConfigInfo();
	}

	public String getEFHeader() {
		if( configData == null )
			return "";
		return configData.getEfHeader();
	}

	public void update(ConfigInfoRecord record) {
		configData = record;
	}
}

/*
 * Parses load/unload command data into one shared instance and rebuilds it as a string. The P2
 * value passed to init decides whether two extra trailing fields are read and later written back.
 */
package com.mideren.zalbenix.cardservice.hce.data.apdu;

import card.ByteReader;

public enum ApduLoadUnload{

	INSTANCE;
	
	//P2
	private int    iP2;
	
	//COMMAND Data
	private String idLSAM;
	private String ntLSAM;
	private String sign2;
	
	//Response P2 = 0x01
	private String dateTime ;
	private String type     ;

	private ApduLoadUnload(){
	}
	

	/**
	 * @brief
	 * Command Data 초기화 
	 */
	public void clear(){
		
		idLSAM = "";
		ntLSAM = "";
		sign2 = "";	
		
		dateTime = "";
		type = "";	
		// Because iP2 is reset here, init assigns it only after calling clear; swapping those two
		// steps would always leave iP2 at 0.
		iP2 = 0;
	}	
	/**
	 * @brief
	 * Command Data getter
	 * @return idLSAM[8]+ntLSAM[4]+sign2[4] = 8+4+4 = 16 Byte
	 */
	public String getApdu(){
		StringBuilder result = new StringBuilder();
		result.append(idLSAM);
		result.append(ntLSAM);
		result.append(sign2);
		
		// With iP2 = 0x01, the output gains dateTime and type after sign2; any other P2 gives just
		// the first three fields.
		if(iP2 == 0x01){
			result.append(dateTime);
			result.append(type);
		}
		
		return result.toString();
	}
	
	public String getDateTime() {
		return dateTime;
	}
	public String getIdLSAM() {
		return idLSAM;
	}
	
	public String getNtLSAM() {
		return ntLSAM;
	}
	
	public String getSign2() {
		return sign2;
	}
	
	public String getType() {
		return type;
	}

	public int getiP2() {
		return iP2;
	}	

	/**
	 * @brief
	 * app포맷에 맞도록 데이터 초기화.
	 * @param arData
	 */
	public void init(byte[] arData, int iP2){
		clear();		
		ByteReader stream 	= new ByteReader(arData) ;
		this.iP2 = iP2;
		
		this.idLSAM = stream.read(  8) ;
		this.ntLSAM = stream.read(  4) ;
		this.sign2	= stream.read(  4) ;	
		
        if(iP2 == 0x01) {
        	// With P2 0x01, the reader continues with counts 7 and then 1 after the first 16,
        	// reading 24 in all; other P2 values leave both fields empty.
        	this.dateTime 	= stream.read(  7) ;
    		this.type       = stream.read(  1) ;		  
        }
	}	
	
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	
	public void setIdLSAM(String idLSAM){ this.idLSAM = idLSAM; }
	
	public void setNtLSAM(String ntLSAM){ this.ntLSAM = ntLSAM; }
	
	public void setSign2(String sign2) {
		this.sign2 = sign2;
	} 

	public void setType(String type) {
		this.type = type;
	}

	public void setiP2(int iP2) {
		this.iP2 = iP2;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ApduLoadUnload{");
		sb.append("\n  idLSAM   = '").append(idLSAM).append('\'');
		sb.append("\n, ntLSAM   = '").append(ntLSAM).append('\'');
		sb.append("\n, sign2    = '").append(sign2).append('\'');
		sb.append("\n, dateTime = '").append(dateTime).append('\'');
		sb.append("\n, type     = '").append(type).append('\'');
		// iP2 is printed as a decimal number, so 0x01 shows as 1.
		sb.append("\n, iP2      = ").append(iP2);
		sb.append('\n');
		sb.append('}');
		return sb.toString();
	}

}

/*
 * Parses cancel-load command data into one shared set of string fields and rebuilds a single
 * string from them. The P2 value given to init decides whether the date-time and type fields are
 * read and written back.
 */
package com.mideren.zalbenix.cardservice.hce.data.apdu;

import card.ByteReader;

public enum ApduCancelLoad {
	INSTANCE;
	
	private int    iP2;
	
	//COMMAND Data 
	private String idLSAM ;
	private String ntLSAM ;
	private String sign2  ;	
	
	//Response Data (P2 = 0x01)
	private String dateTime;
	private String type    ;	
	
	/**
	 * @brief 데이터 초기화 
	 */
	public void clear(){
		idLSAM = "";
		ntLSAM = "";
		sign2 = "";		
		dateTime = "";
		type = "";
	}
	
	public String getApdu(){
		StringBuilder result = new StringBuilder();
		result.append(idLSAM);
		result.append(ntLSAM);
		result.append(sign2);		
		if(iP2 == 0x01){
			result.append(dateTime);
			result.append(type);
		}
		return result.toString();
	}
	
	public String getDateTime(){
		return dateTime;
	}
	
	public String getIdLSAM() { return idLSAM; }
	
	public String getNtLSAM() {
		return ntLSAM;
	}

	public String getSign2(){
		return sign2;
	}

	public String getType(){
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
		// clear leaves iP2 alone, so it is set here right after; it decides both this parse and
		// the output of later getApdu calls.
		this.iP2 = iP2;		//Response Data의 필요 여부 판단용 
		
		ByteReader stream 	= new ByteReader(arData) ;
		
		// Fields are read one after another in the order getApdu writes them back: counts 8, 4 and
		// 4, then 7 and 1 only when P2 is 0x01.
		this.idLSAM 	    = stream.read(  8) ;
		this.ntLSAM	        = stream.read(  4) ;
		this.sign2	        = stream.read(  4) ;		
		
		if(iP2 == 0x01) {		
			this.dateTime 	    = stream.read(  7) ;
			this.type 	        = stream.read(  1) ;
		}
	}	
	
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}	
	
	public void setIdLSAM(String idLSAM) { this.idLSAM  = idLSAM; }
	
	public void setNtLSAM(String ntLSAM) {
		this.ntLSAM = ntLSAM;
	}
	
	public void setSign2(String sign2) {
		this.sign2 = sign2;
	} 
	
	public void setType(String type) {
		this.type = type;
	}

	public void setiP2(int iP2) {
		this.iP2 = iP2;
	}		
}

/*
 * Holds init-load/unload command data in one shared instance. init clears everything, records the
 * two codes it is given and reads seven fields from an offset. getApdu joins those seven fields
 * back in read order. The separately set m value stays outside the joined string, and a ready flag
 * reports whether data was parsed or assembled since the last clear.
 */
package com.mideren.zalbenix.cardservice.hce.data.apdu;

import card.ByteReader;

public enum ApduInitLoadUnload{

	INSTANCE;
	
	//COMMAND Data
	private String algEP;
	private String balEp;
	private String idCenter;
	private String IDEp;
	private String NTEp;
	private String REp;
	private String sign1;
	
	//Response  Data
	private String m   ;
	/**
	 * True after init or getApdu and false after clear.
	 */
	private boolean ready ;

	private ApduInitLoadUnload(){
	}
	
	private int loadCode;
	private int unloadCode;	

	/**
	 * @brief
	 * Command Data 초기화 
	 */
	public void clear(){
		
		algEP = "";
		balEp = "";
		idCenter = "";
		IDEp = "";
		NTEp = "";
		REp = "";
		sign1 = "";	
		m = "";
		loadCode = 0;
		unloadCode = 0;	
		ready = false;		
	}	
	public String getApdu(){
		StringBuilder result = new StringBuilder();
		result.append(algEP);
		result.append(balEp);
		
		result.append(idCenter);	
		result.append(IDEp);
		result.append(NTEp);
		result.append(REp);
		
		result.append(sign1);		
		// Calling getApdu marks the data ready even when no field was set, so ready alone does not
		// show that init ran.
		ready = true;
		
		return result.toString();
	}
	
	//Getter
	
	public String getAlgEP() {
		return algEP;
	}
	public String getBalEp() {
		return balEp;
	}	
	public String getIDEp() {
		return IDEp;
	}
	public String getIdCenter() {
		return idCenter;
	}
	public String getM() {
		return m;
	}
	public String getNTEp() {
		return NTEp;
	}
	public String getREp() {
		return REp;
	}
	public String getSign1() {
		return sign1;
	}
	
	/**
	 * @brief
	 * app포맷에 맞도록 데이터 초기화.
	 * @param arData
	 */
	public void init(byte[] arData, int iDataOffset, int instruction, int unloadCode){
		clear();
		
		// The instruction argument is kept as loadCode; clear resets both codes to 0.
		this.loadCode 		=       instruction;
		this.unloadCode     =       unloadCode;
		
		ByteReader stream 	= new ByteReader(arData, iDataOffset) ;
		
		// Reads counts 1, 4, 1, 8, 4, 8 and 4 in order, 30 in all; m is not part of this layout.
		this.algEP 	    = stream.read(  1) ;
		this.balEp 	    = stream.read(  4) ;
		this.idCenter 	= stream.read(  1) ;		
		
		this.IDEp 	    = stream.read(  8) ;
		this.NTEp	    = stream.read(  4) ;		
		
		this.REp	    = stream.read(  8) ;
		
		this.sign1	 = stream.read(  4) ;
		
		this.ready = true;
	}
	
	public boolean isReady() { return ready;}
	
	public void setAlgEP(String algEP) {
		this.algEP = algEP;
	}
	public void setBalEp(String balEp) {
		this.balEp = balEp;
	}
	
	public void setIDEp(String iDEp) {
		IDEp = iDEp;
	}
	
	public void setIdCenter(String idCenter) {
		this.idCenter = idCenter;
	}
	
	public void setM(String m) {
		this.m = m;
	}	
	
	public void setNTEp(String nTEp) {
		NTEp = nTEp;
	}
	public void setREp(String rEp) {
		REp = rEp;
	}
	
	public void setSign1(String sign1) {
		this.sign1 = sign1;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ApduInitLoadUnload{");
		sb.append("\n   algEP     = '").append(algEP).append('\'');
		sb.append("\n , BalEp     = '").append(balEp).append('\'');
		sb.append("\n , IdCenter  = '").append(idCenter).append('\'');
		sb.append("\n , IDEp      = '").append(IDEp).append('\'');
		sb.append("\n , NTEp      = '").append(NTEp).append('\'');
		sb.append("\n , REp       = '").append(REp).append('\'');
		sb.append("\n , Sign1     = '").append(sign1).append('\'');	
		// m is printed here even though getApdu leaves it out.
		sb.append("\n , M         = '").append(m).append('\'');	
		sb.append("}");
		return sb.toString();
	}
}

/*
 * Splits init-cancel-load command data into the ten string fields of one shared instance and joins
 * them back in the same order. init clears every field, then reads them from a given offset in a
 * byte array. Setters let other code replace single fields. getApdu concatenates the fields, and
 * toString lists them one per line.
 */
package com.mideren.zalbenix.cardservice.hce.data.apdu;

import card.ByteReader;

public enum ApduInitCancelLoad {
	INSTANCE;
	
	//COMMAND Data 
	private String algId  ;
	private String balEp  ;
	private String idCenter ;	
	private String idEp   ;
	private String nTep	;
	private String rEp    ;
	private String oldIdSam;
	
	private String oldM	  ;
	private String oldNtEp;
	private String sign1  ;
	
	/**
	 * @brief 데이터 초기화 
	 */
	public void clear(){
		// After this, every field is an empty string, so getApdu returns an empty string until
		// fields are parsed or set.
		algId = "";
		balEp = "";
		idCenter = "";
		idEp  = "";
		nTep= "";
		rEp   = "";
		oldIdSam= "";
		oldM = "";
		oldNtEp= "";
		sign1 = "";
	}
	
	/**
	 * @return algId[1]+balEp[4]+idCenter[1]+idEp[8]+nTep[4]+rEp[8]
	           + oldIdSam+oldM+oldNtEp+sign1(20byte)= 1+4+1+8+4+8+8+4+4+4 = 46 Byte
	 */
	public String getApdu(){
		// Fields are joined without separators, so each one must already have its fixed width for
		// the result to split again the same way.
		StringBuilder result = new StringBuilder();
		result.append(algId);
		result.append(balEp);
		result.append(idCenter);
		result.append(idEp);
		result.append(nTep);
		result.append(rEp);
		result.append(oldIdSam);
		
		result.append(oldM);
		result.append(oldNtEp);
		result.append(sign1);		
		
		return result.toString();
	}
	
	//Data Parsing Interface---------------------------------------------------------------------	
	public String getAlgId() {
		return algId;
	}
	
	public String getBalEp() {
		return balEp;
	}
	
	public String getIdCenter() {
		return idCenter;
	}

	public String getIdEp() {
		return idEp;
	}

	public String getNTep() {
		return nTep;
	}

	public String getOldIdSam() {
		return oldIdSam;
	}

	public String getOldM() {
		return oldM;
	}

	public String getOldNtEp() {
		return oldNtEp;
	}

	public String getSign1() {
		return sign1;
	}

	public String getrEp() {
		return rEp;
	}
	
	/**
	 * @brief
	 * app포맷에 맞도록 데이터 초기화.
	 * @param arData
	 */
	public void init(byte[] arData, int iDataOffset){
		clear();
		
		// Reading starts at iDataOffset, so bytes before it are ignored; the read counts below add
		// up to 46.
		ByteReader stream 	= new ByteReader(arData, iDataOffset) ;
		
		// This read order must match the append order in getApdu, or the rebuilt string puts the
		// fields in a different order from the parsed input.
		this.algId 	    = stream.read(  1) ;
		this.balEp 	    = stream.read(  4) ;
		this.idCenter 	    = stream.read(  1) ;		
		
		this.idEp 	        = stream.read(  8) ;
		this.nTep	        = stream.read(  4) ;		
		
		this.rEp	        = stream.read(  8) ;		

		this.oldIdSam       = stream.read(  8) ;
		this.oldM	        = stream.read(  4) ;			
		
		this.oldNtEp = stream.read(  4) ;		
		this.sign1	 = stream.read(  4) ;		
		
	}		
	
	public void setAlgId(String algId){this.algId= algId;}
	
	public void setBalEp(String balEp){ this.balEp = balEp; }
	
	public void setIdCenter(String idCenter) {
		this.idCenter = idCenter;
	} 
	
	public void setIdEp(String idEp){ this.idEp = idEp; }
	
	public void setNTep(String nTep){ this.nTep = nTep; }
	
	public void setOldIdSam(String oldIdSam) {
		this.oldIdSam = oldIdSam;
	}
	
	public void setOldM(String oldM) {
		this.oldM = oldM;
	}	
	
	public void setOldNtEp(String oldNtEp) {
		this.oldNtEp = oldNtEp;
	} 		
	
	public void setrEp(String rEp){ this.rEp = rEp; }	
	
	public void setSign1(String sign1) {
		this.sign1 = sign1;
	} 
	
	@Override
	public String toString() {
		// The keys in this text are labels only and can differ from the field names; for example,
		// nTep is printed as mNTep.
		final StringBuilder sb = new StringBuilder("ApduInitCancelLoad{");
		sb.append("\n  AlgId     = '").append(algId).append('\'');
		sb.append("\n, BalEp     = '").append(balEp).append('\'');
		sb.append("\n, IdCenter  = '").append(idCenter).append('\'');
		sb.append("\n, IdEp      = '").append(idEp).append('\'');
		sb.append("\n, mNTep     = '").append(nTep).append('\'');
		sb.append("\n, rEp       = '").append(rEp).append('\'');
		sb.append("\n, OldIdSam  = '").append(oldIdSam).append('\'');
		
		sb.append("\n, OldM      = '").append(oldM).append('\'');
		sb.append("\n, OldNtEp   = '").append(oldNtEp).append('\'');
		sb.append("\n, sign1     = '").append(sign1).append('\'');		
		sb.append("\n}");
		return sb.toString();
	}	
}

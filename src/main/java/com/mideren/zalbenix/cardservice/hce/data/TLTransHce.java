/*
 * Holds one shared set of flags and tag names that track the progress of a card tag-in or tag-out,
 * read and written by other code through plain getters and setters. The four setting methods
 * switch several flags at once, so each new phase starts from a known state.
 */
package com.mideren.zalbenix.cardservice.hce.data;

public enum TLTransHce {
	INSTANCE;

	private boolean hceIn 		= 	false;
	private boolean hceOut	 	=	false;
	private boolean hceTlIn		= 	false;
	private boolean hceTlTransProcessing = 	false;
	private boolean notEnoughBalance = 	false;
	private boolean transFailServer = 	false;	

	private TLTransHce(){
	}

	private String hceInName ="";
	private String hceOutName = "";
	
	public boolean getHceIn(){
		return hceIn;
	}
	
	public String getHceInName(){
		return hceInName;
	}
	
	/**
	 * The setting methods fill both the in name and the out name from this constant.
	 */
	public String getHceInOutName(){
		return "HCETAG";
	}	
	
	public boolean getHceOut(){
		return hceOut;
	}
	
	public String getHceOutName(){		
		return hceOutName;
	}
	
	public boolean getHceTlIn(){
		return hceTlIn;
	}
	
	public boolean getHceTlTransProcessing(){
		return hceTlTransProcessing;
	}
	
	public boolean getNotEnoughBalance(){
		return notEnoughBalance;
	}	
	
	public boolean getTransFailServer(){
		return transFailServer;
	}	
	
	public void setHceIn(boolean in){
		hceIn = in;
	}	

	public void setHceInName(String hceInName){
		this.hceInName = hceInName;
	}

	public void setHceOut(boolean out){
		hceOut = out;
	}
	
	public void setHceOutName(String hceOutName){
		this.hceOutName = hceOutName;
	}

	public void setHceTlIn(boolean hceTlIn){
		this.hceTlIn = hceTlIn;
	}	

	public void setHceTlTransProcessing(boolean transProcessing){
		this.hceTlTransProcessing = transProcessing;
	}		
	
	public void setNotEnoughBalance(boolean bNotEnoughBalance){
		notEnoughBalance = bNotEnoughBalance;
	}	
	
	public void setTransFailServer(boolean server){
		transFailServer = server;
	}
	
	/**
	 * Clears every flag and then sets only hceTlIn; both names are left untouched.
	 */
	public void setTLTransInSetting(){
		hceTlTransProcessing = false;
		hceIn = false;
		hceOut = false;
		notEnoughBalance = false;
		hceTlIn = true;
		transFailServer = false;
		
	}

	public void setTLTransOutSetting(){
		hceTlTransProcessing = false;
		hceIn= false;
		hceOut = false;
		notEnoughBalance = false;
		hceTlIn = false;
		transFailServer = false;
		
	}
	
	/**
	 * Marks tag-in and moves the name to the in side; hceTlIn and hceTlTransProcessing keep their
	 * earlier values.
	 */
	public void setTransInSetting(){
		
		hceInName = this.getHceInOutName();
		hceOutName = "";
		hceIn = true;
		hceOut = false;
		notEnoughBalance = false;
		transFailServer = false;
	}

	/**
	 * Unlike setTransInSetting, this also clears hceTlIn, while hceTlTransProcessing is still left
	 * as it was.
	 */
	public void setTransOutSetting(){
		
		hceOutName = this.getHceInOutName();
		hceInName = "";
		hceOut = true;
		hceIn = false;
		hceTlIn = false;
		notEnoughBalance = false;
		transFailServer = false;

	}	
	
	

}

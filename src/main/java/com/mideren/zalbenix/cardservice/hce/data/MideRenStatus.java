/*
 * Wraps the CardBlockStatus last passed to update and answers block-flag questions about it. Each
 * check reports blocked only for the flag "Y", but the defaults differ: with no status stored,
 * isChargeTrBlock, isDpmPayBlock, isIssuedBlock, isLoadBlock, isPpmPayBlock and isUnloadBlock
 * report blocked, while the other four report not blocked. An empty flag counts as blocked only
 * for the charge, DPM, issued and PPM checks.
 */
package com.mideren.zalbenix.cardservice.hce.data;

import app.card.CardBlockStatus;

import app.util5.StringUtils;

public enum MideRenStatus {
	INSTANCE;
	
	MideRenStatus(){

	}
	
	private CardBlockStatus cardStatusInfo;
	
	/**
	 * Falls back to "01" both when no status is stored and when its status field is empty by
	 * StringUtils.isEmpty.
	 */
	public String getCardStatus() {
		if(cardStatusInfo == null)
			return "01";
		if(StringUtils.isEmpty(cardStatusInfo.getCardStatus()))
			return "01";
		return cardStatusInfo.getCardStatus();
	}

	public CardBlockStatus getDataCardStatus() {
		return cardStatusInfo;
	}

	public boolean isAppCtrBlock() {
		if(cardStatusInfo == null )
			return false;
		return "Y".equals(cardStatusInfo.getAppCtrBlock());
	}

	public boolean isChargeTrBlock() {
		if(cardStatusInfo == null )
			return true;
		if(StringUtils.isEmpty(cardStatusInfo.getChargeTrBlock()))
            return true;
        return cardStatusInfo.getChargeTrBlock().equals("Y") ;

	}

	public boolean isDisTxyBlock() {
		if(cardStatusInfo == null )
			return false;
		return "Y".equals(cardStatusInfo.getDisTxyBlock());
	}

	public boolean isDpmPayBlock() {
		if(cardStatusInfo == null )
			return true;
		if(StringUtils.isEmpty(cardStatusInfo.getDpmPayBlock()))
            return true;
		return cardStatusInfo.getDpmPayBlock().equals("Y") ;
	}
	
	/**
	 * True only before update supplies a status or after update(null); a stored status with empty
	 * flags is not empty.
	 */
	public boolean isEmpty() {
		return cardStatusInfo == null ;
	}
 

	public boolean isIssuedBlock() {
		if(cardStatusInfo == null) {
			return true;
		}
		if(StringUtils.isEmpty(cardStatusInfo.getIssuedBlock())) {
            return true ;
        }
		return cardStatusInfo.getIssuedBlock().equals("Y") ;
	}

	/**
	 * A missing status blocks, but an empty load flag compares unequal to "Y" and so counts as not
	 * blocked, unlike the issued and charge checks.
	 */
	public boolean isLoadBlock() {
		if(cardStatusInfo == null )
			return true;
		return "Y".equals(cardStatusInfo.getLoadBlock());
	}

	public boolean isOtsDgTrBlock() {
		if(cardStatusInfo == null )
			return false;
		return "Y".equals(cardStatusInfo.getOtsDgTrBlock());
	}

	public boolean isPayTrBlock() {
		if(cardStatusInfo == null )
			return false;
		
		return "Y".equals(cardStatusInfo.getPayTrBlock());
	}

	public boolean isPpmPayBlock() {
		if(cardStatusInfo == null )
			return true;
		if(StringUtils.isEmpty(cardStatusInfo.getPpmPayBlock()))
            return true;

		return cardStatusInfo.getPpmPayBlock().equals("Y") ;
	}

	/**
	 * Same defaults as isLoadBlock: blocked with no status, not blocked for an empty flag.
	 */
	public boolean isUnloadBlock() {
		if(cardStatusInfo == null )
			return true;
		return "Y".equals(cardStatusInfo.getUnloadBlock());
	}
	

	public void update(CardBlockStatus cardStatusInfo) {
		this.cardStatusInfo = cardStatusInfo;
	}
	
	@Override
	public String toString() {
		// Shows the stored status's own text when there is one, and otherwise the enum constant's
		// name.
		if(cardStatusInfo == null)
			return super.toString();
		return cardStatusInfo.toString();
	}
}

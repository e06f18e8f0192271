/*
 * Keeps one shared, newest-first history of card transaction records, capped at maxRecord entries,
 * and serves it by position, by card type, as text and as a JSON array for syncing. Records enter
 * through append, either as raw strings that are checked for length or as ready DataTrans objects.
 * Bulk reads and the export work on copies, so changing a returned list does not change the stored
 * one.
 */
package com.mideren.zalbenix.cardservice.hce.data;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.card.DataTrans;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util5.ByteUtil2;
import app.util5.Logger2;

public enum  EFTrans2 {
	INSTANCE;
	
	public static final String TAG 					= EFPurse.class.getSimpleName() + "(HCE)";
	
	public static final String  TAG_PARKING	 	 	= "01";//주차장거래일경우
	public static final String  TAG_TRANS			= "01";//일반교통카드용 거래일경우
	public static final String  LEN_RECORD_PARKING	= "32";//주차장거래일경우 
	public static final String  LEN_RECORD_TRANS		= "32";//일반거래일 경우 
	public static final int	maxRecord			= 20;

	
	private List<DataTrans> records;
	
	private EFTrans2() {
		records = new LinkedList<DataTrans>();
	}

	//operation
	public void append(String EF, String record, String regtype) {
		// Spaces are removed before the length check; any record that is not exactly 104
		// characters long is stored as an empty DataTrans rather than rejected.
		String strippedRecord = record.replaceAll(" ","");
		if(strippedRecord.length() != 104){
			this.append(new DataTrans("")); 
		}else{
			this.append(new DataTrans(EF, strippedRecord, regtype));
		}		
	}	
	/**
	 * @brief 거래 이력 삭제 <p>
	 */
	public void deleteAll(){
		if(records != null) records.clear();
	}
	/**
	 * @brief 교통카드거래이력 전송을 위한 <p>
	 */
	public JSONArray getAllForSync() {
		JSONArray retJsonData = new JSONArray();
		
		List<DataTrans> logs = new LinkedList<DataTrans>(records);
		ListIterator<DataTrans> it = logs.listIterator();
		while( it.hasNext() ) {
			DataTrans dataTrans = it.next();
			JSONObject obj = new JSONObject();
			try {
				// Card type and amount go to ByteUtil2.parseNumber with radix argument 16 and are
				// zero-padded to eight digits, so a parsed 10 becomes "00000010".
				obj.put("mobTrNo", String.format(Locale.KOREAN, "%08d", 
						ByteUtil2.parseNumber(dataTrans.getCardType() ,16)));
				obj.put("mobLogTrans", dataTrans.getRecord());
				obj.put("mobTransInout", dataTrans.getInOut());
				obj.put("trAmt", String.format(Locale.KOREAN,"%08d", 
						ByteUtil2.parseNumber(dataTrans.getAmount(), 16)));
				retJsonData.put(obj);
			} catch (Exception e) {
				Logger2.logException(e);
			}						
		}
		
		return retJsonData;
	}

	public int getCount() {
		int count = 0;
		
		if(records == null || records.equals("")){ 
			return 0;
		} else { 
			count = records.size();
		}
			
		return count;
	}

	
	public DataTrans read(int index) {
		// The index must not be negative; an index at or past the end yields a DataTrans built
		// from "6A83" instead of an exception.
		if (index >= records.size() || records.size() == 0) {
			DataTrans trans = new DataTrans("6A83");
			return trans;
		}
		
		return records.get(index);
	}
	
	public List<DataTrans> readAll() {
		return (new ArrayList<DataTrans>(records));
	}
	
	
	public String readAllString(){
		StringBuilder result = new StringBuilder();
		
		for (int i=0; i<records.size(); i++) {
			DataTrans rdt = records.get(i);
			result.append(String.format(Locale.KOREAN, "\n( %02d ) [ %s ]", i, rdt.getRecord()));//거래이력하나의전체정보
		}
		
		return result.toString();
	}

	public List<DataTrans> readAll(int n) {
		// An n above the size, zero or negative returns every record; with 5 records, n=3 gives
		// the three newest.
		int cnt = n < records.size() && n > 0  ? n: records.size();
		return (new ArrayList<DataTrans>(records.subList(0, cnt)));
	}

	public String readString(int index) {
		if (index >= records.size() || records.size() == 0){
			return "6A83";
		}
		
		return records.get(index).getRecord();
	}	

	public DataTrans read(String cardType) {		
		List<DataTrans> rdts = new LinkedList<DataTrans>(records);
		DataTrans rdt=null;
		ListIterator<DataTrans> it = rdts.listIterator();
		while( it.hasNext() ) {
			rdt = it.next();
			if(rdt.getCardType().equalsIgnoreCase(cardType)) {
				return rdt;
			}
		}
		
		return null;
	}	
	
	
	public void append(DataTrans record){
		synchronized(records){
			if (records != null){
				// The newest record goes first; once the size passes maxRecord, the entry at index
				// maxRecord (the oldest) is dropped, so 21 entries shrink back to 20.
				records.add(0, record);
				if (records.size() > maxRecord){
					records.remove(maxRecord);
				}
			}
		}
	}

	@Override
	public String toString() {
		return super.toString();
	}
}

/*
 * Keeps up to maxRecord parking records in memory, newest first, for card reads and server sync. A
 * raw record of 104 characters after removing spaces becomes a full ParkingRecord; any other
 * length is stored as an empty ParkingRecord, so the slot still exists. getAllForSync turns each
 * record into a JSON object with an eight-digit decimal transaction number and the raw parking
 * log.
 */
package com.mideren.zalbenix.cardservice.hce.data;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.card.ParkingRecord;

import app.util5.ByteUtil2;
import app.util5.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

public enum EFParking {
	INSTANCE;

	private List list;

	public static final String TAG = EFParking.class.getSimpleName()+"(HCE)";
	public final static int maxRecord = 20;

	EFParking() {
		list = new LinkedList();
	}

	public void append(String transNumber, String record, String accountRecord) {
		String newRecord = record.replaceAll(" ", "");
		// 104 hex characters make 52 bytes.
		if (newRecord.length() != 104) {
			append(new ParkingRecord(""));
		} else {
			append(new ParkingRecord(transNumber, newRecord, accountRecord));
		}
	}

	public void deleteAll() {
		if (list != null) {
			list.clear();
		}
	}

	public JSONArray getAllForSync() {
		JSONArray jArray = new JSONArray();
		@SuppressWarnings("unchecked")
		List<ParkingRecord> listbuffer = new LinkedList(list);
		ParkingRecord pkRecord;
		JSONObject sData;
		for (int i = 0; i < listbuffer.size(); i++) {
			pkRecord = listbuffer.get(i);

			sData = new JSONObject();

			try {
				// Example: a trNo of "0000001A" parses in base 16 to 26 and is sent as "00000026".
				// A record whose conversion throws is logged and left out, and the loop goes on
				// with the rest.
				sData.put("mobTrNo", String.format(Locale.KOREAN,
						"%08d", ByteUtil2.parseNumber( pkRecord.getTrNo(), 16)));
				sData.put("mobLogParking", pkRecord.getLogParking());
				jArray.put(sData);
			} catch (Exception e) {
				Logger2.logException(e);
			}
		}
		return jArray;
	}

	public int getCount() {
		if (list == null || list.equals("")) {
			return 0;
		} else {
			return list.size();
		}
	}

	public ParkingRecord read(int count) {
		return (ParkingRecord) list.get(count);
	}

	public List<ParkingRecord> readAll() {
		return new ArrayList<>(list);
	}

	/**
	 * A size from 1 to count-1 returns that many of the newest records; zero, a negative size, or
	 * one at least count returns them all.
	 */
	public List<ParkingRecord> readAll(int size) {
		if (size < list.size() && size > 0) {
		} else {
			size = list.size();
		}
		return new ArrayList<ParkingRecord>(list.subList(0, size));
	}

	public String readAllString() {

		String ret = "";

		for (int i = 0; i < list.size(); i++) {
			ret = ret + list.get(i);
		}
		return ret;
	}

	/**
	 * An index past the end returns the literal "6A83" instead of throwing, but a negative index
	 * still throws.
	 */
	public String readString(int count) {
		if (count >= list.size()) {
			return "6A83";
		} else {
			return ((ParkingRecord) list.get(count)).getLogParking();
		}
	}

	@Override
	public String toString() {
		return super.toString();
	}

	public void append(ParkingRecord record) {
		// Locks the list so the insert and the trim of concurrent appends do not interleave; the
		// readers here do not take this lock.
		synchronized (list) {
			if (list != null) {
				// newest record first; the oldest beyond maxRecord is dropped
				list.add(0, record);
				if (list.size() > maxRecord) {
					list.remove(maxRecord);
				}
			}
		}
	}
}

/*
 * Keeps an in-memory, insertion-ordered list of DataSessionKey entries in one shared enum
 * instance. Keys are matched by their ntEp string for delete, read and update, and the most
 * recently appended key supplies getLastNTep. A key counts as unused when getUseYn() is "N" or
 * empty; read(), readForTag and both checkReadySessionCount variants select or count only such
 * keys. readForTag also needs the key's numeric ntEp to exceed the value stored in AppPrefs, so a
 * caller that advances that stored value changes which key is served next.
 */
package com.mideren.zalbenix.cardservice.hce.data;

import android.content.Context;

import java.util.LinkedList;

import app.card.DataSessionKey;

import app.util5.AppPrefs;
import app.util5.Logger2;

/**
 * 세션키 관리클래스
 */
public enum EBSessionKey {
	INSTANCE;
	public static final String TAG = EBSessionKey.class.getSimpleName()+"(HCE)";
	/**
	 * Raw list that must hold only DataSessionKey objects, since every reader casts each element
	 * on the way out.
	 */
	private LinkedList sessionKeys;

	EBSessionKey(){
		sessionKeys = new LinkedList();
	}

	/**
	 * Adds at the tail with no duplicate check, so after a repeated ntEp, lookups by that ntEp see
	 * only the earlier entry.
	 */
	public void append(DataSessionKey session){
		Logger2.logError("append Session : "+session );
		sessionKeys.add(session);
	}

	/**
	 * Removes only the first key whose ntEp matches and returns true; later duplicates stay.
	 * Returning right after remove(i) keeps the loop from indexing a list that has just shrunk.
	 */
	public boolean delete(String ntEp){
		int size = sessionKeys.size();
		for(int i=0;i <size; i++){
			DataSessionKey s = (DataSessionKey) sessionKeys.get(i);
			Logger2.logError("Delete session ["+ ntEp+"] == "+s.getNtEp());
			if(s.getNtEp().equals(ntEp)){
				sessionKeys.remove(i);
				return true;
			}
		}
		return false;
	}

	public void deleteAll(){
		sessionKeys.clear();
	}
	public int getCount(){
		return sessionKeys.size();
	}

	/**
	 * Uses the last appended key, not the one with the largest ntEp; an empty list gives 0.
	 */
	public int getLastNTep() {
		int size = sessionKeys.size();
		if(size == 0 )
			return 0;
		
		return ((DataSessionKey) sessionKeys.get(size-1)).getNtEpValue();
	}

	/**
	 * Returns the earliest appended unused key whose tag is not "02", or null if there is none.
	 */
	public DataSessionKey read(){
		if( sessionKeys == null)
			return null;
		int size = sessionKeys.size();

		for(int i=0;i <size; i++){
			DataSessionKey tmp = (DataSessionKey) sessionKeys.get(i);
			if(!"02".equals(tmp.getTag())) {
				if(tmp.getUseYn().equals("N") || tmp.getUseYn().equals("") || tmp.getUseYn().equals(null) ) {
					return tmp;
				}
			}
		}
		return null;
	}


	/**
	 * Example: with a stored local ntEp of 5 and unused keys (tag A, ntEp 5) then (tag A, ntEp 6),
	 * the first is skipped because 5 < 5 is false, so the second is returned.
	 */
	public DataSessionKey readForTag(Context context, String tag) {
		
		if( sessionKeys == null)
			return null;
		
		int sessionLastNtEp = AppPrefs.getLocalNtep(context);
		
		int size = sessionKeys.size();

		for(int i=0;i <size; i++){
			DataSessionKey tmp = (DataSessionKey) sessionKeys.get(i);
			
			Logger2.logError("readForTag : "+ tag+ " session : "+tmp );
			if(tmp.getTag().equals(tag)){
				if( sessionLastNtEp < tmp.getNtEpValue() ) {	
					if(tmp.getUseYn().equals("N") || tmp.getUseYn().equals("") || tmp.getUseYn().equals(null) ) {
						Logger2.logError("returnSession : "+tmp );
						return tmp;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Matches on ntEp alone, whatever the use flag; logs and returns null when nothing matches.
	 */
	public DataSessionKey read(String ntEp) {

		DataSessionKey tmp;
		if ( sessionKeys == null) {
			Logger2.logError("EBSessionKey::read::mSessionKeyList is null");
			return null;
		}

		int size = sessionKeys.size();
		for(int i=0;i <size; i++){
			tmp = (DataSessionKey) sessionKeys.get(i);
			if(tmp.getNtEp().equals(ntEp)){
				return tmp;
			}
		}
		Logger2.logError("EBSessionKey::read:: 데이터 없음");
		return null;
	}
	/**
	 * No bounds check, so an index outside 0..getCount()-1 throws IndexOutOfBoundsException from
	 * LinkedList.get.
	 */
	public DataSessionKey read(int index){
		if( sessionKeys == null)
			return null;

		DataSessionKey tmp = (DataSessionKey) sessionKeys.get(index);
		return tmp;
	}
	
	

	/**
	 * Replaces the first key with the same ntEp in place, keeping its position; if none matches, s
	 * is not added.
	 */
	public void update(DataSessionKey s){
		String ntEp = s.getNtEp();
		int size = sessionKeys.size();
		DataSessionKey tmp;
		for(int i=0;i <size; i++){
			tmp = (DataSessionKey) sessionKeys.get(i);
			if(tmp.getNtEp().equals(ntEp)){
				sessionKeys.set(i, s);
				return;
			}
		}
	}

	/**
	 * Counts unused keys whose numeric ntEp is strictly greater than cardNtep; for example, unused
	 * ntEps 3, 4 and 5 with cardNtep 4 give 1.
	 */
	public int checkReadySessionCount(int cardNtep) {
		if( sessionKeys == null)
			return 0;

		int count = 0;
		int size = sessionKeys.size();

		for(int i=0;i <size; i++){
			DataSessionKey tmp = (DataSessionKey) sessionKeys.get(i);

			if(tmp.getUseYn().equals("N") || tmp.getUseYn().equals("") || tmp.getUseYn().equals(null) ) {
				if( tmp.getNtEpValue() > cardNtep ) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Same use-flag test without the ntEp bound, so the result is never smaller than the bounded
	 * count for any cardNtep.
	 */
	public int checkReadySessionCount() {
		if( sessionKeys == null)
			return 0;

		int count = 0;
		int size = sessionKeys.size();

		for(int i=0;i <size; i++){
			DataSessionKey tmp = (DataSessionKey) sessionKeys.get(i);

			if(tmp.getUseYn().equals("N") || tmp.getUseYn().equals("") || tmp.getUseYn().equals(null) ) {
				count++;
			}
		}
		return count;
	}

}

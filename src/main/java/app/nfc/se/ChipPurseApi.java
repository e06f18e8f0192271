/*
 * Interface with no behavior of its own: twenty-six operations on a card purse, named for balance
 * and record queries, debit, credit, load and charge steps, authentication, and channel and APDU
 * or JSON command exchange. Twenty-one of them return a long, four return an int and release
 * returns nothing; implementations decide what the numbers mean. initCharge, finishCharge and
 * finishDebit each take a PurseInfoData and an AuthInfo.
 */
package app.nfc.se;

import app.card.ApduCommand;
import app.card.AuthInfo;
import app.card.CardDataStore;
import app.card.LoadData;

import com.zalbenix.chipmanager2.entity.PurseInfoData;

import org.json.JSONObject;

public interface ChipPurseApi {
    long getBalance(int[] input, byte[] mac);

    long startDebit(int txAmount, CardDataStore cds);

    long startCredit(int txAmount, CardDataStore cds);

    long initLoad(int nChannel, LoadData loadData);

    int getState();

    long getAppletLifeCycle(int recordIdx, PurseInfoData cpi);

    long initAuth(AuthInfo authInfoData);

    long openChannel(LoadData loadData);

    long sendCommand(ApduCommand ac);

    long closeChannel(LoadData loadData);

    int getMode();

    long finishCharge(PurseInfoData pid, AuthInfo authInfoData);

    int getLastError();

    long verifyCard(AuthInfo authInfoData);

    long sendJsonCommand(int nChannel, JSONObject jsonCommand);

    long getTransRecordList(JSONObject jsonResponse);

    void release();

    long finishDebit(PurseInfoData pid, AuthInfo authInfoData);

    long buildRequest(int nIsEncrypted, JSONObject jsonInput);

    int readRecord(PurseInfoData pid, JSONObject jsonInput, int[] nOutput);

    long handleReply(JSONObject jsonReply);

    long reselectApplet(LoadData loadData);

    long resetPurse(PurseInfoData pid);

    long queryBalance(PurseInfoData pid);

    long writeBlock(int block, int nDataLength, ApduCommand ac);

    long initCharge(PurseInfoData pid, AuthInfo authInfoData);
}

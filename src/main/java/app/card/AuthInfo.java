/*
 * Carries the card issue exchange as plain strings: the command fields are read only through
 * getters and the card's answers are written only through setters, so one object holds what goes
 * to the card and what comes back. Every field starts as "", so a command read before anything
 * fills it comes back empty rather than null.
 */
package app.card;

/** The issue (personalisation) commands sent to the card and the card's answers. */
public class AuthInfo {
    private String issueExterAuth = "";
    private String issueInfo = "";
    private String issueMember = "";
    private String issuePurse = "";
    /**
     * issuePutKeyCommand plus putKeyCommand0 to putKeyCommand6 make eight put-key commands, and
     * the result fields below have one setter for each of the eight, named to match.
     */
    private String issuePutKeyCommand = "";
    private String putKeyCommand0 = "";
    private String putKeyCommand1 = "";
    private String putKeyCommand2 = "";
    private String putKeyCommand3 = "";
    private String putKeyCommand4 = "";
    private String putKeyCommand5 = "";
    private String putKeyCommand6 = "";
    private String setLifeCycle = "";
    private String updateBinaryInfo = "";
    private String updateBinaryMembers = "";
    private String updateRecordPurseInfo = "";
    /**
     * From here on, the fields hold what comes back from the card and are filled through setters.
     */
    private String crn = "";
    private String csn = "";
    private String issuePutKeyResult = "";
    private String putKeyResult0 = "";
    private String putKeyResult1 = "";
    private String putKeyResult2 = "";
    private String putKeyResult3 = "";
    private String putKeyResult4 = "";
    private String putKeyResult5 = "";
    private String putKeyResult6 = "";
    private String statusWord = "";

    public String getIssueExterAuth() {
        return issueExterAuth;
    }

    public String getIssueInfo() {
        return issueInfo;
    }

    public String getIssueMember() {
        return issueMember;
    }

    public String getIssuePurse() {
        return issuePurse;
    }

    public String getIssuePutKeyCommand() {
        return issuePutKeyCommand;
    }

    public String getPutKeyCommand0() {
        return putKeyCommand0;
    }

    public String getPutKeyCommand1() {
        return putKeyCommand1;
    }

    public String getPutKeyCommand2() {
        return putKeyCommand2;
    }

    public String getPutKeyCommand3() {
        return putKeyCommand3;
    }

    public String getPutKeyCommand4() {
        return putKeyCommand4;
    }

    public String getPutKeyCommand5() {
        return putKeyCommand5;
    }

    public String getPutKeyCommand6() {
        return putKeyCommand6;
    }

    /**
     * getSetLifeCycle returns the setLifeCycle field; it reads, it does not set.
     */
    public String getSetLifeCycle() {
        return setLifeCycle;
    }

    public String getUpdateBinaryInfo() {
        return updateBinaryInfo;
    }

    public String getUpdateBinaryMembers() {
        return updateBinaryMembers;
    }

    public String getUpdateRecordPurseInfo() {
        return updateRecordPurseInfo;
    }

    /**
     * setCrn and setCsn store the values as given, with no length or format check.
     */
    public void setCrn(String crn) {
        this.crn = crn;
    }

    public void setCsn(String csn) {
        this.csn = csn;
    }

    public void setIssuePutKeyResult(String issuePutKeyResult) {
        this.issuePutKeyResult = issuePutKeyResult;
    }

    public void setPutKeyResult0(String putKeyResult0) {
        this.putKeyResult0 = putKeyResult0;
    }

    public void setPutKeyResult1(String putKeyResult1) {
        this.putKeyResult1 = putKeyResult1;
    }

    public void setPutKeyResult2(String putKeyResult2) {
        this.putKeyResult2 = putKeyResult2;
    }

    public void setPutKeyResult3(String putKeyResult3) {
        this.putKeyResult3 = putKeyResult3;
    }

    public void setPutKeyResult4(String putKeyResult4) {
        this.putKeyResult4 = putKeyResult4;
    }

    public void setPutKeyResult5(String putKeyResult5) {
        this.putKeyResult5 = putKeyResult5;
    }

    public void setPutKeyResult6(String putKeyResult6) {
        this.putKeyResult6 = putKeyResult6;
    }

    /**
     * statusWord takes a single status word, held apart from the per-command results; like the
     * other setters it stores null if given null.
     */
    public void setStatusWord(String statusWord) {
        this.statusWord = statusWord;
    }
}

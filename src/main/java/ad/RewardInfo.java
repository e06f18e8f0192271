package ad;

/**
 * Reward of an offer: the amount and its display text, and during an event the event amount and
 * its text.
 */
public class RewardInfo {

    private int coin;
    private String coinText;
    private int eventCoin;
    private String eventCoinText;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getCoinText() {
        return coinText;
    }

    public void setCoinText(String coinText) {
        this.coinText = coinText;
    }

    public int getEventCoin() {
        return eventCoin;
    }

    public void setEventCoin(int eventCoin) {
        this.eventCoin = eventCoin;
    }

    public void setEventCoinText(String eventCoinText) {
        this.eventCoinText = eventCoinText;
    }
}

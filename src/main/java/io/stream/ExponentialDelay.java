package io.stream;

/**
 * A simple {@link DelayCalculator} implementation that returns an increasing amount
 * of time given a number of retries.
 */
public class ExponentialDelay extends DelayCalculator {
    public static final DelayCalculator INSTANCE = new ExponentialDelay();

    @Override
    public int computeDelay(int retries) {
        // There is no delay before the first retry, and negative counts are treated the same.
        if (retries <= 0) {
            return 0;
        }
        // Doubles from 50: 1 gives 50, 2 gives 100, 3 gives 200. 26 gives 1677721600, the last
        // count whose product fits in an int.
        int delay = (int) (Math.pow(2, (retries - 1)) * 50);
        // overflow falls back to the largest value
        if (delay < 0) {
            delay = Integer.MAX_VALUE;
        }
        return delay;
    }

}

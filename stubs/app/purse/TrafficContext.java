package app.purse;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for the transit-card (HCE) SDK's host contract, which no registry serves: the
 * application implements it to hand the SDK its card service and a worker executor.
 */
public interface TrafficContext {
    Context getApplicationContext();

    TrafficEventHandler metroCardSdk();

    Executor executor();

    void release();

    default TrafficEventHandler getTrafficHandler() {
        return metroCardSdk();
    }

    default Executor getExecutor() {
        return executor();
    }
}

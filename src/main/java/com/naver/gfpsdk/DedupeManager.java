/*
 * Runs ad loads in groups called chunks, so each request is sent with the duplication keys and
 * advertiser domains gathered from earlier successful responses. DedupeManager.enqueue routes
 * every loader to the current ManagedChunk and opens a new chunk once the current one has accepted
 * chunkSize loaders. Within a chunk only one load runs at a time: the others wait in pendingLoads,
 * and the callback attached to each loader starts the next one after success, failure or
 * cancellation. Loads in different chunks can run at the same time. All chunks share the manager's
 * lock and its two bounded queues, so keys from recent successes in any chunk reach later
 * requests. clear2 cancels waiting loads and restarts with one fresh chunk.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import app.device.CollectionUtils;
import app.device.StringUtils;
import com.naver.ads.NasLogger;
import org.apache.commons.collections4.queue.CircularFifoQueue;
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse;
import util.sync.SynchronizedQueue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public class DedupeManager {

    public static final String TAG = "GfpDedupeManager";

    public static String getTag() {
        return TAG;
    }

    @androidx.annotation.VisibleForTesting
    public static class ManagedChunk {

        /**
         * Keys from this chunk's own successful responses, with no size limit; the shared keyQueue
         * holds only the most recent response entries across all chunks.
         */
        public final Set<String> duplicationKeys;
        public final Set<String> advertiserDomains;
        /**
         * Loaders waiting for the running load in this chunk to finish, in arrival order.
         */
        public final Queue<AdLoader> pendingLoads;
        public final Queue<DuplicationKeys> keyQueue;
        public final Queue<AdvertiserDomains> domainQueue;
        public final int chunkLimit;

        /**
         * Counts every loader ever enqueued in this chunk, not only the running ones, and is never
         * decremented, so a chunk stays full after its loads finish.
         */
        @androidx.annotation.VisibleForTesting
        public int loadedCount;

        /**
         * True when no load is running in this chunk; it starts true, so the first enqueue loads
         * at once.
         */
        @androidx.annotation.VisibleForTesting
        public boolean ready;
        public final Object lock;

        public ManagedChunk(@NonNull Queue<DuplicationKeys> keyQueue,
                     @NonNull Queue<AdvertiserDomains> domainQueue,
                     int chunkLimit,
                     @NonNull Object lock) {
            this.keyQueue = keyQueue;
            this.domainQueue = domainQueue;
            this.chunkLimit = chunkLimit;
            this.lock = lock;
            this.duplicationKeys = new HashSet<>();
            this.advertiserDomains = new HashSet<>();
            this.pendingLoads = new LinkedList<>();
            this.ready = true;
            this.loadedCount = 0;
        }

        @androidx.annotation.GuardedBy("lock")
        public final void addDuplicationKeys(List<String> duplicationKeys) {
            // Null and blank keys are dropped. An entry is pushed to the shared bounded queue only
            // when something remains, so an empty response does not evict older entries.
            Set<String> keys = new HashSet<>();
            if (CollectionUtils.isNotNullOrEmpty(duplicationKeys)) {
                for (String dedupeKey : duplicationKeys) {
                    if (StringUtils.isNotNullOrBlank(dedupeKey)) {
                        keys.add(dedupeKey);
                    }
                }
            }
            this.duplicationKeys.addAll(keys);
            if (CollectionUtils.isNotNullOrEmpty(keys)) {
                keyQueue.add(new DuplicationKeys(keys));
            }
        }

        @androidx.annotation.GuardedBy("lock")
        public final void addAdvertiserDomains(List<String> advertiserDomains) {
            // Same filtering and queueing as addDuplicationKeys, applied to advertiser domains.
            Set<String> domains = new HashSet<>();
            if (CollectionUtils.isNotNullOrEmpty(advertiserDomains)) {
                for (String domain : advertiserDomains) {
                    if (StringUtils.isNotNullOrBlank(domain)) {
                        domains.add(domain);
                    }
                }
            }
            this.advertiserDomains.addAll(domains);
            if (CollectionUtils.isNotNullOrEmpty(domains)) {
                domainQueue.add(new AdvertiserDomains(domains));
            }
        }

        @androidx.annotation.VisibleForTesting
        public void drainPending() {
            // Cancels only loaders that are still waiting; the load already running is not in
            // pendingLoads and is left alone.
            synchronized (lock) {
                while (!pendingLoads.isEmpty()) {
                    AdLoader load = pendingLoads.poll();
                    if (load != null) {
                        load.cancel();
                    }
                }
            }
        }

        @androidx.annotation.GuardedBy("lock")
        public final Set<String> collectDuplicationKeys() {
            // Union of the shared queue's recent entries from every chunk and this chunk's own
            // keys, returned as a new set that callers may change.
            Set<String> keys = new HashSet<>();
            Iterator<DuplicationKeys> it = keyQueue.iterator();
            while (it.hasNext()) {
                DuplicationKeys next = it.next();
                keys.addAll(next.getKeys());
            }
            keys.addAll(duplicationKeys);
            return keys;
        }

        @androidx.annotation.GuardedBy("lock")
        public final Set<String> collectAdvertiserDomains() {
            Set<String> domains = new HashSet<>();
            Iterator<AdvertiserDomains> it = domainQueue.iterator();
            while (it.hasNext()) {
                AdvertiserDomains next = it.next();
                domains.addAll(next.getDomains());
            }
            domains.addAll(advertiserDomains);
            return domains;
        }

        @androidx.annotation.GuardedBy("lock")
        @androidx.annotation.VisibleForTesting
        public void loadNext(AdLoader nextLoad) {
            // A null loader means nothing is pending, so the chunk goes idle and the next enqueue
            // starts immediately.
            ready = true;
            if (nextLoad != null) {
                ready = false;
                AdParam adParam = nextLoad.getAdParam();
                // The request's keys and domains are replaced, not merged, with the current
                // unions, so anything put there before enqueue is discarded.
                adParam.getAdDuplicationKeys().clear();
                adParam.getAdDuplicationKeys().addAll(collectDuplicationKeys());
                adParam.getAdvertiserDomains().clear();
                adParam.getAdvertiserDomains().addAll(collectAdvertiserDomains());
                nextLoad.loadAd(adParam);
            } else {
                NasLogger.warn(DedupeManager.getTag(), "AdLoader to load is null");
            }
        }

        @androidx.annotation.VisibleForTesting
        public boolean isFull() {
            synchronized (lock) {
                // Example with chunkLimit 2: after the second enqueue loadedCount is 2 and the
                // chunk is full, so the manager opens a new chunk for the third loader.
                return chunkLimit == loadedCount;
            }
        }

        // Loads right away when no load is running, otherwise waits until the running load finishes.
        @androidx.annotation.VisibleForTesting
        public void enqueue(@NonNull AdLoader loader) {
            synchronized (lock) {
                loadedCount++;
                // The listener is attached before loading starts, so a callback fired during
                // loadAd is not missed; the intrinsic lock is reentrant, so a callback made
                // synchronously on this thread can enter it again.
                loader.setListener(new DedupeCallback() {

                    @Override
                    public void onLoadFailed() {
                        synchronized (lock) {
                            AdLoader pendingLoad = pendingLoads.poll();
                            loadNext(pendingLoad);
                        }
                    }

                    @Override
                    public void onLoadCancelled() {
                        synchronized (lock) {
                            AdLoader pendingLoad = pendingLoads.poll();
                            loadNext(pendingLoad);
                        }
                    }

                    @Override
                    public void onLoadSucceeded(@NonNull AdCallResponse adCallResponse) {
                            synchronized (lock) {
                            // Keys and domains are recorded before polling, so the next pending
                            // load already carries this response's values.
                            addDuplicationKeys(adCallResponse.getAdDuplicationKeys());
                            addAdvertiserDomains(adCallResponse.getAdvertiserDomains());
                            AdLoader nextLoad = pendingLoads.poll();
                            loadNext(nextLoad);
                        }
                    }
                });
                if (ready) {
                    loadNext(loader);
                } else {
                    pendingLoads.add(loader);
                }
            }
        }
    }

    /**
     * Key of the first chunk; each new chunk takes the next integer, e.g. 1000, 1001, 1002.
     */
    public static final int INITIAL_CHUNK_KEY = 1_000;

    public final int chunkSize;

    @androidx.annotation.VisibleForTesting
    public final Queue<DuplicationKeys> keyQueue;

    @androidx.annotation.VisibleForTesting
    public final Queue<AdvertiserDomains> domainQueue;

    @androidx.annotation.VisibleForTesting
    public final Map<Integer, ManagedChunk> chunks;

    @androidx.annotation.VisibleForTesting
    public int currentChunkKey;

    public final Object lock = new Object();

    public DedupeManager(@androidx.annotation.IntRange(from = 2, to = 5) int chunkSize) {
        // Values below 2 are raised to 2, and larger values are kept as given. The shared queues
        // hold twice that many entries, e.g. chunkSize 3 gives 6, and a CircularFifoQueue drops
        // its oldest entry when a new one arrives while it is full.
        this.chunkSize = (chunkSize < 2) ? 2 : chunkSize;
        this.keyQueue = new SynchronizedQueue<>(new CircularFifoQueue(this.chunkSize * 2), lock);
        this.domainQueue = new SynchronizedQueue<>(new CircularFifoQueue(this.chunkSize * 2), lock);
        this.chunks = new HashMap<>();
        this.currentChunkKey = INITIAL_CHUNK_KEY;
        chunks.put(currentChunkKey, new ManagedChunk(keyQueue, domainQueue, this.chunkSize, lock));
    }

    public void clear2() {
        synchronized (lock) {
            for (Map.Entry<Integer, ManagedChunk> entry : chunks.entrySet()) {
                ManagedChunk chunk = entry.getValue();
                if (chunk != null) {
                    // After every waiting loader is cancelled, the shared queues are emptied and
                    // numbering restarts at INITIAL_CHUNK_KEY with one fresh chunk.
                    chunk.drainPending();
                }
            }
            keyQueue.clear();
            domainQueue.clear();
            currentChunkKey = INITIAL_CHUNK_KEY;
            chunks.clear();
            chunks.put(currentChunkKey, new ManagedChunk(keyQueue, domainQueue, chunkSize, lock));
        }
    }

    public void enqueue(@NonNull AdLoader loader) {
        synchronized (lock) {
            ManagedChunk currentChunk = chunks.get(currentChunkKey);
            if (currentChunk != null) {
                // Full means the current chunk has accepted chunkSize loaders, so the loader goes
                // to a new chunk, which starts idle and loads it at once.
                if (currentChunk.isFull()) {
                    currentChunkKey++;
                    currentChunk = new ManagedChunk(keyQueue, domainQueue, chunkSize, lock);
                    chunks.put(currentChunkKey, currentChunk);
                }
                currentChunk.enqueue(loader);
            } else {
                NasLogger.warn(TAG, "Current managed chunk is null.");
            }
        }
    }

    /**
     * Keys from one successful response, stored as one entry of the shared bounded queue.
     */
    @androidx.annotation.VisibleForTesting
    public static class DuplicationKeys {

        public final Set<String> keys;

        public DuplicationKeys(@NonNull Set<String> keys) {
            this.keys = keys;
        }

        public final Set<String> getKeys() {
            return keys;
        }
    }

    /**
     * Domains from one successful response, stored as one entry of the shared bounded domain
     * queue.
     */
    @androidx.annotation.VisibleForTesting
    public static class AdvertiserDomains {

        public final Set<String> domains;

        public AdvertiserDomains(@NonNull Set<String> domains) {
            this.domains = domains;
        }

        public final Set<String> getDomains() {
            return domains;
        }
    }

    /**
     * Set on each loader by ManagedChunk.enqueue; whichever method is called ends that load and
     * starts the next pending one in the same chunk.
     */
    public interface DedupeCallback {

        void onLoadSucceeded(@NonNull AdCallResponse adCallResponse);

        void onLoadFailed();

        void onLoadCancelled();
    }
}

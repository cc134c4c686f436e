/*
 * Generates increasing 64-bit IDs from one synchronized instance with worker ID 1. Each ID packs
 * the elapsed milliseconds, the worker and a per-millisecond counter.
 */
package com.weltatro.common.utils;

/**
 * 雪花算法ID生成：41位时间戳 + 10位机器号 + 12位序列号
 *
 */
public class SnowflakeIdUtil {
    /** 起始时间 2020-01-01 */
    private static final long EPOCH = 1577836800000L;

    private static final long SEQUENCE_MASK = 4095L;

    private static final SnowflakeIdUtil INSTANCE = new SnowflakeIdUtil(1L);

    private final long workerId;

    private long lastTimestamp = -1L;

    private long sequence = 0L;

    private SnowflakeIdUtil(long workerId) {
        this.workerId = workerId;
    }

    public static SnowflakeIdUtil getSnowflakeIdUtil() {
        return INSTANCE;
    }

    /**
     * 下一个ID
     */
    public synchronized long nextId() {
        // Math.max keeps the timestamp from dropping below the last one used if the clock steps
        // back, so IDs keep rising through the sequence.
        long timestamp = Math.max(System.currentTimeMillis(), lastTimestamp);
        if (timestamp == lastTimestamp) {
            // The mask wraps the 12-bit counter: after 4095 it becomes 0, which forces a wait for
            // the next millisecond.
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                // 本毫秒序列号用完，等到下一毫秒
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // Example: the first ID in a millisecond E ms past EPOCH is E*4194304 + 4096, because
        // workerId 1 shifted by 12 is 4096 and the sequence is 0.
        return ((timestamp - EPOCH) << 22) | (workerId << 12) | sequence;
    }

    /**
     * 下一个编码：ID的36进制字符串
     */
    public String nextCode() {
        return Long.toString(nextId(), 36);
    }
}

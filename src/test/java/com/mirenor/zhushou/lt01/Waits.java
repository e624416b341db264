package com.mirenor.zhushou.lt01;

import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds, for work that comes back from the network. */
public class Waits {

    public static void idleUntil(BooleanSupplier condition) {
        // Gives up ten seconds after the call, measured by wall clock.
        long end = System.currentTimeMillis() + 10000;
        // Runs work already posted before the first check.
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Lets background threads deliver their results before the looper idles again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the main looper until no thread runs the code of type's inner classes any more. */
    public static void threadsLeave(Class<?> type) {
        idleUntil(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().startsWith(type.getName() + "$")));
    }
}

// Stand-in for the device's IR emitter (android.hardware.ConsumerIrManager, whose service this
// host lacks): a Robolectric shadow that reports an emitter and keeps every transmit call.
package stubs.ir;

import android.app.Application;
import android.content.Context;
import android.hardware.ConsumerIrManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {

    /** Carrier frequencies the emitter takes, in Hz. */
    public static final int MIN_FREQUENCY = 30000;
    public static final int MAX_FREQUENCY = 60000;
    /** The platform's IR service refuses a pattern longer than this many microseconds. */
    private static final long MAX_PATTERN_MICROS = 2_000_000L;

    /** One transmit call: the carrier frequency in Hz and a copy of the on/off pattern (µs). */
    public static final class Transmit {
        public final int carrierFrequency;
        public final int[] pattern;

        Transmit(int carrierFrequency, int[] pattern) {
            this.carrierFrequency = carrierFrequency;
            this.pattern = pattern;
        }

        @Override
        public String toString() {
            return carrierFrequency + "Hz " + java.util.Arrays.toString(pattern);
        }
    }

    private static final List<Transmit> TRANSMITS = new ArrayList<>();
    /** The application of the test the list belongs to. */
    private static Application owner;

    @RealObject
    private ConsumerIrManager realManager;

    /** The platform constructor throws here (no "consumer_ir" service); this one needs nothing. */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return true;
    }

    @Implementation
    protected ConsumerIrManager.CarrierFrequencyRange[] getCarrierFrequencies() {
        return new ConsumerIrManager.CarrierFrequencyRange[] {
                realManager.new CarrierFrequencyRange(MIN_FREQUENCY, MAX_FREQUENCY)};
    }

    /** Refuses what the platform's IR service refuses (non-positive slices, over 2 s), else keeps it. */
    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        long total = 0;
        for (int slice : pattern) {
            if (slice <= 0) {
                throw new IllegalArgumentException("Non-positive IR slice");
            }
            total += slice;
        }
        if (total > MAX_PATTERN_MICROS) {
            throw new IllegalArgumentException("IR pattern too long");
        }
        synchronized (TRANSMITS) {
            ownList().add(new Transmit(carrierFrequency, pattern.clone()));
        }
    }

    /** The calls made in this test so far, oldest first. */
    public static List<Transmit> transmits() {
        synchronized (TRANSMITS) {
            return Collections.unmodifiableList(new ArrayList<>(ownList()));
        }
    }

    /**
     * Robolectric runs the resetters only of shadows its annotation processor listed, so besides
     * this the list also empties itself when a new test's application appears.
     */
    @Resetter
    public static void reset() {
        synchronized (TRANSMITS) {
            TRANSMITS.clear();
            owner = null;
        }
    }

    private static List<Transmit> ownList() {
        Application app = RuntimeEnvironment.getApplication();
        if (owner != app) {
            TRANSMITS.clear();
            owner = app;
        }
        return TRANSMITS;
    }
}

// Stand-in for the device's IR emitter (android.hardware.ConsumerIrManager, whose service this
// host lacks): a Robolectric shadow that reports an emitter and keeps every transmit call.
package stubs.ir;

import android.app.Application;
import android.content.Context;
import android.hardware.ConsumerIrManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {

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
            return carrierFrequency + "Hz " + Arrays.toString(pattern);
        }
    }

    private static final List<Transmit> TRANSMITS = new ArrayList<>();
    /** The application the kept calls belong to: each test's app starts an empty list. */
    private static Application owner;

    /** The platform constructor throws here (no "consumer_ir" service); this one needs nothing. */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return true;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        synchronized (TRANSMITS) {
            ownList().add(new Transmit(carrierFrequency, pattern.clone()));
        }
    }

    /** The calls made in this app so far, oldest first. */
    public static List<Transmit> transmits() {
        synchronized (TRANSMITS) {
            return new ArrayList<>(ownList());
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

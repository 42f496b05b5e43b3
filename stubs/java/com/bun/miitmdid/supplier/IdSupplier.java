// Stand-in for the OAID device-id SDK: what the SDK hands its listener.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}

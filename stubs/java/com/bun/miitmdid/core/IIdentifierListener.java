// Stand-in for the OAID device-id SDK: the listener MdidSdkHelper.InitSdk answers.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}

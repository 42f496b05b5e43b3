/*
 * Empty FileProvider subclass; all behaviour is inherited unchanged.
 */
package com.velroren.yipairamote.ad.provider;

import android.support.v4.content.FileProvider;

public class GdtProvider extends FileProvider {
}

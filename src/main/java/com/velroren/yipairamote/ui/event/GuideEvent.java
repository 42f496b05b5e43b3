/*
 * Empty event type with no fields or methods, so its instances carry no data.
 */
package com.velroren.yipairamote.ui.event;

public class GuideEvent {
}

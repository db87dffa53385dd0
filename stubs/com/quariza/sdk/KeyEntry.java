/*
 * Stand-in for the vendor class com.quariza.sdk.KeyEntry: one key remap entry (key code, remap type, meta value),
 * with the members QuarizaDevice reads and writes.
 */
package com.quariza.sdk;

public class KeyEntry {
    public int keycode;
    public int type;
    public String meta;
}

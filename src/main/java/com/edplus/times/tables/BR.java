package com.edplus.times.tables;

/**
 * Data-binding property ids. The bindings notify their variables with the numbers 1 to 14
 * directly; only the id of a whole-object change is named.
 */
public class BR {
    public static final int _all = 0;
}

package com.talletia.zmall;

/** Binding variable ids; the bindings compare with these literals (1 = item, 2 = vm). */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int vm = 2;
    /** SearchResultActivity binds its items as "model"; its item binding takes id 1. */
    public static final int model = 1;
}

/*
 * Pairs one Result with an array of Data entries, like the update response's result and data keys.
 */
package com.talletia.utils;

public class Resp {
    Result result;
    Data[] data;
}

/*
 * Generic response: error code, message and a payload of type T.
 */
package com.talletia.zmall.module.initmain.bean;

public class BaseBean<T> {
    public int errorcode;
    public String msg;
    public T data;
}

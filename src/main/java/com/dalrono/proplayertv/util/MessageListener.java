/*
 * Callback contract passing a text message plus an arbitrary attached object.
 */
package com.dalrono.proplayertv.util;

public interface MessageListener {
    void GetData(String message, Object obj);
}

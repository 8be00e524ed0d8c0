package com.dorrafen.micropay.sdk.res;

/**
 * The string arrays, read by name through ResLoader.getStringArray. JarResourceHandler loads the
 * class; no code reads an array, so it holds none.
 */
public class sdk_arrays {
}

package com.allatia.yaqi.utils;

/**
 * Placeholder type of an unused field in AuthenThirdFragment.
 */
public class KeyboardUtil {
}

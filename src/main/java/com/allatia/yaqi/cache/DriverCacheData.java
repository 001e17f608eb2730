/*
 * An empty class in the cache package, with no fields or methods.
 */
package com.allatia.yaqi.cache;

public class DriverCacheData {
}

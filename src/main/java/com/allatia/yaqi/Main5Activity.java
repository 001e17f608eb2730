/*
 * Empty class with no fields or methods, whose only supertype is Object.
 */
package com.allatia.yaqi;

public class Main5Activity {
}

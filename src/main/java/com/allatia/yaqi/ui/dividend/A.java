/*
 * Declares an empty public class with no fields or methods.
 */
package com.allatia.yaqi.ui.dividend;

public class A {
}

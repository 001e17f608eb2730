/*
 * Declares an empty public class with no members, superclass or interfaces.
 */
package com.allatia.yaqi.uiadapter.layout;

public class KdConstraintLayout {}

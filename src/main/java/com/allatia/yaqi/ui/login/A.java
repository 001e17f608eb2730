/*
 * An empty public class with no fields, methods or constructors.
 */
package com.allatia.yaqi.ui.login;

public class A{}

/*
 * Empty class with no fields, constructors or methods.
 */
package com.allatia.yaqi.ui.enterpriseSize;

public class EnterpriseSizeStub {
}

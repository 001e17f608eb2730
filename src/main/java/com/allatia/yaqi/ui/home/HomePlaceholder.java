/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.allatia.yaqi.ui.home;

public class HomePlaceholder {
}

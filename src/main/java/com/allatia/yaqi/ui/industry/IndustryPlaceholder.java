/*
 * An empty class in the industry package with no fields or methods.
 */
package com.allatia.yaqi.ui.industry;

public class IndustryPlaceholder {
}

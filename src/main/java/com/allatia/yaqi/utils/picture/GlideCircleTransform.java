/*
 * Declares an empty class with no fields or methods.
 */
package com.allatia.yaqi.utils.picture;

public class GlideCircleTransform {
}

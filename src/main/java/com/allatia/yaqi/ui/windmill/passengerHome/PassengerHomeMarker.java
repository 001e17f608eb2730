/*
 * Declares an empty public class with no fields or behavior.
 */
package com.allatia.yaqi.ui.windmill.passengerHome;

public class PassengerHomeMarker {
}

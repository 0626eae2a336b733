/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.caldetix.nechargeassist.object;

public class ReservationQueryObject {

}

/*
 * Declares CarTypeAdapter, a class with no members or behavior.
 */
package com.caldetix.nechargeassist.ui.adapters;

public class CarTypeAdapter {
}

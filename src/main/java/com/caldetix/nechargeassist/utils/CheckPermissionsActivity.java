/*
 * Declares an empty class with no fields or methods.
 */
package com.caldetix.nechargeassist.utils;

public class CheckPermissionsActivity {
}

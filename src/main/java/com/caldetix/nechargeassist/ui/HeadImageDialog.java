/*
 * Declares an empty DialogFragment subclass with no behaviour of its own.
 */
package com.caldetix.nechargeassist.ui;

import android.app.DialogFragment;

public class HeadImageDialog extends DialogFragment {
}

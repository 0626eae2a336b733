/*
 * Stand-in for andbase's AbDialogUtil as the app uses it: showDialog(view, enter, exit, popEnter,
 * popExit) shows the view in a DialogFragment added through the activity's framework
 * FragmentManager with those property animators; removeDialog(context) dismisses it.
 */
package com.ab.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class AbDialogUtil {

    static final String TAG = "AbDialogUtil.dialog";

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static DialogFragment showDialog(View view, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        Activity activity = activityOf(view.getContext());
        ViewDialogFragment fragment = new ViewDialogFragment();
        fragment.contentView = view;
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        fragment.show(ft, TAG);
        return fragment;
    }

    public static void removeDialog(Context context) {
        Activity activity = activityOf(context);
        Fragment fragment = activity.getFragmentManager().findFragmentByTag(TAG);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /** A dialog fragment whose content is the caller's view. */
    public static class ViewDialogFragment extends DialogFragment {
        View contentView;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (contentView == null) {
                // Recreated by the system without the caller's view: nothing to show.
                dismissAllowingStateLoss();
                return null;
            }
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            return contentView;
        }
    }
}

/*
 * Hosts two child lists, messages and actions, behind a header of two radio buttons. onCreateView
 * builds both children, shows the message list and only then starts listening for checks. Each
 * check swaps the child in EditInfoLayout through SwitchFragment, which also restyles the header
 * and records curIndex. RefreshMsgFragment reads curIndex to reload only the list on screen.
 */
package com.caldetix.nechargeassist.ui.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.caldetix.nechargeassist.R;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class msgFragment extends BaseLazyFragment implements RadioGroup.OnCheckedChangeListener {

    private Context context;
    private Toolbar mToolbar;
    private RadioGroup msgRadioGroup;
    private RadioButton msgradioButton,actionradioButton;
    /**
     * Index of the child on screen, 0 for messages and 1 for actions.
     */
    private int curIndex;
    private List<Fragment> fragmentList = new ArrayList<>();
    private msg_actionfragment msgActionfragment;
    private msg_msgfragment msgMsgfragment;
    private Fragment curFragment;
    private Fragment fragment;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.msg_fragment, null);

        context = this.getActivity();

        mToolbar = (Toolbar) view.findViewById(R.id.Msgtoolbar);
        View statusBarView = view.findViewById(R.id.status_bar_view);
        // 修改状态栏高度
        if (statusBarView != null) {
            // ImmersionBar sizes this view to the status bar height; layouts without it skip the
            // step.
            ImmersionBar.setStatusBarView(this.getActivity(), statusBarView);
        }

        msgActionfragment = new msg_actionfragment();
        msgMsgfragment = new msg_msgfragment();
        // The add order fixes the index mapping used by SwitchFragment, switchTitleState and
        // RefreshMsgFragment. A view made again starts the list over with the new children.
        fragmentList.clear();
        fragmentList.add(msgMsgfragment);
        fragmentList.add(msgActionfragment);
        msgRadioGroup = (RadioGroup) view.findViewById(R.id.msg_radiogroup);
        msgradioButton = (RadioButton) view.findViewById(R.id.msg_msg_radiobutton);
        actionradioButton = (RadioButton) view.findViewById(R.id.msg_action_radiobutton);
        // Checked before the listener is attached, so this first check does not switch a second
        // time; SwitchFragment(0) makes the first switch directly.
        msgradioButton.setChecked(true);
        SwitchFragment(0);
        msgRadioGroup.setOnCheckedChangeListener(this);
        return view;
    }

    /**
     * replace removes the previous child from EditInfoLayout. commit runs later on the main
     * thread, while the header style and curIndex change at once.
     */
    private void SwitchFragment(int index) {
        switchTitleState(index);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.EditInfoLayout, fragmentList.get(index));
        transaction.commit();
        curIndex = index;
    }

    /**
     * Index 0 reloads the message list; any other value reloads the action list.
     */
    public void RefreshMsgFragment(){

       if (curIndex==0){
          msgMsgfragment.Msg_GetMsgInfo();
      }else {
          msgActionfragment.Msg_GetMsgInfo();
      }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getCheckedRadioButtonId()) {
            case R.id.msg_msg_radiobutton:
                SwitchFragment(0);
                break;
            case R.id.msg_action_radiobutton:
                SwitchFragment(1);
                break;
            default:
                break;
        }
    }

    protected int setLayoutId() {
        return 0;
    }

    /**
     * Highlights the text colour and left icon of the chosen tab and resets the other one; indexes
     * other than 0 and 1 change nothing.
     */
    private void switchTitleState(int index) {
        switch (index) {
            case 0:
                msgradioButton.setTextColor(getResources().getColor(R.color.tab_select));
                actionradioButton.setTextColor(getResources().getColor(R.color.msg_title_normal));
                switchDrawableLeft(msgradioButton, R.drawable.ic_msg_title_pressed);
                switchDrawableLeft(actionradioButton, R.drawable.ic_action_title_normal);
                break;
            case 1:
                actionradioButton.setTextColor(getResources().getColor(R.color.tab_select));
                msgradioButton.setTextColor(getResources().getColor(R.color.msg_title_normal));
                switchDrawableLeft(msgradioButton, R.drawable.ic_msg_title_normal);
                switchDrawableLeft(actionradioButton, R.drawable.ic_action_title_pressed);
                break;

            default:
                break;
        }
    }

    /**
     * Sets the icon on the left at its own size and clears the top, right and bottom drawables.
     */
    private void switchDrawableLeft(RadioButton rdb, int res) {
        Drawable img_on = getResources().getDrawable(res);
        rdb.setCompoundDrawablesWithIntrinsicBounds(img_on, null, null, null);
    }
}

/*
 * Lists the user's addresses, each row showing the contact, the phone, the area, street and
 * address joined with no separator, a default-address radio button, and edit and delete text
 * controls. Each control is tagged with an RcvAddrAdapterViewObject. Its type names the control (1
 * default, 2 edit, 3 delete), and its index is the row it is bound to, renewed on every rebind.
 * Every click goes to onClick, which passes the view to Callback.click. For the default button,
 * onClick then leaves that button as the only checked one among those collected in
 * checkBoxListView. On bind, the checked state comes from the address's isDefaultAddr field.
 */
package com.caldetix.nechargeassist.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.RcvAddrAdapterViewObject;
import com.caldetix.nechargeassist.object.RcvAddressObject;

import java.util.ArrayList;
import java.util.List;

public class RcvAddrAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener, View.OnClickListener{
    private List<RcvAddressObject> list;
    private Context context;
    private int selectItem = -1;
    /**
     * Every default button inflated so far, in inflation order. A recycled row keeps its button
     * here, so this may hold fewer buttons than the list has addresses.
     */
    private List<RadioButton> checkBoxListView = new ArrayList<>();
    private RadioGroup radioGroup;
    private RcvAddrAdapterViewObject rcvAddrAdapterViewObject;
    private Callback mCallback;

    public RcvAddrAdapter(Context context, List<RcvAddressObject> list, Callback callback) {
        super();
        this.context = context;
        this.list = list;
        mCallback = callback;
        rcvAddrAdapterViewObject = new RcvAddrAdapterViewObject();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mCallback.oncheckdChanged(buttonView, isChecked);
    }

    @Override
    public void onClick(View view) {

        // The callback runs first, when a tapped radio button is already checked by its own click
        // handling but the other buttons have not yet been cleared.
        mCallback.click(view);
        RcvAddrAdapterViewObject rcvAddrAdapterViewObject = (RcvAddrAdapterViewObject)view.getTag();
        // Types 2 and 3, edit and delete, stop after the callback; only type 1 changes button
        // state.
        if (rcvAddrAdapterViewObject.getType() == 1) {
            // Only the tapped button stays checked; rows bound later take their state from the list.
            for (int i=0; i<checkBoxListView.size(); i++) {
                // Identity comparison against the tapped view, since each entry is a distinct
                // widget instance.
                if (checkBoxListView.get(i) == view) {
                    checkBoxListView.get(i).setChecked(true);
                } else {
                    checkBoxListView.get(i).setChecked(false);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public long getSelectItem() {
        return selectItem;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Three tag objects are built per inflated view, one per control, and travel with that
        // view from then on.
        if (convertView == null && list.size() != 0) {
            RcvAddrAdapterViewObject rcvAddrAdapterViewObjectDefault = new RcvAddrAdapterViewObject();
            RcvAddrAdapterViewObject rcvAddrAdapterViewObjectDelete = new RcvAddrAdapterViewObject();
            RcvAddrAdapterViewObject rcvAddrAdapterViewObjectEdit = new RcvAddrAdapterViewObject();
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.rcvaddradapter, null);
            holder.rcvnameTextView = (TextView) convertView.findViewById(R.id.rcvName);
            holder.rcvtelTextView = (TextView) convertView.findViewById(R.id.rcvtel);
            holder.rcvaddrTextView = (TextView) convertView.findViewById(R.id.rcvaddr);
            holder.rcvdefaultcheckbox = (RadioButton) convertView.findViewById(R.id.rcvdefaultCheckBox);
            // The tag index is the position this view is bound to. A recycled view gets it again
            // below.
            rcvAddrAdapterViewObjectDefault.setIndex(position);
            rcvAddrAdapterViewObjectDefault.setType(1);
            holder.rcvdefaultcheckbox.setTag(rcvAddrAdapterViewObjectDefault);
            // The default button gets a click listener rather than a checked-change listener, so
            // the exclusive update in onClick follows user taps only, not the setChecked calls
            // made while binding.
            holder.rcvdefaultcheckbox.setOnClickListener(this);
            holder.rcveditTextView = (TextView)convertView.findViewById(R.id.rcvedittextview);
            holder.rcvdelTextView= (TextView) convertView.findViewById(R.id.rcvdeltextview);
            rcvAddrAdapterViewObjectEdit.setIndex(position);
            rcvAddrAdapterViewObjectEdit.setType(2);
            rcvAddrAdapterViewObjectDelete.setIndex(position);
            rcvAddrAdapterViewObjectDelete.setType(3);
            holder.rcveditTextView.setTag(rcvAddrAdapterViewObjectEdit);
            holder.rcvdelTextView.setTag(rcvAddrAdapterViewObjectDelete);
            holder.rcveditTextView.setOnClickListener(this);
            holder.rcvdelTextView.setOnClickListener(this);
            checkBoxListView.add(holder.rcvdefaultcheckbox);
            convertView.setTag(holder);
        } else {
            // A reused view keeps its tag objects; only their index moves to the new position, so
            // a click reports the row now shown.
            holder = (ViewHolder) convertView.getTag();
            ((RcvAddrAdapterViewObject) holder.rcvdefaultcheckbox.getTag()).setIndex(position);
            ((RcvAddrAdapterViewObject) holder.rcveditTextView.getTag()).setIndex(position);
            ((RcvAddrAdapterViewObject) holder.rcvdelTextView.getTag()).setIndex(position);
        }
        holder.rcvnameTextView.setText(list.get(position).getRcvContact());
        holder.rcvtelTextView.setText(list.get(position).getRcvCellPhoneNum());
        // The three parts are joined as they are: area "X", street "Y" and address "12" show as
        // "XY12".
        holder.rcvaddrTextView.setText(list.get(position).getRcvArea()+list.get(position).getRcvStreet()
                +list.get(position).getRcvAddr());
        // Only the value "2" marks the default address. Any other value, or null, unchecks the
        // button, which a recycled view needs since it may still be checked from its earlier row.
        if (list.get(position).getIsDefaultAddr() != null) {
            if (list.get(position).getIsDefaultAddr().equals("2")) {
                holder.rcvdefaultcheckbox.setChecked(true);
            } else {
                holder.rcvdefaultcheckbox.setChecked(false);
            }
        } else {
            holder.rcvdefaultcheckbox.setChecked(false);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView rcvnameTextView;
        private TextView rcvtelTextView;
        private TextView rcvaddrTextView;
        private RadioButton rcvdefaultcheckbox;
        private TextView rcveditTextView;
        private TextView rcvdelTextView;
    }

    // 控件事件回调接口
    public interface Callback {
        // 选中状态改变
        void oncheckdChanged(CompoundButton buttonView, boolean isChecked);
        // 控件点击
        void click(View view);
    }
}

/*
 * Lists the reservations held in the data table of one ReservationObject, showing the order
 * number, status name, vehicle plate and reserved charging time, with cancel and more controls on
 * each row. The row count and every field are read through getDataTable() on each call, so the
 * adapter follows whatever list that returns. On each bind the cancel and more views get new
 * RcvAddrAdapterViewObject tags, type 2 for cancel and 3 for more, holding the row position.
 * Clicks on either are passed unchanged to Callback.click, where the tag tells which control and
 * row fired. Cancel is shown only for reservations whose status is "2".
 */
package com.caldetix.nechargeassist.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.RcvAddrAdapterViewObject;
import com.caldetix.nechargeassist.object.ReservationObject;

public class ReservationListAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Holds the whole response; rows come from its data table list, which must be non-null for
     * getCount to work.
     */
    private ReservationObject reservationObject;
    private Context context;
    private int selectItem = -1;
    private ReservationListAdapter.Callback mCallback;

    public ReservationListAdapter(Context context, ReservationObject reservationObject,
                                  Callback callback) {
        super();
        this.context = context;
        this.reservationObject = reservationObject;
        mCallback = callback;
    }

    @Override
    public void onClick (View view){
        mCallback.click(view);
    }
    @Override
    public int getCount () {
        return reservationObject.getDataTable().size();
    }

    @Override
    public Object getItem ( int position){
        return reservationObject.getDataTable().get(position);
    }

    public void setSelectItem ( int selectItem){
        this.selectItem = selectItem;
    }

    public long getSelectItem () {
        return selectItem;
    }

    @Override
    public long getItemId ( int position){
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView ( int position, View convertView, ViewGroup parent){
        ViewHolder holder = null;
        // Fresh tag objects are made on every call, so a recycled view's old tags are replaced
        // rather than updated.
        RcvAddrAdapterViewObject rcvAddrAdapterViewObjectCancel = new RcvAddrAdapterViewObject();
        RcvAddrAdapterViewObject rcvAddrAdapterViewObjectMore = new RcvAddrAdapterViewObject();
        if (convertView == null && reservationObject.getDataTable().size() != 0) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.reservationlistadapter, null);
            holder.reservationnum = (TextView) convertView.findViewById(R.id.reservationnum);
            holder.reservationstatus = (TextView) convertView.findViewById(R.id.reservationstatus);
            holder.reservationcarnum = (TextView) convertView.findViewById(R.id.reservationcarnum);
            holder.reservationcarchargetime = (TextView) convertView.findViewById(R.id.reservationcarchargetime);
            holder.reservationcancel = (TextView) convertView.findViewById(R.id.reservationcancel);
            holder.reservationmore = (TextView) convertView.findViewById(R.id.reservationmore);
            // Listeners are attached once per inflated view; recycled views keep them, and only
            // the tags change per bind.
            holder.reservationcancel.setOnClickListener(this);
            holder.reservationmore.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        rcvAddrAdapterViewObjectCancel.setType(2);
        rcvAddrAdapterViewObjectCancel.setIndex(position);
        rcvAddrAdapterViewObjectMore.setType(3);
        rcvAddrAdapterViewObjectMore.setIndex(position);
        holder.reservationcancel.setTag(rcvAddrAdapterViewObjectCancel);
        holder.reservationmore.setTag(rcvAddrAdapterViewObjectMore);
        // A null field shows as empty, so a recycled row keeps no text of the reservation it
        // showed before.
        holder.reservationnum.setText("");
        holder.reservationstatus.setText("");
        holder.reservationcarnum.setText("");
        holder.reservationcarchargetime.setText("");
        if (reservationObject.getDataTable().get(position).getReservationOrder() != null) {
            holder.reservationnum.setText(reservationObject.getDataTable().get(position).getReservationOrder());
        }
        if (reservationObject.getDataTable().get(position).getDictionaryData_Name() != null) {
            holder.reservationstatus.setText(reservationObject.getDataTable().get(position).getDictionaryData_Name());
        }
        if(reservationObject.getDataTable().get(position).getVehicleNumber()!=null) {
            // The label is added only when the value exists, so a missing plate leaves the view
            // empty rather than showing a bare label.
            holder.reservationcarnum.setText("预约车牌号：" + reservationObject.getDataTable().get(position).getVehicleNumber());
        }
        if(reservationObject.getDataTable().get(position).getReserveTime()!=null) {
            holder.reservationcarchargetime.setText("预约充电时间：" + reservationObject.getDataTable().get(position).getReserveTime());
        }
        // ReserveStatus must be non-null, as equals is called on it directly. Status "2" shows the
        // cancel control; any other status hides it with GONE, so it takes no space in the row.
        if (reservationObject.getDataTable().get(position).getReserveStatus().equals("2")){
            // The null check covers a layout without the cancel view, in which case the visibility
            // change is skipped.
            if(holder.reservationcancel!=null) {
                holder.reservationcancel.setVisibility(View.VISIBLE);
            }
        }else{
            if(holder.reservationcancel!=null) {
                holder.reservationcancel.setVisibility(View.GONE);
            }
        }

        return convertView;
    }
        private class ViewHolder {
            private TextView reservationnum;
            private TextView reservationstatus;
            private TextView reservationcarnum;
            private TextView reservationcarchargetime;
            private TextView reservationcancel;
            private TextView reservationmore;

        }

        /**
         * Single entry point for both row controls; the receiver tells cancel from more by the
         * type in the view's tag.
         */
        public interface Callback {
            void click(View view);
        }
}

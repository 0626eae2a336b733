/*
 * Shows the user's orders in the same row layout as recharge records: an icon chosen from the
 * order's trade class, the class itself, its creation time and its amount. Each of these fields is
 * written only when it is non-null. The adapter only displays data and registers no listeners.
 */
package com.caldetix.nechargeassist.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.OrderListObject;
import com.caldetix.nechargeassist.utils.ValueTranser;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    private List<OrderListObject> list;
    private Context context;
    private int selectItem = -1;

    public OrderListAdapter(Context context, List<OrderListObject> list) {
        this.context = context;
        this.list = list;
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
        // Ids are simply positions, so they don't stay with an item when the list changes.
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and holder setup happen only for a row with no view to reuse; otherwise the
        // holder comes back from the recycled view's tag.
        if (convertView == null && list.size() != 0) {
            holder = new ViewHolder();
            // Uses the recharge-record row layout, so the holder fields match
            // RechargeRecordAdapter's.
            convertView = LayoutInflater.from(context).inflate(R.layout.rechargerecordadapter, null);
            holder.payImageView = (ImageView) convertView.findViewById(R.id.payImageView);
            holder.payTitleTextView = (TextView) convertView.findViewById(R.id.payTitleTextView);
            holder.payDateTextView = (TextView) convertView.findViewById(R.id.payDateTextView);
            holder.payTradeTextView = (TextView) convertView.findViewById(R.id.payTradeTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The trade class is matched against five exact strings, each with its own icon; a class
        // that matches none sets no background here.
        if (list.get(position).getTrade_Class()!=null){

            if (list.get(position).getTrade_Class().equals("支付宝订单")){
                holder.payImageView.setBackground(context.getResources().getDrawable(R.drawable.ic_alipay));

            }else if (list.get(position).getTrade_Class().equals("微信订单")){
                holder.payImageView.setBackground(context.getResources().getDrawable(R.drawable.wxpay));

            }else if (list.get(position).getTrade_Class().equals("账户订单")){
                holder.payImageView.setBackground(context.getResources().getDrawable(R.drawable.consume));


            }else if (list.get(position).getTrade_Class().equals("后台支付订单")){
                holder.payImageView.setBackground(context.getResources().getDrawable(R.drawable.other));

            }else if (list.get(position).getTrade_Class().equals("账户退款订单")){
                holder.payImageView.setBackground(context.getResources().getDrawable(R.drawable.refund));

            }
        }
        if (list.get(position).getTrade_Class()!=null) {
            holder.payTitleTextView.setText(list.get(position).getTrade_Class());
        }
        if (list.get(position).getGmt_Create()!=null) {
            holder.payDateTextView.setText(list.get(position).getGmt_Create());
        }
        if (list.get(position).getTradeMoney()!=null) {
            // The amount is stored as text, parsed to a float and formatted by ValueTranser:
            // "12.5" becomes 12.5f first. Text that is not a number makes Float.valueOf throw
            // NumberFormatException.
            holder.payTradeTextView.setText(ValueTranser.FloatToString(Float.valueOf(list.get(position).getTradeMoney())));
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView payImageView;
        private TextView payTitleTextView;
        private TextView payDateTextView;
        private TextView payTradeTextView;
    }
}

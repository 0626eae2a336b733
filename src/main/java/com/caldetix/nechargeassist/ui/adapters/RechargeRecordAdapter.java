/*
 * Shows recharge records as rows with a payment icon picked from the trade type, the type as
 * title, the trade time and the amount. The amount string is displayed as stored, with no number
 * formatting. The adapter only displays data and registers no listeners.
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
import com.caldetix.nechargeassist.object.RechargeRecordObject;

import java.util.List;

public class RechargeRecordAdapter extends BaseAdapter {
    private List<RechargeRecordObject> list;
    private Context context;
    private int selectItem = -1;

    public RechargeRecordAdapter(Context context, List<RechargeRecordObject> list) {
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
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are inflated only when none is offered for reuse; a recycled view's holder comes
        // back from its tag.
        if (convertView == null && list.size() != 0) {
            holder = new ViewHolder();
            // Same row layout as OrderListAdapter, so both lists look alike.
            convertView = LayoutInflater.from(context).inflate(R.layout.rechargerecordadapter, null);
            holder.payImageView = (ImageView) convertView.findViewById(R.id.payImageView);
            holder.payTitleTextView = (TextView) convertView.findViewById(R.id.payTitleTextView);
            holder.payDateTextView = (TextView) convertView.findViewById(R.id.payDateTextView);
            holder.payTradeTextView = (TextView) convertView.findViewById(R.id.payTradeTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The trade type must be non-null, since equals is called on it directly. Only these two
        // types set an icon; any other clears the one a recycled row showed.
        if (list.get(position).getTradeType().equals("支付宝充值")) {
            holder.payImageView.setBackground(context.getResources().getDrawable(R.drawable.ic_alipay));
        } else if (list.get(position).getTradeType().equals("微信充值")) {
            holder.payImageView.setBackground(
                    context.getResources().getDrawable(R.drawable.wxpay));
        } else {
            holder.payImageView.setBackground(null);
        }
        // All three text fields are set on every bind, so a recycled row never keeps the previous
        // record's text.
        holder.payTitleTextView.setText(list.get(position).getTradeType());
        holder.payDateTextView.setText(list.get(position).getTradeTime());
        // The amount is shown exactly as its string holds it; unlike in OrderListAdapter, it is
        // not parsed or formatted.
        holder.payTradeTextView.setText(list.get(position).getTradeMoney());
        return convertView;
    }

    private class ViewHolder {
        private ImageView payImageView;
        private TextView payTitleTextView;
        private TextView payDateTextView;
        private TextView payTradeTextView;
    }
}

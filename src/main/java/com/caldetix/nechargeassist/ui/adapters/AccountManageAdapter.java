/*
 * Shows a list of account transactions as rows, each giving the transaction's dictionary name,
 * trade time and money amount. The list is held by reference, so each getView call shows what the
 * caller's list holds at that moment. Rows use the holder pattern: a row's three text views are
 * looked up once when it is inflated and kept in the view's tag.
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
import com.caldetix.nechargeassist.object.AccountManageObject;
import com.caldetix.nechargeassist.utils.ValueTranser;

import java.util.List;

public class AccountManageAdapter extends BaseAdapter {
    private Context context;
    private List<AccountManageObject> list;

    /**
     * Selected position, -1 meaning none; it is only stored and returned by the accessors and is
     * not read by getView.
     */
    private int selectItem = -1;
    public AccountManageAdapter(Context context, List<AccountManageObject> list) {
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public long getSelectItem() {
        return selectItem;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when there is no view to recycle; a recycled view already carries
        // its ViewHolder in its tag.
        if (convertView == null&&list.size() != 0) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.account_adapter, null);
            holder.accountTypeTV = (TextView) convertView.findViewById(R.id.accountTypeTV);
            holder.accountTimeTV = (TextView) convertView.findViewById(R.id.accountTimeTV);
            holder.accountMoneyTV = (TextView) convertView.findViewById(R.id.accountMoneyTV);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All three fields are set on every call, because a recycled row still shows the previous
        // item's values.
        holder.accountTypeTV.setText(list.get(position).getDictionaryData_Name());
        holder.accountTimeTV.setText(list.get(position).getTradeTime());
        // The trade money is converted to a Double and formatted by ValueTranser.DoubleToString
        // before display.
        holder.accountMoneyTV.setText(ValueTranser.DoubleToString(Double.valueOf(list.get(position).getTradeMoney())));
        return convertView;
    }

    private class ViewHolder {
        private TextView accountTypeTV,accountTimeTV,
                accountMoneyTV;
    }
}

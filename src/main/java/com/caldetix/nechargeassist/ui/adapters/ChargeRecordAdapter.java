/*
 * Binds a list of charge records to rows of an AdapterView. getView inflates the chargerecord
 * layout when there is no row to reuse, caches its six child views in a ViewHolder stored as the
 * row's tag, and on reuse reads that holder back so only the texts and image are reset. Each row
 * shows the pile number, station name, money spent as a negative figure, duration with energy,
 * start time, and a station picture that Glide loads from GlobalValue.stationImageUrl joined with
 * the record's image path. When that path is empty the row shows a placeholder drawable instead.
 */
package com.caldetix.nechargeassist.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.ChargeRecordObject;
import com.caldetix.nechargeassist.utils.ValueTranser;

import java.util.List;

public class ChargeRecordAdapter extends BaseAdapter {
    private Context context; // 运行上下文
    private List<ChargeRecordObject> list; // 信息集合
    /**
     * Selected row index, -1 meaning none; it is only set and read through setSelectItem and
     * getSelectItem.
     */
    private int selectItem = -1;

    public ChargeRecordAdapter(Context context, List<ChargeRecordObject> list) {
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
        return this.selectItem;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids move when items are inserted or removed.
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Fetched before the view check because every branch below binds from this record.
        final ChargeRecordObject value = list.get(position);
        if (convertView == null && list.size() != 0) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent, so the root's layout_ attributes in chargerecord are
            // not resolved against the list.
            convertView = inflater.inflate(R.layout.chargerecord, null);
            holder.ChargeEnergeTV = (TextView) convertView.findViewById(R.id.ChargeEnergeTV);
            holder.ChargeTimeTV = (TextView) convertView.findViewById(R.id.ChargeTimeTV);
            holder.ChargeMoneyTV = (TextView) convertView.findViewById(R.id.ChargeMoneyTV);
            holder.txvStationName = (TextView) convertView.findViewById(R.id.txvStationName);
            holder.imvStationImage = (ImageView) convertView.findViewById(R.id.imvStationImage);
            holder.txvPileName = (TextView) convertView.findViewById(R.id.txvPileName);

            // Caching the holder lets a recycled convertView skip all six findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txvPileName.setText(value.getChPile_id() + "号枪");
        holder.txvStationName.setText(value.getChStationName());
        // The minus sign marks the amount as money spent; the number is formatted by
        // ValueTranser.DoubleToString.
        holder.ChargeMoneyTV.setText("-" + ValueTranser.DoubleToString(Double.valueOf(value.getAmountMoney()).doubleValue()));//充电花费钱数
        // Duration in minutes followed by energy in brackets, e.g. a duration of 45 and an energy
        // of 10 give "45分钟  (" plus the formatted 10 plus "度)".
        String vChargeEnnerge = value.getChargeTimelength() + "分钟  (" + ValueTranser.DoubleToString(Double.valueOf(value.getChargeSum())) + "度)";//充电电量，充电时间
        holder.ChargeEnergeTV.setText(vChargeEnnerge);
        holder.ChargeTimeTV.setText(value.getStartTime());

        String img1 = value.getChStationImgUrl1();
        // TextUtils.isEmpty is true for both null and "", so either case gets the placeholder and
        // no request is made.
        if (TextUtils.isEmpty(img1)) {
            holder.imvStationImage.setImageResource(R.drawable.ic_msg_image);
        } else {
            // Glide binds the request to this ImageView, so on a recycled row it replaces any load
            // the view was still waiting for.
            Glide.with(convertView.getContext())
                    .load(GlobalValue.stationImageUrl + img1)
                    .into(holder.imvStationImage);
        }

        return convertView;
    }

    /**
     * 存放控件
     */
    private class ViewHolder {
        private TextView ChargeEnergeTV, ChargeTimeTV, ChargeMoneyTV, txvStationName, txvPileName;

        private ImageView imvStationImage;
    }

}

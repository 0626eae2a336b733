/*
 * Fills a station list with one row per charging station. Each row shows the station name, the
 * distance from the user's position and the idle/total pile count with the idle part colored. It
 * also shows a fixed price label and a station picture. Distance is computed per row from the
 * LatLng given at construction. Pictures load through Glide from GlobalValue.stationImageUrl
 * followed by the station's image name. Clicks are passed on through the Callback interface, and
 * collectList is only stored.
 */
package com.caldetix.nechargeassist.ui.adapters;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.ChargeStationMsgObject;
import com.caldetix.nechargeassist.utils.ValueTranser;

import java.util.List;

public class AllListViewAdapter extends BaseAdapter implements View.OnClickListener{
    private Context context;//context
    private List<ChargeStationMsgObject> list;//数据集合
    private List<ChargeStationMsgObject> collectList;//数据集合
    private LatLng myLatLng;//经纬度

    /**
     * Selected position, -1 for none; it is set and read only through the accessors.
     */
    private int selectItem = -1;//被选中的位置

    private Callback mCallback;//回调接口
    public AllListViewAdapter(Context context,
                              List<ChargeStationMsgObject> list,
                              LatLng myLatLng,
                              List<ChargeStationMsgObject> collectList,
                              Callback callback) {
        this.context = context;
        this.list = list;
        this.myLatLng = myLatLng;
        this.collectList = collectList;
        this.mCallback = callback;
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

    /**
     * Position of the most recent getView call, overwritten on every bind.
     */
    private int indexPosition;//当前position
    @SuppressLint("ResourceAsColor")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        indexPosition = position;
        ViewHolder holder = null;
        // A row is inflated only when there is no view to recycle; otherwise the holder comes from
        // the recycled view's tag.
        if (convertView == null&&list.size() != 0) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_station, null);
            holder.imvStationImage = (ImageView) convertView.findViewById(R.id.imvStationImage);
            holder.chstationNameTV = (TextView) convertView.findViewById(R.id.chstationNameTV);
            holder.markditanceTV = (TextView) convertView.findViewById(R.id.markditanceTV);
            holder.txvStationPrice = (TextView) convertView.findViewById(R.id.txvStationPrice);
            holder.markIdlePile = (TextView) convertView.findViewById(R.id.markIdlePile);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChargeStationMsgObject stationObj = list.get(position);
        holder.chstationNameTV.setText(stationObj.getChStationName());
        // Latitude and longitude are held as strings on the station object; Double.valueOf throws
        // NumberFormatException if either is not numeric.
        LatLng latLng = new LatLng(Double.valueOf(stationObj.getLatitude()), Double.valueOf(stationObj.getLongitude()));
        // DistanceUtil gives meters, so dividing by 1000 yields kilometers: 2500 m is shown as the
        // formatted value of 2.5 followed by 公里.
        double distance = DistanceUtil.getDistance(myLatLng, latLng);
        holder.markditanceTV.setText(ValueTranser.DoubleToString(distance / 1000) + "公里");

        SpannableString spannableString = new SpannableString(stationObj.getIdlePileCount() + "/" + stationObj.getTotalPileCount());
        // The span runs from index 0 up to the "/", so the whole idle count is colored: the "3" of
        // "3/8", the "12" of "12/20".
        spannableString.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.skin1)), 0, spannableString.toString().indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.markIdlePile.setText(spannableString);

        // The price text is fixed; only its first character, the "1", is colored and stretched to
        // 1.5 times its width by the two spans.
        SpannableString chargePrice = new SpannableString("1元/度");
        chargePrice.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.skin1)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        chargePrice.setSpan(new ScaleXSpan(1.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.txvStationPrice.setText(chargePrice);

        String chStationImgUrl1 = stationObj.getChStationImgUrl1();
        // No load is started when the image name is null or empty.
        if (!TextUtils.isEmpty(chStationImgUrl1)) {
            Glide
                    .with(convertView.getContext())
                    .load(GlobalValue.stationImageUrl + chStationImgUrl1)
                    .into(holder.imvStationImage);
        }
        return convertView;
    }

    /**
     * Hands the clicked view to the callback given at construction, so mCallback must be non-null
     * when a click arrives.
     */
    @Override
    public void onClick(View v) {
        mCallback.click(v);//回调接口点击事件方法
    }

    /**
     * Cached views for one row, stored in the row's tag when it is inflated.
     */
    private class ViewHolder {
        private ImageView imvStationImage;//充电站图片相关
        private TextView chstationNameTV;//充电站名字
        private TextView markditanceTV;//距离
        private TextView txvStationPrice;//价格
        private TextView markIdlePile;//空闲充电桩相关

    }

    /**
     * 回调接口
     */
    public interface Callback {
        /**
         * Receives the clicked view; the implementation decides what the click means.
         */
        void click(View v);
    }
}

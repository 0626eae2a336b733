/*
 * Lists the user's collected charging stations, one row each with the station name, the
 * straight-line distance from the current location in kilometres, a photo and an idle-to-total
 * pile count whose idle number is coloured. The current position is read once, in the constructor,
 * from GlobalValue.curLocationObject, and every row's distance is measured from it. Row controls
 * report through the Callback. The checkbox carries an AdapterViewObject tag of type 3 holding the
 * row position. The navigation text carries the bound CollectStationObject, which onClick hands to
 * onNav.
 */
package com.caldetix.nechargeassist.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.AdapterViewObject;
import com.caldetix.nechargeassist.object.CollectStationObject;
import com.caldetix.nechargeassist.utils.ValueTranser;

import java.util.List;

/**
 * Acts as the listener for every row's checkbox and navigation text, so rows are told apart only
 * by the tag on the view that fired.
 */
public class MyCollectAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener, View.OnClickListener{
    private List<CollectStationObject> list;
    private Context context;
    private int selectItem = -1;
    /**
     * Fixed at construction, so a later change of location shows in distances only once a new
     * adapter is built.
     */
    private LatLng curLatLng;
    private Callback mCallBack;

    public MyCollectAdapter(Context context, List<CollectStationObject> list, Callback callback) {
        this.context = context;
        this.list = list;
        mCallBack = callback;
        // GlobalValue.curLocationObject must already hold a location here, since its getters are
        // called without a check.
        curLatLng = new LatLng(GlobalValue.curLocationObject.getLatitude(),
                GlobalValue.curLocationObject.getLongitude());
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
        AdapterViewObject adapterViewObject = null;
        // A view is inflated and its holder built only when there is none to reuse; a recycled
        // view brings its holder and listeners with it, so only row data is rebound below.
        if (convertView == null && list.size() != 0) {
            adapterViewObject = new AdapterViewObject();
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.collectadapter, null);
            holder.CollectchstationNameTV = (TextView) convertView.findViewById(R.id.CollectchstationNameTV);
            holder.collectDistanceTV = (TextView) convertView.findViewById(R.id.collectDistanceTV);
            holder.txvCollectNav = (TextView) convertView.findViewById(R.id.collectNav);
            holder.txvCollectNav.setOnClickListener(this);
            holder.collectCB = (CheckBox) convertView.findViewById(R.id.collectCB);
            adapterViewObject.setType(3);
            // The index records the position this checkbox first showed, and the else branch
            // overwrites it on reuse, so a receiver of onCheckedChanged can read the current row
            // from the button's tag.
            adapterViewObject.setIndex(position);
            holder.txvStationCount = (TextView) convertView.findViewById(R.id.txvStationCount);
            holder.txvCollectNav = (TextView)convertView.findViewById(R.id.collectNav);
            holder.imvCollectImg = (ImageView) convertView.findViewById(R.id.imvStationImage);
            holder.collectCB.setOnCheckedChangeListener(this);
            holder.collectCB.setTag(adapterViewObject);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            ((AdapterViewObject) holder.collectCB.getTag()).setIndex(position);
        }
        CollectStationObject stationObject = list.get(position);
        // The station is tagged on every bind, not at inflation, so a recycled navigation view
        // hands onNav the station it now shows, not the one it was created for.
        holder.txvCollectNav.setTag(stationObject);
        holder.CollectchstationNameTV.setText(stationObject.getChStationName());
        // Coordinates are stored as strings and parsed here; a value that is not a number makes
        // Double.valueOf throw NumberFormatException.
        LatLng endLatLng = new LatLng(Double.valueOf(stationObject.getLatitude()),
                        Double.valueOf(stationObject.getLongitude()));
        double distance = DistanceUtil.getDistance(curLatLng, endLatLng);
        // DistanceUtil gives metres, so dividing by 1000 yields kilometres: 2350 m becomes 2.35
        // before ValueTranser formats it and the unit is appended.
        holder.collectDistanceTV.setText(ValueTranser.DoubleToString(distance / 1000) + "公里");
        // Every row here is a collected station, so the box is always bound as checked. The
        // listener is off meanwhile, so binding reaches no callback.
        holder.collectCB.setOnCheckedChangeListener(null);
        holder.collectCB.setChecked(true);
        holder.collectCB.setOnCheckedChangeListener(this);
        // The stored value is a path relative to GlobalValue.stationImageUrl; a null or empty one
        // shows the placeholder drawable, since TextUtils.isEmpty is true for both.
        String url = stationObject.getChStationImgUrl1();
        // 加载图片
        if (TextUtils.isEmpty(url)) {
            holder.imvCollectImg.setImageResource(R.drawable.ic_msg_image);
        } else {
            Glide.with(convertView.getContext()).load(GlobalValue.stationImageUrl + url)
                    .into(holder.imvCollectImg);
        }
        SpannableString ss = new SpannableString("快充 " + stationObject.getIdlePileCount()
                + "/" + stationObject.getTotalPileCount());
        // "快充 " is three characters, so the span from 3 up to the "/" colours the whole idle
        // count: "12" in "快充 12/20".
        ss.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.skin1)),
                3, ss.toString().indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.txvStationCount.setText(ss);
        return convertView;
    }

    private class ViewHolder {
        private TextView CollectchstationNameTV;
        private TextView collectDistanceTV;
        private CheckBox collectCB;
        private TextView txvCollectNav;
        private TextView txvStationCount;
        private ImageView imvCollectImg;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checkbox changes reach the callback only from the user, because getView detaches this
        // listener while it sets the bound state.
        mCallBack.onCheckedChanged(buttonView,isChecked);
    }

    @Override
    public void onClick(View view) {
        CollectStationObject collectStationObject = (CollectStationObject)view.getTag();
        // Only the navigation text is given this click listener, and getView always sets its tag
        // to a CollectStationObject before it can be tapped.
        mCallBack.onNav(collectStationObject);
    }

    // 控件事件回调接口
    public interface Callback {
        // 收藏选中状态改变
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
        // 导航
        void onNav(CollectStationObject stationObject);
    }
}

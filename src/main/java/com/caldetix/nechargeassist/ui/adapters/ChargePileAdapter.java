/*
 * Lists the charging piles of one station, each row showing a display number, status text with a
 * matching background and a booking button. The display number is the pile's Yuliu2 prefix, then
 * zero padding, then the pile id. Each booking button carries its pile object as its tag and
 * forwards clicks to Callback. Every bind leaves the button unclickable with a gray background,
 * and chargeStationMsgObject and selectItem are only stored.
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
import com.caldetix.nechargeassist.object.ChargePileDetailObject;
import com.caldetix.nechargeassist.object.ChargeStationMsgObject;

import java.util.List;

public class ChargePileAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<ChargePileDetailObject> list;
    private ChargeStationMsgObject chargeStationMsgObject;//充电站信息对象

    private int selectItem = -1;//被选中的position
    private Callback mCallback;//回调

    public ChargePileAdapter(Context context, List<ChargePileDetailObject> list,Callback callback, ChargeStationMsgObject chargeStationMsgObject) {
        this.context = context;
        this.list = list;
        this.mCallback=callback;
        this.chargeStationMsgObject=chargeStationMsgObject;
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
        if (convertView == null&&list.size() != 0) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.chpilelistadapter, null);
            holder.chipileNameTV = (TextView) convertView.findViewById(R.id.chipileNameTV);
            holder.chpowerTV = (TextView) convertView.findViewById(R.id.chpowerTV);
            holder.statusTV = (TextView) convertView.findViewById(R.id.statusTV);
            holder.typeChPileTV = (TextView) convertView.findViewById(R.id.typeChPileTV);
            holder.OrderTV = (TextView) convertView.findViewById(R.id.OrderTV);
            // The tag is first set for the inflating position; it is set again below on every
            // bind.
            holder.OrderTV.setTag(list.get(position));
            holder.OrderTV.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Ids shorter than two characters get "000" after the prefix and longer ones "00". With
        // prefix "A", id "2" shows "A0002" and id "12" shows "A0012", and a null prefix shows the
        // bare id.
        if (list.get(position).getChPile_id().length()<2){//如果桩编号长度小于2为。。。。A002这种形式
            if (list.get(position).getChStation_Yuliu2()==null){//桩编号填充处理
                holder.chipileNameTV.setText(list.get(position).getChPile_id());
            }else {
                holder.chipileNameTV.setText(list.get(position).getChStation_Yuliu2()+"000"+list.get(position).getChPile_id());

            }

        }else {
            if (list.get(position).getChStation_Yuliu2()==null){//桩编号填充处理
                holder.chipileNameTV.setText(list.get(position).getChPile_id());
            }else {
                holder.chipileNameTV.setText(list.get(position).getChStation_Yuliu2()+"00"+list.get(position).getChPile_id());

            }

        }
        // This runs again on each bind so a recycled row's button carries the pile it now shows,
        // not the one it was inflated for.
        holder.OrderTV.setTag(list.get(position));//预约按钮绑定tag数据
        String newStautsString=list.get(position).getNewStatus();//充电桩状态
        holder.statusTV.setText(newStautsString);
        // Only the exact text 充电中 selects the charging background; any other status, null
        // included, gets the resting one.
        if ("充电中".equals(newStautsString)){//如果充电中则设置图片1 否则休息中背景
            holder.statusTV.setBackgroundResource(R.drawable.ic_pile_state_charing);//充电中图片
        }else {//图片为休息中图片
            holder.statusTV.setBackgroundResource(R.drawable.ic_pile_state_resting);
        }
        // This runs after setOnClickListener, which makes the view clickable, so every bind ends
        // with the button unclickable.
        holder.OrderTV.setClickable(false);//按钮设置不可点击
        holder.OrderTV.setBackgroundResource(R.drawable.bg_gray_light);//按钮背景为灰色

        return convertView;
    }

    private class ViewHolder {
        private TextView chipileNameTV,chpowerTV,statusTV,typeChPileTV,OrderTV,StandardTV;//充电桩列表相关
    }


    /**
     * Forwards the booking button's click to the callback; the view's tag holds its
     * ChargePileDetailObject.
     */
    @Override
    public void onClick(View v) {
        mCallback.click(v);
    }


    public interface Callback {
        void click(View v);
    }
}

/*
 * Lists the user's cars, each row showing brand and type with the plate number, plus edit and
 * delete buttons. Both buttons use this adapter as click listener and carry an AdapterViewObject
 * tag holding an action type and a row index. onClick forwards only the tapped view to Callback,
 * so the receiver learns both the action and the row from that tag. Tags are created once per new
 * row and mutated when the row is reused, so a tap always refers to the item currently bound.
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
import com.caldetix.nechargeassist.object.AdapterViewObject;
import com.caldetix.nechargeassist.object.UserCarInfoObject;

import java.util.List;

/**
 * 我的车辆适配器
 */
public class MyCarAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context; // 运行上下文
    private List<UserCarInfoObject> list; // 信息集合
    /**
     * Selected row index, -1 meaning none; only set and read through its accessors.
     */
    private int selectItem = -1;

    /**
     * Receives just the clicked button, whose AdapterViewObject tag identifies the action and the
     * row.
     */
    public interface Callback {
        public void click(View v);
    }

    private Callback mCallback;

    @Override
    public void onClick(View v) {
        // Shared by the edit and delete buttons of every row.
        mCallback.click(v);
    }

    public MyCarAdapter(Context context, List<UserCarInfoObject> list, Callback listener) {
        this.context = context;
        this.list = list;
        mCallback = listener;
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
        // The id is the position, so it changes when cars are added or removed.
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // 按钮的tag记录操作类型(1编辑, 2删除)和所在行
        AdapterViewObject editTag = null;
        AdapterViewObject deleteTag = null;
        // Tag objects are made only for a new row and then updated in place when the row is
        // reused.
        if (convertView == null && list.size() != 0) {
            editTag = new AdapterViewObject();
            deleteTag = new AdapterViewObject();
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.usercaradapter, null);
            holder.carTypeTextView = (TextView) convertView.findViewById(R.id.carTypeTextView);
            holder.carNumTextView = (TextView) convertView.findViewById(R.id.carNumTextView);
            holder.usercaredittextview = (TextView) convertView.findViewById(R.id.usercaredittextview);
            holder.usercardeltextview = (TextView) convertView.findViewById(R.id.usercardeltextview);
            editTag.setType(1);
            editTag.setIndex(position);
            holder.usercaredittextview.setTag(editTag);
            deleteTag.setType(2);
            deleteTag.setIndex(position);
            holder.usercardeltextview.setTag(deleteTag);
            // Both buttons share this adapter as listener; the tag type tells them apart.
            holder.usercaredittextview.setOnClickListener(this);
            holder.usercardeltextview.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // 复用的视图需要更新行号
            ((AdapterViewObject) holder.usercaredittextview.getTag()).setIndex(position);
            ((AdapterViewObject) holder.usercardeltextview.getTag()).setIndex(position);
        }
        // Brand name and car type are joined by a hyphen, e.g. brand X and type Y show as "X-Y".
        holder.carTypeTextView.setText(list.get(position).getCarBrandName() + "-" + list.get(position).getCarType());
        holder.carNumTextView.setText(list.get(position).getCarNumber());
        return convertView;
    }

    /**
     * 存放控件
     */
    private class ViewHolder {
        /**
         * Cached per row so reuse skips the findViewById calls; the two button views also carry
         * the AdapterViewObject tags.
         */
        private TextView carNumTextView, usercaredittextview, usercardeltextview, carTypeTextView;
    }
}

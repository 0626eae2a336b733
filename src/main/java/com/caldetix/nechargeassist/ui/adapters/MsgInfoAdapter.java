/*
 * Binds push notice messages to rows of the msgadapter layout. A ViewHolder is cached in each new
 * row's tag, so recycled rows skip their view lookups. Each row shows the message subtitle, the
 * date it was added and the content, while the image view is looked up but never set in this
 * adapter.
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
import com.caldetix.nechargeassist.object.GetPushMsgInfoObject;

import java.util.List;

/**
 * 通告消息适配器
 */

public class MsgInfoAdapter extends BaseAdapter {
    private Context context; // 运行上下文
    private List<GetPushMsgInfoObject> list; // 信息集合
    /**
     * Selected row index, -1 meaning none; only set and read through its accessors.
     */
    private int selectItem = -1;

    public MsgInfoAdapter(Context context, List<GetPushMsgInfoObject> list) {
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
        // The id is the position, so it changes when the list shifts.
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is built only when there is no view to reuse.
        if (convertView == null && list.size() != 0) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent, so the root's layout_ attributes are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.msgadapter, null);
            holder.msgTitle = (TextView) convertView.findViewById(R.id.MsgTitleTextView);
            holder.msgImageView = (ImageView) convertView.findViewById(R.id.MsgImageView);
            holder.msgTime = (TextView) convertView.findViewById(R.id.MsgTimeTextView);
            holder.msgInfo = (TextView) convertView.findViewById(R.id.MsgInfoTextView);
            convertView.setTag(holder);
        } else {
            // Reuses the holder stored with setTag when the row was first built.
            holder = (ViewHolder) convertView.getTag();
        }
        // All three texts are set on every call, because a recycled row still shows the previous
        // item's values.
        holder.msgTitle.setText(list.get(position).getMsgSubTitle());
        holder.msgTime.setText(list.get(position).getAddDate());
        holder.msgInfo.setText(list.get(position).getMsgContent());
        return convertView;
    }

    /**
     * 存放控件
     */
    private class ViewHolder {
        private TextView msgTitle, msgTime, msgInfo;
        private ImageView msgImageView;
    }


}

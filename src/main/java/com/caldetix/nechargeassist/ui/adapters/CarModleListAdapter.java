/*
 * Lists car models with one row per CarTypeObject, showing only its car type text. Rows are
 * inflated once and reused through a ViewHolder kept in the view's tag. The car image view is
 * looked up, but nothing is set on it here, and selectItem is stored and returned but never used
 * when drawing.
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
import com.caldetix.nechargeassist.object.CarTypeObject;

import java.util.List;

public class CarModleListAdapter extends BaseAdapter {
    private Context context;
    private List<CarTypeObject> list;

    private int selectItem = -1;
    public CarModleListAdapter(Context context, List<CarTypeObject> list) {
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
        // its holder in its tag.
        if (convertView == null&&list.size() != 0) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.carmodleadapter, null);
            holder.carModelNameTextView = (TextView) convertView.findViewById(R.id.carModelNameTextView);
            holder.carImageView = (ImageView) convertView.findViewById(R.id.carImageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every call, because a recycled row would otherwise keep showing the
        // previous item's model.
        holder.carModelNameTextView.setText(list.get(position).getCarType());
        return convertView;
    }

    private class ViewHolder {
        private ImageView carImageView;//车型列表
        private TextView carModelNameTextView;//车型姓名
    }
}

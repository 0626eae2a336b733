package com.caldetix.nechargeassist.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.InvoiceObject;
import com.caldetix.nechargeassist.object.RcvAddrAdapterViewObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Although it holds InvoiceObject items, each row uses the receiving-address layout: the invoice
 * title, phone and address in its three text lines, a default radio button plus edit and delete
 * actions. Each control's tag is a RcvAddrAdapterViewObject holding an index and a type
 * (1 default, 2 edit, 3 delete).
 */
public class BillListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<InvoiceObject> list;

    
    
    private Callback mCallback;
    public BillListAdapter(Context context, List<InvoiceObject> list
    		,Callback callback) {
        this.context = context;
        this.list = list;

        this.mCallback = callback;
    }
    
    /**
     * One radio button is appended per newly inflated row, in creation order. A recycled row keeps
     * its button here, so this may hold fewer buttons than the list has items.
     */
    private List<RadioButton> checkBoxListView = new ArrayList<RadioButton>();
    
    public interface Callback {
        void click(View v);
        abstract public void oncheckdChanged(CompoundButton buttonView, boolean isChecked);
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

    private int selectItem = -1;
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public long getSelectItem() {
        return selectItem;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RcvAddrAdapterViewObject rcvAddrAdapterViewObjectDefault = null,rcvAddrAdapterViewObjectDel = null,rcvAddrAdapterViewObjectEdit = null;
        ViewHolder holder = null;
        if (convertView == null&&list.size() != 0) {
        	rcvAddrAdapterViewObjectDefault = new RcvAddrAdapterViewObject();
        	rcvAddrAdapterViewObjectDel = new RcvAddrAdapterViewObject();
        	rcvAddrAdapterViewObjectEdit = new RcvAddrAdapterViewObject();
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.rcvaddradapter, null);
            holder.rcvnameTextView = (TextView) convertView.findViewById(R.id.rcvName);
            holder.rcvtelTextView = (TextView) convertView.findViewById(R.id.rcvtel);
            holder.rcvaddrTextView = (TextView) convertView.findViewById(R.id.rcvaddr);
            holder.rcvdefaultcheckbox = (RadioButton) convertView.findViewById(R.id.rcvdefaultCheckBox);
            // Index and type are set when the row is inflated; a recycled view gets the index of
            // its new position below.
            rcvAddrAdapterViewObjectDefault.setIndex(position);
            rcvAddrAdapterViewObjectDefault.setType(1);//默认
            holder.rcvdefaultcheckbox.setTag(rcvAddrAdapterViewObjectDefault);
            holder.rcvdefaultcheckbox.setOnClickListener(this);
            holder.rcveditTextView = (TextView) convertView.findViewById(R.id.rcvedittextview);
            holder.rcvdelTextView = (TextView) convertView.findViewById(R.id.rcvdeltextview);
            rcvAddrAdapterViewObjectEdit.setIndex(position);//bianji
            rcvAddrAdapterViewObjectEdit.setType(2);
            holder.rcveditTextView.setTag(rcvAddrAdapterViewObjectEdit);
            rcvAddrAdapterViewObjectDel.setIndex(position);//shanchu
            rcvAddrAdapterViewObjectDel.setType(3);
            holder.rcvdelTextView.setTag(rcvAddrAdapterViewObjectDel);
            holder.rcveditTextView.setOnClickListener(this);
            holder.rcvdelTextView.setOnClickListener(this);
            checkBoxListView.add(holder.rcvdefaultcheckbox);//保存check
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            ((RcvAddrAdapterViewObject) holder.rcvdefaultcheckbox.getTag()).setIndex(position);
            ((RcvAddrAdapterViewObject) holder.rcveditTextView.getTag()).setIndex(position);
            ((RcvAddrAdapterViewObject) holder.rcvdelTextView.getTag()).setIndex(position);
        }
        holder.rcvnameTextView.setText(list.get(position).getInvoiceCorporation());
        holder.rcvtelTextView.setText(list.get(position).getInvoiceContact());
        holder.rcvaddrTextView.setText(list.get(position).getInvoiceAddr());
        return convertView;
    }

    private class ViewHolder {
        private TextView rcvnameTextView;//收货人
        private TextView rcvtelTextView;//电话
        private TextView rcvaddrTextView;//地址
        private RadioButton rcvdefaultcheckbox;//默认
        private TextView rcveditTextView;//编辑
        private TextView rcvdelTextView;//删除
    }

	@Override
	public void onClick(View v) {
		mCallback.click(v);//回调接口点击事件方法
		// Every view routed here must carry a RcvAddrAdapterViewObject tag, or the cast throws.
		// The callback runs before the radio refresh below.
		RcvAddrAdapterViewObject object = (RcvAddrAdapterViewObject) v.getTag();
		// A type-1 click checks only the clicked button and clears all the others, leaving
		// exactly one default.
		if (object.getType() == 1) {//刷新CHECK对象列表
			for(int i = 0; i < checkBoxListView.size(); i++) {
	    		if (checkBoxListView.get(i) == v) {
	    			checkBoxListView.get(i).setChecked(true);
				}else {
					checkBoxListView.get(i).setChecked(false);
				}
	    	}
		}
		
		
	}
}

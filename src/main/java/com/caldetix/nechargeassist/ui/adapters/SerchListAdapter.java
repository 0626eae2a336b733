/*
 * Lists charge stations by name and address and narrows them to a typed query. getView fills a
 * recycled row from list, and getFilter lazily creates one ArrayFilter. The filter's first run
 * copies list into msgArrayList, and every run filters that copy, so later edits to the
 * constructor's list are not seen. publishResults swaps list for the result, which getCount,
 * getItem and getView then read.
 */
package com.caldetix.nechargeassist.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.ChargeStationMsgObject;

import java.util.ArrayList;
import java.util.List;

public class SerchListAdapter extends BaseAdapter{
	/**
	 * Rows shown now; starts as the caller's list and is replaced by each filter result.
	 */
	private List<ChargeStationMsgObject> list;
	private Context context;
	/**
	 * -1 until setSelectItem is called; this class only stores and returns it.
	 */
	private int selectItem=-1;
	/**
	 * Unfiltered copy taken on the first filtering pass, so an empty query can restore every
	 * station.
	 */
	private ArrayList<ChargeStationMsgObject> msgArrayList;
	/**
	 * Guards copies into and out of msgArrayList, since performFiltering runs on the filter's
	 * worker thread.
	 */
	private final Object mLock = new Object();
	private ArrayFilter mFilter;
	public SerchListAdapter(Context context, List<ChargeStationMsgObject> list){
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}
	public Filter getFilter() {
		if (mFilter == null) {
			mFilter = new ArrayFilter();
		}
		return mFilter;
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	public void setSelectItem(int selectItem){
		this.selectItem=selectItem;
	}
	public long getSelectItem(){
		return selectItem;
	}
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates a row only when none is offered for reuse; a reused row gives back its two text
		// views from the holder stored in its tag.
		if (convertView == null && list.size()!=0) {
			holder = new ViewHolder();  

			convertView = LayoutInflater.from(context).inflate(R.layout.serch_adapter, null);

			holder.chNameTV = (TextView) convertView.findViewById(R.id.chNameTV);
			holder.chAddrTV = (TextView) convertView.findViewById(R.id.chAddrTV);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.chNameTV.setText(list.get(position).getChStationName());
		holder.chAddrTV.setText(list.get(position).getAddress());
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ArrayFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();

			if (msgArrayList == null) {
				synchronized (mLock) {
					msgArrayList = new ArrayList<ChargeStationMsgObject>(list);
				}
			}

			// A null or empty query returns a fresh copy of the whole snapshot.
			if (prefix == null || prefix.length() == 0) {
				ArrayList<ChargeStationMsgObject> list;
				synchronized (mLock) {
					list = new ArrayList<ChargeStationMsgObject>(
							msgArrayList);
				}
				results.values = list;
				results.count = list.size();
			} else {
				// Matching ignores case: "Park" becomes "park", and a name "Central Park Station"
				// lowercases to text containing it, so that station is kept; addresses are tested
				// the same way.
				String prefixString = prefix.toString().toLowerCase();

				ArrayList<ChargeStationMsgObject> values;
				synchronized (mLock) {
					values = new ArrayList<ChargeStationMsgObject>(
							msgArrayList);
				}

				final int count = values.size();
				final ArrayList<ChargeStationMsgObject> newValues = new ArrayList<ChargeStationMsgObject>();

				for (int i = 0; i < count; i++) {
					final ChargeStationMsgObject value = values.get(i);
					final String valueText = value.getChStationName().toString()
							.toLowerCase();
					final String addrText = value.getAddress().toString().toLowerCase();

					// First match against the whole, non-splitted value
					if (valueText.startsWith(prefixString)
							|| valueText.indexOf(prefixString) != -1
							|| addrText.startsWith(prefixString)
							|| addrText.indexOf(prefixString) != -1) {
						newValues.add(value);
					} else {
						final String[] names = valueText.split(" ");
						final String[] addrs = addrText.split(" ");
						final int n = names.length;
						final int m = addrs.length;
						for (int k = 0; k < n; k++) {
							if (names[k].startsWith(prefixString)) {
								newValues.add(value);
								break;
							}
						}
						for (int e = 0; e < m; e++) {
							if (addrs[e].startsWith(prefixString)) {
								newValues.add(value);	
								break;
							}
						}
					}
				}

				results.values = newValues;
				results.count = newValues.size();
			}

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// A non-empty result refreshes the rows; an empty one marks the data invalid.
			list = (List<ChargeStationMsgObject>) results.values;
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}

	}
	private class ViewHolder{
		private TextView chNameTV,chAddrTV;	
	}
}

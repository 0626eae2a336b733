/*
 * Shows a flat list of cities, one row per entry, each bound by position from the list passed to
 * the constructor. Tapping a row resolves the city from the position stored as its view tag. The
 * tap then moves the city's name to the front of the "historyCity" list kept in Paper, saves that
 * list and passes the city to Callback. This adapter uses the same Paper key and update rule as
 * CityComparatorAdapter, so picks from either list land in one shared history.
 */
package com.caldetix.nechargeassist.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.CityObject;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class CitySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    private List<CityObject> cityObjects;

    private Context mContext;
    private Callback mCallback;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String> historyCity = new ArrayList<>();

    public CitySearchAdapter(Context context, List<CityObject> resultList, Callback callback) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        cityObjects = resultList;
        mCallback = callback;
        // Loaded once at construction; an empty list when nothing has been saved yet.
        historyCity = Paper.book().read("historyCity", new ArrayList());
    }

    public class ContactHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        ContactHolder(View v) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.contact_name);
        }
    }

    public interface Callback {
        public void click(View v, CityObject city);
    }

    @Override
    public void onClick(View v) {
        // The tag is the position set in onBindViewHolder.
        CityObject city = cityObjects.get((Integer) v.getTag());
        String cityName = city.getPACName();
        // Remove-then-insert keeps each name once with the newest first; e.g. [A, B] and a tap on
        // B gives [B, A].
        if (historyCity.contains(cityName)) {
            historyCity.remove(cityName);
            historyCity.add(0,cityName);
        }else {
            historyCity.add(0,cityName);
        }
        Paper.book().write("historyCity",historyCity);
        mCallback.click(v, city);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建布局ViewHolder
        View contactView = mLayoutInflater.inflate(R.layout.item_contact, parent, false);
        // All rows share this adapter as their listener; the row's position tag tells them apart.
        contactView.setOnClickListener(this);
        return new ContactHolder(contactView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry gets neither a tag nor text.
        if (cityObjects.get(position) != null) {
            holder.itemView.setTag(position);
            ((ContactHolder) holder).mTextView.setText(cityObjects.get(position).getPACName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return cityObjects == null ? 0 : cityObjects.size();
    }
}

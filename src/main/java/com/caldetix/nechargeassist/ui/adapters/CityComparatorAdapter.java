/*
 * Builds an alphabetical city picker for a RecyclerView: a header holding the located city and up
 * to three recent picks, followed by letter section rows, each followed by its cities. The
 * constructor loads the saved "historyCity" list from Paper and calls handleContact, which
 * converts each non-empty city name to pinyin, sorts the pinyin copies with CityComparateor and
 * flattens them into resultList. Each entry there records an ITEM_TYPE ordinal that
 * getItemViewType returns, onCreateViewHolder chooses a layout from, and onBindViewHolder uses to
 * fill the holder. Tapping a city row moves its name to the front of the history, saves it and
 * reports the city through Callback. getScrollPosition maps an index letter to the position of its
 * section row.
 */
package com.caldetix.nechargeassist.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.CityObject;
import com.caldetix.nechargeassist.object.CityTypeObject;
import com.caldetix.nechargeassist.utils.AppUtil;
import com.caldetix.nechargeassist.utils.CityComparateor;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CityComparatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    /**
     * The ordinals serve both as RecyclerView view types and as the type stored in each
     * CityTypeObject, so reordering these constants changes what every stored type means.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_HEADER,
        ITEM_TYPE_CHARACTER,
        ITEM_TYPE_CONTACT
    }

    /**
     * Cities as supplied by the caller; header taps search this list by exact name.
     */
    private List<CityObject> cityObjects;
    /**
     * Copies whose name is the pinyin of the original; they are sorted and then turned into rows.
     */
    private List<CityObject> cityObjectPY;

    /**
     * Section letters in the order they were added; "#" collects every first character outside A
     * to Z.
     */
    private List<String> characterList;

    /**
     * Flattened rows in display order; index 0 is always the header.
     */
    private List<CityTypeObject> resultList;

    private Context mContext;
    private Callback mCallback;
    private LayoutInflater mLayoutInflater;
    /**
     * Most recent pick first; the constructor replaces this empty list with the one saved in
     * Paper.
     */
    private ArrayList<String> historyCity = new ArrayList<>();

    public CityComparatorAdapter(Context context, List<CityObject> resultList, Callback callback) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        cityObjects = resultList;
        mCallback = callback;
        // Paper returns the given default when the key was never written, so the first run starts
        // with an empty history.
        historyCity = Paper.book().read("historyCity", new ArrayList());
        // Must run after cityObjects is assigned because it reads that list.
        handleContact();
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        TextView txvHeaderLocationCity;
        TextView txvHeaderHistoryCity1;
        TextView txvHeaderHistoryCity2;
        TextView txvHeaderHistoryCity3;

        HeaderHolder(View v) {
            super(v);
            txvHeaderLocationCity = (TextView) v.findViewById(R.id.txvHeaderLocationCity);
            txvHeaderHistoryCity1 = (TextView) v.findViewById(R.id.txvHeaderHistoryCity1);
            txvHeaderHistoryCity2 = (TextView) v.findViewById(R.id.txvHeaderHistoryCity2);
            txvHeaderHistoryCity3 = (TextView) v.findViewById(R.id.txvHeaderHistoryCity3);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the adapter position written in onBindViewHolder, which maps the tapped row
        // back to its original CityObject in resultList.
        CityObject city = resultList.get((Integer) v.getTag()).getCityObject();
        String cityName = city.getPACName();
        // Removing the name and reinserting it at index 0 keeps each name once, with the newest
        // first; e.g. history [A, B, C] and a tap on C gives [C, A, B].
        if (historyCity.contains(cityName)) {
            historyCity.remove(cityName);
            historyCity.add(0,cityName);
        }else {
            historyCity.add(0,cityName);
        }
        // Written on every tap under the same key that CitySearchAdapter reads.
        Paper.book().write("historyCity",historyCity);
        mCallback.click(v, city);
    }

    public class CharacterHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        CharacterHolder(View v) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.character);
        }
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

    /**
     * Rebuilds cityObjectPY, characterList and resultList together from cityObjects; nothing else
     * fills them.
     */
    private void handleContact() {
        cityObjectPY = new ArrayList<>();
        Map<String, CityObject> map = new IdentityHashMap<>();
        for (int i = 0; i < cityObjects.size(); i++) {
            // Cities with an empty name get no row at all.
            if (!cityObjects.get(i).getPACName().equals("")) {
                String pinyin = AppUtil.getPingYin(cityObjects.get(i).getPACName());
                // The map is keyed by this pinyin string object, the one the copy below carries,
                // so cities with identical pinyin each keep their own entry.
                map.put(pinyin, cityObjects.get(i));
                // map存放数据
                CityObject city = new CityObject();
                // The copy carries only the pinyin name, belong and province id, which is what
                // CityComparateor and the row building below use.
                city.setPACName(pinyin);
                city.setBelong(cityObjects.get(i).getBelong());
                city.setProvinces_id(cityObjects.get(i).getProvinces_id());
                cityObjectPY.add(city);
            }
        }
        Collections.sort(cityObjectPY, new CityComparateor());
        resultList = new ArrayList<>();
        characterList = new ArrayList<>();
        // The header row has no city and an empty name and always sits at position 0.
        resultList.add(new CityTypeObject(null, ITEM_TYPE.ITEM_TYPE_HEADER.ordinal(), ""));

        for (int i = 0; i < cityObjectPY.size(); i++) {
            // Locale.ENGLISH keeps the upper-casing independent of the device locale, e.g. Turkish
            // rules for the letter i.
            String firstLetter = ("" + cityObjectPY.get(i).getPACName().charAt(0)).toUpperCase(Locale.ENGLISH);
            if (!characterList.contains(firstLetter)) {
                // For a one-character string, hashCode equals the character code, so this is a
                // range test from 'A' to 'Z'; e.g. "B" has code 66, which lies between 65 and 90.
                if (firstLetter.hashCode() >= "A".hashCode() && firstLetter.hashCode() <= "Z".hashCode()) {
                    characterList.add(firstLetter);// 存放数据
                    resultList.add(new CityTypeObject(null, ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal(),
                            firstLetter));// 存放类型
                } else if (!characterList.contains("#")) {
                    characterList.add("#");// 存放数据
                    resultList.add(new CityTypeObject(null, ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal(), "#"));// 存放类型
                }
            }
            // Every city gets a row after its section header, and the original city is looked up
            // in the map by the pinyin string.
            resultList.add(
                    new CityTypeObject(map.get(cityObjectPY.get(i).getPACName()), ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal(),
                            cityObjectPY.get(i).getPACName()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建布局ViewHolder
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()) {
            View headerView = mLayoutInflater.inflate(R.layout.view_city_header, parent, false);
            return new HeaderHolder(headerView);
        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()) {
            View characterView = mLayoutInflater.inflate(R.layout.item_character, parent, false);
            return new CharacterHolder(characterView);
        }
        View contactView = mLayoutInflater.inflate(R.layout.item_contact, parent, false);
        // Only city rows use the adapter as listener; header slots use headerCityClickListener,
        // and letter rows have none.
        contactView.setOnClickListener(this);
        return new ContactHolder(contactView);
    }

    /**
     * Header slots carry a city name as their tag; the first city in cityObjects with exactly that
     * name is reported, and a name with no match does nothing. Header taps do not change the
     * history.
     */
    private View.OnClickListener headerCityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String cityName = (String) view.getTag();
            for (int i = 0; i < cityObjects.size(); i++) {
                CityObject city = cityObjects.get(i);
                if (city.getPACName().equals(cityName)) {
                    mCallback.click(view, city);
                    break;
                }
            }
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CharacterHolder) {
            ((CharacterHolder) holder).mTextView.setText(resultList.get(position).getCityName());
        } else if (holder instanceof ContactHolder) {
            if (resultList.get(position).getCityObject() != null) {
                // This position tag is what onClick reads back.
                holder.itemView.setTag(position);
                ((ContactHolder) holder).mTextView.setText(resultList.get(position).getCityObject().getPACName());
            }
        } else if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // Listeners are set again on every bind.
            headerHolder.txvHeaderLocationCity.setOnClickListener(headerCityClickListener);
            headerHolder.txvHeaderHistoryCity1.setOnClickListener(headerCityClickListener);
            headerHolder.txvHeaderHistoryCity2.setOnClickListener(headerCityClickListener);
            headerHolder.txvHeaderHistoryCity3.setOnClickListener(headerCityClickListener);

            String locationCity = GlobalValue.curLocationObject.getCity();
            // A fixed city name is used when the current location has no city.
            if (TextUtils.isEmpty(locationCity)) locationCity = "福州市";
            headerHolder.txvHeaderLocationCity.setText(locationCity);
            headerHolder.txvHeaderLocationCity.setTag(locationCity);

            // With no history, the first slot shows and picks the location city, and slots 2 and
            // 3 are left untouched.
            if (historyCity.size() == 0) {
                headerHolder.txvHeaderHistoryCity1.setText(locationCity);
                headerHolder.txvHeaderHistoryCity1.setTag(locationCity);
            } else {
                headerHolder.txvHeaderHistoryCity1.setText(historyCity.get(0));
                headerHolder.txvHeaderHistoryCity1.setTag(historyCity.get(0));
                if (historyCity.size() >= 2) {
                    headerHolder.txvHeaderHistoryCity2.setText(historyCity.get(1));
                    headerHolder.txvHeaderHistoryCity2.setTag(historyCity.get(1));
                    // INVISIBLE rather than GONE, so empty slots keep their space in the header
                    // layout.
                    headerHolder.txvHeaderHistoryCity2.setVisibility(View.VISIBLE);
                } else
                    headerHolder.txvHeaderHistoryCity2.setVisibility(View.INVISIBLE);

                if (historyCity.size() >= 3) {
                    headerHolder.txvHeaderHistoryCity3.setText(historyCity.get(2));
                    headerHolder.txvHeaderHistoryCity3.setTag(historyCity.get(2));
                    headerHolder.txvHeaderHistoryCity3.setVisibility(View.VISIBLE);
                } else
                    headerHolder.txvHeaderHistoryCity3.setVisibility(View.INVISIBLE);
            }
        }
    }

    // 根据ITEM_TYPE.ordinal()判断
    @Override
    public int getItemViewType(int position) {
        // The type is the ordinal stored for this row by handleContact.
        return resultList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // Guards against a null list and reports zero rows in that case.
        return resultList == null ? 0 : resultList.size();
    }

    /**
     * Returns the position of the section row named by the letter, or -1 when there is no such
     * section; e.g. "B" gives the index of the B header so the caller can scroll to it.
     */
    public int getScrollPosition(String character) {
        if (characterList.contains(character)) {
            for (int i = 0; i < resultList.size(); ++i) {
                if (resultList.get(i).getCityName().equals(character)) {// 判断类型
                    return i;
                }
            }
        }
        return -1;
    }
}

/*
 * Builds an alphabetical, letter-indexed list of car brand names for a RecyclerView. At
 * construction, handleContact converts each brand name to pinyin and sorts the pinyin. It then
 * adds a header row before the first name of each initial letter, and names whose initial is not
 * A–Z go under one "#" header. onCreateViewHolder and onBindViewHolder choose header or name rows
 * from each entry's stored type. getScrollPosition finds a header's row so an index bar can jump
 * to it, tapping a name row reports the original brand name through Callback, and mapSrc is only
 * stored.
 */
package com.caldetix.nechargeassist.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.CarBrandNameTypeObject;
import com.caldetix.nechargeassist.object.CarTypeInfoObject;
import com.caldetix.nechargeassist.object.CarTypeObject;
import com.caldetix.nechargeassist.utils.AppUtil;
import com.caldetix.nechargeassist.utils.StringComparateor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CarComparatoerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * 联系人数据的字母索引列表
     */
    private List<String> characterList;
    /**
     * 经过筛选后的联系人数据列表
     */
    private List<CarTypeInfoObject> resultList;
    private HashMap<String, List<CarTypeObject>> mapSrc;//车品牌的品牌为key里面所以车型为value

    private List<String> CarBrandNameList;//车品牌类：汉
    private List<String> CarBrandNameListPY;//车品牌类：拼音
    private List<CarBrandNameTypeObject> carBrandNameTypeObjectList;
    //上下文
    private Context mContext;

    /**
     * Created once from the context and reused to inflate every row.
     */
    private LayoutInflater mLayoutInflater;

    /**
     * Item类型：表示索引
     */
    public enum ITEM_TYPE {
        /**
         * The ordinals of these two values are the view-type ints stored in each
         * CarBrandNameTypeObject and returned by getItemViewType.
         */
        ITEM_TYPE_CHARACTER,
        ITEM_TYPE_CONTACT
    }
    private Callback mCallback;//回调接口


    /**
     * The row list is built once, here. Later changes to CarBrandNameList are not picked up.
     */
    public CarComparatoerAdapter(Context mContext,HashMap<String, List<CarTypeObject>> mapSrc,List<String> CarBrandNameList,Callback callback) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mapSrc = mapSrc;
        this.mCallback = callback;
        this.CarBrandNameList = CarBrandNameList;
        handleContact();
    }

    /**
     * 对汉字数据进行处理-->系那些所以排序集合
     */
    private void handleContact() {

        CarBrandNameListPY = new ArrayList<String>();
        // Maps each pinyin string object back to its original name, so two names with the same
        // pinyin keep one entry each.
        Map<String, String> hashPY = new IdentityHashMap<String, String>();
        // With an empty brand list every derived list stays empty and getItemCount returns 0.
        for (int i = 0; i < CarBrandNameList.size(); i++) {
            String PYText = AppUtil.getPingYin(CarBrandNameList.get(i));
            hashPY.put(PYText, CarBrandNameList.get(i));
            CarBrandNameListPY.add(PYText);
        }

        // The order comes from StringComparateor; a header is added only at the first name with a
        // given initial, so names with the same initial sit under it only if the sort puts them
        // together.
        Collections.sort(CarBrandNameListPY,new StringComparateor());//排序

        carBrandNameTypeObjectList = new ArrayList<>();
        characterList = new ArrayList<>();

        for (int i = 0; i < CarBrandNameListPY.size(); i++) {
            // value is the same String object that was put into hashPY, which is why the identity
            // lookup at the end of the loop finds its original name.
            String value = CarBrandNameListPY.get(i);
            //得到首字母
            String character = ("" + value.charAt(0)).toUpperCase(Locale.ENGLISH);
            //集合中没有这个首字母的话
            if (!characterList.contains(character)) {
                //如果是字母顺序，则添加到索引列表中
                if (character.hashCode() >= "A".hashCode() && character.hashCode() <= "Z".hashCode()) {//如果是字母
                    // The check above works because a one-character string's hashCode equals its
                    // char value, so only A through Z get a header of their own.
                    characterList.add(character);
                    carBrandNameTypeObjectList.add(new CarBrandNameTypeObject(character, ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()));
                } else {//不是字母
                    // Non-letter initials never enter characterList themselves, so each one
                    // rechecks for "#", and the single "#" header sits wherever the first such
                    // name falls in the sorted order.
                    if (!characterList.contains("#")) {//如果包含#直接回去 不包含添加 为什么呢？因为我把它们都放到了#下
                        characterList.add("#");
                        carBrandNameTypeObjectList.add(new CarBrandNameTypeObject("#", ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()));
                    }
                }
            }
            //添加数据
            carBrandNameTypeObjectList.add(new CarBrandNameTypeObject(hashPY.get(value), ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal()));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows get no click listener; only name rows are clickable.
        if (viewType == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()) {//索引
            return new CharacterHolder(mLayoutInflater.inflate(R.layout.item_character, parent, false));
        } else {
            View v = mLayoutInflater.inflate(R.layout.item_contact, parent, false);
            v.setOnClickListener(this);
            return new ContactHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CharacterHolder) {//首字母
            ((CharacterHolder) holder).mTextView.setText(carBrandNameTypeObjectList.get(position).getCarName());
        } else if (holder instanceof ContactHolder) {//姓名
            if (carBrandNameTypeObjectList.get(position) == null) {
                return;
            }
            // The position is stored in the view's tag so onClick can look up the row, and it is
            // refreshed on each bind so a recycled view reports its current row.
            holder.itemView.setTag(position);
            ((ContactHolder) holder).mTextView.setText(carBrandNameTypeObjectList.get(position).getCarName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the ordinal stored when the row was built, which onCreateViewHolder compares
        // against ITEM_TYPE_CHARACTER.
        return carBrandNameTypeObjectList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return carBrandNameTypeObjectList == null ? 0 : carBrandNameTypeObjectList.size();
    }


    public class CharacterHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        CharacterHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.character);
        }
    }

    public class ContactHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        ContactHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.contact_name);
        }
    }

    /**
     * 得到MAP集合中STRING的位置
     * @param character
     * @return
     */
    public int getScrollPosition(String character) {
        //索引列表中有这个字母
        if (characterList.contains(character)) {
            // Header rows store the letter as their name, so the scan stops at the header. For
            // example, if the pinyin gives rows [A, 奥迪, B, 宝马], "B" returns 2.
            for (int i = 0; i < carBrandNameTypeObjectList.size(); i++) {
                //找到第一个跟字母相同的联系人，返回为其位置
                //虽然会有很多同字母联系人，但是RecyclerView只需定位到第一个就行，后面的不看
                if (carBrandNameTypeObjectList.get(i).getCarName().equals(character)) {
                    return i;
                }
            }
        }
        // Reached when the letter has no header, for example "Q" when no name starts with Q.
        return -1;
    }

    @Override
    public void onClick(View v) {
        // The tag set in onBindViewHolder is an Integer position, which is cast back to int to
        // fetch the original brand name for the callback.
        mCallback.click(v,carBrandNameTypeObjectList.get((int) v.getTag()).getCarName());//回调接口点击事件方法

    }

    /**
     * 回调接口
     */
    public interface Callback {
        /**
         * Receives the tapped view and the brand name as given to the constructor, not its pinyin.
         */
        void click(View v,String carBrandName);
    }
}

/*
 * Shows a list of message entries in two row layouts: position 0 uses a large-image row with title
 * and thumbnail, and every other position uses a row with title, digest, thumbnail and update
 * time. Each row reads only the first news item of its message. Thumbnails load through
 * NetworkImageView with this adapter's ImageLoader, which sits on the static request queue shared
 * by all instances.
 */
package com.caldetix.nechargeassist.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.BitmapCache;
import com.caldetix.nechargeassist.object.WeChatMSGObject;
import com.caldetix.nechargeassist.utils.CommonUtils;

import java.util.List;

/**
 * 消息列表适配器
 * 
 */
public class WeChatMSGAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private static RequestQueue queue;
    /**
     * 数据
     */
    private List<WeChatMSGObject> list;
    /**
     * Created per adapter over a new BitmapCache, while the queue beneath it is shared.
     */
    private ImageLoader imageLoader;

    public WeChatMSGAdapter(List<WeChatMSGObject> list, Context context) {

        inflater = LayoutInflater.from(context);
        this.list = list;

        // All adapters share one Volley request queue, started on first use and kept for the
        // app's life, and thumbnails load through an ImageLoader backed by BitmapCache.
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        imageLoader = new ImageLoader(queue, new BitmapCache());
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


    /**
     * Must equal the number of distinct values getItemViewType returns, here ITEM_BIG_IMAGE and
     * ITEM_NORMAL, so ListView recycles each layout only into rows of the same type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * View type ids; they must stay within 0 to getViewTypeCount() - 1.
     */
    public static final int ITEM_BIG_IMAGE = 0;
    public static final int ITEM_NORMAL = 1;

    @Override
    public int getItemViewType(int position) {

        // Only the first row gets the large-image layout; with one message the list is that single
        // big row.
        if (position == 0) {
            return ITEM_BIG_IMAGE;
        } else {
            return ITEM_NORMAL;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_BIG_IMAGE:
                // The holder made here is kept only when a new row is inflated; a reused row
                // replaces it with the one stored in its tag.
                BigImageViewHolder bigImageViewHolder = new BigImageViewHolder();
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.wxmessage_item_big, null);
                    bigImageViewHolder.txvNewsTitle = (TextView) convertView.findViewById(R.id.txvNewsTittle);
                    bigImageViewHolder.imvNewsImage = (NetworkImageView) convertView.findViewById(R.id.imvNewsImage);
                    convertView.setTag(bigImageViewHolder);
                } else {
                    bigImageViewHolder = (BigImageViewHolder) convertView.getTag();
                }
                WeChatMSGObject weChatMSGObject = list.get(position);
                // Each message must carry at least one news item, since get(0) throws on an empty
                // list.
                bigImageViewHolder.txvNewsTitle.setText(weChatMSGObject.getContent().news_item.get(0).getTitle());
                bigImageViewHolder.imvNewsImage.setImageUrl(weChatMSGObject.getContent().news_item.get(0).getThumb_url(), imageLoader);
                break;
            case ITEM_NORMAL:
                ViewHolder viewHolder = new ViewHolder();
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.wxmessage_item, null);
                    viewHolder.message_title = (TextView) convertView.findViewById(R.id.message_title);
                    viewHolder.message_digest = (TextView) convertView.findViewById(R.id.message_digest);
                    viewHolder.message_time = (TextView) convertView.findViewById(R.id.message_time);
                    viewHolder.message_image = (NetworkImageView) convertView.findViewById(R.id.imageView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                WeChatMSGObject msgObj = list.get(position);
                viewHolder.message_title.setText(msgObj.getContent().news_item.get(0).getTitle());
                viewHolder.message_digest.setText(msgObj.getContent().news_item.get(0).getDigest());
                viewHolder.message_image.setImageUrl(msgObj.getContent().news_item.get(0).getThumb_url(), imageLoader);
                // update_time is treated as seconds and multiplied by 1000L in long arithmetic;
                // 1,500,000,000 seconds gives 1,500,000,000,000 ms, far past the int limit of
                // 2,147,483,647.
                viewHolder.message_time.setText(CommonUtils.getUtilInstance().transformMillisToDate(msgObj.getUpdate_time() * 1000L));
        }

        return convertView;
    }

    /**
     * Caches the four views of a normal row so getView skips repeated findViewById calls.
     */
    static class ViewHolder {
        TextView message_title;
        TextView message_digest;
        NetworkImageView message_image;
        TextView message_time;
    }

    static class BigImageViewHolder {
        TextView txvNewsTitle;
        NetworkImageView imvNewsImage;
    }
}

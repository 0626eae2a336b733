/*
 * One item of a material list: content wraps the list of articles, and update_time is kept as the
 * raw number from the response.
 */
package com.caldetix.nechargeassist.object;

import java.util.List;

/**
 * 微信公众号图文素材（batchget_material 的 item）
 */
public class WeChatMSGObject {
    private ContentBean content;
    private long update_time;

    public ContentBean getContent() {
        return content;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public static class ContentBean {
        /**
         * Public and without a getter, unlike the other fields. It stays null when the item has no
         * news_item list.
         */
        public List<NewsItemBean> news_item;
    }

    public static class NewsItemBean {
        private String title;
        private String digest;
        private String thumb_url;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDigest() {
            return digest;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public String getUrl() {
            return url;
        }
    }
}

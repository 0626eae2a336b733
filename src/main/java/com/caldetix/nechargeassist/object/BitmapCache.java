/*
 * Bounds Volley's in-memory image cache, keyed by URL, by total bitmap bytes rather than by entry
 * count.
 */
package com.caldetix.nechargeassist.object;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Volley 图片内存缓存
 */
public class BitmapCache implements ImageLoader.ImageCache {

    private LruCache<String, Bitmap> cache;

    public BitmapCache() {
        // 10 * 1024 * 1024 = 10,485,760 bytes, in the same unit sizeOf returns.
        int maxSize = 10 * 1024 * 1024;
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Bytes per row times rows. A 100×100 ARGB_8888 bitmap counts as 400 × 100 =
                // 40,000.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}

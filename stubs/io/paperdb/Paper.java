/*
 * Stand-in for the Paper key-value store (io.paperdb, not served by any registry here).
 * Only what the app calls: init, book(), and the Book's read, write and delete. Each key is one
 * file under the app's files dir, written with Java serialization.
 */
package io.paperdb;

import android.content.Context;

import java.io.File;

public class Paper {

    private static File dir;
    private static Book book;

    public static void init(Context context) {
        dir = new File(context.getFilesDir(), "io.paperdb");
        dir.mkdirs();
        book = new Book(dir);
    }

    public static Book book() {
        if (book == null) {
            throw new IllegalStateException("Paper.init must be called first");
        }
        return book;
    }
}

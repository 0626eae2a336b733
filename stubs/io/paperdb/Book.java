/*
 * Stand-in for Paper's Book (io.paperdb): one file per key, Java serialization.
 */
package io.paperdb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Unlike Paper, which serializes with Kryo, this stub only stores values that implement
 * Serializable; any other value makes write throw a RuntimeException.
 */
public class Book {

    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    private File file(String key) {
        return new File(dir, key + ".pt");
    }

    public synchronized <T> Book write(String key, T value) {
        if (value == null) {
            throw new IllegalArgumentException("Paper doesn't support writing null root values");
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't write key " + key, e);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key, T defaultValue) {
        File f = file(key);
        if (!f.exists()) {
            return defaultValue;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException("Couldn't read key " + key, e);
        }
    }

    public synchronized void delete(String key) {
        file(key).delete();
    }
}

/*
 * Its fields change meaning with the constructor. Kind 5 gives a thread-safe in-memory cache from
 * key to a list of weakly held bitmaps, any other kind gives an encoder that turns a bitmap
 * resource into JPEG bytes at quality 100, and the two-field constructors make a plain holder of a
 * value and a count, which PersistentMap.remove reads back from HashNode.update. In cache mode, c
 * and g share putCount as an operation counter, and the eleventh counted call runs cleanUp, which
 * drops keys and entries whose bitmaps were collected; a also runs cleanUp on memory pressure.
 */
package app.collections.persistent;

import ab.c0_2;

import an.r_2;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.io.ByteArrayOutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import ta.x_2;

public final class MemoryBitmapCache implements fb.b_2, j9.h_2 {
    /**
     * Holds a LinkedHashMap of key to ArrayList of entries (kind 5), a Bitmap.CompressFormat
     * (other kinds), or the array or HashNode passed in; each method casts it to the type it
     * needs, so calling a method meant for another mode fails with ClassCastException.
     */
    public Object cache;
    /**
     * Counts cache operations since the last cleanUp in kind-5 mode, is the compression quality
     * (100) in encoder mode, and holds the passed count otherwise.
     */
    public int putCount;

    /**
     * Kind 5 builds the bitmap cache; every other value builds the JPEG encoder.
     */
    public MemoryBitmapCache(int kind) {
        switch (kind) {
            case 5:
                cache = new LinkedHashMap<>();
                return;
            default:
                {
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    cache = format;
                    putCount = 100;
                    return;
                }
        }
    }

    public MemoryBitmapCache(int putCount, b4.g_2[] cache) {
        this.putCount = putCount;
        this.cache = cache;
    }

    public MemoryBitmapCache(HashNode cache, int putCount) {
        this.cache = cache;
        this.putCount = putCount;
    }

    @Override
    public synchronized void a(int level) {
        // Trims for levels of 10 and above, except exactly 20; lower levels leave the cache
        // untouched.
        if (level >= 10 && level != 20) {
            cleanUp();
        }
    }

    @Override
    public x_2 b(x_2 resource, ra.i_2 options) {
        // Encodes with cache as the format and putCount as the quality, so this works only on an
        // instance built by the default-kind constructor; the stream grows to hold the whole
        // encoded image.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) cache, putCount, stream);
        // resource.c() runs only after compress has finished reading the bitmap, and then the
        // bytes are wrapped in c0_2.
        resource.c();
        return new c0_2(stream.toByteArray());
    }

    @Override
    public synchronized j9.b_2 c(MemoryCache.Key key) {
        // Returns null without touching the counter when the key was never stored or was dropped
        // by cleanUp.
        ArrayList list = (ArrayList) ((LinkedHashMap) cache).get(key);
        j9.b_2 found = null;
        if (list == null) {
            return null;
        }
        int size = list.size();
        // Entries are read in the order g keeps them, and the first entry whose weak reference
        // still yields a bitmap is returned; collected entries before it are skipped and left for
        // cleanUp.
        for (int i = 0; i < size; i++) {
            j9.f_2 entry = (j9.f_2) list.get(i);
            Bitmap bitmap = (Bitmap) entry.a().get();
            j9.b_2 value;
            if (bitmap != null) {
                value = new j9.b_2(bitmap, entry.b());
            } else {
                value = null;
            }
            if (value != null) {
                found = value;
                break;
            }
        }
        // The post-increment compares the old value: starting from 0, calls that see 0 through 9
        // only count, and the call that sees 10 runs cleanUp, which resets the counter to 0, so
        // cleanup comes on every eleventh counted call shared with g.
        if (putCount++ >= 10) {
            cleanUp();
        }
        return found;
    }

    /** Drops entries whose bitmaps were garbage collected. */
    public void cleanUp() {
        // Reset first so the count restarts from zero, whoever calls cleanUp.
        putCount = 0;
        Iterator iterator = ((LinkedHashMap) cache).values().iterator();
        while (iterator.hasNext()) {
            ArrayList list = (ArrayList) iterator.next();
            // A list with zero or one entry is removed as a whole when r_2.b1 gives no entry or
            // the entry's reference no longer holds a bitmap.
            if (list.size() <= 1) {
                j9.f_2 entry = (j9.f_2) r_2.b1(list);
                Reference reference;
                Bitmap bitmap;
                if (entry != null && (reference = entry.a()) != null) {
                    bitmap = (Bitmap) reference.get();
                } else {
                    bitmap = null;
                }
                if (bitmap == null) {
                    iterator.remove();
                }
                continue;
            }
            int size = list.size();
            int removed = 0;
            for (int i = 0; i < size; i++) {
                // Each removal shifts later entries left, so the read index is i minus the
                // removals so far; for [dead, live, dead] it reads indexes 0, 0 and 1 and leaves
                // [live].
                int index = i - removed;
                if (((j9.f_2) list.get(index)).a().get() == null) {
                    list.remove(index);
                    removed++;
                }
            }
            // A key whose entries were all collected is dropped, so later lookups return null for
            // it.
            if (list.isEmpty()) {
                iterator.remove();
            }
        }
    }

    public boolean hasRemaining() {
        // Reads cache as an ArrayList and is true while putCount is below its size.
        return putCount < ((ArrayList) cache).size();
    }

    @Override
    public synchronized void g(MemoryCache.Key key, Bitmap bitmap, Map extras, int size) {
        LinkedHashMap map = (LinkedHashMap) this.cache;
        // Creates the key's list on first use and stores it in the map before the entry is
        // inserted.
        Object existing = map.get(key);
        if (existing == null) {
            existing = new ArrayList<>();
            map.put(key, existing);
        }
        ArrayList list = (ArrayList) existing;
        // The identity hash is stored with the entry so that a later put can match the same bitmap
        // cheaply before it compares references.
        int identityHashCode = System.identityHashCode(bitmap);
        j9.f_2 entry = new j9.f_2(identityHashCode, new WeakReference<>(bitmap), extras, size);
        int count = list.size();
        int index = 0;
        // Entries stay sorted by size, largest first; the same bitmap replaces its old entry
        while (true) {
            if (index >= count) {
                list.add(entry);
                break;
            }
            j9.f_2 other = (j9.f_2) list.get(index);
            // Skips entries with a larger d(); for d() values [300, 200, 100] and size 200 it
            // stops at index 1, replaces that entry if it holds this very bitmap, and otherwise
            // inserts in front of it, so the newest of equal sizes comes first.
            if (size < other.d()) {
                index++;
                continue;
            }
            if (other.c() == identityHashCode && other.a().get() == bitmap) {
                list.set(index, entry);
            } else {
                list.add(index, entry);
            }
            break;
        }
        // Shares the counter with c, so puts and hits together trigger cleanUp.
        if (putCount++ >= 10) {
            cleanUp();
        }
    }

    /**
     * Leaves cache null and putCount 0.
     */
    public MemoryBitmapCache() {}
}

/*
 * put turns a value into bytes in memory and hands them to write, which adds the expiry header.
 * getAsObject calls read, which strips and checks that header and deletes expired files. write,
 * read and clear synchronize on the one instance that get returns for the directory, so callers
 * sharing it do not interleave file access.
 */
package com.cynodex.youshiyun.util.Cache;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 小型磁盘缓存：每个key一个文件，放在应用缓存目录的ACache文件夹下。
 * 文件头一行是过期时间(毫秒，-1表示永不过期)，后面是内容：
 * 对象用Java序列化保存，字符串按UTF-8保存。过期或读不出的内容当作没有。
 */
public class ACache {
    private static final String TAG = "ACache";
    private static final int TIME_FOREVER = -1;
    /**
     * The map is keyed by the directory's absolute path. File access locks on the instance, so
     * handing out one instance per directory keeps reads and writes on the same files from
     * overlapping.
     */
    private static final Map<String, ACache> sInstances = new HashMap<>();

    private final File mDir;

    public static synchronized ACache get(Context ctx) {
        File lDir = new File(ctx.getApplicationContext().getCacheDir(), "ACache");
        ACache lCache = sInstances.get(lDir.getAbsolutePath());
        if (lCache == null) {
            lCache = new ACache(lDir);
            sInstances.put(lDir.getAbsolutePath(), lCache);
        }
        return lCache;
    }

    private ACache(File dir) {
        mDir = dir;
    }

    /**
     * 保存对象，永不过期
     */
    public void put(String key, Serializable value) {
        put(key, value, TIME_FOREVER);
    }

    /**
     * 保存对象
     *
     * @param saveTime 保存时间，单位秒
     */
    public void put(String key, Serializable value, int saveTime) {
        try {
            // Serializing into memory first means a value that fails to serialize throws before
            // any file is opened, so the old entry stays intact.
            ByteArrayOutputStream lBytes = new ByteArrayOutputStream();
            ObjectOutputStream lOut = new ObjectOutputStream(lBytes);
            lOut.writeObject(value);
            lOut.close();
            write(key, lBytes.toByteArray(), saveTime);
        } catch (IOException e) {
            Log.e(TAG, "put: " + key, e);
        }
    }

    /**
     * 保存字符串。之后用getAsObject读它会得到null。
     *
     * @param saveTime 保存时间，单位秒
     */
    public void put(String key, String value, int saveTime) {
        try {
            // A null string is stored as an empty body, which getAsObject reports as null.
            write(key, value == null ? new byte[0] : value.getBytes("UTF-8"), saveTime);
        } catch (IOException e) {
            Log.e(TAG, "put: " + key, e);
        }
    }

    /**
     * 读取对象；没有、已过期或不是对象时返回null
     */
    public Object getAsObject(String key) {
        byte[] lData = read(key);
        if (lData == null || lData.length == 0) {
            return null;
        }
        try {
            // Any failure is caught and returns null, from a body that is not a serialized object
            // to a stored class that no longer loads. The file is left in place.
            ObjectInputStream lIn = new ObjectInputStream(new ByteArrayInputStream(lData));
            try {
                return lIn.readObject();
            } finally {
                lIn.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 清空全部缓存
     */
    public synchronized void clear() {
        // Only files directly in the directory are deleted, and failures are ignored. A missing
        // directory gives null here, and nothing happens.
        File[] lFiles = mDir.listFiles();
        if (lFiles != null) {
            for (File lFile : lFiles) {
                lFile.delete();
            }
        }
    }

    private File file(String key) {
        try {
            // URL-encoding keeps a key in one flat file name: "a/b c" becomes "a%2Fb+c". UTF-8 is
            // always supported, so the catch only satisfies the checked exception.
            return new File(mDir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void write(String key, byte[] data, int saveTime) throws IOException {
        if (!mDir.exists() && !mDir.mkdirs()) {
            throw new IOException("无法创建缓存目录: " + mDir);
        }
        // saveTime is in seconds; the product is taken in long, so Integer.MAX_VALUE does not overflow.
        long lExpire = saveTime == TIME_FOREVER ? TIME_FOREVER : System.currentTimeMillis() + saveTime * 1000L;
        // The stream truncates any existing file, so a rewrite replaces both header and body. For
        // example, saveTime 60 at time 1,000,000 ms writes the header "1060000".
        FileOutputStream lOut = new FileOutputStream(file(key));
        try {
            lOut.write((lExpire + "\n").getBytes("UTF-8"));
            lOut.write(data);
        } finally {
            lOut.close();
        }
    }

    /**
     * Returns the stored bytes without the expiry line, or null when the key is missing, expired
     * or unreadable. An expired file is deleted.
     */
    private synchronized byte[] read(String key) {
        File lFile = file(key);
        if (!lFile.exists()) {
            return null;
        }
        byte[] lAll;
        try {
            FileInputStream lIn = new FileInputStream(lFile);
            try {
                ByteArrayOutputStream lBytes = new ByteArrayOutputStream();
                byte[] lBuf = new byte[4096];
                int n;
                while ((n = lIn.read(lBuf)) != -1) {
                    lBytes.write(lBuf, 0, n);
                }
                lAll = lBytes.toByteArray();
            } finally {
                lIn.close();
            }
        } catch (IOException e) {
            return null;
        }
        // Find the first newline. A file without one, such as a write cut short, counts as
        // unreadable.
        int lEnd = 0;
        while (lEnd < lAll.length && lAll[lEnd] != '\n') {
            lEnd++;
        }
        if (lEnd == lAll.length) {
            return null;
        }
        long lExpire;
        try {
            lExpire = Long.parseLong(new String(lAll, 0, lEnd, "UTF-8"));
        } catch (Exception e) {
            return null;
        }
        // Expiry is strict: an entry with expiry 1060000 is still returned at exactly 1060000 and
        // is deleted from 1060001 on.
        if (lExpire != TIME_FOREVER && System.currentTimeMillis() > lExpire) {
            lFile.delete();
            return null;
        }
        // For example, a file holding "1060000" and a newline plus two bytes has lEnd 7 and length
        // 10, so 2 bytes are copied.
        byte[] lData = new byte[lAll.length - lEnd - 1];
        System.arraycopy(lAll, lEnd + 1, lData, 0, lData.length);
        return lData;
    }
}

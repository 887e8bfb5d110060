// Stand-in for OkGo (not served): keeps the raw answers of cached requests, in memory and, once
// OkGo.init has given a directory, in files there.
package com.lzy.okgo.cache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * OkGo keeps its cache in an SQLite database. This stub instead writes one file per key under the
 * directory, named by the MD5 of the key, and keeps each entry it reads or writes in memory for as
 * long as the store lives.
 */
public class CacheStore {

    /**
     * 一条缓存：服务器的原始响应
     */
    public static class Entry {
        public final int code;
        public final String message;
        public final String contentType;
        public final byte[] body;

        public Entry(int code, String message, String contentType, byte[] body) {
            this.code = code;
            this.message = message == null ? "" : message;
            this.contentType = contentType == null ? "" : contentType;
            this.body = body;
        }
    }

    private final Map<String, Entry> mMemory = new ConcurrentHashMap<>();
    private final File mDir;

    /**
     * @param dir 缓存文件目录，null 时只缓存在内存
     */
    public CacheStore(File dir) {
        mDir = dir;
    }

    public Entry get(String key) {
        Entry lEntry = mMemory.get(key);
        if (lEntry != null || mDir == null) return lEntry;
        File lFile = fileOf(key);
        if (!lFile.isFile()) return null;
        try (DataInputStream lIn = new DataInputStream(new FileInputStream(lFile))) {
            if (!key.equals(lIn.readUTF())) return null;
            int lCode = lIn.readInt();
            String lMessage = lIn.readUTF();
            String lContentType = lIn.readUTF();
            byte[] lBody = new byte[lIn.readInt()];
            lIn.readFully(lBody);
            lEntry = new Entry(lCode, lMessage, lContentType, lBody);
            mMemory.put(key, lEntry);
            return lEntry;
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String key, Entry entry) {
        mMemory.put(key, entry);
        if (mDir == null || !(mDir.isDirectory() || mDir.mkdirs())) return;
        File lFile = fileOf(key);
        File lTemp = new File(mDir, lFile.getName() + ".tmp");
        try (DataOutputStream lOut = new DataOutputStream(new FileOutputStream(lTemp))) {
            lOut.writeUTF(key);
            lOut.writeInt(entry.code);
            lOut.writeUTF(entry.message);
            lOut.writeUTF(entry.contentType);
            lOut.writeInt(entry.body.length);
            lOut.write(entry.body);
        } catch (IOException e) {
            lTemp.delete();
            return;
        }
        if (!lTemp.renameTo(lFile)) lTemp.delete();
    }

    private File fileOf(String key) {
        try {
            byte[] lDigest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            return new File(mDir, String.format("%032x", new BigInteger(1, lDigest)));
        } catch (Exception e) {
            return new File(mDir, Integer.toHexString(key.hashCode()));
        }
    }
}

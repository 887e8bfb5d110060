package com.cynodex.youshiyun.util.NetUtil.NetBean;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.IOException;

/**
 * A file of the app: either a local file picked for upload, built from its path, or an image or
 * attachment on the server, with its id, name, url, size and type. It is a java.io.File, so it
 * can be handed to the upload requests and put in a Bundle as it is; equality is File's, by path.
 * upload marks a file that is already on the server.
 * <p>
 * Gson reads and writes it through {@link Adapter}, never through File's own fields: the keys are
 * id, name, url, size, type, upload and path (the local path, so that a picked file survives the
 * JSON the screens pass each other). A file read without a path takes its url, else its name, as
 * path.
 */
@JsonAdapter(NFile.Adapter.class)
public class NFile extends File {

    private int id;
    /**
     * The server's file name. When it is null, getName is File's, the last part of the path.
     */
    private String name;
    private String url;
    private String size;
    private String type;
    private boolean upload;

    /**
     * A local file: its url is its path until the server gives it one (the screens show and test
     * picked files by their url).
     */
    public NFile(String pPath) {
        super(pPath);
        url = pPath;
    }

    public NFile(File pFile) {
        this(pFile.getPath());
    }

    public int getId() {
        return id;
    }

    public void setId(int pId) {
        id = pId;
    }

    @Override
    public String getName() {
        return name != null ? name : super.getName();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String pUrl) {
        url = pUrl;
    }

    public String getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean pUpload) {
        upload = pUpload;
    }

    /**
     * Gson's form of an NFile, as described on the class.
     */
    public static class Adapter extends TypeAdapter<NFile> {

        @Override
        public void write(JsonWriter out, NFile value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("id").value(value.id);
            out.name("name").value(value.name);
            out.name("url").value(value.url);
            out.name("size").value(value.size);
            out.name("type").value(value.type);
            out.name("upload").value(value.upload);
            out.name("path").value(value.getPath());
            out.endObject();
        }

        @Override
        public NFile read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            int lId = 0;
            boolean lUpload = false;
            String lName = null, lUrl = null, lSize = null, lType = null, lPath = null;
            in.beginObject();
            while (in.hasNext()) {
                String lKey = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (lKey) {
                    case "id":
                        lId = in.nextInt();
                        break;
                    case "name":
                        lName = in.nextString();
                        break;
                    case "url":
                        lUrl = in.nextString();
                        break;
                    case "size":
                        lSize = in.nextString();
                        break;
                    case "type":
                        lType = in.nextString();
                        break;
                    case "upload":
                        lUpload = in.nextBoolean();
                        break;
                    case "path":
                        lPath = in.nextString();
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            if (lPath == null) {
                lPath = lUrl != null ? lUrl : lName != null ? lName : "";
            }
            NFile lFile = new NFile(lPath);
            lFile.id = lId;
            lFile.name = lName;
            lFile.url = lUrl;
            lFile.size = lSize;
            lFile.type = lType;
            lFile.upload = lUpload;
            return lFile;
        }
    }
}

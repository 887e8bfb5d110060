/*
 * Gson adapter for Integer that reads JSON null, blank text or the text "null" as 0 and numeric
 * text as its int, and writes values back unchanged.
 */
package com.cynodex.youshiyun.util;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 解析int时的容错：null、"" 和 "null" 都当作0，数字字符串照常解析
 */
public class IntegerDefaultAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        JsonToken lToken = in.peek();
        // The null token is consumed before returning 0, otherwise the reader would still sit on
        // it.
        if (lToken == JsonToken.NULL) {
            in.nextNull();
            return 0;
        }
        try {
            if (lToken == JsonToken.STRING) {
                // Trimming lets " 7 " parse as 7 and makes whitespace-only text count as empty.
                String lText = in.nextString().trim();
                if (lText.isEmpty() || "null".equals(lText)) {
                    return 0;
                }
                // parseInt rejects decimals and out-of-range text: "3.0" and "3000000000" both
                // throw NumberFormatException and end as JsonSyntaxException.
                return Integer.parseInt(lText);
            }
            // nextInt also throws NumberFormatException for a number like 3.5 that is not a whole
            // int, which the catch converts too.
            return in.nextInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}

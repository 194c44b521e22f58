/*
 * Wraps a JSON string as an OkHttp request body: contentType always reports application/json, and
 * writeTo encodes the stored string to bytes and writes them all to the sink in one call.
 */
package app.network;

import java.io.IOException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;

public class JsonRequestBody extends RequestBody {
    public static final MediaType JSON_TYPE = MediaType.parse("application/json");

    public String content;

    public JsonRequestBody(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public MediaType contentType() {
        return JSON_TYPE;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Bytes are rebuilt from the current string on each write, so a body written twice sends
        // whatever content holds at that moment.
        byte[] content = this.content.getBytes();
        Objects.requireNonNull(content, "content == null");
        Util.checkOffsetAndCount(content.length, 0, content.length);
        sink.write(content, 0, content.length);
    }

    public static RequestBody create(String content) {
        return new JsonRequestBody(content);
    }
}

/*
 * Decompresses a whole byte array in memory and decodes it as text. Both entry points wrap the
 * array in a different decompressing stream and share one read loop, and any failure becomes null
 * for the caller.
 */
package app.net.http.client.log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Decodes gzip and zlib response bodies to text; null when the bytes do not decode.
 */
public class CompressionUtils {

    public static String gunzip(byte[] bytes, String charset) {
        try {
            return read(new GZIPInputStream(new ByteArrayInputStream(bytes)), charset);
        } catch (IOException e) {
            // Bad headers, truncated data and an unknown charset name all surface as IOException
            // and end here.
            return null;
        }
    }

    public static String inflate(byte[] bytes, String charset) {
        try {
            return read(new InflaterInputStream(new ByteArrayInputStream(bytes)), charset);
        } catch (IOException e) {
            return null;
        }
    }

    private static String read(InputStream in, String charset) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // An unsupported charset name throws UnsupportedEncodingException, which is an
            // IOException, so callers get null.
            return out.toString(charset);
        }
    }
}

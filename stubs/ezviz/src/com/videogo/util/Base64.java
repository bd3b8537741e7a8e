// Stand-in for the Ezviz camera SDK (vendor SDK, not served): Base64 decoding.
package com.videogo.util;

public class Base64 {
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}

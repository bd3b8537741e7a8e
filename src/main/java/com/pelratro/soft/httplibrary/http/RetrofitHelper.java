/*
 * Builds Retrofit instances on top of one shared OkHttpClient, which is created lazily on first
 * use and then reused for every base URL. The client gets the platform socket factory paired with
 * CustomTrustManager, the platform hostname verifier, 20-second timeouts, a cookie jar, and header
 * and common-parameter interceptors. CustomTrustManager delegates to an X509TrustManager taken
 * from a key store file, or from the platform defaults. Nested helpers include a logging
 * interceptor that reads textual request and response bodies, decoding gzip or zlib responses, and
 * a logger that writes OkHttp log lines to Logcat.
 */
package com.pelratro.soft.httplibrary.http;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import app.net.cookie.CookieJarAdapter;
import app.net.http.client.interceptor.CommonParamsInterceptor;
import app.net.http.client.interceptor.HeaderInterceptor;
import app.net.http.client.interceptor.RequestLogger;
import app.net.http.client.log.CompressionUtils;
import app.net.http.client.log.JsonFormatter;
import app.net.http.client.log.Logger;
import app.net.http.client.log.UrlUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit辅助类
 */

public class RetrofitHelper {

    // 连接超时时间 s
    private static final int CONNECT_TIMEOUT = 20;
    // 写入超时时间 s
    private static final int WRITE_TIMEOUT = 20;
    // 读取超时时间 s
    private static final int READ_TIMEOUT = 20;
    /**
     * Null until the first initClient call; after that, every createRetrofit call reuses this same
     * client.
     */
    private static OkHttpClient httpClient;


    /**
     * Calls initClient first because the builder reads httpClient. Each call returns a new
     * Retrofit bound to the given base URL but sharing one client. Gson converts bodies, and the
     * RxJava call adapter lets service methods return Observables.
     */
    public static Retrofit createRetrofit(Context context, String baseUrl) {
        initClient(baseUrl);

        Retrofit build = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return build;
    }

    public RetrofitHelper(Context context) {
    }


    /**
     * Paired with CustomTrustManager in initClient, because OkHttp's sslSocketFactory overload
     * used there takes both a factory and an X509TrustManager.
     */
    public static SSLSocketFactory getSslSocketFactory() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    public static void initClient(final String baseUrl) {
        // The client is built only once; later calls return without changes, whatever baseUrl they
        // pass.
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // CustomTrustManager's constructor declares a checked Exception, so a failure is
            // wrapped in a RuntimeException. The exception escapes createRetrofit before
            // httpClient is assigned, so the next call tries to build the client again.
            try {
                builder.sslSocketFactory(getSslSocketFactory(),new CustomTrustManager());
                builder.hostnameVerifier(getHostnameVerifier());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
            builder.writeTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
            // Cookies for every request made through this client are stored and sent by
            // CookieJarAdapter.
            builder.cookieJar(new CookieJarAdapter());
            // Application interceptors run in the order they are added, so HeaderInterceptor sees
            // each request before CommonParamsInterceptor.
            builder.addInterceptor(new HeaderInterceptor());
            builder.addInterceptor(new CommonParamsInterceptor());

            // Lets OkHttp retry a request on certain connection failures before it reports an
            // error.
            builder.retryOnConnectionFailure(true);

            httpClient = builder.build();
        }
    }

    /**
     * Interceptor that logs each request and response through RequestLogger, including the
     * round-trip time and textual bodies.
     */
    public static class LoggingInterceptor implements Interceptor {

        RequestLogger logger = new RequestLogger();
        /**
         * Fixed at ALL, so intercept logs the request, then the response with its elapsed time.
         */
        Level level = Level.ALL;

        /**
         * This helper and the subtype helpers below match a lowercase substring of the subtype.
         * For example, application/vnd.api+json counts as JSON and text/xml as XML; a null media
         * type never matches.
         */
        public static boolean isPlainText(MediaType mediaType) {
            return mediaType != null && mediaType.subtype() != null && mediaType.subtype().toLowerCase().contains("plain");
        }

        public static boolean isHtml(MediaType mediaType) {
            return mediaType != null && mediaType.subtype() != null && mediaType.subtype().toLowerCase().contains("html");
        }

        public static boolean isXml(MediaType mediaType) {
            return mediaType != null && mediaType.subtype() != null && mediaType.subtype().toLowerCase().contains("xml");
        }

        public static boolean isJson(MediaType mediaType) {
            return mediaType != null && mediaType.subtype() != null && mediaType.subtype().toLowerCase().contains("json");
        }

        public static boolean isFormUrlEncoded(MediaType mediaType) {
            return mediaType != null && mediaType.subtype() != null
                    && mediaType.subtype().toLowerCase().contains("x-www-form-urlencoded");
        }

        /**
         * Unlike the subtype helpers, this compares the top-level type to text exactly, so
         * text/csv passes here.
         */
        public static boolean isTextType(MediaType mediaType) {
            return mediaType != null && mediaType.type() != null
                    && mediaType.type().equals("text");
        }

        /**
         * Decides whether a body is logged as text. For example, image/png returns false, while
         * application/json; charset=utf-8 passes through isJson; a null type returns false before
         * any helper runs.
         */
        public static boolean isTextual(MediaType mediaType) {
            if (mediaType == null || mediaType.type() == null)
                return false;
            if (isTextType(mediaType))
                return true;
            if (isPlainText(mediaType))
                return true;
            if (isJson(mediaType))
                return true;
            if (isFormUrlEncoded(mediaType))
                return true;
            if (isHtml(mediaType))
                return true;
            return isXml(mediaType);
        }

        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            // The request is logged before proceeding, so it appears in the log even if the call
            // then fails.
            if (level == Level.ALL || (level != Level.NONE && level == Level.REQUEST)) {
                // Only textual bodies are read into the log; binary or bodiless requests are
                // logged without a body.
                if (request.body() != null && isTextual(request.body().contentType())) {
                    final String body = readRequestBody(request);
                    logger.logRequest(request, body);
                } else {
                    logger.logRequest(request);
                }
            }

            // Timestamps are taken only when the response will be logged; otherwise both stay 0
            // and no elapsed time is computed.
            final boolean logResBody = (level == Level.ALL) || (level != Level.NONE && level == Level.RESPONSE);
            long t1 = logResBody ? System.nanoTime() : 0;
            Response response;
            try {
                response = chain.proceed(request);
            } catch (Exception e) {
                Logger.error("Http Error: " + e);

                throw e;
            }
            long t2 = logResBody ? System.nanoTime() : 0;

            ResponseBody responseBody = response.body();
            String bodyString = null;
            // The body is read whenever it is textual, whatever the level; readResponseBody leaves
            // the buffered bytes in place so the caller can still read the response.
            if (responseBody != null && isTextual(responseBody.contentType())) {
                bodyString = readResponseBody(request, response, logResBody);
            }

            // The status code, headers and message come from the response, and the path segments
            // come from the original request.
            if (logResBody) {
                List<String> segmentList = request.url().pathSegments();
                String header = response.headers().toString();
                int code = response.code();
                boolean isSuccessful = response.isSuccessful();
                String message = response.message();
                String url = response.request().url().toString();

                if (responseBody != null && isTextual(responseBody.contentType())) {

                    // Elapsed milliseconds are truncated from the nanosecond difference; for
                    // example, 1,250,400,000 ns logs as 1250 ms.
                    logger.logResponse(TimeUnit.NANOSECONDS.toMillis(t2 - t1), isSuccessful, code, header, responseBody.contentType(), bodyString, segmentList, message, url);

                } else {
                    logger.logResponse(TimeUnit.NANOSECONDS.toMillis(t2 - t1), isSuccessful, code, header, segmentList, message, url);
                }
            }

            return response;
        }

        /**
         * Writes the request body into a Buffer, decodes it, URL-decodes it when UrlUtils reports
         * form encoding, and formats the result with JsonFormatter. A read failure returns a
         * one-field JSON error object instead of throwing.
         */
        public static String readRequestBody(Request request) throws UnsupportedEncodingException {
            try {
                RequestBody copy = request.newBuilder().build().body();
                if (copy == null)
                    return "";
                Buffer buffer = new Buffer();
                copy.writeTo(buffer);
                // UTF-8 is used unless the content type declares its own charset.
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = copy.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }

                String body = buffer.readString(charset);
                if (UrlUtils.isUrlEncoded(body)) {
                    body = URLDecoder.decode(body, charsetName(charset));
                }

                return JsonFormatter.format(body);
            } catch (IOException e) {
                e.printStackTrace();
                return "{\"error\": \"" + e.getMessage() + "\"}";
            }
        }

        /**
         * Pulls the full body into the source's buffer, then decodes a clone of that buffer. The
         * original bytes therefore stay buffered, and the response returned by intercept can still
         * be read downstream. Read failures return a JSON error string.
         */
        @Nullable
        private static String readResponseBody(Request request, Response response, boolean logResBody) throws IOException {

            try {

                ResponseBody responseBody = response.newBuilder().build().body();

                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.

                Buffer buffer = source.buffer();

                // The Content-Encoding header picks the decoder; a missing header means the bytes
                // are read as plain text.
                String contentEncoding = response.headers().get("Content-Encoding");
                return decodeBody(responseBody, contentEncoding, buffer.clone());
            } catch (IOException e) {
                e.printStackTrace();
                return "{\"error\": \"" + e.getMessage() + "\"}";
            }
        }

        /**
         * Example: Content-Encoding GZIP (case is ignored) with application/json; charset=utf-8 is
         * gunzipped and decoded as UTF-8. Any other encoding, or none, reads the bytes directly
         * with the charset.
         */
        private static String decodeBody(ResponseBody responseBody, String encoding, Buffer clone) {
            String bodyString;
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            if (encoding != null && encoding.equalsIgnoreCase("gzip")) {

                bodyString = CompressionUtils.gunzip(clone.readByteArray(), charsetName(charset));

            } else if (encoding != null && encoding.equalsIgnoreCase("zlib")) {

                bodyString = CompressionUtils.inflate(clone.readByteArray(), charsetName(charset));

            } else {
                bodyString = clone.readString(charset);
            }
            return bodyString;
        }

        public enum Level {
            NONE,           //不打印log
            REQUEST,        //只打印请求信息
            RESPONSE,       //只打印响应信息
            ALL             //打印所有log
        }

        /**
         * When the charset's string form contains a bracket, takes the text between the first '['
         * and the final character; for example, X[UTF-8] gives UTF-8. Otherwise the whole string
         * form is returned, ready for APIs that take a charset name.
         */
        public static String charsetName(Charset charset) {
            String charsetName = charset.toString();
            int start = charsetName.indexOf("[");

            if (start == -1) {
                return charsetName;
            }
            return charsetName.substring(start + 1, charsetName.length() - 1);
        }
    }

    /***
     * https hostname Verifier
     */
    private static void applyHostnameVerifier(OkHttpClient.Builder builder, final String host) {
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession sslSession) {
                if (host.contains("https") && host.equals(hostname)) {
                    return true;
                }
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
            }
        };
        builder.hostnameVerifier(hostnameVerifier);
    }

    /***
     * https trust manager
     */
    public static class CustomTrustManager implements X509TrustManager {

        public static final String TAG = "CustomX509TrustManager";

        /**
         * All three overridden checks forward to this trust manager. The constructor sets it
         * exactly once, or throws instead of leaving it null.
         */
        X509TrustManager delegate;

        /**
         * Uses a "JKS" key store loaded from the file "trustedCerts" when that key store type
         * exists and loads, and the platform default trust managers otherwise. The first
         * X509TrustManager found becomes the delegate.
         */
        public CustomTrustManager() throws Exception {

            FileInputStream in = null;
            KeyStore keyStore = null;

            // KeyStore.getInstance throws when the JKS type is unavailable; the error is logged
            // and keyStore stays null, which selects the default trust managers below.
            try {
                keyStore = KeyStore.getInstance("JKS");
            } catch (Exception e) {
                Log.e(TAG, "[CustomX509TrustManager] KeyStore.getInstance Exception:" + e);
            }

            TrustManager[] trustManagers = new TrustManager[]{};
            if (keyStore != null) {
                // Any failure while opening the file, loading the store or building the factory
                // falls back to the default trust managers; the finally block closes the stream on
                // every path.
                try {
                    in = new FileInputStream("trustedCerts");
                    keyStore.load(in, "passphrase".toCharArray());
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory
                            .getInstance("SunX509", "SunJSSE");
                    trustManagerFactory.init(keyStore);
                    trustManagers = trustManagerFactory.getTrustManagers();
                    in.close();
                } catch (Exception e) {
                    Log.e(TAG, "[CustomX509TrustManager] getTrustManagers Exception:" + e);
                    trustManagers = defaultTrustManagers();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e) {
                            Log.e(TAG, "[CustomX509TrustManager] in.close Exception:" + e);
                        }
                    }
                }
            } else {
                trustManagers = defaultTrustManagers();
            }

            // If the array holds no X509TrustManager, construction fails with an exception that
            // initClient wraps in a RuntimeException.
            for (TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    delegate = (X509TrustManager) trustManager;
                    return;
                }
            }
            throw new Exception("Couldn't initialize");
        }

        /**
         * Initialising the factory with a null KeyStore makes it use the platform's default
         * trusted certificates for the default algorithm.
         */
        private static TrustManager[] defaultTrustManagers() throws Exception {
            TrustManagerFactory factory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        }

        /**
         * This check and the two below delegate without extra rules, so they accept or reject
         * exactly what the delegate does.
         */
        @Override
        public void checkClientTrusted(X509Certificate[] certs, String authType)
                throws CertificateException {
            delegate.checkClientTrusted(certs, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] certs, String authType)
                throws CertificateException {
            delegate.checkServerTrusted(certs, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }

    /**
     * Returns the platform default verifier, which initClient installs on the shared client.
     */
    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    /**
     * 将OkHttp日志输出到Logcat
     */
    public static class HttpLogger implements HttpLoggingInterceptor.Logger {
        /**
         * Writes each OkHttp logging line to Logcat at debug level under the HttpLogInfo tag,
         * wherever an HttpLoggingInterceptor is built with this logger.
         */
        @Override
        public void log(String message) {
            Log.d("HttpLogInfo", message);
        }
    }

}

/*
 * Logs each HTTP exchange passing through an OkHttp client, at a detail set by a volatile Level:
 * nothing, request and response lines, those plus headers, or those plus bodies. intercept writes
 * the request side, forwards the request with chain.proceed while timing it, then writes the
 * response side. Each line goes to a Logger, by default one that splits long messages for
 * LogUtils. Bodies are logged only when they look like plain text and carry no content encoding,
 * and the response body is read from a copy so the caller can still consume it.
 */
package com.example.appframework.http;

import com.example.appframework.util.LogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * An OkHttp interceptor which logs request and response information.
 */
public final class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public HttpLoggingInterceptor() {
        // Uses Logger.DEFAULT; the level still starts at NONE, so nothing is logged until setLevel
        // is called.
        this(Logger.DEFAULT);
    }

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    /**
     * The Level of Logging to be used
     */
    public enum Level {
        /**
         * No logs.
         */
        NONE ,
        /**
         * Logs request and response lines.
         */
        BASIC,
        /**
         * Logs request and response lines and their respective headers, plus the response body.
         */
        HEADERS,
        /**
         * Logs request and response lines and their respective headers and bodies (if present).
         */
        BODY
    }

    public interface Logger {
        void log(String message);

        /**
         * Default {@link Logger}: writes through LogUtils, splitting long messages into 3000-character parts.
         */
        Logger DEFAULT = new Logger() {
            @Override
            public void log(String message) {
                // Worked split: a 7000-character message logs three parts, at offsets 0, 3000 and
                // 6000, and the last part holds 1000 characters. The offset goes into the tag so
                // the parts can be put back in order.
                if (message.length() > 3000) {
                    for (int i = 0; i < message.length(); i += 3000) {
                        //当前截取的长度<总长度则继续输出每段3000
                        if (i + 3000 < message.length()) {
                            LogUtils.logDebug("D/OkHttp log太长分割打印" + i, "   \n   \n" + message.substring(i, i + 3000));
                        } else {//当前段落超过总长度，则从i开始截取至总长度之间的字符
                            LogUtils.logDebug("D/OkHttp log太长分割打印" + i, "   \n   \n" + message.substring(i, message.length()));
                        }
                    }
                } else {
                    LogUtils.logDebug("D/OkHttp", "logger >> \n" + message);
                }
            }
        };
    }

    /**
     * Volatile, so a level set on one thread is seen by requests running on OkHttp's other
     * threads.
     */
    private volatile Level level = Level.NONE;
    private final Logger logger;

    public HttpLoggingInterceptor setLevel(Level level) {
        // Rejects null instead of treating it as NONE, so intercept never sees a null level.
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once into a local, so a setLevel call mid-request cannot switch the detail halfway
        // through one exchange.
        Level level = this.level;

        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // When no connection exists yet, as in an application interceptor, the log line assumes
        // HTTP/1.1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage = "--> " + request.method() + ' ' + request.url() + ' ' + protocol;
        // At BASIC level the body size goes on the start line; at HEADERS or BODY it appears as a
        // Content-Length header instead. contentLength can be -1 when the size is unknown.
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log(requestStartMessage);

        if (logHeaders) {
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    logger.log("Content-Type: " + requestBody.contentType());
                }
                // -1 means the length is unknown, so the header line is left out.
                if (requestBody.contentLength() != -1) {
                    logger.log("Content-Length: " + requestBody.contentLength());
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    logger.log(name + ": " + headers.value(i));
                }
            }

            // The request body is printed only at BODY level, when a body exists and no
            // Content-Encoding other than identity is set.
            if (!logBody || !hasRequestBody) {
                logger.log("--> END " + request.method());
            } else if (isBodyEncoded(request.headers())) {
                logger.log("--> END " + request.method() + " (encoded body omitted)");
            } else {
                Buffer buffer = new Buffer();
                // The body is written into a separate buffer just for logging; the request passed
                // on to proceed is the same object.
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                logger.log("");
                // Binary bodies are summarized by size rather than decoded, to keep control bytes
                // out of the log.
                if (isPlainText(buffer)) {
                    logger.log(buffer.readString(charset));
                    logger.log("--> END " + request.method()
                            + " (" + requestBody.contentLength() + "-byte body)");
                } else {
                    logger.log("--> END " + request.method() + " (binary "
                            + requestBody.contentLength() + "-byte body omitted)");
                }
            }
        }

        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        // tookMs covers the whole downstream chain, including the network exchange and any later
        // interceptors.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // A length of -1 means unknown, as with chunked responses.
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        logger.log("<-- " + response.code() + ' ' + response.message() + ' '
                + response.request().url() + " (" + tookMs + "ms" + (!logHeaders ? ", "
                + bodySize + " body" : "") + ')');

        response.code();
        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                logger.log(headers.name(i) + ": " + headers.value(i));
            }

            if (isBodyEncoded(response.headers())) {
                logger.log("<-- END HTTP (encoded body omitted)");
            } else {
                // Reading through source() pulls the whole body into the source's own buffer; the
                // caller later reads from that same buffer, so nothing is lost.
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    // An unsupported charset name ends the log early and returns the response
                    // untouched.
                    try {
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        logger.log("");
                        logger.log("Couldn't decode the response body; charset is likely malformed.");
                        logger.log("<-- END HTTP");

                        return response;
                    }
                }

                if (!isPlainText(buffer)) {
                    logger.log("");
                    logger.log("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                    return response;
                }
                // A declared length of zero skips the print. Logging reads a clone, so the
                // original buffer still holds every byte for the caller.
                if (contentLength != 0) {
                    logger.log("");
                    logger.log(buffer.clone().readString(charset));
                }

                logger.log("<-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }

        return response;
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    static boolean isPlainText(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            // Samples at most the first 64 bytes and at most 16 code points; an empty buffer
            // leaves the loop at once and counts as text. For example, a body starting with a NUL
            // byte returns false on the first code point.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private boolean isBodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // Any Content-Encoding other than identity, such as gzip, means the bytes are transformed,
        // so they are not printed.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }
}

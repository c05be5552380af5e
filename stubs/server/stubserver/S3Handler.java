// A stand-in for Amazon S3 (path-style bucket "cupidsquest") and for the public URLs of its objects, kept in memory.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * PUT /cupidsquest/KEY stores the bytes (a plain or an aws-chunked body) and answers its ETag; GET and HEAD
 * /cupidsquest/KEY or /KEY serve it; DELETE /cupidsquest/KEY removes it (204); GET /cupidsquest lists the keys.
 * Keys lose their leading slashes.
 */
final class S3Handler implements HttpHandler {
    static final String BUCKET = "cupidsquest";

    private static final class S3Object {
        final byte[] bytes;
        final String contentType;
        final String etag;
        final ZonedDateTime modified = ZonedDateTime.now(ZoneOffset.UTC);

        S3Object(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
            this.etag = md5(bytes);
        }
    }

    private final Map<String, S3Object> objects = new ConcurrentHashMap<>();

    /** Starts with a small picture for each object the seed names (user photos, stickers). */
    S3Handler(State state) {
        for (String key : state.seedObjectKeys) put(normalise(key), picture(key), "image/png");
    }

    void put(String key, byte[] bytes, String contentType) {
        objects.put(key, new S3Object(bytes, contentType));
    }

    static String normalise(String key) {
        String k = key;
        while (k.startsWith("/")) k = k.substring(1);
        return k;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath().replace("+", "%2B"), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String rest = normalise(path);
        boolean inBucket = rest.equals(BUCKET) || rest.startsWith(BUCKET + "/");
        String key = inBucket ? normalise(rest.substring(BUCKET.length())) : rest;

        if (query != null && (query.contains("uploads") || query.contains("uploadId"))) {
            // Multipart uploads get 501 here, whereas S3 serves CreateMultipartUpload, UploadPart
            // and the related calls under these query names.
            error(exchange, 501, "NotImplemented", "multipart uploads are not served here");
            return;
        }
        if (key.isEmpty()) { // the bucket itself
            // A path with no key outside the bucket, including the root, gets NoSuchBucket here,
            // whereas a GET on the S3 root lists the caller's buckets.
            if (!inBucket) error(exchange, 404, "NoSuchBucket", "no bucket named");
            else StubServers.send(exchange, 200, "application/xml", method.equals("GET") ? listing() : new byte[0]);
            return;
        }
        switch (method) {
            case "PUT": {
                if (!inBucket) {
                    error(exchange, 404, "NoSuchBucket", "objects are stored under /" + BUCKET + "/");
                    return;
                }
                String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
                String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
                boolean chunked = (sha != null && sha.startsWith("STREAMING-"))
                        || (encoding != null && encoding.contains("aws-chunked"));
                // Neither the chunk signatures nor a given payload hash are verified, unlike S3,
                // which rejects a body that does not match them.
                S3Object object = new S3Object(chunked ? unchunk(body) : body, exchange.getRequestHeaders().getFirst("Content-Type"));
                objects.put(key, object);
                exchange.getResponseHeaders().set("ETag", "\"" + object.etag + "\"");
                StubServers.send(exchange, 200, null, new byte[0]);
                return;
            }
            case "GET":
            case "HEAD": {
                S3Object object = objects.get(key);
                if (object == null && inBucket) object = objects.get(rest); // a key that itself starts with the bucket name
                if (object == null) {
                    error(exchange, 404, "NoSuchKey", "The specified key does not exist: " + key);
                    return;
                }
                exchange.getResponseHeaders().set("ETag", "\"" + object.etag + "\"");
                // Range and conditional headers such as If-None-Match are ignored, so the whole
                // object comes back with 200 where S3 would answer 206 or 304.
                exchange.getResponseHeaders().set("Last-Modified", object.modified.format(DateTimeFormatter.RFC_1123_DATE_TIME));
                StubServers.send(exchange, 200, object.contentType, object.bytes);
                return;
            }
            case "DELETE":
                if (inBucket) objects.remove(key);
                StubServers.send(exchange, 204, null, null);
                return;
            default:
                error(exchange, 405, "MethodNotAllowed", method + " is not served");
        }
    }

    /** The payload of an aws-chunked body: "hex-size;chunk-signature=...\r\n" data "\r\n", ending with a 0-size chunk. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < body.length) {
            int lineEnd = i;
            while (lineEnd + 1 < body.length && !(body[lineEnd] == '\r' && body[lineEnd + 1] == '\n')) lineEnd++;
            String header = new String(body, i, lineEnd - i, StandardCharsets.ISO_8859_1);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(body, lineEnd + 2, size);
            i = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    /** GET on the bucket lists its keys (ListObjects, one page). */
    private byte[] listing() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult><Name>" + BUCKET + "</Name>");
        // Query parameters such as prefix and max-keys are ignored and every key is listed with no
        // size, ETag or truncation flag, whereas S3 filters the listing and pages it at 1000 keys.
        for (String key : new java.util.TreeSet<>(objects.keySet())) xml.append("<Contents><Key>").append(key).append("</Key></Contents>");
        return xml.append("</ListBucketResult>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void error(HttpExchange exchange, int code, String s3Code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + s3Code + "</Code><Message>" + message
                + "</Message><RequestId>stub</RequestId></Error>";
        StubServers.send(exchange, code, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 96x96 PNG in a colour taken from the key, with a lighter square in the middle. */
    private static byte[] picture(String key) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color colour = new Color(Math.floorMod(key.hashCode(), 0xFFFFFF));
        g.setColor(colour);
        g.fillRect(0, 0, 96, 96);
        g.setColor(colour.brighter());
        g.fillRect(24, 24, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

// Replacement for the web servers the app reads (v.juhe.cn joke API, www.haolingsheng.com ringtones,
// www.budejie.com videos, q1.qlogo.cn avatars): a loopback HTTP server that the JVM's http.proxyHost /
// http.proxyPort point at, answering each host and path from the data files in stubs/replacement/data.
package replacement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ContentServer {

    /** Read from the working folder, the project root under Maven. */
    static final File DATA = new File("stubs/replacement/data");
    static final int JOKES = 10, RINGS_PAGE = 10, VIDEOS_PAGE = 6;

    private static HttpServer server;
    private static volatile boolean empty;

    /** Starts the server (once) and points the JVM's HTTP proxy at it; returns its port. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ContentServer::handle);
            server.start();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /** Stops the server and ends the empty mode. The proxy properties stay, so late requests fail fast. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        empty = false;
    }

    /** With true, every request is dropped unanswered, as when the network is down. */
    public static void setEmpty(boolean value) {
        empty = value;
    }

    static void handle(HttpExchange ex) throws IOException {
        if (empty) {
            // An exception here makes the JDK server close the connection without an answer.
            throw new IOException("serving nothing");
        }
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
        String path = uri.getPath();
        String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
        String type = "text/html; charset=utf-8";
        byte[] body = null;
        Matcher m;
        if ("v.juhe.cn".equals(host) && path.equals("/joke/randJoke.php")) {
            List<String> jokes = lines("pic".equals(param(query, "type")) ? "picjokes.txt" : "jokes.txt");
            Collections.shuffle(jokes);
            body = text("{\"error_code\":0,\"reason\":\"Success\",\"result\":["
                    + String.join(",", jokes.subList(0, Math.min(JOKES, jokes.size()))) + "]}");
            type = "application/json; charset=utf-8";
        } else if ("v.juhe.cn".equals(host) && (m = Pattern.compile("/img/(\\d+)\\.png").matcher(path)).matches()) {
            body = file("img/" + m.group(1) + ".png");
            type = "image/png";
        } else if ("www.haolingsheng.com".equals(host) && path.equals("/jsonp/tag.asp")) {
            // Pages count from 0, as the ringtone list asks for them.
            body = text(param(query, "callback") + "({\"result\":["
                    + String.join(",", page(lines("rings.txt"), number(param(query, "page")), RINGS_PAGE)) + "]})");
            type = "text/javascript; charset=utf-8";
        } else if ("www.haolingsheng.com".equals(host) && (m = Pattern.compile("/lingsheng/(\\w+)\\.htm").matcher(path)).matches()) {
            for (String ring : lines("rings.txt")) {
                if (ring.contains("\"shorturl\":\"" + m.group(1) + "\"")) {
                    String topic = ring.replaceAll(".*\"topic\":\"([^\"]*)\".*", "$1");
                    body = text("<html><head><meta charset=\"utf-8\"><title>" + topic + "</title></head><body><h1>"
                            + topic + "</h1><a href=\"http://www.haolingsheng.com/mp3/" + m.group(1)
                            + ".mp3\">下载</a></body></html>");
                }
            }
        } else if ("www.budejie.com".equals(host) && (m = Pattern.compile("/video/(\\d+)").matcher(path)).matches()) {
            // Pages count from 1, as the video list asks for them.
            body = text("<html><head><meta charset=\"utf-8\"></head><body>\n"
                    + String.join("\n", page(lines("videos.txt"), number(m.group(1)) - 1, VIDEOS_PAGE)) + "\n</body></html>");
        } else if ("www.budejie.com".equals(host) && (m = Pattern.compile("/poster/(\\d+)\\.png").matcher(path)).matches()) {
            body = file("poster/" + m.group(1) + ".png");
            type = "image/png";
        } else if ("q1.qlogo.cn".equals(host) && path.equals("/g")) {
            int size = Math.max(40, Math.min(100, number(param(query, "s"))));
            body = avatar(String.valueOf(param(query, "nk")).hashCode(), size);
            type = "image/png";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    static String param(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static List<String> page(List<String> all, int index, int size) {
        if (index < 0 || index * size >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList(index * size, Math.min(all.size(), (index + 1) * size));
    }

    static List<String> lines(String name) throws IOException {
        List<String> lines = new ArrayList<>(Files.readAllLines(new File(DATA, name).toPath(), StandardCharsets.UTF_8));
        lines.removeIf(String::isEmpty);
        return lines;
    }

    static byte[] file(String name) throws IOException {
        File f = new File(DATA, name);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** A square PNG in one colour taken from the hash, kept mid-bright. */
    static byte[] avatar(int hash, int size) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int rgb = (60 + (hash & 0x9f)) << 16 | (60 + ((hash >> 8) & 0x9f)) << 8 | (60 + ((hash >> 16) & 0x9f));
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}

/*
 * Stand-in for the content servers the app fetches from (f.apiplus.net, api.vgtime.com,
 * app02.vgtime.com, api.mianmianyue.com, api.tuchong.com, app.meetfave.com) and for the
 * download address of the task screens. None of them can be had here. The app reaches this
 * server as its http proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so each request
 * arrives with its original address. It is the https proxy too, so that no https address (the
 * images of some screens) is tried outside this machine: it tunnels none. data/routes.txt maps an
 * address to a records file in data/; the request's path and parameters pick the record, and an
 * unknown one gets the route's empty answer.
 */
package contentserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentServer {

    static final Path DATA = Paths.get("stubs/server/data");
    private static final Pattern FIELD = Pattern.compile("\\{(\\w+)\\}");
    private static HttpServer server;

    /** One line of routes.txt: METHOD HOST PATH-REGEX FILE KEY EMPTY-ANSWER. */
    static class Route {
        String method;
        String host;
        Pattern path;
        String file;
        String key;
        String empty;
    }

    /**
     * Starts the server on the port of -Dhttp.proxyPort once; later calls do nothing. When that
     * port is taken (another run on this machine), it takes a free one and points the proxy there.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        final List<Route> routes = readRoutes();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort", 18080)), 0);
        } catch (BindException e) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
            System.setProperty("https.proxyPort", String.valueOf(server.getAddress().getPort()));
        }
        server.createContext("/", exchange -> {
            try {
                answer(exchange, routes);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("content stand-in server on port " + Integer.getInteger("http.proxyPort", 18080));
    }

    /** Starts the server before a surefire run (surefire's "listener" property). */
    public static class Starter extends RunListener {
        @Override
        public void testRunStarted(Description description) throws Exception {
            start();
        }
    }

    static List<Route> readRoutes() throws IOException {
        List<Route> routes = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.resolve("routes.txt"), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\\s+", 6);
            Route route = new Route();
            route.method = parts[0];
            route.host = parts[1];
            route.path = Pattern.compile(parts[2]);
            route.file = parts[3];
            route.key = parts[4];
            route.empty = parts.length > 5 ? parts[5] : "";
            routes.add(route);
        }
        return routes;
    }

    static void answer(HttpExchange exchange, List<Route> routes) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> params = new HashMap<>();
        parse(uri.getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(uri.getPath());
            if (!route.method.equals(exchange.getRequestMethod())
                    || !(route.host.equals("*") || route.host.equals(uri.getHost()))
                    || !matcher.matches()) {
                continue;
            }
            for (int i = 1; i <= matcher.groupCount(); i++) {
                params.put(String.valueOf(i), matcher.group(i));
            }
            if (route.key.equals("-")) {
                // a plain file: the route's FILE names it, with fields filled from the request
                Path file = DATA.resolve(fill(route.file, params)).normalize();
                if (file.startsWith(DATA) && Files.isRegularFile(file)) {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
                return;
            }
            JsonObject records = JsonParser.parseString(new String(
                    Files.readAllBytes(DATA.resolve(route.file)), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement record = records.get(fill(route.key, params));
            String body = record == null ? route.empty : record.toString();
            send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 404, "text/plain", new byte[0]);
    }

    /** Puts the request's fields into a template: {name} is a parameter, {1} a path group. */
    static String fill(String template, Map<String, String> params) {
        Matcher matcher = FIELD.matcher(template);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String value = params.get(matcher.group(1));
            matcher.appendReplacement(out, Matcher.quoteReplacement(value == null ? "" : value));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

/*
 * Stand-in for the maker's admin server (json-register-user.php), which can't be had here: a small working
 * replacement on the JDK's HTTP server, for the tests and the README's start command. It records each
 * registration and answers it from its data, by default the file bajrangi_admin_data.json beside it, and serves
 * the apps' images from the folder images beside it.
 */
package adminserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Bajrangi_AdminServer implements HttpHandler {

    public static final String DATA_FILE = "stubs/admin-server/adminserver/bajrangi_admin_data.json";
    public static final String IMAGES = "stubs/admin-server/adminserver/images";

    public final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());
    private final JSONObject data;
    private HttpServer server;
    private String url;

    public Bajrangi_AdminServer(JSONObject data) {
        this.data = data;
    }

    public static JSONObject readData() throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), UTF_8));
    }

    /**
     * serves at the given url, such as http://127.0.0.1:8080/
     */
    public void start(String url) throws IOException {
        URI uri = URI.create(url);
        this.url = url;
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath() + "json-register-user.php", this);
        server.createContext(uri.getPath() + "images/", this::sendImage);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2) {
                form.put(URLDecoder.decode(pair[0], UTF_8), URLDecoder.decode(pair[1], UTF_8));
            }
        }
        registrations.add(form);

        byte[] body;
        try {
            body = answer(form.get("accountCode"), form.get("applicationCode")).toString().getBytes(UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * sends the image that an app's imgpath names, from the folder images
     */
    private void sendImage(HttpExchange exchange) throws IOException {
        String name = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
        byte[] body = Files.readAllBytes(Paths.get(IMAGES, name));
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JSONObject answer(String accountCode, String applicationCode) throws JSONException {
        JSONObject answer = new JSONObject();
        JSONObject account = data.getJSONObject("accounts").optJSONObject(String.valueOf(accountCode));
        JSONObject application = account == null ? null
                : account.getJSONObject("applications").optJSONObject(String.valueOf(applicationCode));
        answer.put("success", application != null);
        if (application == null) {
            answer.put("applist", new JSONArray());
            answer.put("specialapplist", new JSONArray());
            return answer;
        }
        for (Iterator<String> keys = application.keys(); keys.hasNext(); ) {
            String key = keys.next();
            answer.put(key, application.get(key));
        }
        answer.put("accountLink", account.getString("accountLink"));
        answer.put("applist", withImages(account.getJSONArray("applist")));
        answer.put("specialapplist", withImages(account.getJSONArray("specialapplist")));
        return answer;
    }

    /**
     * the data names each app's image by its path on this server
     */
    private JSONArray withImages(JSONArray apps) throws JSONException {
        JSONArray answer = new JSONArray();
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = new JSONObject(apps.getJSONObject(i).toString());
            answer.put(app.put("imgpath", url + app.getString("imgpath")));
        }
        return answer;
    }
}

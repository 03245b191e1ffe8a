/*
 * Stand-in for the cloud service (the facebody face library and green's image scan), which
 * can't be reached here: one small HTTP server on 127.0.0.1, its state in memory while it runs,
 * every answer computed from the request and that state. Usage: StandInService PORT
 */
package cloud;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers facebody calls (POST "/", the action in the query parameter Action) and green's image
 * scan (POST "/green/image/asyncscan"), each with {"code","msg","requestId","data"} and the HTTP
 * status of code.
 */
public class StandInService implements HttpHandler {

    private final Map<String, JSONObject> groups = new LinkedHashMap<String, JSONObject>();
    private final Map<String, JSONObject> persons = new LinkedHashMap<String, JSONObject>();
    // DbName -> face Id -> ImageURL, and the last face Id that each db gave out.
    private final Map<String, Map<String, String>> faces = new HashMap<String, Map<String, String>>();
    private final Map<String, Integer> lastFaceIds = new HashMap<String, Integer>();

    /** Starts the service on 127.0.0.1:port; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new StandInService());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("stand-in service listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * No request signature or AccessKey is checked, unlike Alibaba Cloud, which refuses a request
     * whose signature doesn't verify.
     */
    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject answer;
        if ("/".equals(path)) {
            answer = facebody(queryParameter(exchange, "Action"), body(exchange));
        } else if ("/green/image/asyncscan".equals(path)) {
            answer = imageAsyncScan(body(exchange));
        } else {
            answer = answer(404, "no such path: " + path, null);
        }
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(answer.getIntValue("code"), bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private JSONObject facebody(String action, JSONObject body) {
        if ("AddGroups".equals(action)) {
            JSONObject group = new JSONObject(true);
            group.put("ExposeDbName", body.getString("ExposeDbName"));
            group.put("Dbs", body.getJSONArray("Dbs"));
            groups.put(group.getString("ExposeDbName"), group);
            // Facebody answers here use green's lower-case code, msg, requestId and data, while
            // Alibaba Cloud's RPC APIs answer with RequestId and fields such as Code, Message and
            // Data.
            return ok(group);
        } else if ("GetGroups".equals(action)) {
            return ok(groups.values());
        } else if ("DeleteGroups".equals(action)) {
            JSONArray removed = new JSONArray();
            for (String name : body.getJSONArray("ExposeDbNames").toJavaList(String.class)) {
                if (groups.remove(name) != null) {
                    removed.add(name);
                }
            }
            return ok(removed);
        } else if ("AddPerson".equals(action)) {
            JSONArray added = new JSONArray();
            for (String id : body.getJSONArray("PersonIds").toJavaList(String.class)) {
                JSONObject person = new JSONObject(true);
                person.put("PersonId", id);
                person.put("PersonName", body.getString("PersonName"));
                person.put("DbName", body.getString("DbName"));
                persons.put(id, person);
                added.add(person);
            }
            return ok(added);
        } else if ("GetPersons".equals(action)) {
            JSONArray found = new JSONArray();
            for (JSONObject person : persons.values()) {
                if (person.getString("DbName").equals(body.getString("DbName"))) {
                    found.add(person);
                }
            }
            return ok(found);
        } else if ("GetPerson".equals(action) || "SetPerson".equals(action)
                || "DeletePerson".equals(action)) {
            String id = body.getString("PersonId");
            JSONObject person = persons.get(id);
            if (person == null) {
                return answer(404, "no person " + id, null);
            }
            if ("SetPerson".equals(action)) {
                person.put("PersonName", body.getString("PersonName"));
            } else if ("DeletePerson".equals(action)) {
                persons.remove(id);
            }
            return ok(person);
        } else if ("AddFaces".equals(action)) {
            String db = body.getString("DbName");
            Map<String, String> dbFaces = faces.computeIfAbsent(db, k -> new HashMap<String, String>());
            JSONArray added = new JSONArray();
            for (String url : body.getJSONArray("ImageURLList").toJavaList(String.class)) {
                String id = String.valueOf(lastFaceIds.merge(db, 1, Integer::sum));
                dbFaces.put(id, url);
                JSONObject face = new JSONObject(true);
                face.put("Id", id);
                face.put("ImageURL", url);
                added.add(face);
            }
            return ok(added);
        } else if ("DeleteFaces".equals(action)) {
            String db = body.getString("DbName");
            Map<String, String> dbFaces = faces.getOrDefault(db, new HashMap<String, String>());
            JSONArray removed = new JSONArray();
            for (String id : body.getJSONArray("Ids").toJavaList(String.class)) {
                if (dbFaces.remove(id) != null) {
                    removed.add(id);
                }
            }
            return ok(removed);
        }
        return answer(404, "no such action: " + action, null);
    }

    private JSONObject imageAsyncScan(JSONObject body) {
        JSONArray results = new JSONArray();
        for (JSONObject task : body.getJSONArray("tasks").toJavaList(JSONObject.class)) {
            JSONObject result = new JSONObject(true);
            result.put("code", 200);
            result.put("msg", "OK");
            result.put("dataId", task.getString("dataId"));
            result.put("url", task.getString("url"));
            result.put("taskId", "img" + UUID.randomUUID().toString().replace("-", ""));
            results.add(result);
        }
        return ok(results);
    }

    private static JSONObject ok(Object data) {
        return answer(200, "OK", data);
    }

    private static JSONObject answer(int code, String msg, Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("requestId", UUID.randomUUID().toString());
        answer.put("data", data);
        return answer;
    }

    private static JSONObject body(HttpExchange exchange) throws IOException {
        return JSON.parseObject(exchange.getRequestBody(), JSONObject.class);
    }

    private static String queryParameter(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }
}

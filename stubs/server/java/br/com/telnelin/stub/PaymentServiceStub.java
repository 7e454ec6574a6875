/*
 * Answers the payment API's routes from one handler: each request must carry a Basic or OAuth
 * Authorization header, its method and first path parts pick a route, and POST bodies are checked
 * for required fields before an entity is kept in memory with an id from one counter shared by all
 * kinds, so a customer then an order get CUS-000001 and ORD-000002. Payments and refunds change
 * the status of the order they are posted to, and every Refusal thrown on the way becomes a reply
 * holding an errors array, sent with the Refusal's HTTP status.
 */
package br.com.telnelin.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the payment service's REST API, which cannot be reached from here: a small server
 * on 127.0.0.1 for the tests and the README's example. It keeps what it is sent in memory, gives
 * each created thing an id and a status, and answers in the JSON of the library's entities. Its
 * accounts come from accounts.json beside it. It is not the real service: it checks only that an
 * Authorization header of the Basic or OAuth form is there, and only the required fields below.
 *
 * Run: PaymentServiceStub PORT
 */
public class PaymentServiceStub {

    private static final int DEFAULT_LIMIT = 20;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, JsonObject> customers = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final List<JsonObject> invoices = new ArrayList<>();
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private int sequence;
    private String lastAuthorization;

    public PaymentServiceStub(int port) throws IOException {
        JsonArray list = JsonParser.parseReader(new InputStreamReader(
                PaymentServiceStub.class.getResourceAsStream("/accounts.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement account : list) {
            accounts.put(account.getAsJsonObject().get("id").getAsString(), account.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts listening and gives the base address to store with Moip.Environment.
     */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The Authorization header of the last request let through, or null before any.
     */
    public String lastAuthorization() {
        return lastAuthorization;
    }

    public static void main(String[] args) throws IOException {
        String address = new PaymentServiceStub(Integer.parseInt(args[0])).start();
        System.out.println("Payment service stand-in listening on " + address);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null || !authorization.matches("(Basic|OAuth) \\S+")) {
                throw new Refusal(401, "UNAUTHORIZED", "Authorization", "Basic or OAuth credentials are required");
            }
            lastAuthorization = authorization;
            // "", "v2", the resource, its id, an action on it
            String[] path = exchange.getRequestURI().getPath().split("/");
            String route = exchange.getRequestMethod() + " " + (path.length > 2 ? path[1] + "/" + path[2] : "")
                    + (path.length > 4 ? "/" + path[4] : "");
            JsonObject body = "POST".equals(exchange.getRequestMethod()) ? readBody(exchange) : null;
            switch (route) {
                case "POST v2/customers":
                    reply(exchange, 201, create(customers, "CUS", required(body, "ownId", "fullname"), null));
                    break;
                case "POST v2/orders":
                    JsonObject order = create(orders, "ORD", required(body, "ownId"), "CREATED");
                    order.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new java.util.Date()));
                    reply(exchange, 201, order);
                    break;
                case "POST v2/orders/payments":
                    order = find(orders, path[3], "order");
                    JsonObject payment = create(new HashMap<>(), "PAY", required(body, "fundingInstrument.method"), "AUTHORIZED");
                    order.add("payment", payment);
                    order.addProperty("status", "PAID");
                    reply(exchange, 201, payment);
                    break;
                case "POST v2/orders/refunds":
                    order = find(orders, path[3], "order");
                    if (!order.has("payment")) {
                        throw new Refusal(400, "NOT_PAID", "orderId", "Order " + path[3] + " has no payment to refund");
                    }
                    JsonObject refund = create(new HashMap<>(), "REF", body, "REQUESTED");
                    order.getAsJsonObject("payment").addProperty("status", "REFUNDED");
                    order.addProperty("status", "REVERTED");
                    reply(exchange, 201, refund);
                    break;
                case "POST v2/invoices":
                    JsonObject invoice = create(new HashMap<>(), "INV", required(body, "amount"), null);
                    invoices.add(invoice);
                    reply(exchange, 201, invoice);
                    break;
                case "GET v2/invoices":
                    reply(exchange, 200, invoicePage(exchange.getRequestURI().getQuery()));
                    break;
                case "GET v2/accounts":
                    reply(exchange, 200, find(accounts, path[3], "account"));
                    break;
                case "POST v2/accounts/mpos":
                    JsonObject account = find(accounts, path[3], "account");
                    account.addProperty("mpos", true);
                    reply(exchange, 200, account);
                    break;
                default:
                    throw new Refusal(404, "NOT_FOUND", exchange.getRequestURI().getPath(), "No such resource");
            }
        } catch (Refusal refusal) {
            JsonObject error = new JsonObject();
            error.addProperty("code", refusal.code);
            error.addProperty("path", refusal.path);
            error.addProperty("description", refusal.getMessage());
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject answer = new JsonObject();
            answer.add("errors", errors);
            reply(exchange, refusal.status, answer);
        }
    }

    private JsonObject readBody(HttpExchange exchange) {
        JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /**
     * Each path, such as "fundingInstrument.method", must lead to a value.
     */
    private JsonObject required(JsonObject body, String... paths) throws Refusal {
        for (String path : paths) {
            JsonElement value = body;
            for (String name : path.split("\\.")) {
                value = value.isJsonObject() ? value.getAsJsonObject().get(name) : null;
                if (value == null || value.isJsonNull()) {
                    throw new Refusal(400, "REQUIRED_FIELD", path, "The field " + path + " is required");
                }
            }
        }
        return body;
    }

    private JsonObject create(Map<String, JsonObject> kept, String prefix, JsonObject body, String status) {
        String id = String.format("%s-%06d", prefix, ++sequence);
        body.addProperty("id", id);
        if (status != null) {
            body.addProperty("status", status);
        }
        kept.put(id, body);
        return body;
    }

    private JsonObject find(Map<String, JsonObject> kept, String id, String what) throws Refusal {
        JsonObject found = kept.get(id);
        if (found == null) {
            throw new Refusal(404, "NOT_FOUND", what, "No " + what + " " + id);
        }
        return found;
    }

    /**
     * The invoices kept, limit at a time from offset, with the links of the neighbouring pages.
     */
    private JsonObject invoicePage(String query) {
        int limit = DEFAULT_LIMIT;
        int offset = 0;
        for (String parameter : query == null ? new String[0] : query.split("&")) {
            String[] pair = parameter.split("=", 2);
            if (pair[0].equals("limit")) {
                limit = Integer.parseInt(pair[1]);
            } else if (pair[0].equals("offset")) {
                offset = Integer.parseInt(pair[1]);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(offset + limit, invoices.size()); i++) {
            page.add(invoices.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("invoices", page);
        if (offset + limit < invoices.size()) {
            answer.addProperty("next", "/v2/invoices?limit=" + limit + "&offset=" + (offset + limit));
        }
        if (offset > 0) {
            answer.addProperty("previous", "/v2/invoices?limit=" + limit + "&offset=" + Math.max(0, offset - limit));
        }
        return answer;
    }

    private void reply(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static class Refusal extends Exception {
        private final int status;
        private final String code;
        private final String path;

        Refusal(int status, String code, String path, String description) {
            super(description);
            this.status = status;
            this.code = code;
            this.path = path;
        }
    }
}

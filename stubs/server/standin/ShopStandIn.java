// Stand-in for the shop API server (api.example, shop.example) with its product image hosts
// (shop-media.example, storefront.example), and a plain stand-in for the payment gateway
// (secure.ccavenue.com, a billing service: its transactions always come back unpaid). Neither can
// be had here. It listens on 127.0.0.1, serves requests by path whatever the host, and points the
// JVM's proxy settings at itself, so the app's URLs stay as written. Catalogue: catalogue.json;
// product images: images/. Users, OTPs, wallets and orders live in memory for its lifetime.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class ShopStandIn implements AutoCloseable {

    static final Path HOME = Paths.get("stubs", "server");
    static final String GATEWAY_HOST = "secure.ccavenue.com";
    private static final String PASS = "changeit";

    private final JSONObject catalogue;
    private final HttpServer http;
    private final ServerSocket tlsProxy;
    private final SSLContext tls;
    private final KeyPair gatewayKeys;
    private final SecureRandom random = new SecureRandom();

    /** Users by mobile number, and each user's orders by user id. */
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, JSONArray> orders = new HashMap<>();
    private int lastOrderId;
    /** What initTrans decrypted from each enc_val, oldest first. */
    public final List<String> gatewayPayments = new CopyOnWriteArrayList<>();

    public ShopStandIn() throws Exception {
        catalogue = new JSONObject(new String(Files.readAllBytes(HOME.resolve("catalogue.json")), StandardCharsets.UTF_8));
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        gatewayKeys = generator.generateKeyPair();

        InetAddress lo = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
        http.createContext("/", this::handle);
        http.start();

        tls = serverTls();
        tlsProxy = new ServerSocket(0, 50, lo);
        daemon(() -> {
            try {
                while (true) {
                    Socket client = tlsProxy.accept();
                    daemon(() -> tunnel(client));
                }
            } catch (IOException closed) {
                // closed by close()
            }
        });
        // Plain http requests come to the server as proxy requests; https ones through CONNECT.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tlsProxy.getLocalPort()));
    }

    @Override
    public void close() throws IOException {
        for (String key : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
            System.clearProperty(key);
        }
        tlsProxy.close();
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = params(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/ecommerce/uploads/products/")) {
                Path image = HOME.resolve("images").resolve(Paths.get(path).getFileName().toString());
                if (Files.isRegularFile(image)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(image));
                } else {
                    send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Object answer;
            switch (path) {
                case "/ecommerce/legacy_api/v1/all_category":
                    answer = legacy("category", catalogue.getJSONArray("categories"));
                    break;
                case "/ecommerce/legacy_api/v1/products_by_category":
                    answer = legacy("products", products("category_id", q.get("category_id"), "category_name"));
                    break;
                case "/ecommerce/legacy_api/v1/products_by_sub_category":
                    answer = legacy("products", products("sub_category_id", q.get("sub_category_id"), "sub_category_name"));
                    break;
                case "/ecommerce/api/category/sub_category_by_category":
                    answer = new JSONObject().put("status", "true")
                            .put("sub_categories", where(catalogue.getJSONArray("sub_categories"), "category_id", q.get("category_id")));
                    break;
                case "/ecommerce/api/users/login":
                    answer = login(q.get("mobile"));
                    break;
                case "/ecommerce/api/users/update_user":
                    answer = updateUser(q);
                    break;
                case "/ecommerce/api/users/get_user": {
                    JSONObject user = userById(q.get("user_id"));
                    answer = user == null ? new JSONObject().put("status", "false")
                            : new JSONObject().put("status", "true").put("user_details", user);
                    break;
                }
                case "/ecommerce/api/orders/add_order":
                    answer = addOrder(q);
                    break;
                case "/ecommerce/api/orders/all_orders_by_user": {
                    JSONArray list = orders.get(q.get("user_id"));
                    answer = new JSONObject().put("status", "true").put("orders", list == null ? new JSONArray() : list);
                    break;
                }
                case "/transaction/jsp/GetRSA.jsp":
                    // The request's parameters are ignored here: every caller gets the public half
                    // of the one RSA pair made when this object was built, where the real gateway
                    // hands out a key for the access code and order id it is sent.
                    send(exchange, 200, "text/plain", Base64.getEncoder().encode(gatewayKeys.getPublic().getEncoded()));
                    return;
                case "/transaction/initTrans":
                    initTrans(exchange);
                    return;
                default:
                    send(exchange, 404, "application/json", "{\"status\":\"false\"}".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject legacy(String key, JSONArray list) throws Exception {
        return new JSONObject().put("response", new JSONObject().put("status", "true").put(key, list));
    }

    private static JSONArray where(JSONArray rows, String key, String value) throws Exception {
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            if (String.valueOf(rows.getJSONObject(i).getInt(key)).equals(value)) {
                found.put(rows.getJSONObject(i));
            }
        }
        return found;
    }

    /** Products whose key equals value, each with the name of its category or sub category. */
    private JSONArray products(String key, String value, String nameKey) throws Exception {
        String groups = key.equals("category_id") ? "categories" : "sub_categories";
        JSONArray found = where(catalogue.getJSONArray("products"), key, value);
        JSONArray named = where(catalogue.getJSONArray(groups), key, value);
        for (int i = 0; i < found.length(); i++) {
            found.put(i, new JSONObject(found.getJSONObject(i).toString())
                    .put(nameKey, named.length() > 0 ? named.getJSONObject(0).getString("name") : ""));
        }
        return found;
    }

    /** A new mobile makes a user ("false": not known before); either way a fresh OTP is sent. */
    private JSONObject login(String mobile) throws Exception {
        JSONObject user = users.get(mobile);
        String known = user == null ? "false" : "true";
        if (user == null) {
            user = new JSONObject().put("user_id", String.valueOf(users.size() + 1)).put("mobile", mobile)
                    .put("name", "").put("email", "").put("wallet", "0");
            users.put(mobile, user);
        }
        String otp = String.valueOf(1000 + random.nextInt(9000));
        return new JSONObject().put("status", known).put("user_id", user.getString("user_id")).put("otp", otp);
    }

    private JSONObject userById(String id) throws Exception {
        for (JSONObject user : users.values()) {
            if (user.getString("user_id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    private JSONObject updateUser(Map<String, String> q) throws Exception {
        JSONObject user = userById(q.get("user_id"));
        if (user == null) {
            return new JSONObject().put("status", "false").put("user_details", new JSONArray());
        }
        for (String key : new String[]{"name", "email", "wallet"}) {
            if (q.containsKey(key)) {
                user.put(key, q.get(key));
            }
        }
        return new JSONObject(user.toString()).put("status", "true").put("user_details", new JSONArray().put(user));
    }

    private JSONObject addOrder(Map<String, String> q) throws Exception {
        if (userById(q.get("user_id")) == null) {
            return new JSONObject().put("status", "false");
        }
        JSONObject order = new JSONObject().put("order_id", ++lastOrderId);
        for (String key : new String[]{"user_id", "product_id", "purchased_date", "total_amount", "product_name",
                "delivery_address", "delivery_mobile", "status"}) {
            order.put(key, q.get(key));
        }
        JSONArray list = orders.get(q.get("user_id"));
        if (list == null) {
            list = new JSONArray();
            orders.put(q.get("user_id"), list);
        }
        list.put(order);
        return new JSONObject().put("status", "true").put("order_id", order.getInt("order_id"));
    }

    /** Decrypts enc_val with the gateway's private key and sends the browser back unpaid. */
    private void initTrans(HttpExchange exchange) throws Exception {
        // No payment page is shown and nothing is charged: the posted form is only decrypted with
        // the matching private key and kept in gatewayPayments, so a test can read what the app
        // sent.
        Map<String, String> form = params(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, gatewayKeys.getPrivate());
        String plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(form.get("enc_val"))), StandardCharsets.UTF_8);
        gatewayPayments.add(plain);
        // The outcome comes back at once, in plain text in the query of redirect_url, with
        // order_id and order_status=Unpaid, whereas the real gateway sends its result encrypted to
        // that URL after the customer pays or cancels.
        exchange.getResponseHeaders().add("Location", form.get("redirect_url")
                + "?order_id=" + URLEncoder.encode(form.get("order_id"), "UTF-8") + "&order_status=Unpaid");
        send(exchange, 302, "text/plain", new byte[0]);
    }

    private static Map<String, String> params(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                map.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream body = in) {
            return body.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // --- https: answer CONNECT, end TLS here with a certificate for the gateway, pass the plain
    // request on to the http server.

    /** keytool makes a self-signed certificate for the gateway once per JVM; the JVM trusts it. */
    private static synchronized SSLContext serverTls() throws Exception {
        String store = System.getProperty("javax.net.ssl.trustStore");
        Path p12 = store != null && store.endsWith("/" + GATEWAY_HOST + ".p12") ? Paths.get(store)
                : Files.createTempDirectory("standin-tls").resolve(GATEWAY_HOST + ".p12");
        if (!Files.exists(p12)) {
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-alias", "standin",
                    "-dname", "CN=" + GATEWAY_HOST, "-ext", "SAN=dns:" + GATEWAY_HOST, "-storetype", "PKCS12",
                    "-keystore", p12.toString(), "-storepass", PASS, "-keypass", PASS).redirectErrorStream(true).start();
            String out = new String(readAll(keytool.getInputStream()), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) {
                throw new IllegalStateException("keytool failed: " + out);
            }
            p12.toFile().deleteOnExit();
            p12.getParent().toFile().deleteOnExit();
            System.setProperty("javax.net.ssl.trustStore", p12.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", PASS);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(p12)) {
            keyStore.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASS.toCharArray());
        // No provider name: under Robolectric this is Conscrypt, and naming SunJSSE breaks.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void tunnel(Socket client) {
        try (Socket backend = new Socket(http.getAddress().getAddress(), http.getAddress().getPort())) {
            // Byte by byte, so that none of the TLS ClientHello after the CONNECT head is read here.
            StringBuilder head = new StringBuilder();
            for (int b; head.indexOf("\r\n\r\n") < 0 && (b = client.getInputStream().read()) >= 0; ) {
                head.append((char) b);
            }
            if (!head.toString().startsWith("CONNECT ")) {
                client.close();
                return;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(client, "localhost", client.getPort(), true);
            ssl.setUseClientMode(false);
            daemon(() -> pump(backend, ssl));
            pump(ssl, backend);
        } catch (IOException e) {
            System.err.println("stand-in: " + e);
        }
    }

    private static void pump(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException closed) {
            // the other side is gone
        }
        try (Socket a = from; Socket b = to) {
            // closes both
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static void daemon(Runnable r) {
        Thread thread = new Thread(r, "shop-stand-in");
        thread.setDaemon(true);
        thread.start();
    }
}

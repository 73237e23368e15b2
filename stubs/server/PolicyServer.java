package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the policy server, which can't be had here. GET /m/api/getPolicy?type=N answers
 * {code, msg, obj:{privContent}} with the text of stubs/server/policy-N.txt, or code 0 with a msg
 * when there is no such file. Start: java -cp target/classes:... server.PolicyServer PORT
 */
public class PolicyServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File("stubs/server"));
    }

    public static HttpServer start(int port, final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/m/api/getPolicy", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getQuery();
                String type = query != null && query.startsWith("type=") ? query.substring(5) : "";
                File file = new File(folder, "policy-" + type + ".txt");
                JsonObject answer = new JsonObject();
                if (type.matches("\\d+") && file.isFile()) {
                    JsonObject obj = new JsonObject();
                    obj.addProperty("privContent", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    answer.addProperty("code", 200);
                    answer.addProperty("msg", "ok");
                    answer.add("obj", obj);
                } else {
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", "没有该类型的协议");
                }
                byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }
}

/*
 * Stand-in for the ad-config server behind the legacy Firebase client, which can't be had here. It
 * speaks the client's protocol on 127.0.0.1 and answers each value listener with the part of a JSON
 * file's tree at the path asked. On its own: java adconfig.AdConfigServer <port> <file.json>
 */
package adconfig;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;

public class AdConfigServer extends WebSocketServer {
    private static final ObjectMapper JSON = new ObjectMapper();
    private final JsonNode tree;

    public AdConfigServer(int port, File json) throws IOException {
        super(new InetSocketAddress("127.0.0.1", port));
        tree = JSON.readTree(json);
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        ObjectNode hello = JSON.createObjectNode();
        hello.put("ts", System.currentTimeMillis()).put("v", "5").put("h", "127.0.0.1:" + getPort()).put("s", "stand-in");
        send(conn, "c", JSON.createObjectNode().put("t", "h").set("d", hello));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonNode request;
        try {
            request = JSON.readTree(message).path("d");
        } catch (IOException e) {
            return;
        }
        if (!request.has("r")) return; // a keep-alive or a count of frames to come
        JsonNode body = request.path("b");
        if ("q".equals(request.path("a").asText())) {
            // the data goes before the ok: after the ok the client takes the value as empty
            String path = body.path("p").asText();
            JsonNode value = tree;
            for (String key : path.split("/")) {
                if (!key.isEmpty()) value = value.path(key);
            }
            ObjectNode push = JSON.createObjectNode().put("p", path);
            push.set("d", value.isMissingNode() ? null : value);
            if (body.has("t")) push.set("t", body.get("t"));
            send(conn, "d", JSON.createObjectNode().put("a", "d").set("b", push));
        }
        ObjectNode ok = JSON.createObjectNode().put("s", "ok");
        ok.putObject("d");
        send(conn, "d", JSON.createObjectNode().put("r", request.get("r").asInt()).set("b", ok));
    }

    private void send(WebSocket conn, String type, JsonNode data) {
        ObjectNode frame = JSON.createObjectNode().put("t", type);
        frame.set("d", data);
        conn.send(frame.toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
    }

    public static void main(String[] args) throws IOException {
        new AdConfigServer(Integer.parseInt(args[0]), new File(args[1])).start();
    }
}

// Stand-in for the app's back end, which can't be had here: takes the Add-UPI screen's multipart
// save at POST /save_upi_details and serves each uploaded QR code back at GET /qr/<n>.<ext>.
// Run: java stubs/UpiServer.java [port]   (default 8080, localhost only)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpiServer {
  static final Map<String, byte[]> qrCodes = new ConcurrentHashMap<>();

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/save_upi_details", UpiServer::save);
    server.createContext("/qr/", ex -> {
      byte[] file = qrCodes.get(ex.getRequestURI().getPath());
      if (file == null) send(ex, 404, new byte[0]);
      else send(ex, 200, file);
    });
    server.start();
    System.out.println("UpiServer listening on http://localhost:" + port + "/");
  }

  static void save(HttpExchange ex) throws IOException {
    // ISO-8859-1 keeps every byte as one char, so file parts survive the split unchanged.
    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
    Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
    Map<String, String> fields = new HashMap<>();
    String qrCode = null;
    byte[] file = null;
    if (b.find()) {
      for (String part : body.split("--" + Pattern.quote(b.group(1)))) {
        int end = part.indexOf("\r\n\r\n");
        Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
        if (end < 0 || !name.find()) continue;
        String value = part.substring(end + 4, part.length() - 2);
        if (name.group(3) == null) {
          fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        } else if (name.group(1).equals("qr_code")) {
          qrCode = "/qr/" + (qrCodes.size() + 1) + name.group(3).substring(name.group(3).lastIndexOf('.'));
          file = value.getBytes(StandardCharsets.ISO_8859_1);
        }
      }
    }
    String json;
    if (fields.getOrDefault("account_holder_name", "").isBlank() || fields.getOrDefault("upi_id", "").isBlank()) {
      json = "{\"error\":true,\"message\":\"Account holder name and UPI id are required\"}";
    } else {
      if (file != null) {
        qrCodes.put(qrCode, file);
        qrCode = "http://" + ex.getRequestHeaders().getFirst("Host") + qrCode;
      }
      json = "{\"error\":false,\"message\":\"UPI details saved\",\"response\":{\"withdrawDetails\":{\"qrCode\":"
          + quote(qrCode) + ",\"paymentType\":" + quote(fields.get("payment_type")) + "}}}";
    }
    ex.getResponseHeaders().set("Content-Type", "application/json");
    send(ex, 200, json.getBytes(StandardCharsets.UTF_8));
  }

  static String quote(String s) {
    return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }

  static void send(HttpExchange ex, int status, byte[] body) throws IOException {
    ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    ex.getResponseBody().write(body);
    ex.close();
  }
}

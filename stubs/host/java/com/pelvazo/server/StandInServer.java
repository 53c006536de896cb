package com.pelvazo.server;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.JettyWebSocketHandler;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.websocket.server.NativeWebSocketServletContainerInitializer;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeFilter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the MDM server: the REST endpoints of ApiService under /api/v1/devices/ and the
 * Socket.IO endpoint at /api/socket.io/, on 127.0.0.1 at a free port. It keeps what it is sent
 * (enrolment PIN and the token it issues, the setting with the _id it assigns, the apps, the
 * profile-instance reports) and answers from that. A run changes the launcher PIN, gives profile
 * instances, emits the four socket events, and reads back every request it was sent. The socket
 * keeps only a connection whose auth is {token: one it issued, type: "launcher"}.
 */
public final class StandInServer {
  /** One REST request as received. */
  public static final class Request {
    public final String method;
    public final String path;
    public final String query;
    public final String body;

    Request(String method, String path, String query, String body) {
      this.method = method;
      this.path = path;
      this.query = query;
      this.body = body;
    }

    public JSONObject json() throws JSONException {
      return new JSONObject(body);
    }
  }

  public final List<Request> requests = new ArrayList<>();
  /** IMEI to launcher PIN, IMEI to setting, IMEI to apps by package, token to IMEI. */
  public final Map<String, String> pins = new HashMap<>();
  public final Map<String, JSONObject> settings = new HashMap<>();
  public final Map<String, Map<String, JSONObject>> apps = new HashMap<>();
  public final Map<String, String> tokens = new HashMap<>();
  public final Map<String, JSONArray> profileInstances = new HashMap<>();
  public final List<JSONObject> profileInstanceReports = new ArrayList<>();
  public final List<JSONObject> profileActionReports = new ArrayList<>();
  /** A request whose body holds one of these is answered 500, as by a server that is down. */
  public final Set<String> refused = new HashSet<>();
  /** The IMEI of each open socket connection. */
  public final List<String> connected = new ArrayList<>();

  private final EngineIoServer engine = new EngineIoServer();
  private final SocketIoNamespace sockets = new SocketIoServer(engine).namespace("/");
  private Server jetty;

  /** Starts listening and points the launcher's two address settings at this server. */
  public StandInServer start() throws Exception {
    sockets.on("connection", args -> onSocket((SocketIoSocket) args[0]));
    ServletContextHandler context = new ServletContextHandler();
    context.addServlet(new ServletHolder(new HttpServlet() {
      @Override
      protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        engine.handleRequest(req, resp);
      }
    }), "/api/socket.io/*");
    context.addServlet(new ServletHolder(new HttpServlet() {
      @Override
      protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        rest(req, resp);
      }
    }), "/api/v1/devices/*");
    NativeWebSocketServletContainerInitializer.configure(context, (servletContext, config) ->
        config.addMapping("/api/socket.io/*", (req, resp) -> new JettyWebSocketHandler(engine)));
    WebSocketUpgradeFilter.configure(context);
    jetty = new Server(new InetSocketAddress("127.0.0.1", 0));
    jetty.setHandler(context);
    jetty.start();
    System.setProperty("pelvazo.api.url", url());
    System.setProperty("pelvazo.socket.url", url());
    return this;
  }

  public void stop() throws Exception {
    jetty.stop();
    engine.shutdown();
  }

  public String url() {
    return "http://127.0.0.1:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
  }

  /** The requests received with this method and path, e.g. ("PUT", "/api/v1/devices/launcher-app/1"). */
  public synchronized List<Request> requests(String method, String path) {
    return requests.stream()
        .filter(r -> r.method.equals(method) && r.path.equals(path))
        .collect(Collectors.toList());
  }

  /** Changes the launcher PIN as an administrator would. */
  public synchronized void setPin(String imei, String pin) {
    pins.put(imei, pin);
  }

  public synchronized void putProfileInstances(String imei, JSONArray instances) {
    profileInstances.put(imei, instances);
  }

  public synchronized boolean isConnected(String imei) {
    return connected.contains(imei);
  }

  /** Stores the setting as an administrator's change and pushes v1:launcherSetting:updated. */
  public void emitSettingUpdated(String imei, JSONObject setting) throws JSONException {
    emit(imei, "v1:launcherSetting:updated",
        new JSONObject().put("launcherSetting", storeSetting(imei, setting, true)));
  }

  /** Stores the app as an administrator's change and pushes v1:launcherApps:updated. */
  public void emitAppUpdated(String imei, JSONObject app) throws JSONException {
    synchronized (this) {
      appsOf(imei).put(app.getString("packageName"), app);
    }
    emit(imei, "v1:launcherApps:updated", app);
  }

  /** Adds the instance to the device's instances and pushes executeLockDown with it. */
  public void emitExecuteLockDown(String imei, JSONObject instance) throws JSONException {
    synchronized (this) {
      profileInstances.computeIfAbsent(imei, k -> new JSONArray()).put(instance);
    }
    emit(imei, "v1:launcherSetting:profileInstances:executeLockDown",
        new JSONObject().put("profileInstance", instance));
  }

  /** Pushes retryProfileAction with {profileInstanceId, actionId, action, actionData}. */
  public void emitRetryProfileAction(String imei, JSONObject payload) {
    emit(imei, "v1:launcherSetting:profileInstances:retryProfileAction", payload);
  }

  private void emit(String imei, String event, JSONObject payload) {
    sockets.broadcast(imei, event, payload);
  }

  private synchronized void onSocket(SocketIoSocket socket) {
    Object data = socket.getConnectData();
    JSONObject auth = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
    String imei = tokens.get(auth.optString("token"));
    if (imei == null || !"launcher".equals(auth.optString("type"))) {
      socket.disconnect(false);
      return;
    }
    socket.joinRoom(imei);
    connected.add(imei);
    socket.on("disconnect", args -> {
      synchronized (this) {
        connected.remove(imei);
      }
    });
  }

  private Map<String, JSONObject> appsOf(String imei) {
    return apps.computeIfAbsent(imei, k -> new LinkedHashMap<>());
  }

  /** Keeps the stored _id when asked and there is one, else assigns a new one. */
  private synchronized JSONObject storeSetting(String imei, JSONObject setting, boolean keepId)
      throws JSONException {
    JSONObject old = settings.get(imei);
    setting.put("_id", keepId && old != null ? old.get("_id") : UUID.randomUUID().toString());
    settings.put(imei, setting);
    return setting;
  }

  private synchronized void rest(HttpServletRequest req, HttpServletResponse resp)
      throws IOException {
    String body = req.getReader().lines().collect(Collectors.joining("\n"));
    requests.add(new Request(req.getMethod(), req.getRequestURI(), req.getQueryString(), body));
    if (refused.stream().anyMatch(body::contains)) {
      send(resp, 500, error("500", "Refused"));
      return;
    }
    String[] p = req.getPathInfo().split("/");
    String imei = p.length > 2 ? p[2] : null;
    String route = req.getMethod() + " " + p[1] + (p.length > 3 ? "/" + p[3] : "");
    try {
      JSONObject in = body.isEmpty() ? new JSONObject() : new JSONObject(body);
      Object out = new JSONObject().put("success", true);
      switch (route) {
        case "POST enroll":
          String token = UUID.randomUUID().toString();
          pins.put(in.getString("enrollmentId"), in.getString("pin"));
          tokens.put(token, in.getString("enrollmentId"));
          out = new JSONObject().put("token", token);
          break;
        case "GET launcher-pin":
          if (!pins.containsKey(imei)) {
            send(resp, 404, error("404", "Device not enrolled"));
            return;
          }
          out = new JSONObject().put("launcherPin", pins.get(imei));
          break;
        case "POST launcher-setting":
        case "PUT launcher-setting":
          out = new JSONObject().put("launcherSetting", storeSetting(imei, in, route.startsWith("PUT")));
          break;
        case "GET launcher-setting":
          out = new JSONObject().put("launcherSetting",
              settings.containsKey(imei) ? settings.get(imei) : JSONObject.NULL);
          break;
        case "POST launcher-app":
          JSONArray list = in.getJSONArray("apps");
          for (int i = 0; i < list.length(); i++) {
            appsOf(imei).put(list.getJSONObject(i).getString("packageName"), list.getJSONObject(i));
          }
          break;
        case "PUT launcher-app":
          appsOf(imei).put(in.getString("packageName"), in);
          break;
        case "POST launcher-app/delete":
          JSONArray names = in.getJSONArray("apps");
          for (int i = 0; i < names.length(); i++) {
            appsOf(imei).remove(names.getString(i));
          }
          break;
        case "GET launcher-app":
          out = new JSONObject().put("apps", new JSONArray(appsOf(imei).values()));
          break;
        case "GET profile-instances":
          out = new JSONObject().put("deviceProfileInstances",
              profileInstances.getOrDefault(imei, new JSONArray()));
          break;
        case "PUT profile-instances":
          profileInstanceReports.add(in);
          break;
        case "PUT profile-instances/profile-action":
          profileActionReports.add(in);
          break;
        default:
          send(resp, 404, error("404", "Not found: " + route));
          return;
      }
      send(resp, 200, new JSONObject().put("success", out));
    } catch (JSONException e) {
      send(resp, 400, error("400", e.getMessage()));
    }
  }

  private static JSONObject error(String code, String message) {
    try {
      return new JSONObject().put("errors",
          new JSONArray().put(new JSONObject().put("code", code).put("message", message)));
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void send(HttpServletResponse resp, int status, JSONObject json)
      throws IOException {
    resp.setStatus(status);
    resp.setContentType("application/json");
    resp.getWriter().write(json.toString());
  }
}

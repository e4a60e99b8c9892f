// Stand-in for the vendor's licence activation server (always refuses), Office 365 Exchange Web Services, and Google sign-in (OAuth) and Calendar API, on 127.0.0.1.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class StandInServer {

	static final String M = "http://schemas.microsoft.com/exchange/services/2006/messages";
	static final String T = "http://schemas.microsoft.com/exchange/services/2006/types";
	static final String P = "(?:\\w+:)?"; // any namespace prefix in a request

	final File dataDir;
	final String calendarFolderId = newId("AQMk");
	final Map<String, String> changeKeys = new HashMap<>();

	StandInServer(File dataDir) {
		this.dataDir = dataDir;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8642;
		File dataDir = new File(args.length > 1 ? args[1] : "target/standin");
		HttpServer server = start(port, dataDir);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		System.out.println("Stand-in server on " + base + ", storing into " + dataDir.getAbsolutePath());
		System.out.println("-Dics.licenceUrl=" + base + "/licence?");
		System.out.println("-Dics.ewsUrl=" + base + "/EWS/Exchange.asmx");
		System.out.println("-Dics.googleApiUrl=" + base + "/");
		System.out.println("-Dics.googleAuthUrl=" + base + "/o/oauth2/auth");
		System.out.println("-Dics.googleTokenUrl=" + base + "/token");
	}

	public static HttpServer start(int port, File dataDir) throws IOException {
		StandInServer s = new StandInServer(dataDir);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/licence", guard(s::licence));
		server.createContext("/EWS/Exchange.asmx", guard(s::ews));
		server.createContext("/o/oauth2/auth", guard(s::auth));
		server.createContext("/token", guard(s::token));
		server.createContext("/calendar/v3/", guard(s::calendar));
		server.start();
		return server;
	}

	interface Handler {
		void handle(HttpExchange ex) throws Exception;
	}

	static HttpHandler guard(Handler h) {
		return ex -> {
			try {
				h.handle(ex); // the default executor runs one exchange at a time
			} catch (Exception e) {
				e.printStackTrace();
				send(ex, 500, "text/plain", String.valueOf(e));
			} finally {
				ex.close();
			}
		};
	}

	// ---- licence server: nothing is ever activated ----

	void licence(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		File log = new File(dataDir, "licence/requests.txt");
		log.getParentFile().mkdirs();
		Files.write(log.toPath(), (ex.getRequestURI().getRawQuery() + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
				StandardOpenOption.APPEND);
		String order = q.getOrDefault("order_no", ""), type = q.getOrDefault("type", "");
		String answer;
		if (order.isEmpty()) {
			answer = "10";
		} else if (q.getOrDefault("activation_key", "").isEmpty()) {
			answer = "11";
		} else if (type.isEmpty()) {
			answer = "12";
		} else if (type.equals("1")) {
			answer = "13"; // invalid order number and activation key
		} else if (type.equals("2")) {
			answer = "18"; // not deactivated
		} else if (type.equals("3")) {
			answer = order.replace(",", " ") + ",0"; // no licence type
		} else {
			answer = "21";
		}
		send(ex, 200, "text/plain", answer + "\n");
	}

	// ---- Exchange Web Services ----

	void ews(HttpExchange ex) throws IOException {
		String req = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String op = find(req, "<" + P + "Body\\b[^>]*>\\s*<" + P + "(\\w+)");
		String parent = find(req, "<" + P + "ParentItemId\\s+Id=\"([^\"]+)\"");
		StringBuilder out = new StringBuilder();
		if ("GetServerTimeZones".equals(op)) {
			timeZones(out);
		} else if ("GetFolder".equals(op) && (req.contains("Id=\"calendar\"") || req.contains("Id=\"" + calendarFolderId + "\""))) {
			out.append("<m:GetFolderResponseMessage ResponseClass=\"Success\"><m:ResponseCode>NoError</m:ResponseCode><m:Folders>")
					.append(calendarFolder()).append("</m:Folders></m:GetFolderResponseMessage>");
		} else if ("FindFolder".equals(op)) {
			out.append("<m:FindFolderResponseMessage ResponseClass=\"Success\"><m:ResponseCode>NoError</m:ResponseCode>")
					.append("<m:RootFolder TotalItemsInView=\"1\" IncludesLastItemInRange=\"true\"><t:Folders>")
					.append(calendarFolder()).append("</t:Folders></m:RootFolder></m:FindFolderResponseMessage>");
		} else if ("CreateItem".equals(op)) {
			Matcher m = Pattern.compile("(?s)<(\\w+:)?CalendarItem\\b.*?</\\1CalendarItem>").matcher(req);
			while (m.find()) {
				String id = newId("AAMk");
				String xml = m.group(1) == null ? m.group() // stored as received, with its namespace declared
						: m.group().replaceFirst(":CalendarItem", ":CalendarItem xmlns:" + m.group(1).replace(":", "") + "=\"" + T + "\"");
				write(new File(dataDir, "ews/" + id + ".xml"), xml.getBytes(StandardCharsets.UTF_8));
				changeKeys.put(id, newId("DwAAAB"));
				out.append("<m:CreateItemResponseMessage ResponseClass=\"Success\"><m:ResponseCode>NoError</m:ResponseCode><m:Items><t:CalendarItem>")
						.append("<t:ItemId Id=\"").append(id).append("\" ChangeKey=\"").append(changeKeys.get(id)).append("\"/></t:CalendarItem></m:Items>")
						.append("</m:CreateItemResponseMessage>");
			}
		} else if ("CreateAttachment".equals(op) && changeKeys.containsKey(parent)) {
			Matcher m = Pattern.compile("(?s)<(\\w+:)?FileAttachment>(.*?)</\\1FileAttachment>").matcher(req);
			while (m.find()) {
				String name = new File(unescape(find(m.group(2), "<" + P + "Name>([^<]*)<"))).getName();
				byte[] content = Base64.getMimeDecoder().decode(find(m.group(2), "<" + P + "Content>([^<]*)<"));
				write(new File(dataDir, "ews/" + parent + "/" + (name.isEmpty() ? "attachment" : name)), content);
				changeKeys.put(parent, newId("DwAAAB"));
				out.append("<m:CreateAttachmentResponseMessage ResponseClass=\"Success\"><m:ResponseCode>NoError</m:ResponseCode><m:Attachments>")
						.append("<t:FileAttachment><t:AttachmentId Id=\"").append(newId("AAMkAtt")).append("\" RootItemId=\"").append(parent)
						.append("\" RootItemChangeKey=\"").append(changeKeys.get(parent)).append("\"/></t:FileAttachment></m:Attachments>")
						.append("</m:CreateAttachmentResponseMessage>");
			}
		}
		if (out.length() == 0) {
			send(ex, 500, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
					+ "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault>"
					+ "<faultcode xmlns:a=\"" + T + "\">a:ErrorInvalidRequest</faultcode>"
					+ "<faultstring xml:lang=\"en-US\">The stand-in does not support this request: " + op + "</faultstring>"
					+ "<detail><e:ResponseCode xmlns:e=\"http://schemas.microsoft.com/exchange/services/2006/errors\">ErrorInvalidRequest</e:ResponseCode>"
					+ "<e:Message xmlns:e=\"http://schemas.microsoft.com/exchange/services/2006/errors\">Unsupported request " + op + "</e:Message>"
					+ "</detail></s:Fault></s:Body></s:Envelope>");
			return;
		}
		send(ex, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Header>"
				+ "<h:ServerVersionInfo MajorVersion=\"14\" MinorVersion=\"3\" MajorBuildNumber=\"123\" MinorBuildNumber=\"3\""
				+ " Version=\"Exchange2010_SP2\" xmlns:h=\"" + T + "\"/></s:Header><s:Body>"
				+ "<m:" + op + "Response xmlns:m=\"" + M + "\" xmlns:t=\"" + T + "\"><m:ResponseMessages>" + out
				+ "</m:ResponseMessages></m:" + op + "Response></s:Body></s:Envelope>");
	}

	void timeZones(StringBuilder out) {
		out.append("<m:GetServerTimeZonesResponseMessage ResponseClass=\"Success\"><m:ResponseCode>NoError</m:ResponseCode><m:TimeZoneDefinitions>");
		for (String id : TimeZone.getAvailableIDs()) {
			if (!id.contains("/") && !id.equals("UTC")) {
				continue;
			}
			int minutes = TimeZone.getTimeZone(id).getRawOffset() / 60000, abs = Math.abs(minutes);
			String offset = String.format("%s%02d:%02d", minutes < 0 ? "-" : "+", abs / 60, abs % 60);
			// EWS bias is what is added to local time to get UTC
			String bias = (minutes > 0 ? "-" : "") + "PT" + abs / 60 + "H" + abs % 60 + "M";
			String period = "trule:" + id + "/Standard";
			out.append("<t:TimeZoneDefinition Id=\"").append(id).append("\" Name=\"(UTC").append(offset).append(") ").append(id).append("\">")
					.append("<t:Periods><t:Period Bias=\"").append(bias).append("\" Name=\"Standard\" Id=\"").append(period).append("\"/></t:Periods>")
					.append("<t:TransitionsGroups><t:TransitionsGroup Id=\"0\"><t:Transition><t:To Kind=\"Period\">").append(period)
					.append("</t:To></t:Transition></t:TransitionsGroup></t:TransitionsGroups>")
					.append("<t:Transitions><t:Transition><t:To Kind=\"Group\">0</t:To></t:Transition></t:Transitions></t:TimeZoneDefinition>");
		}
		out.append("</m:TimeZoneDefinitions></m:GetServerTimeZonesResponseMessage>");
	}

	String calendarFolder() {
		String[] items = new File(dataDir, "ews").list((dir, name) -> name.endsWith(".xml"));
		return "<t:CalendarFolder><t:FolderId Id=\"" + calendarFolderId + "\" ChangeKey=\"AgAAAB\"/><t:FolderClass>IPF.Appointment</t:FolderClass>"
				+ "<t:DisplayName>Calendar</t:DisplayName><t:TotalCount>" + (items == null ? 0 : items.length) + "</t:TotalCount>"
				+ "<t:ChildFolderCount>0</t:ChildFolderCount></t:CalendarFolder>";
	}

	// ---- Google sign-in: every sign-in succeeds ----

	void auth(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		String redirect = q.get("redirect_uri");
		if (redirect == null) {
			send(ex, 400, "text/plain", "redirect_uri missing");
			return;
		}
		String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + URLEncoder.encode(newId("4/"), StandardCharsets.UTF_8)
				+ (q.containsKey("state") ? "&state=" + URLEncoder.encode(q.get("state"), StandardCharsets.UTF_8) : "");
		ex.getResponseHeaders().set("Location", location);
		send(ex, 302, "text/plain", "Signed in: " + location);
	}

	void token(HttpExchange ex) throws IOException {
		Map<String, String> form = query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String grant = form.getOrDefault("grant_type", "");
		if (!grant.equals("authorization_code") && !grant.equals("refresh_token")) {
			send(ex, 400, "application/json; charset=utf-8", "{\"error\":\"unsupported_grant_type\"}");
			return;
		}
		String refresh = grant.equals("refresh_token") ? form.getOrDefault("refresh_token", "") : newId("1//");
		send(ex, 200, "application/json; charset=utf-8", "{\"access_token\":\"" + newId("ya29.") + "\",\"token_type\":\"Bearer\","
				+ "\"expires_in\":3600,\"refresh_token\":\"" + refresh.replace("\"", "") + "\"}");
	}

	// ---- Google Calendar API: events.insert (default reminders with overrides refused, as the real API does) ----

	void calendar(HttpExchange ex) throws IOException {
		Matcher m = Pattern.compile("/calendar/v3/calendars/([^/]+)/events/?").matcher(ex.getRequestURI().getRawPath());
		if (!m.matches() || !ex.getRequestMethod().equals("POST")) {
			send(ex, 404, "application/json; charset=utf-8", "{\"error\":{\"code\":404,\"message\":\"Not Found\"}}");
			return;
		}
		String calendarId = URLDecoder.decode(m.group(1), StandardCharsets.UTF_8);
		InputStream in = ex.getRequestBody();
		if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
			in = new GZIPInputStream(in);
		}
		JsonObject event = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		JsonObject reminders = event.getAsJsonObject("reminders");
		if (reminders != null && reminders.has("useDefault") && reminders.get("useDefault").getAsBoolean() && reminders.has("overrides")
				&& reminders.getAsJsonArray("overrides").size() > 0) {
			send(ex, 400, "application/json; charset=utf-8",
					"{\"error\":{\"code\":400,\"message\":\"Cannot specify both default reminders and overrides at the same time.\"}}");
			return;
		}
		if (!event.has("id")) {
			event.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
		}
		String json = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(event);
		write(new File(dataDir, "google/" + new File(calendarId).getName() + "/" + new File(event.get("id").getAsString()).getName() + ".json"),
				json.getBytes(StandardCharsets.UTF_8));
		send(ex, 200, "application/json; charset=utf-8", json);
	}

	// ---- helpers ----

	static String newId(String prefix) {
		return prefix + UUID.randomUUID().toString().replace("-", "");
	}

	static String find(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		return m.find() ? m.group(1) : "";
	}

	static String unescape(String xml) {
		return xml.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
	}

	static Map<String, String> query(String raw) {
		Map<String, String> map = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (!pair.isEmpty()) {
				map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return map;
	}

	static void write(File file, byte[] data) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), data);
	}

	static void send(HttpExchange ex, int code, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length);
		ex.getResponseBody().write(bytes);
	}
}

/*
 * Uploads calendars to Office 365 over EWS and to Google Calendar through the window's conversion,
 * with both services aimed at a local HTTP server. That server stores each received item as a file
 * under a per-test data folder. The tests read those files back to check subjects, times,
 * recurrence, attendees, reminders, visibility and attachments, and check that the record store
 * marks the source done. setUp starts the server on a free port and builds a Google client aimed
 * at it. Office tests also set the EWS address and sign in before converting, and tearDown stops
 * the server.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;

import com.google.api.client.auth.oauth2.BearerToken;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import Activation.AllData;
import standin.StandInServer;

/** The two uploads, each through the window's run against the local stand-in server. */
class UploadTest {

	private HttpServer server;
	private File data;
	private String base;
	private File ics;

	@BeforeEach
	void setUp(TestInfo info) throws Exception {
		Ics.reset();
		data = Ics.dir("standin-" + info.getTestMethod().get().getName());
		// Port 0 lets the system pick a free port, which is read back from the server's address to
		// build the base URL.
		server = StandInServer.start(0, data);
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		ics = Ics.sample(Ics.dir("upload-in"), "sample.ics");
		googleAt(new NetHttpTransport(), base);
		MainFrame.calenderId = "me@example.com";
	}

	private static void googleAt(NetHttpTransport transport, String root) {
		// The credential only adds a bearer authorization header; no refresh is set up.
		Credential credential = new Credential(BearerToken.authorizationHeaderAccessMethod()).setAccessToken("test-token");
		// Replaces the window's shared Google service; the root URL decides where every request
		// goes.
		MainFrame.calenderServiceOut = new com.google.api.services.calendar.Calendar.Builder(transport,
				GsonFactory.getDefaultInstance(), credential).setRootUrl(root).setApplicationName("test").build();
	}

	@AfterEach
	void tearDown() {
		server.stop(0);
	}

	private List<String> received(String folder, String suffix) throws Exception {
		List<String> items = new ArrayList<>();
		File[] files = new File(data, folder).listFiles((dir, name) -> name.endsWith(suffix));
		// Items are read as text and sorted because listing order is not fixed; assertions then
		// index into this sorted list.
		for (File file : files) {
			items.add(Ics.read(file));
		}
		Collections.sort(items);
		return items;
	}

	@Test
	void office365ReceivesEveryEventWithItsAttachment() throws Exception {
		// Points the EWS address at the local server before sign-in.
		System.setProperty("ics.ewsUrl", base + "EWS/Exchange.asmx");
		MainFrame.officeSignIn("user@example.com", "app-password");
		assertTrue(MainFrame.timeZoneStore.containsKey("America/New_York"));
		// Uploads take no output folder, so an empty path is passed.
		Ics.convert(Collections.singletonList(ics), "Office 365", new File(""));

		List<String> items = received("ews", ".xml");
		assertEquals(2, items.size());
		String holiday = items.get(0);
		String meeting = items.get(1);
		assertTrue(holiday.contains("<t:Subject>Holiday</t:Subject>") && holiday.contains("<t:IsAllDayEvent>true"), holiday);
		assertTrue(meeting.contains("<t:Subject>Team Meeting</t:Subject>"), meeting);
		// 09:00 to 10:00 New York time, five hours behind UTC in winter, arrives as 14:00Z to
		// 15:00Z.
		assertTrue(meeting.contains("<t:Start>2025-01-06T14:00:00Z</t:Start>") && meeting.contains("<t:End>2025-01-06T15:00:00Z</t:End>"), meeting);
		assertTrue(meeting.contains("ann@example.com") && meeting.contains("<t:OptionalAttendees>"), meeting);
		// The weekly rule with COUNT=5 becomes a weekly recurrence with five occurrences.
		assertTrue(meeting.contains("<t:WeeklyRecurrence>") && meeting.contains("<t:NumberOfOccurrences>5<"), meeting);
		assertTrue(meeting.contains("America/New_York"), meeting);
		// Each received attachment is stored in a folder of its own, and only the meeting has one.
		File[] attachments = new File(data, "ews").listFiles(File::isDirectory);
		assertEquals(1, attachments.length);
		assertEquals(Ics.ATTACHMENT, Ics.read(new File(attachments[0], "note.txt")));
		assertTrue(SqlLite.getConversionStatus(AllData.tableName, ics.getAbsolutePath(), "Office 365"));
	}

	@Test
	void gmailReceivesEveryEventWithItsFields() throws Exception {
		Ics.convert(Collections.singletonList(ics), "Gmail", new File(""));

		List<String> events = received("google/me@example.com", ".json");
		assertEquals(2, events.size());
		JsonObject meeting = null;
		for (String event : events) {
			JsonObject json = JsonParser.parseString(event).getAsJsonObject();
			if (json.get("summary").getAsString().equals("Team Meeting")) {
				meeting = json;
			}
		}
		// Google gets the same UTC instants, with milliseconds, plus the source time zone.
		assertEquals("2025-01-06T14:00:00.000Z", meeting.getAsJsonObject("start").get("dateTime").getAsString());
		assertEquals("America/New_York", meeting.getAsJsonObject("start").get("timeZone").getAsString());
		assertEquals("2025-01-06T15:00:00.000Z", meeting.getAsJsonObject("end").get("dateTime").getAsString());
		String rrule = meeting.getAsJsonArray("recurrence").get(0).getAsString();
		assertTrue(rrule.startsWith("RRULE:FREQ=WEEKLY;") && rrule.contains("COUNT=5") && rrule.contains("BYDAY=MO"), rrule);
		// TRIGGER:-PT15M becomes a reminder override of 15 minutes.
		assertEquals(15, meeting.getAsJsonObject("reminders").getAsJsonArray("overrides").get(0).getAsJsonObject().get("minutes").getAsInt());
		assertEquals(Arrays.asList("ann@example.com", "otto@example.com"), Arrays.asList(
				meeting.getAsJsonArray("attendees").get(0).getAsJsonObject().get("email").getAsString(),
				meeting.getAsJsonArray("attendees").get(1).getAsJsonObject().get("email").getAsString()));
		// CLASS:PRIVATE maps to private visibility.
		assertEquals("private", meeting.get("visibility").getAsString());
		assertTrue(SqlLite.getConversionStatus(AllData.tableName, ics.getAbsolutePath(), "Gmail"));
	}

	private static String rule(String summary, String start, String rrule) {
		return "BEGIN:VEVENT\r\nUID:" + summary + "@test\r\nSUMMARY:" + summary + "\r\nDTSTART:" + start + "T100000Z\r\nDTEND:" + start
				+ "T110000Z\r\nRRULE:" + rrule + "\r\nEND:VEVENT\r\n";
	}

	@Test
	void monthlyAndYearlyRulesGoToGoogleAsSuch() throws Exception {
		// Board is the second Tuesday via BYSETPOS=2, Rent is a plain monthly rule, and Birthday
		// is a yearly rule with no BY parts.
		File rules = Ics.write(Ics.dir("upload-monthly"), "rules.ics", rule("Board", "20250114", "FREQ=MONTHLY;BYDAY=TU;BYSETPOS=2;COUNT=3"),
				rule("Rent", "20250115", "FREQ=MONTHLY;COUNT=3"), rule("Birthday", "20250303", "FREQ=YEARLY"));
		Ics.convert(Collections.singletonList(rules), "Gmail", new File(""));
		Map<String, String> rrules = new HashMap<>();
		for (String event : received("google/me@example.com", ".json")) {
			JsonObject json = JsonParser.parseString(event).getAsJsonObject();
			rrules.put(json.get("summary").getAsString(), json.getAsJsonArray("recurrence").get(0).getAsString());
		}
		// BYDAY=TU with BYSETPOS=2 is sent folded into BYDAY=2TU.
		assertTrue(rrules.get("Board").contains("FREQ=MONTHLY") && rrules.get("Board").contains("BYDAY=2TU"), rrules.get("Board"));
		// A plain monthly rule gains INTERVAL=1 and a BYMONTHDAY taken from the start's day, 15.
		assertEquals("RRULE:FREQ=MONTHLY;INTERVAL=1;COUNT=3;BYMONTHDAY=15", rrules.get("Rent"));
		// A yearly rule gains the start's month and day, 3 and 3, and no COUNT because the source
		// has none.
		assertEquals("RRULE:FREQ=YEARLY;INTERVAL=1;BYMONTH=3;BYMONTHDAY=3", rrules.get("Birthday"));
	}

	@Test
	void aMonthlyRuleOnTheFifteenthGoesToOffice365AsSuch() throws Exception {
		System.setProperty("ics.ewsUrl", base + "EWS/Exchange.asmx");
		MainFrame.officeSignIn("user@example.com", "app-password");
		File monthly = Ics.write(Ics.dir("upload-monthly-day"), "monthly.ics", rule("Rent", "20250115", "FREQ=MONTHLY;COUNT=3"));
		Ics.convert(Collections.singletonList(monthly), "Office 365", new File(""));
		String item = received("ews", ".xml").get(0);
		// The monthly rule's day comes from the start, so EWS gets a day of month of 15.
		assertTrue(item.contains("<t:DayOfMonth>15</t:DayOfMonth>"), item);
	}

	@Test
	void aGoogleUploadThatKeepsFailingIsTriedTwiceAndGoesOn() throws Exception {
		AtomicInteger tries = new AtomicInteger();
		// Port 0 picks a free port; the handler counts every request and answers each with 503 and
		// no body.
		HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		failing.createContext("/", exchange -> {
			tries.incrementAndGet();
			exchange.sendResponseHeaders(503, -1);
			exchange.close();
		});
		failing.start();
		try {
			// Google's own address, reached through a proxy that answers every request with 503
			googleAt(new NetHttpTransport.Builder().setProxy(new Proxy(Proxy.Type.HTTP, failing.getAddress())).build(),
					"http://www.googleapis.com/");
			File one = Ics.write(Ics.dir("upload-failing"), "one.ics", Ics.allDay("Lost", "20250101"));
			Ics.convert(Collections.singletonList(one), "Gmail", new File(""));
			// The source is marked done although its only event never arrived, so a failing upload
			// does not halt the run.
			assertTrue(SqlLite.getConversionStatus(AllData.tableName, one.getAbsolutePath(), "Gmail"));
		} finally {
			failing.stop(0);
		}
		// Read after the server has stopped: exactly one try and one retry.
		assertEquals(2, tries.get());
	}

	@Test
	void aResumedUploadSendsEachEventOnceAcrossStops() throws Exception {
		File three = Ics.write(Ics.dir("upload-resume"), "three.ics", Ics.allDay("U1", "20250101"), Ics.allDay("U2", "20250102"),
				Ics.allDay("U3", "20250103"));
		MainFrame.skipPreviouslyMigrated.setSelected(true);
		// Three runs, stopped after one and after two events, then finished. Each summary arriving
		// exactly once shows every resumed run starts after the last uploaded event.
		OptionsTest.stopAfter(1, () -> Ics.convert(Collections.singletonList(three), "Gmail", new File("")));
		OptionsTest.stopAfter(2, () -> Ics.convert(Collections.singletonList(three), "Gmail", new File("")));
		Ics.convert(Collections.singletonList(three), "Gmail", new File(""));
		List<String> summaries = new ArrayList<>();
		for (String event : received("google/me@example.com", ".json")) {
			summaries.add(JsonParser.parseString(event).getAsJsonObject().get("summary").getAsString());
		}
		Collections.sort(summaries);
		assertEquals(Arrays.asList("U1", "U2", "U3"), summaries);
	}
}

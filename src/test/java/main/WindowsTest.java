/*
 * Drives the program's Swing windows end to end under a display, checking what the user sees and
 * what reaches the licence server. Each test starts a local HTTP server on its own folder, points
 * StartingFrame.ToolUri at it, opens windows, clicks buttons and then reads the server's request
 * log. A click that opens a modal dialog would block, so click queues clicks with invokeLater and
 * the test thread polls with waitFor, which runs each check on the event thread. Static state
 * shared across tests (Ics, MainFrame.onActivation, OnlineActivation.frame,
 * StartingFrame.licFileon) is reset or restored around each test, and every window is disposed
 * afterwards.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;

import com.sun.net.httpserver.HttpServer;

import Activation.AboutDialog;
import Activation.AllData;
import Activation.OnlineActivation;
import Activation.StartingFrame;
import Activation.UpGrade;
import standin.StandInServer;

/** The start, the activation window, About and the main window's checks, driven through the windows under a display. */
class WindowsTest {

	/**
	 * Started per test with port 0, and the port actually bound is read back from getAddress();
	 * stopped in tearDown.
	 */
	private HttpServer server;
	/**
	 * Per-test folder given to the server; licenceRequests reads licence/requests.txt from it.
	 */
	private File data;

	@BeforeEach
	void setUp(TestInfo info) throws Exception {
		Ics.reset();
		// Naming the folder after the test method keeps each test's request log apart, so an exact
		// comparison of the log sees only this test's requests.
		data = Ics.dir("standin-" + info.getTestMethod().get().getName());
		server = StandInServer.start(0, data);
		// Sends the licence check to the local server; the requests it gets are logged as query
		// strings such as order_no=3&activation_key=MADE-UP-KEY&type=3.
		StartingFrame.ToolUri = "http://127.0.0.1:" + server.getAddress().getPort() + "/licence?";
		// The field is static, so it is cleared here; the waits below then find a frame made in
		// this test, not one left from an earlier test.
		MainFrame.onActivation = null;
	}

	@AfterEach
	void tearDown() throws Exception {
		server.stop(0);
		// Disposal runs on the event thread and the test waits for it, so no window from this test
		// can match a later test's Window.getWindows() searches.
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}

	/** Waits until the call, run on the event thread, gives something other than null or false. */
	static <T> T waitFor(Callable<T> found) throws Exception {
		// 200 tries with a 50 ms sleep between them give about 10 seconds before the wait fails
		// with "not shown in time".
		for (int i = 0; i < 200; i++) {
			AtomicReference<T> result = new AtomicReference<>();
			// Each try reads Swing state on the event thread. A checked exception is wrapped
			// because a Runnable can't throw it, and invokeAndWait then rethrows it, so the wait
			// ends at once instead of retrying.
			SwingUtilities.invokeAndWait(() -> {
				try {
					result.set(found.call());
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			});
			// Boolean.FALSE counts as not found so that boolean conditions such as
			// !about.isShowing() can be waited on; Boolean.TRUE or any other non-null value is
			// returned.
			if (result.get() != null && !Boolean.FALSE.equals(result.get())) {
				return result.get();
			}
			Thread.sleep(50);
		}
		throw new AssertionError("not shown in time");
	}

	/**
	 * Depth-first walk that collects every descendant of the type in component order. root itself
	 * is never tested, and a match that is also a Container is searched too.
	 */
	static <T extends Component> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(all((Container) c, type));
			}
		}
		return found;
	}

	static JButton button(Container root, String text) {
		// Gives null when no button has exactly this text. click then throws a
		// NullPointerException at once, because binding button::doClick to null throws.
		return all(root, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().orElse(null);
	}

	/** Clicks later on the event thread, as a modal dialog that the click opens would block the caller. */
	static void click(JButton button) {
		// The method returns before the click runs, so callers find its result with a
		// waitFor-based search, not by checking at once.
		SwingUtilities.invokeLater(button::doClick);
	}

	/** The first showing window of this type that matches. */
	static <T extends Window> T showing(Class<T> type, Predicate<T> match) throws Exception {
		return waitFor(() -> {
			for (Window window : Window.getWindows()) {
				// getWindows also lists hidden windows, so isShowing keeps a closed dialog from
				// matching.
				if (type.isInstance(window) && window.isShowing() && match.test(type.cast(window))) {
					return type.cast(window);
				}
			}
			return null;
		});
	}

	/** The showing message dialog whose message begins with this text. */
	static JDialog dialogSaying(String text) throws Exception {
		// String.valueOf handles a non-String or null message. startsWith lets a caller pass only
		// the opening words.
		return showing(JDialog.class,
				dialog -> all(dialog, JOptionPane.class).stream().anyMatch(pane -> String.valueOf(pane.getMessage()).startsWith(text)));
	}

	static MainFrame demoWindow() throws Exception {
		// The frame is built and shown on the event thread. If MainFrame.onActivation is still
		// null when the check below runs, it throws and waitFor fails at once instead of waiting.
		SwingUtilities.invokeAndWait(() -> new MainFrame(true, 0).setVisible(true));
		return waitFor(() -> MainFrame.onActivation.isShowing() ? MainFrame.onActivation : null);
	}

	private List<String> licenceRequests() throws Exception {
		File log = new File(data, "licence/requests.txt");
		// A missing log means no request reached the server, and it reads as an empty list.
		return log.exists() ? Files.readAllLines(log.toPath()) : Collections.emptyList();
	}

	@Test
	void theStartChecksTheLicenceFileWithTheServerAndOpensTheDemoWindow() throws Exception {
		// The default licence path is saved and restored in finally, so later tests see it
		// unchanged even when main throws.
		File defaultLicence = StartingFrame.licFileon;
		File licence = new File(Ics.dir("start-licence"), "licenseOnline.lic");
		UpGrade.getInstance().writedatainfile(licence, "3", "MADE-UP-KEY", "1"); // a numeric order: its licence field is not the order
		StartingFrame.licFileon = licence;
		try {
			// main runs on the test thread; the frame is found by polling afterwards, so main does
			// not have to show it before it returns.
			StartingFrame.main(new String[0]);
		} finally {
			StartingFrame.licFileon = defaultLicence;
		}
		// onActivation is checked for null first because setUp cleared it, and it stays null until
		// a frame is made.
		MainFrame frame = waitFor(() -> MainFrame.onActivation != null && MainFrame.onActivation.isShowing() ? MainFrame.onActivation : null);
		assertTrue(MainFrame.demo);
		assertNotNull(button(frame, "Activate"));
		// Exactly one request shows the start sent the licence file's order and key once; it
		// carries type=3, while the activation window sends type=1.
		assertEquals(Collections.singletonList("order_no=3&activation_key=MADE-UP-KEY&type=3"), licenceRequests());
	}

	@Test
	void onlineActivationThatTheServerRefusesLeavesTheDemoWindow() throws Exception {
		MainFrame frame = demoWindow();
		// Cleared so the wait below finds the frame this click opens. Deleting the licence file
		// lets assertFalse show this attempt wrote none.
		OnlineActivation.frame = null;
		OnlineActivation.licFile.delete();
		click(button(frame, "Activate"));
		Window activation = waitFor(() -> OnlineActivation.frame != null && OnlineActivation.frame.isShowing() ? OnlineActivation.frame : null);
		List<JTextField> fields = all(activation, JTextField.class);
		SwingUtilities.invokeAndWait(() -> {
			// Fields go by component order: the first is the order number and the second the
			// activation key, as the logged order_no=ORDER-7&activation_key=KEY-7 shows.
			fields.get(0).setText("ORDER-7");
			fields.get(1).setText("KEY-7");
		});
		click(OnlineActivation.btnOnlineActivation);
		// The search for this dialog waits for the refusal message, so it also waits for the
		// server's reply before the asserts below.
		click(button(dialogSaying("Please Enter valid Order No. and Activation key"), "OK"));
		assertFalse(OnlineActivation.licFile.exists());
		assertTrue(frame.isShowing() && MainFrame.demo);
		assertTrue(licenceRequests().contains("order_no=ORDER-7&activation_key=KEY-7&type=1"), licenceRequests().toString());

		// doClick on a disabled button fires no action, so the second attempt waits until the
		// button is enabled again.
		waitFor(() -> OnlineActivation.btnOnlineActivation.isEnabled());
		SwingUtilities.invokeAndWait(() -> fields.get(0).setText(""));
		click(OnlineActivation.btnOnlineActivation);
		// With only the order field emptied, this message shows that an empty order is refused,
		// and still no licence file is written.
		click(button(dialogSaying("Order No. can not be Empty!"), "OK"));
		assertFalse(OnlineActivation.licFile.exists());
		assertTrue(frame.isShowing() && MainFrame.demo);
	}

	@Test
	void aboutShowsTheDemoVersion() throws Exception {
		click(button(demoWindow(), "About"));
		// dialog -> true takes the first showing AboutDialog.
		AboutDialog about = showing(AboutDialog.class, dialog -> true);
		List<String> texts = new ArrayList<>();
		for (JLabel label : all(about, JLabel.class)) {
			texts.add(label.getText());
		}
		// The collected label texts become the failure message, so a mismatch shows what was on
		// screen.
		assertTrue(texts.stream().anyMatch(t -> t.startsWith("Licensed To:") && t.endsWith("Demo Version")), texts.toString());
		assertTrue(texts.stream().anyMatch(t -> t.startsWith("Version") && t.endsWith(AllData.version.trim())), texts.toString());
		click(button(about, "Close"));
		// Waits until the dialog is closed, which shows that Close hides it.
		waitFor(() -> !about.isShowing());
	}

	@Test
	void icsAsksForOneFilePerEventOrOneForAllBeforeItStarts() throws Exception {
		// The file counts below need out to hold no files before Convert.
		File ics = Ics.sample(Ics.dir("window-ics-in"), "sample.ics");
		File out = Ics.dir("window-ics-out");
		MainFrame frame = demoWindow();
		click(button(frame, "Add Files"));
		// The chooser sits inside a JDialog, so the dialog holding one is found first and the
		// chooser is taken from it.
		JFileChooser chooser = all(showing(JDialog.class, dialog -> !all(dialog, JFileChooser.class).isEmpty()), JFileChooser.class).get(0);
		// One event-thread task sets the selection, the format and the output path, so all three
		// are in place before Convert is clicked.
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFiles(new File[] { ics });
			chooser.approveSelection();
			all(frame, JComboBox.class).get(0).setSelectedItem("ICS");
			// getClass() == JTextField.class skips subclasses such as a combo box's editor field,
			// so the plain path field is the one set.
			all(frame, JTextField.class).stream().filter(f -> f.getClass() == JTextField.class).findFirst().get()
					.setText(out.getAbsolutePath());
		});

		click(button(frame, "Convert"));
		// With neither output option chosen, Convert stops at this message and writes nothing,
		// which the count of 0 confirms.
		click(button(dialogSaying("Please choose \"One file per event (PDF, TXT, ICS)\" or \"One file for all chosen files (ICS, PDF)\"."), "OK"));
		assertEquals(0, out.list().length);

		// Once one file per event is chosen, the same input gives two files in out.
		SwingUtilities.invokeAndWait(() -> MainFrame.splitPDFAndTXT.setSelected(true));
		click(button(frame, "Convert"));
		click(button(dialogSaying("Conversion completed."), "OK"));
		assertEquals(2, out.list().length);
	}
}

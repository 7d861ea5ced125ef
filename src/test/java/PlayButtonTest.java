/*
 * Runs the real Play, Pause and Cancel buttons against a local HttpServer made fresh for each
 * test, with the client saved in a per-test temporary directory. serve points Config.main_link at
 * a handler that counts requests and can send a body slowly or stop partway. The teardown waits
 * for the download thread to end before it stops the server.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import launcher.Config;
import launcher.MainFrame;
import launcher.componants.Buttons.CancelButton;
import launcher.componants.Buttons.PauseButton;
import launcher.componants.Labels.PlayButton;

class PlayButtonTest {

	@TempDir
	Path home;
	private HttpServer server;
	private final AtomicInteger requests = new AtomicInteger();

	@BeforeAll
	static void start() throws Exception {
		TestLauncher.start();
	}

	@BeforeEach
	void serve() throws IOException {
		// Port 0 lets the system pick a free port, which serve reads back to build the link.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.start();
		Config.clientLocation = home.resolve("Divination.jar").toFile();
	}

	@AfterEach
	void stop() throws Exception {
		// A download still running would otherwise reach the next test's server and directory.
		awaitDownloadEnd();
		server.stop(0);
	}

	private static void awaitDownloadEnd() throws InterruptedException {
		// Matches the thread name that PlayButton.play gives.
		TestLauncher.await("the download to end", () -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t.getName().equals("client-download")));
	}

	/**
	 * Serves body under path, sending at most sent of its bytes, a chunk every pause milliseconds.
	 */
	private void serve(String path, int status, byte[] body, int sent, long pause) {
		server.createContext(path, exchange -> {
			requests.incrementAndGet();
			// The header announces the whole length even when fewer bytes follow, so PlayButton
			// sees a body cut short as one that ended early.
			exchange.sendResponseHeaders(status, body.length);
			// Closing a body cut short throws, and the server then closes the connection.
			try (OutputStream out = exchange.getResponseBody()) {
				for (int i = 0; i < sent; i += 32 * 1024) {
					out.write(body, i, Math.min(32 * 1024, sent - i));
					out.flush();
					Thread.sleep(pause);
				}
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
		});
		// The last serve call sets the link in use.
		Config.main_link = "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	private static void click(Class<? extends AbstractButton> type) throws Exception {
		TestLauncher.onEdt(() -> TestLauncher.children(type).forEach(AbstractButton::doClick));
	}

	private static String bar() {
		return String.valueOf(MainFrame.pbar.getString());
	}

	/**
	 * The client served: a jar whose main class leaves a file named started beside the jar.
	 */
	static class StartedClient {
		public static void main(String[] args) throws Exception {
			// When run with java -jar, the class comes from the jar, so its code source is the jar
			// and started lands beside it.
			Path jar = Path.of(StartedClient.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			Files.writeString(jar.resolveSibling("started"), jar.toString());
		}
	}

	private static byte[] clientJar() throws IOException {
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		// Main-Class lets java -jar run StartedClient, the only class the jar holds.
		manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, StartedClient.class.getName());
		String entry = StartedClient.class.getName() + ".class";
		ByteArrayOutputStream jar = new ByteArrayOutputStream();
		try (JarOutputStream out = new JarOutputStream(jar, manifest);
				InputStream in = StartedClient.class.getResourceAsStream("/" + entry)) {
			out.putNextEntry(new JarEntry(entry));
			in.transferTo(out);
		}
		return jar.toByteArray();
	}

	@Test
	void downloadsTheClientThenStartsItAndStartsACurrentOneWithoutDownloading() throws Exception {
		byte[] client = clientJar();
		serve("/Client.jar", 200, client, client.length, 0);
		Path started = home.resolve("started");

		click(PlayButton.class);
		TestLauncher.await("the client to start", () -> Files.exists(started));
		assertArrayEquals(client, Files.readAllBytes(Config.clientLocation.toPath()));
		assertEquals(100, MainFrame.pbar.getValue());

		// play ignores presses while the first download thread is alive.
		awaitDownloadEnd();
		Files.delete(started);
		FileTime old = FileTime.fromMillis(0);
		// Setting the time to the epoch marks the file; an unchanged time after the second start
		// shows that the same-length file was not rewritten.
		Files.setLastModifiedTime(Config.clientLocation.toPath(), old);
		click(PlayButton.class);
		TestLauncher.await("the client to start again", () -> Files.exists(started));
		assertEquals(old, Files.getLastModifiedTime(Config.clientLocation.toPath()));
	}

	@Test
	void pauseHoldsTheDownloadAndCancelDeletesIt() throws Exception {
		// 32 MiB in 32 KiB chunks with 10 ms pauses is 1024 chunks, over ten seconds, so the
		// download is still running while it is paused and cancelled.
		byte[] client = new byte[32 << 20];
		serve("/Client.jar", 200, client, client.length, 10);
		Path file = Config.clientLocation.toPath();

		click(PlayButton.class);
		// The second press is ignored while the first download runs, as the single request counted
		// below confirms.
		click(PlayButton.class);
		TestLauncher.await("the download to begin", () -> file.toFile().length() > 0);
		click(PauseButton.class);
		TestLauncher.await("the bar to say paused", () -> bar().startsWith("Paused"));
		long held = Files.size(file);
		Thread.sleep(300);
		assertEquals(held, Files.size(file));
		click(PauseButton.class);
		TestLauncher.await("the download to go on", () -> file.toFile().length() > held);

		click(CancelButton.class);
		// A cancel sets the string to null, and JProgressBar then shows its percent text, "0%" at
		// value 0.
		TestLauncher.await("the bar to reset", () -> MainFrame.pbar.getValue() == 0 && MainFrame.pbar.getString().equals("0%"));
		assertFalse(Files.exists(file));
		assertEquals(1, requests.get());
		awaitDownloadEnd();

		click(PlayButton.class);
		// A press after the cancel sends a fresh request; the last cancel stops it so that the
		// teardown wait can end.
		TestLauncher.await("Play to start again", () -> requests.get() == 2);
		click(CancelButton.class);
	}

	@Test
	void aFailedDownloadSaysSoLeavesNoFileAndStartsNothing() throws Exception {
		byte[] client = clientJar();
		serve("/missing.jar", 404, client, 0, 0);
		serve("/cut.jar", 200, client, client.length / 2, 0);
		String cut = Config.main_link;
		// Three rounds: the missing link derived from the cut one, which answers 404; the
		// half-sent body; and a link expected to fail to connect.
		for (String link : new String[] { cut.replace("cut", "missing"), cut, "http://127.0.0.1:1/Client.jar" }) {
			Config.main_link = link;
			awaitDownloadEnd();
			// Clears the previous round's failure text so it cannot satisfy the wait early.
			TestLauncher.onEdt(() -> MainFrame.pbar.setString(null));
			click(PlayButton.class);
			TestLauncher.await("the bar to say it failed", () -> bar().startsWith("Download failed"));
			assertFalse(Files.exists(Config.clientLocation.toPath()), link);
			assertFalse(Files.exists(home.resolve("started")), link);
		}
	}
}

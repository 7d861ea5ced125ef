package launcher.componants.Labels;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import launcher.Config;
import launcher.MainFrame;

/**
 * Downloads the game client from Config.main_link into Config.clientLocation, showing the progress
 * in MainFrame.pbar, then starts it with this JVM's java. PauseButton and CancelButton steer the
 * running download through paused and cancelled.
 */
public class PlayButton extends JButton {

	public static volatile boolean paused, cancelled;
	private static Thread download;

	public PlayButton() {
		super("PLAY");
		setBounds(625, 535, 250, 65);
		setForeground(Config.primaryColor);
		setBackground(new Color(0, 40, 80));
		setFont(new Font("Verdana", Font.BOLD, 24));
		setFocusPainted(false);
		addActionListener(e -> play());
	}

	/**
	 * Runs on the event thread only, so no second download can start between the check and the
	 * start.
	 */
	private static void play() {
		if (download != null && download.isAlive()) {
			return;
		}
		cancelled = false;
		download = new Thread(PlayButton::downloadAndStart, "client-download");
		download.start();
	}

	/**
	 * A client whose length is the one the server reports is current, and is started without
	 * downloading it again.
	 */
	private static void downloadAndStart() {
		File client = Config.clientLocation;
		boolean writing = false;
		try {
			show(0, "Connecting...");
			HttpURLConnection connection = (HttpURLConnection) new URL(Config.main_link).openConnection();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("the server answered " + connection.getResponseCode());
			}
			long length = connection.getContentLengthLong();
			if (!client.exists() || client.length() != length) {
				writing = true;
				long done = 0;
				try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(client)) {
					byte[] buffer = new byte[8192];
					for (int read; !cancelled && (read = in.read(buffer)) != -1;) {
						out.write(buffer, 0, read);
						done += read;
						int percent = length > 0 ? (int) (done * 100 / length) : 0;
						show(percent, "Downloading client: " + percent + "%");
						while (paused && !cancelled) {
							show(percent, "Paused: " + percent + "%");
							Thread.sleep(100);
						}
					}
				}
				if (cancelled) {
					client.delete();
					show(0, null);
					return;
				}
				// A server that closes the connection early ends the stream without an error.
				if (done < length) {
					throw new IOException("the download ended early");
				}
			}
			connection.disconnect();
			show(100, "Starting client...");
			String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
			new ProcessBuilder(java, "-jar", client.getPath()).inheritIO().start();
		} catch (IOException | InterruptedException e) {
			if (writing) {
				client.delete();
			}
			show(0, "Download failed: " + e.getMessage());
		}
	}

	private static void show(int percent, String text) {
		SwingUtilities.invokeLater(() -> {
			MainFrame.pbar.setValue(percent);
			MainFrame.pbar.setString(text);
		});
	}
}

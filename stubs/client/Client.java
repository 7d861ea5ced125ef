/*
 * Stand-in for the game client, which is not part of this project: stubs/run.sh builds it into
 * stubs/www/Client.jar for the launcher to download and start. It only opens a small window that
 * says what it is and which file it was started from.
 */
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class Client {

	public static void main(String[] args) throws Exception {
		String file = new File(Client.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		System.out.println("Stand-in game client started from " + file);
		JFrame frame = new JFrame("Stand-in game client");
		frame.add(new JLabel("<html>Stand-in game client<br>started from " + file + "</html>", SwingConstants.CENTER));
		frame.setSize(420, 120);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}

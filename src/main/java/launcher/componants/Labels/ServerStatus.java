/*
 * Shows Config.serverOnline as it is when the label is built, green when online and red when
 * offline; later changes need a new label.
 */
package launcher.componants.Labels;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

import launcher.Config;

public class ServerStatus extends JLabel {

	public ServerStatus() {
		super(Config.serverOnline ? "SERVER: ONLINE" : "SERVER: OFFLINE");
		setForeground(Config.serverOnline ? Color.GREEN : Color.RED);
		setFont(new Font("Verdana", Font.BOLD, 13));
		setBounds(680, 50, 200, 20);
	}
}

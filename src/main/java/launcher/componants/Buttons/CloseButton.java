/*
 * The title-bar X: a press ends the JVM with status 0, which LauncherTest checks by clicking it in
 * a launcher of its own.
 */
package launcher.componants.Buttons;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JButton;

import launcher.Config;

public class CloseButton extends JButton {

	public CloseButton() {
		super("X");
		setBounds(858, 8, 34, 28);
		setForeground(Config.primaryColor);
		setBackground(new Color(0, 40, 80));
		setFocusPainted(false);
		setMargin(new Insets(2, 2, 2, 2));
		addActionListener(e -> System.exit(0));
	}
}

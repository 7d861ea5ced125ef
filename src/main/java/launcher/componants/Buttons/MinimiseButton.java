/*
 * Title-bar button just left of Close (818 + 34 = 852, a 6 px gap before 858); a press iconifies
 * the shared MainFrame.launcher frame.
 */
package launcher.componants.Buttons;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Insets;

import javax.swing.JButton;

import launcher.Config;
import launcher.MainFrame;

public class MinimiseButton extends JButton {

	public MinimiseButton() {
		super("_");
		setBounds(818, 8, 34, 28);
		setForeground(Config.primaryColor);
		setBackground(new Color(0, 40, 80));
		setFocusPainted(false);
		setMargin(new Insets(2, 2, 2, 2));
		addActionListener(e -> MainFrame.launcher.setState(Frame.ICONIFIED));
	}
}

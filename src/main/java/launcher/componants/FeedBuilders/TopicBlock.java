/*
 * Builds a fixed 125 by 175 card at the given position from three labels placed by absolute
 * bounds, plus a click listener. The panel is not opaque, so the backdrop that paintComponent
 * draws under the labels is its only background.
 */
package launcher.componants.FeedBuilders;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import launcher.Config;
import launcher.componants.Labels.NavBar;

/**
 * One announcement: its title, date and description in a translucent rounded panel. A click
 * anywhere on it opens the link. The labels wrap their text as HTML.
 */
public class TopicBlock extends JPanel {

	public TopicBlock(String title, String date, String description, String link, int x, int y) {
		setLayout(null);
		setOpaque(false);
		setBounds(x, y, 125, 175);
		setCursor(new Cursor(Cursor.HAND_CURSOR));
		// The three rows run from y 8 to 44, 44 to 60 and 62 to 167, each inside the 175 px
		// height.
		add(label("<html>" + title + "</html>", Config.primaryColor, Font.BOLD, 12, 8, 36));
		add(label(date, new Color(120, 170, 200), Font.PLAIN, 10, 44, 16));
		add(label("<html>" + description + "</html>", new Color(180, 230, 255), Font.PLAIN, 10, 62, 105));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				NavBar.openLink(link);
			}
		});
	}

	private static JLabel label(String text, Color color, int style, int size, int y, int height) {
		JLabel label = new JLabel(text);
		label.setVerticalAlignment(SwingConstants.TOP);
		label.setForeground(color);
		label.setFont(new Font("Verdana", style, size));
		// x 8 with width 109 leaves an 8 px margin on both sides of the 125 px card.
		label.setBounds(8, y, 109, height);
		return label;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Draws on a copy, so the hint and stroke set here do not carry over to the children's
		// painting.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g2d.setColor(new Color(0, 10, 30, 180));
		g2d.fillRoundRect(0, 0, getWidth(), getHeight(), 15, 15);

		g2d.setColor(new Color(0, 180, 255, 100));
		g2d.setStroke(new BasicStroke(2));
		// One pixel less keeps the right and bottom edges of the 2 px stroke inside the panel.
		g2d.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 15, 15);

		g2d.dispose();
	}
}

package launcher.componants.ProgressBar;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * ModernProgressBar is a custom-styled JProgressBar with a futuristic
 * cyberpunk appearance that matches the launcher's theme.
 */
public class ModernProgressBar extends JProgressBar {

	/*-----------------------------------------------------------*/
	// Colors
	private static final Color BACKGROUND_COLOR = new Color(0, 20, 40, 150);
	private static final Color BORDER_COLOR = new Color(0, 100, 180, 100);
	private static final Color BAR_COLOR_START = new Color(0, 180, 255);
	private static final Color BAR_COLOR_END = new Color(0, 100, 180);
	/*-----------------------------------------------------------*/

	public ModernProgressBar() {
		super();
		setupComponent();
	}

	public ModernProgressBar(int min, int max) {
		super(min, max);
		setupComponent();
	}

	private void setupComponent() {
		setOpaque(false);
		setBorderPainted(false);
		// The percentage text is drawn by the custom paintString below.
		setStringPainted(true);
		setFont(new Font("Verdana", Font.BOLD, 12));
		setForeground(Color.WHITE);
		// Installed last so the UI sees the font and colors set above.
		setUI(new ModernProgressBarUI());
	}

	/**
	 * Custom UI for the progress bar
	 */
	private class ModernProgressBarUI extends BasicProgressBarUI {

		@Override
		public void paint(Graphics g, JComponent c) {
			Graphics2D g2d = (Graphics2D) g.create();
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

			// Background, border and fill use the full component size, not the inset area.
			int width = c.getWidth();
			int height = c.getHeight();

			// Draw background meter
			g2d.setColor(BACKGROUND_COLOR);
			g2d.fillRoundRect(0, 0, width, height, 10, 10);

			// Draw border
			g2d.setColor(BORDER_COLOR);
			g2d.setStroke(new BasicStroke(1f));
			g2d.drawRoundRect(0, 0, width - 1, height - 1, 10, 10);

			// Calculate the bar area inside the insets
			Insets b = progressBar.getInsets();
			int barRectWidth = progressBar.getWidth() - (b.right + b.left);
			int barRectHeight = progressBar.getHeight() - (b.top + b.bottom);

			// At the minimum value, no fill is drawn.
			if (progressBar.getValue() > progressBar.getMinimum()) {
				// This is the fill length in pixels, in proportion to percent complete. For
				// example, a 200 px inner width at 50 of 100 gives 100.
				int amountFull = super.getAmountFull(b, barRectWidth, barRectHeight);

				// Create a rounded rectangle for the progress value
				RoundRectangle2D progressShape;
				if (amountFull >= width) {
					// Full progress - rounded corners on all sides
					progressShape = new RoundRectangle2D.Double(0, 0, amountFull, height, 10, 10);
				} else {
					// Partial progress - rounded corners on all sides
					progressShape = new RoundRectangle2D.Double(0, 0, amountFull, height, 10, 10);
				}

				// Create gradient for the progress bar
				GradientPaint gradient = new GradientPaint(
						0, 0, BAR_COLOR_START,
						0, height, BAR_COLOR_END
				);

				// The gradient runs vertically, from light at the top to dark at the bottom.
				g2d.setPaint(gradient);
				g2d.fill(progressShape);

				// Add a subtle highlight at the top
				g2d.setColor(new Color(255, 255, 255, 60));
				// This square-cornered highlight covers the top half of the filled part.
				g2d.fillRect(0, 0, amountFull, height / 2);
			}

			// Paint the string if needed
			if (progressBar.isStringPainted()) {
				// The text is centered within the inset area.
				paintString(g2d, b.left, b.top, barRectWidth, barRectHeight);
			}

			g2d.dispose();
		}

		protected void paintString(Graphics g, int x, int y, int w, int h) {
			// A copy is used so the text hint and font do not leak into the caller's Graphics.
			Graphics2D g2d = (Graphics2D) g.create();
			g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

			String progressString = progressBar.getString();
			g2d.setFont(progressBar.getFont());
			Point stringLoc = getStringPlacement(g2d, progressString, x, y, w, h);

			// Draw text shadow for better visibility
			g2d.setColor(new Color(0, 0, 0, 120));
			// The shadow is drawn first, offset 1 px down and right, so the text covers it.
			g2d.drawString(progressString, stringLoc.x + 1, stringLoc.y + 1);

			// Draw text
			g2d.setColor(progressBar.getForeground());
			g2d.drawString(progressString, stringLoc.x, stringLoc.y);

			g2d.dispose();
		}
	}
}

/*
 * Builds and shows the launcher window: an undecorated 900x650 frame with absolute positioning.
 * boot sets the icon and background, inserts the showcase carousel and adds the fixed buttons and
 * labels. It then adds an optional news topic block, the glowing game feed and an HTML updates
 * pane, centres the frame, attaches a drag listener and makes it visible. The frame, progress bar,
 * play button and feed components are public statics shared across the program. boot reads
 * NewsFeed.announcements and Database.GameUpdatesHTML while it builds, so those must be loaded
 * before it runs.
 */
package launcher;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.plaf.basic.BasicScrollBarUI;

import launcher.componants.BackGround;
import launcher.componants.Buttons.Announcements;
import launcher.componants.Buttons.BecomeDonatorButton;
import launcher.componants.Buttons.CancelButton;
import launcher.componants.Buttons.CloseButton;
import launcher.componants.Buttons.LatestVideo;
import launcher.componants.Buttons.MinimiseButton;
import launcher.componants.Buttons.PauseButton;
import launcher.componants.Buttons.Updates;
import launcher.componants.FeedBuilders.TopicBlock;
import launcher.componants.Feeds.GameFeed;
import launcher.componants.Feeds.NewsFeed;
import launcher.componants.Labels.DivinationLogo;
import launcher.componants.Labels.NavBar;
import launcher.componants.Labels.NavBarTypes;
import launcher.componants.Labels.PlayButton;
import launcher.componants.Labels.PlayersOnline;
import launcher.componants.Labels.ServerStatus;
import launcher.componants.ProgressBar.ModernProgressBar;

public class MainFrame {
	/**
	 * This single frame is created when the class loads; boot configures it and shows it.
	 */
	public static JFrame launcher = new JFrame();
	public static JProgressBar pbar;
	public static JButton playButton, repairButton;
	/**
	 * Both are created when the class loads, but setupEnhancedGameFeed replaces them with new
	 * instances, and only the replacements are added to the frame.
	 */
	public static JTextArea field = new GameFeed();
	public static JScrollPane scroll = new JScrollPane(field);

	public void boot() {
		Image frameIcon = null;
        // If the read throws an IOException, the stack trace is printed and frameIcon stays null.
        try {
            frameIcon = ImageIO.read(getClass().getResource("/assets/images/icon.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        launcher.setIconImage(frameIcon);
		JFrame.setDefaultLookAndFeelDecorated(true);
		// Undecorated means no native title bar or border is drawn.
		launcher.setUndecorated(true);
		launcher.setSize(900, 650);

		launcher.setContentPane(new BackGround());
		// With a null layout each child must set its own bounds, as the setBounds calls here do. A
		// child without bounds stays at zero size and never appears.
		launcher.setLayout(null);

		// Add image carousel to the launcher before other components
		addImageCarousel();

		// Add all the buttons and labels
		launcher.getContentPane().add(new CloseButton());
		launcher.getContentPane().add(new MinimiseButton());
		launcher.getContentPane().add(new DivinationLogo());
		launcher.getContentPane().add(new ServerStatus());
		launcher.getContentPane().add(new PlayersOnline());
		launcher.getContentPane().add(new NavBar("website", 160, 118, NavBarTypes.WEBSITE));
		launcher.getContentPane().add(new NavBar("forum", 270, 118, NavBarTypes.FORUMS));
		launcher.getContentPane().add(new NavBar("vote", 380, 118, NavBarTypes.VOTE));
		launcher.getContentPane().add(new NavBar("store", 490, 118, NavBarTypes.STORE));
		launcher.getContentPane().add(new NavBar("discord", 600, 118, NavBarTypes.DISCORD));
		// The assignment inside add keeps a static handle to the play button.
		launcher.getContentPane().add(playButton = new PlayButton());
		launcher.getContentPane().add(pbar = new ModernProgressBar());
		pbar.setBounds(160, 525, 400, 28);
		launcher.getContentPane().add(new BecomeDonatorButton());
		launcher.getContentPane().add(new LatestVideo());
		
		
		// The topic block shows the second announcement (index 1), so it is added only when at
		// least two exist. substring(0, 17) needs a date string of at least 17 characters.
		if (NewsFeed.announcements.size() >= 2) {
			launcher.getContentPane().add(new TopicBlock(NewsFeed.announcements.get(1).getTitle(), NewsFeed.announcements
					.get(1).getDate().substring(0, 17), NewsFeed.announcements.get(1).getDescription(), NewsFeed.announcements
							.get(1).getLink(), 30, 375));
	}


		// Setup the enhanced game feed
		setupEnhancedGameFeed();

		launcher.getContentPane().add(new Announcements());
		launcher.getContentPane().add(new Updates());
		launcher.getContentPane().add(new PauseButton());
		launcher.getContentPane().add(new CancelButton());

		// Renders Database.GameUpdatesHTML as HTML. It is read-only and unfocusable, so it only
		// displays text.
		JEditorPane updatesPane = new JEditorPane();
		updatesPane.setContentType("text/html");
		updatesPane.setText(Database.GameUpdatesHTML); // HTML content added
		updatesPane.setOpaque(false);
		updatesPane.setEditable(false);
		updatesPane.setFocusable(false);
		// Makes the HTML render with the pane's own font and foreground settings instead of the
		// editor kit defaults.
		updatesPane.putClientProperty("JEditorPane.honorDisplayProperties", true);

		JScrollPane updatesScroll = new JScrollPane(updatesPane);
		// These bounds (40..500 x 230..490) overlap the carousel panel (160..560 x 180..500). The
		// carousel was inserted at index 0, so it paints over this pane where they meet.
		updatesScroll.setBounds(40, 230, 460, 260);
		// Both the scroll pane and its viewport must be non-opaque for the background to show
		// through.
		updatesScroll.setOpaque(false);
		updatesScroll.getViewport().setOpaque(false);
		updatesScroll.setBorder(BorderFactory.createEmptyBorder());

		updatesScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		updatesScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// Gives a cyan thumb on a transparent track, with the arrow buttons shrunk to nothing so
		// only the thumb is visible.
		updatesScroll.getVerticalScrollBar().setUI(new BasicScrollBarUI() {
			@Override
			protected void configureScrollBarColors() {
				this.thumbColor = new Color(0, 190, 255);
				this.trackColor = new Color(0, 0, 0, 0);
			}

			@Override
			protected JButton createDecreaseButton(int orientation) {
				return createZeroButton();
			}

			@Override
			protected JButton createIncreaseButton(int orientation) {
				return createZeroButton();
			}

			// Returned for both arrow slots. Zero preferred, minimum and maximum sizes stop the
			// scrollbar layout from reserving space for arrows.
			private JButton createZeroButton() {
				JButton button = new JButton();
				button.setPreferredSize(new Dimension(0, 0));
				button.setMinimumSize(new Dimension(0, 0));
				button.setMaximumSize(new Dimension(0, 0));
				return button;
			}
		});

		launcher.getContentPane().add(updatesScroll);

		launcher.validate();
		// Passing null centres the frame on the screen, using the 900x650 size set earlier.
		launcher.setLocationRelativeTo(null);
		FrameDragListener frameDragListener = new FrameDragListener(launcher);
		launcher.addMouseListener(frameDragListener);
		launcher.addMouseMotionListener(frameDragListener);
		// The frame is shown last, after all children are added and the frame is positioned.
		launcher.setVisible(true);
	}

	/**
	 * Builds the showcase panel at 160,180 (400x320). It holds a heading, a caption drawn from an
	 * eight-entry title array, the fading image panel, previous and next buttons, and a 5-second
	 * auto-advance timer. Each caption update reads getCurrentIndex, which keeps the index inside
	 * imageTitles.
	 */
	private void addImageCarousel() {
		// Image titles in the order of the images
		final String[] imageTitles = {
				"CUSTOM WOODWORKING",
				"CUSTOM MINING/SMITHING",
				"CUSTOM HUNTING/LEATHERWORKING",
				"CUSTOM RAIDS",
				"FORGE BOSSES",
				"CUSTOM FARMING",
				"CUSTOM ELEMENTALS",
				"CUSTOM BOSSES"
		};

		// Create a panel with glass effect
		JPanel panel = new JPanel() {
			// Fills a translucent dark rounded rectangle, then strokes a 2px blue outline one
			// pixel smaller, so the stroke stays inside the right and bottom edges.
			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				// Drawing happens on a copy, so the rendering hints and stroke do not carry over
				// to the shared Graphics; the copy is disposed at the end.
				Graphics2D g2d = (Graphics2D) g.create();
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

				g2d.setColor(new Color(0, 10, 30, 180));
				g2d.fillRoundRect(0, 0, getWidth(), getHeight(), 15, 15);

				g2d.setColor(new Color(0, 180, 255, 100));
				g2d.setStroke(new BasicStroke(2));
				g2d.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 15, 15);

				g2d.dispose();
			}
		};
		panel.setLayout(null);
		// Non-opaque, so Swing paints what lies behind the panel and the rounded fill comes only
		// from paintComponent.
		panel.setOpaque(false);
		panel.setBounds(160, 180, 400, 320);

		JLabel titleLabel = new JLabel("DIVINATION SHOWCASE", SwingConstants.CENTER);
		titleLabel.setForeground(new Color(0, 220, 255));
		titleLabel.setFont(new Font("Verdana", Font.BOLD, 24));
		titleLabel.setBounds(0, 20, 400, 30);
		panel.add(titleLabel);

		ImageCarouselPanel imagePanel = new ImageCarouselPanel();
		// The image area spans x 20..380 and y 60..260 inside the panel, so the 30px buttons at y
		// 150 sit near its vertical middle.
		imagePanel.setBounds(20, 60, 360, 200);

		JLabel imageTitleLabel = new JLabel(imageTitles[0], SwingConstants.CENTER);
		imageTitleLabel.setForeground(Color.WHITE);
		imageTitleLabel.setFont(new Font("Verdana", Font.BOLD, 14));
		imageTitleLabel.setBounds(0, 270, 400, 20);
		panel.add(imageTitleLabel);

		JButton prevButton = new JButton("<");
		prevButton.setBounds(20, 150, 30, 30);
		prevButton.setForeground(new Color(0, 220, 255));
		prevButton.setBackground(new Color(0, 40, 80, 150));
		prevButton.setFocusPainted(false);
		prevButton.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		prevButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// Each handler moves the image first and then reads the index again, so the caption
		// matches the image now shown.
		prevButton.addActionListener(e -> {
			imagePanel.showPreviousImage();
			imageTitleLabel.setText(imageTitles[imagePanel.getCurrentIndex()]);
		});
		panel.add(prevButton);

		JButton nextButton = new JButton(">");
		nextButton.setBounds(350, 150, 30, 30);
		nextButton.setForeground(new Color(0, 220, 255));
		nextButton.setBackground(new Color(0, 40, 80, 150));
		nextButton.setFocusPainted(false);
		nextButton.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		nextButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
		nextButton.addActionListener(e -> {
			imagePanel.showNextImage();
			imageTitleLabel.setText(imageTitles[imagePanel.getCurrentIndex()]);
		});
		panel.add(nextButton);
		// Added after the buttons so that they are painted over the images.
		panel.add(imagePanel);

		// Fires every 5000 ms on the Swing event thread and shares showNextImage with the next
		// button. A manual click does not reset the timer's countdown.
		Timer slideshowTimer = new Timer(5000, e -> {
			imagePanel.showNextImage();
			imageTitleLabel.setText(imageTitles[imagePanel.getCurrentIndex()]);
		});
		slideshowTimer.start();

		// Index 0 puts the panel first in the content pane's child list, which Swing paints last,
		// so it sits above later children that overlap it.
		launcher.getContentPane().add(panel, 0);
	}

	// Inner class for handling the image carousel with fade transitions
	class ImageCarouselPanel extends JPanel {
		/**
		 * Holds eight loaded images, or three generated ones if any load fails. The array length
		 * sets the wrap-around for navigation.
		 */
		private Image[] images;
		private int currentIndex = 0;
		/**
		 * The image fading out during a transition.
		 */
		private int previousIndex = 0;
		private Timer transitionTimer;
		/**
		 * Rises from 0 toward 1 in steps of 0.05 and serves as the incoming image's alpha.
		 */
		private float transitionProgress = 0.0f;
		private boolean inTransition = false;
		private static final float TRANSITION_SPEED = 0.05f;

		public ImageCarouselPanel() {
			setOpaque(false);
			setBackground(new Color(0, 0, 0, 0));
			setBorder(BorderFactory.createLineBorder(new Color(0, 150, 255, 100), 1));
			loadImages();

			// Each 20 ms tick adds 0.05 while a fade is active, so a fade ends after about 20
			// ticks (around 400 ms). The timer keeps running but repaints only during a fade.
			transitionTimer = new Timer(20, e -> {
				if (inTransition) {
					transitionProgress += TRANSITION_SPEED;
					if (transitionProgress >= 1.0f) {
						inTransition = false;
						transitionProgress = 0.0f;
					}
					repaint();
				}
			});
			transitionTimer.start();
		}

		private void loadImages() {
			// Any exception, such as a missing resource, throws away the partly filled array and
			// switches to the fallback images.
			try {
				// Load numbered images from 1 to 8
				images = new Image[8];
				for (int i = 0; i < 8; i++) {
					images[i] = ImageIO.read(getClass().getResource("/assets/centerimages/" + (i + 1) + ".png"));
				}
			} catch (Exception e) {
				e.printStackTrace();
				createFallbackImages();
			}
		}

		/**
		 * Makes three 360x200 solid panels in stepped blue shades. Each has five nested outlines
		 * inset 10px apart; for j=4 the rectangle is 280x120 at 40,40.
		 */
		private void createFallbackImages() {
			images = new Image[3];
			for (int i = 0; i < 3; i++) {
				BufferedImage img = new BufferedImage(360, 200, BufferedImage.TYPE_INT_ARGB);
				Graphics2D g2d = img.createGraphics();
				switch (i) {
					case 0:
						g2d.setColor(new Color(20, 50, 100));
						break;
					case 1:
						g2d.setColor(new Color(30, 70, 120));
						break;
					case 2:
						g2d.setColor(new Color(40, 90, 140));
						break;
				}
				g2d.fillRect(0, 0, 360, 200);

				g2d.setColor(new Color(0, 150, 255, 50));
				for (int j = 0; j < 5; j++) {
					g2d.drawRect(j * 10, j * 10, 360 - j * 20, 200 - j * 20);
				}
				g2d.dispose();
				images[i] = img;
			}
		}

		// Method to get the current index for updating the title
		public int getCurrentIndex() {
			// With eight images this equals currentIndex. With the three fallback images the index
			// only reaches 0..2, so captions cycle through the first three titles.
			return currentIndex % 8; // Make sure we return an index within the title array bounds
		}

		/**
		 * Restarts the fade from 0 even if one is running, fading out whatever image was current
		 * at the call.
		 */
		public void showNextImage() {
			inTransition = true;
			transitionProgress = 0.0f;
			previousIndex = currentIndex;
			// Wraps around: with eight images, 7 goes to 0.
			currentIndex = (currentIndex + 1) % images.length;
			repaint();
		}

		public void showPreviousImage() {
			inTransition = true;
			transitionProgress = 0.0f;
			previousIndex = currentIndex;
			// Adding images.length before the modulo keeps the result non-negative: with eight
			// images, 0 gives (0-1+8)%8 = 7.
			currentIndex = (currentIndex - 1 + images.length) % images.length;
			repaint();
		}

		@Override
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			if (images == null || images.length == 0) return;

			Graphics2D g2d = (Graphics2D) g.create();
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);

			int width = getWidth();
			int height = getHeight();

			if (!inTransition) {
				drawImage(g2d, images[currentIndex], 0, 0, width, height);
			} else {
				int nextIndex = (currentIndex + 1) % images.length;
				// Cross-fade: at progress 0.25 the image shown before the change is drawn at alpha
				// 0.75, and the current image is drawn over it at 0.25.
				AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f - transitionProgress);
				g2d.setComposite(ac);
				drawImage(g2d, images[previousIndex], 0, 0, width, height);

				ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, transitionProgress);
				g2d.setComposite(ac);
				drawImage(g2d, images[currentIndex], 0, 0, width, height);
			}

			// A white gradient from alpha 30 to 0 over the top third adds a sheen on both the
			// still path and the fade path.
			GradientPaint glassEffect = new GradientPaint(0, 0, new Color(255, 255, 255, 30),
					0, height / 3, new Color(255, 255, 255, 0));
			g2d.setPaint(glassEffect);
			g2d.fillRect(0, 0, width, height / 3);

			g2d.dispose();
		}

		/**
		 * Scales the image to fit inside the box while keeping its aspect ratio, then centres it.
		 * For example, a 720x300 image in 360x200 gives ratio min(0.5, 0.667) = 0.5, so it is
		 * drawn 360x150 with a y offset of 25.
		 */
		private void drawImage(Graphics2D g2d, Image image, int x, int y, int width, int height) {
			int imgWidth = image.getWidth(null);
			int imgHeight = image.getHeight(null);

			double ratio = Math.min((double) width / imgWidth, (double) height / imgHeight);
			int drawWidth = (int) (imgWidth * ratio);
			int drawHeight = (int) (imgHeight * ratio);

			int drawX = x + (width - drawWidth) / 2;
			int drawY = y + (height - drawHeight) / 2;

			g2d.drawImage(image, drawX, drawY, drawWidth, drawHeight, null);
		}

		/**
		 * Stops only the fade timer; the slideshow timer created in addImageCarousel is separate.
		 */
		public void stopAnimation() {
			if (transitionTimer != null) {
				transitionTimer.stop();
			}
		}
	}

	/**
	 * Replaces the static field and scroll with new instances and styles the scroll pane as
	 * transparent with a thumb-only scrollbar. The pane is added wrapped in a glow panel, not
	 * directly.
	 */
	private void setupEnhancedGameFeed() {
		field = new GameFeed();
		scroll = new JScrollPane(field);
		// BorderLayout in the glow panel later resizes the scroll pane to fill its 250x340 area,
		// replacing these bounds.
		scroll.setBounds(630, 180, 240, 330);
		scroll.setOpaque(false);
		scroll.getViewport().setOpaque(false);
		scroll.setBackground(new Color(0, 0, 0, 0));
		scroll.setBorder(BorderFactory.createEmptyBorder());

		scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scroll.getVerticalScrollBar().setUI(new BasicScrollBarUI() {
			@Override
			protected void configureScrollBarColors() {
				// Alpha 180 makes this thumb slightly translucent, unlike the updates pane's
				// opaque thumb.
				this.thumbColor = new Color(0, 190, 255, 180);
				this.trackColor = new Color(0, 0, 0, 0);
			}

			@Override
			protected JButton createDecreaseButton(int orientation) {
				return createZeroButton();
			}

			@Override
			protected JButton createIncreaseButton(int orientation) {
				return createZeroButton();
			}

			private JButton createZeroButton() {
				JButton button = new JButton();
				button.setPreferredSize(new Dimension(0, 0));
				button.setMinimumSize(new Dimension(0, 0));
				button.setMaximumSize(new Dimension(0, 0));
				return button;
			}
		});

		JPanel glowPanel = createGlowPanel(scroll);
		launcher.getContentPane().add(glowPanel);
	}

	/**
	 * Draws ten nested rounded rectangles, each 1px further in, with alpha falling 40, 36, ...
	 * down to 4. The layers overlap, so the glow is densest toward the centre.
	 */
	private JPanel createGlowPanel(Component content) {
		JPanel panel = new JPanel() {
			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				Graphics2D g2d = (Graphics2D) g.create();
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

				Color glowColor = new Color(0, 180, 255, 40);
				for (int i = 0; i < 10; i++) {
					g2d.setColor(new Color(glowColor.getRed(), glowColor.getGreen(),
							glowColor.getBlue(), glowColor.getAlpha() - i * 4));
					g2d.fillRoundRect(i, i, getWidth() - i * 2, getHeight() - i * 2, 15, 15);
				}

				g2d.dispose();
			}
		};
		panel.setOpaque(false);
		panel.setLayout(new BorderLayout());
		panel.add(content, BorderLayout.CENTER);
		// Five pixels larger on every side than the scroll bounds set earlier (630, 180, 240,
		// 330).
		panel.setBounds(625, 175, 250, 340);
		return panel;
	}
}

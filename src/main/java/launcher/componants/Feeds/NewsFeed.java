package launcher.componants.Feeds;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import launcher.Config;

/**
 * The announcements: the items of the game's RSS 2.0 news feed at Config.news, in the feed's
 * order.
 */
public class NewsFeed {

	public static List<Announcement> announcements = new ArrayList<>();

	/**
	 * Clearing first lets repeated calls reload the feed; an unreadable feed leaves the list empty.
	 */
	public static void grabNews() {
		announcements.clear();
		try {
			NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(Config.news)
					.getElementsByTagName("item");
			for (int i = 0; i < items.getLength(); i++) {
				Element item = (Element) items.item(i);
				announcements.add(new Announcement(text(item, "title"), text(item, "pubDate"),
						text(item, "description"), text(item, "link")));
			}
			System.out.println("✅ News feed loaded.");
		} catch (Exception e) {
			System.out.println("❌ Could not load the news feed: " + e);
		}
	}

	/**
	 * An element the item lacks reads as "".
	 */
	private static String text(Element item, String tag) {
		NodeList nodes = item.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
	}

	public static class Announcement {
		private final String title, date, description, link;

		Announcement(String title, String date, String description, String link) {
			this.title = title;
			this.date = date;
			this.description = description;
			this.link = link;
		}

		public String getTitle() {
			return title;
		}

		public String getDate() {
			return date;
		}

		public String getDescription() {
			return description;
		}

		public String getLink() {
			return link;
		}
	}
}

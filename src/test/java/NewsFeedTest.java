/*
 * Points Config.news at the RSS file that TestLauncher.NEWS names, runs NewsFeed.grabNews, and
 * checks the list it fills: the items' order and fields, and that a failed reload leaves it empty.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import launcher.Config;
import launcher.componants.Feeds.NewsFeed;

class NewsFeedTest {

	@Test
	void readsEveryItemInOrderWithItsFields() {
		Config.news = TestLauncher.NEWS;
		NewsFeed.grabNews();
		assertEquals(List.of("Server maintenance", "Winter event live", "Patch notes"),
				NewsFeed.announcements.stream().map(NewsFeed.Announcement::getTitle).collect(Collectors.toList()));
		NewsFeed.Announcement last = NewsFeed.announcements.get(2);
		// The pubDate text is kept whole, only trimmed.
		assertEquals("Wed, 16 Dec 2026 12:00:00 +0000", last.getDate());
		assertEquals("Bug fixes and balance changes.", last.getDescription());
		assertEquals("http://127.0.0.1:8765/news/patch-notes", last.getLink());
	}

	@Test
	void anUnreadableFeedLeavesTheListEmpty() {
		Config.news = TestLauncher.NEWS;
		// Loading the good feed first makes the list non-empty, so the check proves the failed
		// call cleared it.
		NewsFeed.grabNews();
		Config.news = new File("no-such-feed.rss").toURI().toString();
		NewsFeed.grabNews();
		assertTrue(NewsFeed.announcements.isEmpty());
	}
}

/*
 * Checks how Urls maps .jsp links to static .html names: a query is encoded into a suffix after an
 * underscore and decoded back, a link without a query just swaps the extension, and encrypt names
 * the file by a 16-hex MD5.
 */
package net.fenroza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UrlsTest {

	@Test
	public void ecodingThenDecodingGivesBackTheQuery() {
		String html = Urls.ecoding("/news/list.jsp?id=3");
		assertEquals("/news/list_UDJsa1BUTT0=.html", html);
		assertEquals("/news/list.jsp?id=3", Urls.decoding(html));
		assertEquals("/news/list.html", Urls.ecoding("/news/list.jsp"));
		assertEquals("/news/list.jsp", Urls.decoding("/news/list.html"));
		html = Urls.ecoding("/my_site/my_list.jsp?from=/index.jsp");
		assertEquals("/my_site/my_list_UDJaeWIyMDlMMmx1WkdWNExtcHpjQT09.html", html);
		assertEquals("/my_site/my_list.jsp?from=/index.jsp", Urls.decoding(html));
	}

	@Test
	public void encryptNamesTheFileByItsMd5() {
		String html = Urls.encrypt("/dir/page.jsp?a=1");
		assertTrue(html, html.matches("/dir/[0-9A-F]{16}\\.html"));
		// "/dir/" is 5 characters, so 5..21 holds the hash of the part after the directory.
		assertEquals(Urls.md516("/page.jsp?a=1"), html.substring(5, 21));
	}
}

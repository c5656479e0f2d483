/*
 * Checks that RTable prints a bordered table with the title row first and then one row per update,
 * with values HTML-escaped and values over 150 characters cut to 150 plus six dots.
 */
package net.fenroza.html;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RTableTest {

	@Test
	public void buildsTitleAndRowsEscapedAndCut() {
		RTable t = new RTable();
		t.setTitle(new String[] { "name" });
		t.addValue("<a&b>");
		t.update();
		StringBuilder longValue = new StringBuilder();
		// Builds 160 digits, ten more than the cut length.
		for (int i = 0; i < 160; i++) {
			longValue.append(i % 10);
		}
		t.addValue(longValue.toString());
		t.update();
		String td = "\r\n<td nowrap=\"nowrap\">";
		assertEquals("<table border=\"1\"><tr>" + td + "name</td>\r\n</tr>\r\n"
				+ "\r\n\r\n<tr>" + td + "&lt;a&amp;b&gt;</td>\r\n</tr>"
				+ "\r\n\r\n<tr>" + td + longValue.substring(0, 150) + "......</td>\r\n</tr>"
				+ "\r\n</table>", t.getPrint());
	}
}

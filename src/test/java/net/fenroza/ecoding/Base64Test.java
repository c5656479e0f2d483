/*
 * Round-trips known vectors covering empty input, one and two pads, whole groups, a three-byte
 * UTF-8 character, and "?>?", whose last sextet is 63.
 */
package net.fenroza.ecoding;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Base64Test {

	@Test
	public void knownVectorsWithEachPadding() {
		String[][] vectors = { { "", "" }, { "f", "Zg==" }, { "fo", "Zm8=" },
				{ "foo", "Zm9v" }, { "foobar", "Zm9vYmFy" }, { "中", "5Lit" },
				{ "?>?", "Pz4/" } };
		for (String[] v : vectors) {
			assertEquals(v[1], Base64.encode(v[0]));
			assertEquals(v[0], Base64.decode(v[1]));
		}
	}
}

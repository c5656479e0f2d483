/*
 * Tests Template filling a parameter and a repeated loop block, where a one-line template comes
 * back followed by CRLF. The template is loaded either from a path or from the page's servlet path
 * mapped into an html folder, and each test checks that the file handle is closed after loading.
 */
package net.fenroza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

public class TemplateTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Sets title, opens the row loop, adds one row per name through parserLoopUpdate, then closes
	 * the loop and returns the result.
	 */
	private String fill(Template t, String... names) {
		t.parserPar("title", "News");
		t.parserLoopBegin("row");
		for (String name : names) {
			t.parserLoopPar("name", name);
			t.parserLoopUpdate();
		}
		t.parserLoopEnd("row");
		return t.getPrint();
	}

	private File write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	/** 本进程是否仍打开着该文件（Linux 的 /proc/self/fd） */
	private boolean isOpen(File file) throws Exception {
		File[] fds = new File("/proc/self/fd").listFiles();
		// Skips the test where /proc/self/fd is absent, such as on non-Linux systems.
		Assume.assumeNotNull((Object) fds);
		for (File fd : fds) {
			if (fd.getCanonicalFile().equals(file.getCanonicalFile())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void fillsAParameterAndALoopOnOneLine() throws Exception {
		File f = write(tmp.newFile(), "<h1>[#par(title)]</h1><ul>[#for(row)]<li>[#par(name)]</li>[#end(row)]</ul>");
		Template t = new Template(f.getPath());
		assertFalse(isOpen(f));
		assertEquals("<h1>News</h1><ul><li>a</li><li>b</li></ul>\r\n", fill(t, "a", "b"));
		// A template that is only a loop block still yields its trailing line break.
		f = write(tmp.newFile(), "[#for(row)]<p>[#par(name)]</p>[#end(row)]");
		assertEquals("<p>a</p>\r\n", fill(new Template(f.getPath()), "a"));
	}

	@Test
	public void readsThePageTemplateFromHtmlFolder() throws Exception {
		File root = tmp.newFolder();
		File f = write(new File(root, "html/news/list.html"), "<h1>[#par(title)]</h1>");
		MockHttpServletRequest request = new MockHttpServletRequest();
		// /news/list.jsp maps to html/news/list.html under the servlet context root, which is
		// given as a file: path.
		request.setServletPath("/news/list.jsp");
		MockPageContext pc = new MockPageContext(new MockServletContext(
				"file:" + root.getAbsolutePath()), request);
		Template t = new Template(pc);
		assertFalse(isOpen(f));
		// 页面中没有循环体
		assertEquals("<h1>News</h1>\r\n", fill(t));
	}
}

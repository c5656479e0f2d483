/*
 * Drives InitTag and ListTag through their JSP tag lifecycle on a Spring mock page, each naming a
 * handler as a class name plus a method name. InitTag calls the method with the page and skips its
 * body, while ListTag buffers the body and passes its text along. Output is read from the mock
 * response, and an unknown class or method must produce no output.
 */
package net.fenroza.tags;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.mock.web.MockBodyContent;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class TagsTest {

	/** 标签所调用的页面处理类 */
	public static class Handler {
		public void show(PageContext pc) throws IOException {
			pc.getOut().print("init:" + pc.getAttribute("title"));
		}

		public void list(PageContext pc, String body) throws IOException {
			pc.getOut().print(body.replace("x", "y"));
		}
	}

	/**
	 * Binary name, with $ for the nested class and a trailing dot before the method name.
	 */
	private static final String HANDLER = "net.fenroza.tags.TagsTest$Handler.";
	/**
	 * JUnit makes a fresh instance per test, so output only accumulates within one test; the
	 * unknown-target test therefore checks that all three calls together write nothing.
	 */
	private MockPageContext pc = new MockPageContext();

	private String runInit(String method) throws Exception {
		InitTag tag = new InitTag();
		tag.setPageContext(pc);
		tag.setMethod(method);
		assertEquals(Tag.SKIP_BODY, tag.doStartTag());
		assertEquals(Tag.EVAL_PAGE, tag.doEndTag());
		return written();
	}

	private String runList(String method, String body) throws Exception {
		ListTag tag = new ListTag();
		tag.setPageContext(pc);
		tag.setMethod(method);
		assertEquals(BodyTag.EVAL_BODY_BUFFERED, tag.doStartTag());
		tag.setBodyContent(new MockBodyContent(body, (HttpServletResponse) pc.getResponse()));
		tag.doInitBody();
		assertEquals(Tag.SKIP_BODY, tag.doAfterBody());
		assertEquals(Tag.EVAL_PAGE, tag.doEndTag());
		return written();
	}

	private String written() throws Exception {
		// Flushes the JspWriter so buffered text reaches the response before it is read.
		pc.getOut().flush();
		return ((MockHttpServletResponse) pc.getResponse()).getContentAsString();
	}

	@Test
	public void initCallsTheMethodWithThePage() throws Exception {
		pc.setAttribute("title", "News");
		assertEquals("init:News", runInit(HANDLER + "show"));
	}

	@Test
	public void listCallsTheMethodWithTheBody() throws Exception {
		assertEquals("<li>y</li>", runList(HANDLER + "list", "<li>x</li>"));
	}

	@Test
	public void unknownClassOrMethodWritesNothing() throws Exception {
		assertEquals("", runInit("net.fenroza.tags.Missing.show"));
		assertEquals("", runInit(HANDLER + "missing"));
		assertEquals("", runList(HANDLER + "missing", "<li>x</li>"));
	}
}

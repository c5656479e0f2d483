/*
 * At its end tag, calls the method named by the method attribute through LoadMethod with the page
 * context; a blank name skips the call, and errors are only printed.
 */
package net.fenroza.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class InitTag extends TagSupport {

	private static final long serialVersionUID = 1L;

	private String method = null;

	public int doEndTag() throws JspException {
		try {
			if (method != null && !method.equals("")) {
				new LoadMethod().run(method, pageContext);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.doEndTag();
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

}

/*
 * At its end tag, passes the buffered body text and the page context to the method named by the
 * method attribute, through LoadMethod; errors are only printed. The other overrides just delegate
 * to BodyTagSupport.
 */
package net.fenroza.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class ListTag extends BodyTagSupport {
	private String method;

	public int doAfterBody() throws JspException {
		return super.doAfterBody();
	}

	public int doEndTag() throws JspException {
		String body = bodyContent.getString();
		try {
			if (method != null && !method.equals("")) {
				new LoadMethod().run(method, body,pageContext);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.doEndTag();
	}

	public void doInitBody() throws JspException {
		super.doInitBody();
	}

	public int doStartTag() throws JspException {
		return super.doStartTag();
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

}

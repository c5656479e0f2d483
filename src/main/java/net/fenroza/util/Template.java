/*
 * Loads an HTML template file as text and fills it in place. parserPar replaces [#par(name)]
 * markers. A [#for(name)]...[#end(name)] block repeats through parserLoopBegin, then parserLoopPar
 * and parserLoopUpdate for each row, then parserLoopEnd. loopStr holds the clean block, loopTemp
 * the row being filled and loopResult the finished rows, and getPrint strips any leftover markers.
 */
package net.fenroza.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

/**
 * 模板引擎
 */
public class Template {
	private String fileRoute;
	private String pageStr;
	private String loopStr;
	private String loopTemp;
	private StringBuilder loopResult;

	/**
	 * 基础路径使用jsp资源路径
	 */
	public Template(PageContext pc) {
		this.fileRoute = this.getHtmlRoot(pc);
		this.loopResult = new StringBuilder();
		// Lines are rejoined with \r\n, so the text ends in a line break; a read failure leaves
		// the exception message as the page text.
		try (BufferedReader bf = new BufferedReader(new FileReader(fileRoute))) {
			StringBuilder sb = new StringBuilder();
			String temp = bf.readLine();
			while (temp != null) {
				sb.append(temp + "\r\n");
				temp = bf.readLine();
			}
			// 设置模版文件内容
			pageStr = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			pageStr = e.getMessage();
		}
	}

	/**
	 * 基础路径使用输入
	 */
	public Template(String fileRoute) {
		this.fileRoute = fileRoute;
		this.loopResult = new StringBuilder();
		try (BufferedReader bf = new BufferedReader(new FileReader(fileRoute))) {
			StringBuilder sb = new StringBuilder();
			String temp = bf.readLine();
			while (temp != null) {
				sb.append(temp + "\r\n");
				temp = bf.readLine();
			}
			// 设置模版文件内容
			this.pageStr = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			this.pageStr = e.getMessage();
		}
	}

	/**
	 * 处理键值对
	 * 
	 * @param name
	 *            标识符
	 * @param value
	 *            替换的值
	 */
	public void parserPar(String name, String value) {
		// Replaces every occurrence in the page; a null name or value changes nothing.
		String nameStr = "[#par(" + name + ")]".trim();
		if (name != null && value != null) {
			pageStr = pageStr.replace(nameStr, value);
		}
	}

	public void parserPar(String name, int value) {
		parserPar(name, value + "");
	}

	/**
	 * 设置循环体
	 * 
	 * @param name
	 */
	public void parserLoopBegin(String name) {
		String loopBegin = "[#for(" + name + ")]".trim();
		String loopEnd = "[#end(" + name + ")]".trim();
		// loopStr gets the text strictly between the first start marker and the next end marker
		// after it; if either marker is missing, the old loop state stays.
		int indexBegin = pageStr.indexOf(loopBegin);
		if (indexBegin >= 0) {
			int indexEnd = pageStr.indexOf(loopEnd, indexBegin);
			if (indexEnd > 0) {
				loopStr = pageStr.substring((indexBegin + loopBegin.length()),
						indexEnd);
				// 将循环体设置到临时变量中
				this.loopTemp = loopStr;
			}
		}
	}

	/**
	 * 处理键值对
	 * 
	 * @param name
	 *            标识符
	 * @param value
	 *            替换的值
	 */
	public void parserLoopPar(String name, String value) {
		String nameStr = ("[#par(" + name + ")]").trim();
		// Edits only the row copy, so loopStr stays clean; does nothing while no block is set, as
		// after parserLoopEnd.
		if (loopStr != null && loopStr.length() > 0 && name != null
				&& value != null) {
			loopTemp = loopTemp.replace(nameStr, value);
		}
	}

	/**
	 * 更新数据到resultstr中
	 */
	public void parserLoopUpdate() {
		// Resets the row copy to the clean block, so the next parserLoopPar calls fill a fresh
		// row.
		this.loopResult.append(loopTemp);
		// 重新更新临时变量
		loopTemp = loopStr;
	}

	public void parserLoopEnd(String name) {
		// 将所有的循环体数据添加到循环中
		String result = this.loopResult.toString();
		// 没有找到循环体时不替换
		if (this.loopStr != null && this.loopStr.length() > 0) {
			// Every occurrence of the block text becomes the joined rows, or vanishes when there
			// are no rows; the for and end markers stay until getPrint removes them.
			pageStr = pageStr.replace(this.loopStr, result);
		}
		// 重置循环体变量
		this.loopResult = new StringBuilder();
		this.loopStr = "";
		this.loopTemp = "";
	}

	/**
	 * 清理剩余的所有的标签数据
	 */
	private void parserTag() {
		// Lazy match from [# to the first )] after it; without DOTALL, a marker that spans a line
		// break is kept.
		String regEx = "(\\[#.{1,}?\\)\\])";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(pageStr);
		pageStr = m.replaceAll("");
	}

	/**
	 * 输出结果
	 */

	public String getPrint() {
		parserTag();
		return pageStr;
	}

	/**
	 * 得到转换后的html文件
	 * 
	 * @param pc
	 * @return
	 */
	private String getHtmlRoot(PageContext pc) {
		// For servlet path /user/list.jsp this gives the real path of /html plus /user/list.html;
		// the cut is at the last dot of the joined path.
		HttpServletRequest request = (HttpServletRequest) pc.getRequest();
		String Document_Uri = request.getServletPath();
		String Document_Root = pc.getServletContext().getRealPath("/html");
		String Request_html = Document_Root + Document_Uri;
		// 获取文件路径
		Request_html = Request_html.substring(0, Request_html.lastIndexOf("."));
		Request_html += ".html";
		return Request_html;
	}

	public void setPageStr(String pageStr) {
		this.pageStr = pageStr;
	}

	public void setLoopStr(String loopStr) {
		this.loopStr = loopStr;
	}

	public void setLoopTemp(String loopTemp) {
		this.loopTemp = loopTemp;
	}

	public void setLoopResult(StringBuilder loopResult) {
		this.loopResult = loopResult;
	}

}

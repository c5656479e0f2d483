/*
 * Converts page URLs between .jsp and .html forms. encrypt swaps the last path segment for 16
 * uppercase MD5 hex digits plus .html. ecoding rewrites name.jsp?query as name_<query
 * Base64-encoded twice>.html, and decoding turns that back. getStrByREX extracts each piece.
 */
package net.fenroza;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fenroza.ecoding.Base64;

/**
 * URL加密的工具类
 */
public class Urls {
	/**
	 * 将jsp地址解析为html文件地址
	 */
	public static String encrypt(String url) {
		// The match keeps its slash, so /a/page.jsp hashes "/page.jsp" and becomes /a/<16 hex
		// digits>.html.
		String name = Urls.getStrByREX(url, "/[^\\./]+\\.[^\\/]+$");
		// 加密名称
		url = url.replaceAll("/[^\\./]+\\.[^\\/]+$", "/" + md516(name)
				+ ".html");

		return url;
	}

	/**
	 * 将 url 用base64编码
	 * 
	 * @param url
	 * @return
	 */
	public static String ecoding(String url) {
		// 从路径中获取到文件名
		// 并解析的API资源名称
		String name = Urls.getStrByREX(url, "/[^\\./]+\\.\\w+((\\?)|($))");
		// 过滤出 [/?] 后 保留name
		name = name.replaceAll("[/?]", "");
		// 获取访问参数
		String query = Urls.getStrByREX(url, "(\\?.+$)");
		// 解析
		if (query != null) {
			// For /a/list.jsp?id=3, name is list.jsp and query is ?id=3, which gives
			// /a/list_<encoded ?id=3>.html after the replace below.
			name = name.replace(".jsp", "_") + Base64.encode(Base64.encode(query)) + ".html";
		} else {
			name = name.replace(".jsp", ".html");
		}
		url = url.replaceAll("/[^/?]*(\\?.*)?$", "/" + name);
		return url;
	}

	/**
	 * 将 ecoding 解码
	 * 
	 * @param url
	 * @return
	 */
	public static String decoding(String url) {
		// 获取参数
		String query = Urls.getStrByREX(url, "_[^_/.]*\\.(?=[^/]*$)");
		// 没有参数时只还原扩展名
		if (query == null) {
			return url.replaceAll("\\.html$", ".jsp");
		}
		// Drops the captured underscore and dot, then decodes twice, which restores ?id=3 with its
		// question mark.
		query = Base64.decode(Base64.decode(query.replaceAll("[_\\.]", "")));
		// Takes the last segment's text before its underscore, e.g. list, so the result is
		// /a/list.jsp?id=3.
		String name = Urls.getStrByREX(url, "[^/]*(?=_[^/_]*$)");
		name+=".jsp";
		url = url.replaceAll("/[^/]*$", "/" + name + query);
		return url;
	}

	/**
	 * 根据正则表达式获取字符串
	 * 
	 * @param baseCode
	 *            基础字符串
	 * @param rex
	 *            提取表达式
	 * @return 提取的结果
	 */
	public static String getStrByREX(String baseCode, String rex) {
		// Null or blank input comes back unchanged; otherwise the first case-insensitive match is
		// returned trimmed, and no match gives null.
		if (baseCode == null || baseCode.trim().equals("")) {
			return baseCode;
		}

		int flags = Pattern.DOTALL;
		flags = flags | Pattern.CASE_INSENSITIVE;
		Pattern pattern = Pattern.compile(rex, flags);
		Matcher matcher = pattern.matcher(baseCode);
		if (matcher.find()) {
			try {
				return matcher.group().trim();
			} catch (Exception e) {
			}
		}
		return null;
	}

	/**
	 * 进行16位md5 加密
	 * 
	 * @param proKey
	 *            地址
	 * @return 安全地址
	 */
	public static String md516(String proKey) {
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
		md.update(proKey.getBytes());
		byte b[] = md.digest();
		int i;
		StringBuffer buf = new StringBuffer("");
		for (int offset = 0; offset < b.length; offset++) {
			i = b[offset];
			if (i < 0)
				i += 256;
			if (i < 16)
				buf.append("0");
			buf.append(Integer.toHexString(i));
		}
		// The bytes become 32 lowercase hex digits, each zero-padded to two, and only the middle
		// 16 (indices 8 to 23) are kept.
		proKey = buf.toString().substring(8, 24);
		return proKey.toUpperCase().trim();
	}
}

/*
 * Builds an HTML table as text. setTitle sets one header row, addValue appends escaped cells to
 * the pending row, and update moves that row into the body and starts a new one. getPrint wraps
 * the header and rows in table tags and leaves out cells not yet passed to update.
 */
package net.fenroza.html;

/**
 * 动态生成表格
 */
public class RTable {

	private String start = "<table border=\"1\">";
	private String end = "</table>";
	private String title = "";
	private String data = "";
	private String datas = "";

	
	public void setTitle(String[] titles){
		String tds ="";
		for(String t : titles){
			tds+="\r\n<td nowrap=\"nowrap\">"+escapeHtml(t)+"</td>";
		}
		title = "<tr>"+tds+"\r\n</tr>";
	}
	
	/**
	 * 添加单元格数据
	 * @param name
	 */
	public void addValue(String name){
		// A value longer than 150 characters keeps its first 150 and gets six dots appended.
		if(name.length()>150){
			name=name.substring(0,150)+"......";
		}
		data +="\r\n<td nowrap=\"nowrap\">"+escapeHtml(name)+"</td>";
	}

	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public void update(){
		datas+="\r\n\r\n<tr>"+data+"\r\n</tr>";
		data="";
	}
	
	public String getPrint(){
		return start+title+"\r\n"+datas+"\r\n"+end;
	}
}

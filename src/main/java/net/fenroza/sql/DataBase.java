/*
 * Wraps one pooled connection and one reusable Statement; callers set the SQL, call query, step
 * through rows with next and getString, and close when done.
 */
package net.fenroza.sql;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * 简单的 JDBC 游标，连接取自 DbManager
 */
public class DataBase {
	private Connection conn;
	private Statement stmt;
	private ResultSet rs;
	private String sql;

	public DataBase() throws SQLException {
		try {
			conn = DbManager.getInstance().getDs().getConnection();
		} catch (IOException e) {
			// The IOException from loading db.properties is wrapped, so callers only have to
			// handle SQLException.
			throw new SQLException(e);
		}
		stmt = conn.createStatement();
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	/**
	 * 执行查询，之前的结果集被关闭
	 */
	public void query() throws SQLException {
		if (rs != null) {
			rs.close();
		}
		rs = stmt.executeQuery(sql);
	}

	public boolean next() throws SQLException {
		return rs.next();
	}

	public String getString(int index) throws SQLException {
		return rs.getString(index);
	}

	/**
	 * 关闭语句（连同结果集）与连接
	 */
	public void close() throws SQLException {
		// Under JDBC, closing the Statement also closes its open ResultSet, so rs needs no
		// separate close.
		stmt.close();
		conn.close();
	}
}

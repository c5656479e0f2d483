/*
 * Lazily builds one nutz SimpleDataSource from /db.properties on the classpath and shares it
 * through a synchronized singleton.
 */
package net.fenroza.sql;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.sql.DataSource;

import org.nutz.dao.impl.SimpleDataSource;

/**
 * 数据源管理，读取 classpath 中的 db.properties（url、username、password）
 */
public class DbManager {
	private static DbManager instance;
	private DataSource ds;

	private DbManager() throws IOException {
		Properties p = new Properties();
		InputStream in = DbManager.class.getResourceAsStream("/db.properties");
		if (in == null) {
			throw new IOException("db.properties not found");
		}
		try {
			p.load(in);
		} finally {
			// Closes the stream even when load fails.
			in.close();
		}
		ds = SimpleDataSource.createDataSource(p);
	}

	public static synchronized DbManager getInstance() throws IOException {
		if (instance == null) {
			// If the constructor throws, instance stays null and the next call tries loading
			// again.
			instance = new DbManager();
		}
		return instance;
	}

	public DataSource getDs() {
		return ds;
	}
}

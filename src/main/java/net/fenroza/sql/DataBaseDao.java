/*
 * A NutDao built on the data source from DbManager.getInstance().getDs().
 */
package net.fenroza.sql;

import java.io.IOException;

import org.nutz.dao.impl.NutDao;

public class DataBaseDao extends NutDao {
	public DataBaseDao() throws IOException {
		super(DbManager.getInstance().getDs());
	}
}

/*
 * Runs "show tables" twice on one DataBase object, printing the first column of every row with a
 * separator line between the runs, then closes it.
 */
package net.fenroza.test;

import java.sql.SQLException;

import net.fenroza.sql.DataBase;

public class dbMain {
	public static void main(String[] args) throws SQLException {
		DataBase db = new DataBase();
		db.setSql("show tables");
		db.query();
		while(db.next()){
			System.out.println(db.getString(1));
		}
		System.out.println("################################");
		db.setSql("show tables");
		db.query();
		while(db.next()){
			System.out.println(db.getString(1));
		}
		db.close();
	}
}

/*
 * Integration tests against the database in db.properties: a nutz Dao round trip of a Chinese
 * string through the Note entity, and the raw DataBase cursor listing tables twice on one
 * Statement before it is closed.
 */
package net.fenroza.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;

import org.junit.Test;
import org.nutz.dao.entity.annotation.Column;
import org.nutz.dao.entity.annotation.Id;
import org.nutz.dao.entity.annotation.Table;

/**
 * 需要 db.properties 中的 MariaDB（.ci/run 会准备）
 */
public class DataBaseTest {

	@Table("fz_note")
	public static class Note {
		@Id
		public int id;
		@Column
		public String text;
	}

	@Test
	public void daoWritesARowAndReadsItBack() throws Exception {
		DataBaseDao dao = new DataBaseDao();
		dao.create(Note.class, true);
		Note note = new Note();
		note.text = "你好 fenroza";
		dao.insert(note);
		// Reads note.id after the insert, so the insert must fill in the generated id.
		assertEquals("你好 fenroza", dao.fetch(Note.class, note.id).text);
	}

	@Test
	public void showTablesFindsTheTableTwice() throws Exception {
		new DataBaseDao().create(Note.class, false);
		DataBase db = new DataBase();
		for (int run = 0; run < 2; run++) {
			db.setSql("show tables");
			db.query();
			boolean found = false;
			while (db.next()) {
				found |= "fz_note".equals(db.getString(1));
			}
			assertTrue(found);
		}
		db.close();
		// After close, the reused Statement is closed, so query fails with SQLException.
		assertThrows(SQLException.class, db::query);
	}
}

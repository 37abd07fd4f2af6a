/*
 * Round-trips reminds, config and favourites through XmlCodec's serialize and parse pairs, and
 * filters the bundled SmsDB.xml asset through parseBooks. Round-trip equality is judged by
 * toString, so a field that toString leaves out goes unchecked. The samples carry Chinese text and
 * <, & and > characters, exercising both escaping and UTF-8 decoding.
 */
package app.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.entity.AppConfig;
import app.entity.NoteEntity;
import app.entity.RemindEntity;

@RunWith(RobolectricTestRunner.class)
public class XmlCodecTest {

	/**
	 * JUnit builds a new test instance for each test method, so each test gets its own codec.
	 */
	final XmlCodec codec = new XmlCodec();

	static InputStream in(String xml) throws Exception {
		return new ByteArrayInputStream(xml.getBytes("UTF-8"));
	}

	/**
	 * repeat and onTop are always opposite, so across the two samples each boolean is checked both
	 * true and false; the 2000-01-01 date lies in the past.
	 */
	static RemindEntity remind(String title, int category, int type, int regular, String key, boolean flags) {
		RemindEntity r = new RemindEntity();
		r.setTitle(title);
		r.setDate("2000-01-01");
		r.setSmsCategory(category);
		r.setType(type);
		r.setRegular(regular);
		r.setRegularKey(key);
		r.setRepeat(flags);
		r.setOnTop(!flags);
		return r;
	}

	@Test
	public void remindsRoundTripWithTheNextDateWritten() throws Exception {
		List<RemindEntity> reminds = Arrays.asList(remind("妈妈生日", 9, 1, 1, "3-1", true),
				remind("<纪念&>", 10, 2, 2, "2030-8-15", false));
		List<RemindEntity> back = codec.parseReminds(in(codec.serializeReminds(reminds)));
		assertEquals(2, back.size());
		for (int i = 0; i < 2; i++) {
			// The parsed side carries computeNextDate rather than the stored date, so the expected
			// side is given the same date before comparing.
			reminds.get(i).setDate(reminds.get(i).computeNextDate());
			assertEquals(reminds.get(i).toString(), back.get(i).toString());
		}
	}

	@Test
	public void configAndFavoritesRoundTrip() throws Exception {
		AppConfig config = new AppConfig();
		config.setRemoveAdDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		config.setDbVersionCode(12);
		config.setDbVersionName("2.1.140301");
		config.setShowWelcome(false);
		config.setAutoPush(true);
		config.setCanChangeSign(true);
		config.setSignContent("——小明 <a&b>");
		assertEquals(config.toString(), codec.parseConfig(in(codec.serializeConfig(config))).toString());
		// The empty list is round-tripped too and must come back as an empty list.
		for (List<String> ids : Arrays.asList(Arrays.asList("3", "17"), new ArrayList<String>())) {
			assertEquals(ids, codec.parseFavorites(in(codec.serializeFavorites(ids))));
		}
	}

	List<Integer> ids(int order, String like, int category) throws Exception {
		List<Integer> ids = new ArrayList<Integer>();
		for (Object n : codec.parseBooks(RuntimeEnvironment.getApplication().getAssets().open("SmsDB.xml"),
				order, "", like, category)) {
			ids.add(((NoteEntity) n).getId());
		}
		return ids;
	}

	@Test
	public void parseBooksFiltersByIdCategoryAndKeyword() throws Exception {
		String xml = new String(Files.readAllBytes(Paths.get("assets/SmsDB.xml")), "UTF-8");
		// Splitting on "<book>" yields one more piece than there are books, hence the -1.
		assertEquals(xml.split("<book>").length - 1, ids(-1, "", -1).size());
		assertEquals(Arrays.asList(5), ids(5, "", -1));
		assertEquals(Arrays.asList(4, 5, 6), ids(-1, "", 2));
		assertEquals(Arrays.asList(1, 2, 4), ids(-1, "新年", -1));
		// Filters combine: of books 1, 2 and 4 with the keyword only 4 is in category 2. Book 5 is
		// in category 2 without the keyword, and book 4 is not in category 1, so those give empty
		// lists.
		assertEquals(Arrays.asList(4), ids(-1, "新年", 2));
		assertEquals(Arrays.asList(4), ids(4, "新年", -1));
		assertEquals(Arrays.asList(), ids(4, "", 1));
		assertEquals(Arrays.asList(), ids(5, "新年", 2));
	}
}

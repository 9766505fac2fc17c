package br.com.evridor.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import javax.xml.bind.annotation.XmlRootElement;

import org.junit.Test;

/** The gui helpers' rules: validation, reflection equality, serialization, dates, ids, OS, XML. */
public class GuiHelpersTest {

	@XmlRootElement
	public static class Item implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name;
		public List<String> tags;

		public Item() {
		}

		Item(String name, String... tags) {
			this.name = name;
			this.tags = Arrays.asList(tags);
		}
	}

	private static void rejects(Runnable r) {
		try {
			r.run();
			fail("accepted");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void validate() {
		rejects(() -> Validate.requireNotBlank("  "));
		rejects(() -> Validate.requireNonNegative(-1L));
		rejects(() -> Validate.requireInRange(10, 1, 10));
		rejects(() -> Validate.requireNoNullElements(Arrays.asList("a", null)));
		Validate.requireInRange(9, 1, 10);
		Validate.requireNotBlank("x");
		assertEquals(Integer.valueOf(7), Validate.orDefault(null, 7));
	}

	@Test
	public void reflectionEqualitySerializationAndXml() throws Exception {
		Item a = new Item("book", "x", "y");
		assertTrue(ObjectUtil.reflectEquals(a, new Item("book", "y", "x"))); // order ignored
		assertFalse(ObjectUtil.reflectEquals(a, new Item("book", "x")));
		assertEquals(ObjectUtil.reflectHashCode(a), ObjectUtil.reflectHashCode(new Item("book", "x", "y")));
		String text = ObjectUtil.reflectToString(a);
		assertTrue(text, text.startsWith("Item [") && text.contains("name=book,\ntags=[x, y]"));

		File file = File.createTempFile("objutil", ".ser");
		file.deleteOnExit();
		assertTrue(ObjectUtil.writeSerialized(file, a));
		assertTrue(ObjectUtil.reflectEquals(a, ObjectUtil.readSerialized(file)));
		assertNull(ObjectUtil.readSerialized(new File(file.getPath() + ".missing")));

		String xml = ObjectUtil.marshalXml(a);
		assertTrue(xml, xml.contains("<name>book</name>"));
		Item back = (Item) ObjectUtil.unmarshalXml(Item.class, xml);
		assertTrue(ObjectUtil.reflectEquals(a, back));
	}

	@Test
	public void datesIdsAndOs() {
		Calendar c = new GregorianCalendar(2024, Calendar.FEBRUARY, 29, 14, 7, 9);
		assertEquals("29/02/2024 14:07:09", DateUtil.formatDateTime(c.getTime()));
		assertEquals("29/02/2024 00:00:00", DateUtil.formatDateTime(DateUtil.atStartOfDay(c.getTime())));
		assertEquals("23:59:59", DateUtil.formatTime(DateUtil.atEndOfDay(c.getTime())));
		assertNull(DateUtil.formatWith(c.getTime(), ""));

		UUID uuid = UUID.randomUUID();
		assertEquals(uuid, UuidCodec.bytesToUuid(UuidCodec.uuidToBytes(uuid)));
		Euid id = Euid.next();
		assertNotEquals(id, Euid.next());
		assertEquals(id, Euid.fromString(id.toString()));
		assertEquals(id, Euid.fromBytes(id.toBytes()));
		assertArrayEquals(id.toBytes(), Euid.fromString(id.toString()).toBytes());
		assertTrue(Euid.NIL.toString().endsWith("-00000000"));

		String os = System.getProperty("os.name").toLowerCase();
		assertEquals(os.contains("linux"), OsDetector.isLinux());
		assertEquals(os.contains("windows"), OsDetector.isWindows());
	}
}

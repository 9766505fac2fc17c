/*
 * Stand-in for the native library book2png (renderer and DRM engine) behind NativeLib.
 * Robolectric replaces NativeLib's native methods with these (robolectric.properties: shadows=).
 * Activation and fulfilment answer as a licence server: they always refuse.
 *
 * The renderer is plain: an EPUB (zip, OPF spine of XHTML chapters, NCX table of contents) or an
 * uncompressed/Flate PDF (page text from the content streams' Tf/Td/TL/'/Tj operators) becomes one
 * text with a line layout. A bookmark is "p:<offset>" into that text; a screen starts at the
 * offset of its first line (EPUB: lines laid out for the viewport and font, each chapter on a new
 * screen; PDF: one page per screen). Pages are drawn with Canvas into an RGB_565 buffer, black
 * monospace text on white, highlights (kind 1 search hit, kind 3 user) painted behind the text. A
 * book with DRM (EPUB META-INF/encryption.xml or rights.xml, PDF /Encrypt) is refused: no user is ever
 * activated.
 */
package stubs.book2png;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import br.com.evridor.ereader.andr.NativeLib;

@Implements(value = NativeLib.class, isInAndroidSdk = false)
public class ShadowNativeLib {

	public static final String REFUSED = "E_LIC_ACTIVATION_REFUSED";

	final Map<String, String> env = new HashMap<String, String>();
	String packageName = "";
	String path = "";
	boolean mobile;
	// the last status and error are kept per calling thread, shared by every NativeLib (BookFulfiller
	// fulfils on a new NativeLib and reads the result from NativeLib.getInstance()): a page rendered
	// on another thread can't turn a refusal into a success
	static final ThreadLocal<Integer> status = ThreadLocal.withInitial(() -> 0);
	static final ThreadLocal<String> error = ThreadLocal.withInitial(() -> "");

	@Implementation
	protected static void __staticInitializer__() {
		// no System.loadLibrary: this class is the library
	}

	@Implementation
	public void setEnv(String key, String value) {
		env.put(key, value);
	}

	@Implementation
	public void setInitParams(String key, String value) {
		env.put(key, value);
	}

	@Implementation
	public void setPath(String path2) {
		path = path2;
	}

	@Implementation
	public String getPath() {
		return path;
	}

	@Implementation
	public void setPackageName(String name) {
		packageName = name;
	}

	@Implementation
	public void setMobile() {
		mobile = true;
	}

	/** The device key: stable for one package and data path. */
	@Implementation
	public void getKey(byte[] k) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest((packageName + "|" + path).getBytes("UTF-8"));
			System.arraycopy(d, 0, k, 0, Math.min(k.length, d.length));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Implementation
	public void reset() {
		status.set(0);
		error.set("");
		layoutKey = null;
	}

	@Implementation
	public int clear() {
		reset();
		highlights.clear();
		return 0;
	}

	@Implementation
	public int getLastStatusMessage() {
		return status.get();
	}

	@Implementation
	public String getLastErrorMessage() {
		return error.get();
	}

	@Implementation
	public String runActivation(String deviceXml, String deviceKey, String bookVoucher) {
		status.set(-1);
		error.set(REFUSED);
		return null;
	}

	@Implementation
	public void fulfill(String bookHtml, String bookPath) {
		status.set(-1);
		error.set(REFUSED);
	}

	@Implementation
	public void deactivate() {
		status.set(-1);
		error.set(REFUSED);
	}

	// ---- renderer ----

	static final String BM = "p:";

	/** One drawn line: text [start, end) of the book text, at x and baseline y, in layout units. */
	static class Line {
		int start, end;
		float x, y, size;
	}

	static class Screen {
		int start;
		final List<Line> lines = new ArrayList<Line>();
		float width, height; // PDF page size (points)
	}

	/** An opened book: its text, the blocks (EPUB) or page lines (PDF), chapters, TOC and links. */
	static class Doc {
		String path;
		boolean pdf;
		final StringBuilder text = new StringBuilder();
		final List<int[]> blocks = new ArrayList<int[]>(); // {start, end, chapter, heading}
		final List<Integer> chapterStarts = new ArrayList<Integer>();
		final Map<String, Integer> chapterByHref = new HashMap<String, Integer>();
		final List<String[]> toc = new ArrayList<String[]>(); // {level, name, href}
		final List<Object[]> links = new ArrayList<Object[]>(); // {start, end, href}
		final List<Screen> pages = new ArrayList<Screen>(); // PDF
	}

	Doc doc;
	String layoutKey;
	List<Screen> screens = new ArrayList<Screen>();
	float layoutScale = 1;
	int renderW, renderH;
	byte[] renderData = new byte[0];
	final Map<Integer, int[]> highlights = new LinkedHashMap<Integer, int[]>(); // id -> {kind, start, end}
	int nextHighlightId = 1;

	/** Opens the book at path, or sets a non-zero status and an error. */
	boolean open(String bookPath) {
		if (doc != null && doc.path.equals(bookPath)) {
			return true;
		}
		doc = null;
		layoutKey = null;
		highlights.clear();
		try {
			File f = new File(bookPath);
			Doc d = new Doc();
			d.path = bookPath;
			if (bookPath.toLowerCase().endsWith(".pdf")) {
				readPdf(f, d);
			} else {
				readEpub(f, d);
			}
			doc = d;
			return true;
		} catch (SecurityException e) {
			status.set(-2);
			error.set("E_ADEPT_CORE_USER_NOT_ACTIVATED");
		} catch (Exception e) {
			status.set(-1);
			error.set("E_IO_CANNOT_OPEN " + bookPath);
		}
		return false;
	}

	static XMLStreamReader xml(ZipFile z, String name) throws Exception {
		ZipEntry e = z.getEntry(name);
		XMLInputFactory f = XMLInputFactory.newInstance();
		f.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		f.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		return f.createXMLStreamReader(z.getInputStream(e), "UTF-8");
	}

	static String dirOf(String name) {
		return name.lastIndexOf('/') >= 0 ? name.substring(0, name.lastIndexOf('/') + 1) : "";
	}

	void readEpub(File f, Doc d) throws Exception {
		ZipFile z = new ZipFile(f);
		try {
			if (z.getEntry("META-INF/encryption.xml") != null || z.getEntry("META-INF/rights.xml") != null) {
				throw new SecurityException();
			}
			String opf = null;
			XMLStreamReader r = xml(z, "META-INF/container.xml");
			while (r.hasNext()) {
				if (r.next() == XMLStreamConstants.START_ELEMENT && r.getLocalName().equals("rootfile")) {
					opf = r.getAttributeValue(null, "full-path");
				}
			}
			String base = dirOf(opf);
			Map<String, String> items = new HashMap<String, String>();
			List<String> spine = new ArrayList<String>();
			String ncx = null;
			r = xml(z, opf);
			while (r.hasNext()) {
				if (r.next() != XMLStreamConstants.START_ELEMENT) {
					continue;
				}
				if (r.getLocalName().equals("item")) {
					items.put(r.getAttributeValue(null, "id"), r.getAttributeValue(null, "href"));
				} else if (r.getLocalName().equals("spine")) {
					ncx = r.getAttributeValue(null, "toc");
				} else if (r.getLocalName().equals("itemref")) {
					spine.add(items.get(r.getAttributeValue(null, "idref")));
				}
			}
			for (int c = 0; c < spine.size(); c++) {
				d.chapterStarts.add(d.text.length());
				d.chapterByHref.put(spine.get(c), c);
				readChapter(z, base + spine.get(c), c, d);
			}
			if (ncx != null && items.get(ncx) != null) {
				r = xml(z, base + items.get(ncx));
				int depth = -1;
				String label = null;
				while (r.hasNext()) {
					int ev = r.next();
					if (ev == XMLStreamConstants.START_ELEMENT && r.getLocalName().equals("navPoint")) {
						depth++;
					} else if (ev == XMLStreamConstants.END_ELEMENT && r.getLocalName().equals("navPoint")) {
						depth--;
					} else if (ev == XMLStreamConstants.START_ELEMENT && r.getLocalName().equals("text") && depth >= 0) {
						label = r.getElementText().trim().replace('|', '/');
					} else if (ev == XMLStreamConstants.START_ELEMENT && r.getLocalName().equals("content") && depth >= 0) {
						d.toc.add(new String[] { "" + depth, label, r.getAttributeValue(null, "src") });
					}
				}
			}
		} finally {
			z.close();
		}
	}

	/** The chapter's text blocks (headings, paragraphs, list items) and its links. */
	void readChapter(ZipFile z, String name, int chapter, Doc d) throws Exception {
		XMLStreamReader r = xml(z, name);
		StringBuilder block = null;
		boolean heading = false;
		int linkStart = -1;
		String href = null;
		while (r.hasNext()) {
			int ev = r.next();
			String tag = ev == XMLStreamConstants.START_ELEMENT || ev == XMLStreamConstants.END_ELEMENT ? r.getLocalName() : "";
			boolean isBlock = tag.matches("p|h[1-6]|li|div|blockquote");
			if (ev == XMLStreamConstants.START_ELEMENT && isBlock) {
				block = new StringBuilder();
				heading = tag.startsWith("h");
			} else if (ev == XMLStreamConstants.START_ELEMENT && tag.equals("a") && block != null) {
				linkStart = block.length();
				href = r.getAttributeValue(null, "href");
			} else if (ev == XMLStreamConstants.END_ELEMENT && tag.equals("a") && href != null && block != null) {
				int at = d.text.length();
				d.links.add(new Object[] { at + linkStart, at + block.length(), href });
				href = null;
			} else if ((ev == XMLStreamConstants.CHARACTERS || ev == XMLStreamConstants.CDATA) && block != null) {
				String t = r.getText().replaceAll("\\s+", " ");
				block.append(block.length() == 0 && t.startsWith(" ") ? t.substring(1) : t);
			} else if (ev == XMLStreamConstants.END_ELEMENT && isBlock && block != null) {
				String t = block.toString().trim();
				if (t.length() > 0) {
					d.blocks.add(new int[] { d.text.length(), d.text.length() + t.length(), chapter, heading ? 1 : 0 });
					d.text.append(t).append('\n');
				}
				block = null;
			}
		}
	}

	static final Pattern OBJ = Pattern.compile("(\\d+)\\s+0\\s+obj(.*?)endobj", Pattern.DOTALL);
	static final Pattern TOKEN = Pattern.compile("\\((?:\\\\.|[^\\\\)])*\\)|/[^\\s/\\[\\]()<>]+|[-+]?\\d*\\.?\\d+|[A-Za-z'\"*]+|\\[|\\]");

	void readPdf(File f, Doc d) throws Exception {
		String all = new String(java.nio.file.Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
		if (!all.startsWith("%PDF")) {
			throw new IllegalArgumentException("not a PDF");
		}
		if (all.contains("/Encrypt")) {
			throw new SecurityException();
		}
		d.pdf = true;
		Map<String, String> objs = new HashMap<String, String>();
		Matcher m = OBJ.matcher(all);
		while (m.find()) {
			objs.put(m.group(1), m.group(2));
		}
		Matcher root = Pattern.compile("/Root\\s+(\\d+)").matcher(all);
		root.find();
		Matcher pages = Pattern.compile("/Pages\\s+(\\d+)").matcher(objs.get(root.group(1)));
		pages.find();
		List<String> order = new ArrayList<String>();
		addKids(objs, pages.group(1), order);
		for (String p : order) {
			String page = objs.get(p);
			Screen s = new Screen();
			Matcher box = Pattern.compile("/MediaBox\\s*\\[\\s*([-.\\d]+)\\s+([-.\\d]+)\\s+([-.\\d]+)\\s+([-.\\d]+)").matcher(page);
			box.find();
			s.width = Float.parseFloat(box.group(3));
			s.height = Float.parseFloat(box.group(4));
			s.start = d.text.length();
			Matcher c = Pattern.compile("/Contents\\s+(\\d+)").matcher(page);
			if (c.find()) {
				readContent(stream(objs.get(c.group(1))), s, d);
			}
			d.pages.add(s);
		}
	}

	static void addKids(Map<String, String> objs, String id, List<String> order) {
		String o = objs.get(id);
		Matcher kids = Pattern.compile("/Kids\\s*\\[([^\\]]*)\\]").matcher(o);
		if (!kids.find()) {
			order.add(id);
			return;
		}
		Matcher ref = Pattern.compile("(\\d+)\\s+0\\s+R").matcher(kids.group(1));
		while (ref.find()) {
			addKids(objs, ref.group(1), order);
		}
	}

	static String stream(String obj) throws Exception {
		int a = obj.indexOf("stream");
		a += obj.charAt(a + 6) == '\r' ? 8 : 7;
		int b = obj.lastIndexOf("endstream");
		byte[] data = obj.substring(a, b).getBytes(StandardCharsets.ISO_8859_1);
		if (obj.contains("/FlateDecode")) {
			Inflater inf = new Inflater();
			inf.setInput(data);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			while (!inf.finished() && !inf.needsInput()) {
				out.write(buf, 0, inf.inflate(buf));
			}
			data = out.toByteArray();
		}
		return new String(data, StandardCharsets.ISO_8859_1);
	}

	/** Text operators of one page: each shown string becomes a line of the page. */
	static void readContent(String content, Screen s, Doc d) {
		float size = 12, leading = 0, lx = 0, ly = 0;
		List<String> ops = new ArrayList<String>();
		Matcher t = TOKEN.matcher(content);
		while (t.find()) {
			String tok = t.group();
			if (tok.startsWith("(") || tok.startsWith("/") || tok.matches("[-+]?\\d*\\.?\\d+") || tok.equals("[") || tok.equals("]")) {
				ops.add(tok);
				continue;
			}
			int n = ops.size();
			if (tok.equals("Tf")) {
				size = Float.parseFloat(ops.get(n - 1));
			} else if (tok.equals("TL")) {
				leading = Float.parseFloat(ops.get(n - 1));
			} else if (tok.equals("Td") || tok.equals("TD")) {
				lx += Float.parseFloat(ops.get(n - 2));
				ly += Float.parseFloat(ops.get(n - 1));
				if (tok.equals("TD")) {
					leading = -Float.parseFloat(ops.get(n - 1));
				}
			} else if (tok.equals("Tm")) {
				lx = Float.parseFloat(ops.get(n - 2));
				ly = Float.parseFloat(ops.get(n - 1));
			} else if (tok.equals("T*") || tok.equals("'")) {
				ly -= leading;
			} else if (tok.equals("BT")) {
				lx = 0;
				ly = 0;
			}
			if ((tok.equals("'") || tok.equals("Tj")) && n > 0 && ops.get(n - 1).startsWith("(")) {
				String str = unescape(ops.get(n - 1));
				if (str.trim().length() > 0) {
					Line l = new Line();
					l.start = d.text.length();
					l.end = l.start + str.length();
					l.x = lx;
					l.y = s.height - ly;
					l.size = size;
					d.text.append(str).append('\n');
					s.lines.add(l);
				}
			}
			ops.clear();
		}
	}

	static String unescape(String lit) {
		StringBuilder b = new StringBuilder();
		for (int i = 1; i < lit.length() - 1; i++) {
			char c = lit.charAt(i);
			if (c == '\\' && i + 1 < lit.length() - 1) {
				c = lit.charAt(++i);
				c = c == 'n' ? '\n' : c == 't' ? '\t' : c;
			}
			b.append(c);
		}
		return b.toString();
	}

	static float charWidth(float size) {
		return size * 0.6f;
	}

	/** EPUB: lines laid out for the viewport and font size; each chapter starts a screen. PDF: its pages. */
	void layout(int w, int h, int fontPx) {
		String key = w + "x" + h + "@" + fontPx;
		if (key.equals(layoutKey)) {
			return;
		}
		layoutKey = key;
		if (doc.pdf) {
			screens = doc.pages;
			return;
		}
		screens = new ArrayList<Screen>();
		float font = Math.max(6, fontPx);
		int lineH = Math.round(font * 1.5f);
		int pad = Math.round(font / 2);
		int cols = Math.max(1, (int) ((w - 2 * pad) / charWidth(font)));
		int rows = Math.max(1, (h - 2 * pad) / lineH);
		Screen cur = null;
		int row = 0, chapter = -1;
		for (int[] b : doc.blocks) {
			int at = b[0];
			while (at < b[1]) {
				int end = Math.min(b[1], at + cols);
				if (end < b[1]) {
					int space = doc.text.lastIndexOf(" ", end);
					if (space > at) {
						end = space + 1;
					}
				}
				if (cur == null || row == rows || b[2] != chapter) {
					cur = new Screen();
					cur.start = at;
					screens.add(cur);
					row = 0;
					chapter = b[2];
				}
				Line l = new Line();
				l.start = at;
				l.end = end;
				l.x = pad;
				l.y = pad + row * lineH + font;
				l.size = font;
				cur.lines.add(l);
				row++;
				at = end;
			}
		}
		if (screens.isEmpty()) {
			Screen s = new Screen();
			screens.add(s);
		}
	}

	static int offset(String bookmark) {
		try {
			return Integer.parseInt(bookmark.trim().substring(BM.length()));
		} catch (Exception e) {
			return 0;
		}
	}

	int screenOf(String bookmark) {
		int o = offset(bookmark);
		int i = 0;
		while (i + 1 < screens.size() && screens.get(i + 1).start <= o) {
			i++;
		}
		return i;
	}

	boolean ready() {
		if (doc == null) {
			status.set(-1);
			error.set("E_NO_DOCUMENT");
			return false;
		}
		return true;
	}

	@Implementation
	public void renderPage(String bookPath, String bookmark, int viewportW, int viewportH, int fontPx, double scale, int style, String justify) {
		status.set(0);
		error.set("");
		if (!open(bookPath)) {
			return;
		}
		layout(viewportW, viewportH, fontPx);
		Screen s = screens.get(screenOf(bookmark));
		layoutScale = doc.pdf ? (float) scale : 1f;
		renderW = s.width > 0 ? Math.round(s.width * layoutScale) : viewportW;
		renderH = s.height > 0 ? Math.round(s.height * layoutScale) : viewportH;
		Bitmap page = Bitmap.createBitmap(renderW, renderH, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(page);
		canvas.drawColor(0xFFFFFFFF);
		Paint mark = new Paint();
		for (int[] hl : highlights.values()) {
			mark.setColor(hl[0] == 1 ? 0xFF99CCFF : 0xFFFFE066);
			for (Line l : s.lines) {
				int a = Math.max(hl[1], l.start), b = Math.min(hl[2], l.end);
				if (a < b) {
					float cw = charWidth(l.size);
					canvas.drawRect((l.x + (a - l.start) * cw) * layoutScale, (l.y - l.size) * layoutScale,
							(l.x + (b - l.start) * cw) * layoutScale, (l.y + l.size * 0.3f) * layoutScale, mark);
				}
			}
		}
		Paint ink = new Paint();
		ink.setColor(0xFF000000);
		ink.setTypeface(Typeface.MONOSPACE);
		ink.setAntiAlias(true);
		for (Line l : s.lines) {
			ink.setTextSize(l.size * layoutScale);
			canvas.drawText(doc.text.substring(l.start, l.end), l.x * layoutScale, l.y * layoutScale, ink);
		}
		int[] argb = new int[renderW * renderH];
		page.getPixels(argb, 0, renderW, 0, 0, renderW, renderH);
		page.recycle();
		renderData = new byte[argb.length * 2];
		for (int i = 0; i < argb.length; i++) {
			int c = argb[i];
			int v = ((c >> 8) & 0xF800) | ((c >> 5) & 0x07E0) | ((c >> 3) & 0x001F);
			renderData[2 * i] = (byte) v;
			renderData[2 * i + 1] = (byte) (v >> 8);
		}
	}

	@Implementation
	public int getRenderSize() {
		return renderData.length;
	}

	@Implementation
	public void getRenderData(byte[] pixels) {
		System.arraycopy(renderData, 0, pixels, 0, Math.min(pixels.length, renderData.length));
	}

	@Implementation
	public int getRenderedPageWidth() {
		return renderW;
	}

	@Implementation
	public int getRenderedPageHeight() {
		return renderH;
	}

	@Implementation
	public int getNaturalSizeWidth(String bookmark) {
		return doc == null ? 0 : (int) screens.get(screenOf(bookmark)).width;
	}

	@Implementation
	public int getNaturalSizeHeight(String bookmark) {
		return doc == null ? 0 : (int) screens.get(screenOf(bookmark)).height;
	}

	@Implementation
	public String getBeginningBookmark() {
		return ready() ? BM + screens.get(0).start : null;
	}

	@Implementation
	public int getPageCount() {
		return doc == null ? 0 : screens.size();
	}

	@Implementation
	public String getNextScreenBookmark(String bookmark) {
		if (!ready()) {
			return null;
		}
		int i = screenOf(bookmark) + 1;
		return i < screens.size() ? BM + screens.get(i).start : null;
	}

	@Implementation
	public String getPreviousScreenBookmark(String bookmark) {
		if (!ready()) {
			return null;
		}
		int i = screenOf(bookmark) - 1;
		return i >= 0 ? BM + screens.get(i).start : null;
	}

	@Implementation
	public double getPageLocationFromBookmark(String bookmark) {
		return doc == null || bookmark == null ? 0 : screenOf(bookmark) + 1;
	}

	@Implementation
	public String getBookmarkFromPage(int page) {
		if (!ready()) {
			return "";
		}
		return BM + screens.get(Math.max(0, Math.min(page, screens.size() - 1))).start;
	}

	@Implementation
	public String getTocs() {
		StringBuilder b = new StringBuilder();
		if (doc != null) {
			for (String[] t : doc.toc) {
				Integer c = doc.chapterByHref.get(t[2].split("#")[0]);
				if (c != null) {
					b.append(b.length() > 0 ? "|" : "").append(t[0]).append('|').append(t[1]).append('|').append(BM).append(doc.chapterStarts.get(c));
				}
			}
		}
		return b.toString();
	}

	/** The text offset under (x, y) of the rendered screen holding the bookmark, or -1. */
	int offsetAt(String screenBookmark, int x, int y) {
		if (doc == null) {
			return -1;
		}
		float ux = x / layoutScale, uy = y / layoutScale;
		for (Line l : screens.get(screenOf(screenBookmark)).lines) {
			int col = (int) Math.floor((ux - l.x) / charWidth(l.size));
			if (uy >= l.y - l.size && uy < l.y + l.size * 0.5f && col >= 0 && col < l.end - l.start) {
				return l.start + col;
			}
		}
		return -1;
	}

	@Implementation
	public String hitTest(String screenBookmark, int x, int y, int tolerance) {
		int o = offsetAt(screenBookmark, x, y);
		return o < 0 ? null : BM + o;
	}

	@Implementation
	public String getLink(String screenBookmark, int x, int y) {
		int o = offsetAt(screenBookmark, x, y);
		for (Object[] link : o < 0 ? new ArrayList<Object[]>() : doc.links) {
			int a = (Integer) link[0], b = (Integer) link[1];
			Integer target = doc.chapterByHref.get(((String) link[2]).split("#")[0]);
			if (o >= a && o < b && target != null) {
				StringBuilder r = new StringBuilder(BM + doc.chapterStarts.get(target));
				for (Line l : screens.get(screenOf(screenBookmark)).lines) {
					int s = Math.max(a, l.start), e = Math.min(b, l.end);
					if (s < e) {
						float cw = charWidth(l.size);
						r.append('|').append(Math.round((l.x + (s - l.start) * cw) * layoutScale)).append('|')
								.append(Math.round((l.y - l.size) * layoutScale)).append('|')
								.append(Math.round((l.x + (e - l.start) * cw) * layoutScale)).append('|')
								.append(Math.round((l.y + l.size * 0.3f) * layoutScale));
					}
				}
				return r.toString();
			}
		}
		return null;
	}

	@Implementation
	public int addHighlight(int kind, String startBookmark, String endBookmark) {
		int a = offset(startBookmark), b = offset(endBookmark);
		int id = nextHighlightId++;
		highlights.put(id, new int[] { kind, Math.min(a, b), Math.max(a, b) });
		return id;
	}

	@Implementation
	public void removeHighlight(int kind, int id) {
		int[] hl = highlights.get(id);
		if (hl != null && hl[0] == kind) {
			highlights.remove(id);
		}
	}

	@Implementation
	public int removeAllHighlights(int kind) {
		int n = highlights.size();
		highlights.values().removeIf(hl -> hl[0] == kind);
		return n - highlights.size();
	}

	/** Called as searchNext(query, startBookmark): "matchStart|matchEnd", or null when not found. */
	@Implementation
	public String searchNext(String query, String startBookmark) {
		if (doc == null || query == null || query.length() == 0) {
			return null;
		}
		int at = doc.text.toString().toLowerCase().indexOf(query.toLowerCase(), offset(startBookmark));
		return at < 0 ? null : BM + at + "|" + BM + (at + query.length());
	}

	/** Called as contains(position, start, end): 1 when the position lies in [start, end]. */
	@Implementation
	public int contains(String position, String startBookmark, String endBookmark) {
		if (position == null || startBookmark == null || endBookmark == null) {
			return 0;
		}
		int o = offset(position);
		return o >= offset(startBookmark) && o <= offset(endBookmark) ? 1 : 0;
	}
}

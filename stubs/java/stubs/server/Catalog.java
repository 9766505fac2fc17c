/*
 * Stand-in for the store's catalogue servers: the XML product search (www.bookstore.example
 * pesquisaweb.dll/pesquisaxml), the showcase/category/special/under-10/banner/recommendation XML feeds
 * (store.example, catalog.example, rec.leiturex.example), the samples and per-book configuration XML,
 * the JSON search service with facets (busca.store.example/search), cover images (imagem.dll,
 * imagem.aspx) and the sample-book storage (s3 .../sdr.v0001/samples/).
 * XML goes out without whitespace between elements: the app's parsers cast every child to Element.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class Catalog {

	private static final String FEEDS = "http://catalog.example/store/1.0/";

	static boolean handle(HttpExchange ex, String path) throws IOException {
		Map<String, String> q = StubServer.query(ex.getRequestURI().getRawQuery());
		Store s = StubServer.store;
		if (path.equals("/pesquisaweb/pesquisaweb.dll/pesquisaxml")) {
			pesquisa(ex, s, q);
		} else if (path.equals("/store/1.0/especiais")) {
			List<Store.Produto> l = new ArrayList<Store.Produto>();
			for (Store.Produto p : s.produtos) if (p.precoDe != null && p.precoDe > p.preco) l.add(p);
			Collections.sort(l, new Comparator<Store.Produto>() {
				public int compare(Store.Produto a, Store.Produto b) {
					return Double.compare(b.precoDe - b.preco, a.precoDe - a.preco);
				}
			});
			xml(ex, lista(s, l));
		} else if (path.equals("/store/1.0/ate99")) {
			List<Store.Produto> l = new ArrayList<Store.Produto>();
			for (Store.Produto p : s.produtos) if (p.preco > 0 && p.preco <= 9.99) l.add(p);
			ordena(l, "P");
			xml(ex, lista(s, l));
		} else if (path.equals("/store/1.0/categoria")) {
			List<Store.Produto> l = new ArrayList<Store.Produto>();
			for (Store.Produto p : s.produtos) if (p.categoria.equals(q.get("cat"))) l.add(p);
			String lista = q.get("lista");
			ordena(l, "MV".equals(lista) ? "E" : "L".equals(lista) || "PV".equals(lista) ? "L" : "T");
			xml(ex, lista(s, l));
		} else if (path.equals("/show_top_livro")) {
			List<Store.Produto> l = new ArrayList<Store.Produto>(s.produtos);
			ordena(l, "E");
			xml(ex, lista(s, l.subList(0, Math.min(10, l.size()))));
		} else if (path.equals("/conf/1.0/home_livro.xml")) {
			StringBuilder b = new StringBuilder("<categorias><categoria nome=\"Livros Digitais\" grupo=\"true\">");
			for (Store.Categoria c : s.categorias) {
				String u = FEEDS + "categoria?cat=" + c.codigo + "&lista=";
				b.append("<categoria nome=\"").append(esc(c.nome)).append("\" grupo=\"false\" GERAL=\"").append(esc(u + "GERAL"))
						.append("\" L=\"").append(esc(u + "L")).append("\" MV=\"").append(esc(u + "MV")).append("\" PV=\"").append(esc(u + "PV")).append("\"/>");
			}
			xml(ex, b.append("</categoria></categorias>").toString());
		} else if (path.equals("/conf/1.0/samples.xml")) {
			StringBuilder b = new StringBuilder("<samples>");
			for (Store.Produto p : s.produtos) {
				if (p.amostra) b.append("<sample><produtoId>").append(p.codigo).append("</produtoId><titulo>").append(esc(p.titulo))
						.append("</titulo><formato>").append(p.formato()).append("</formato></sample>");
			}
			xml(ex, b.append("</samples>").toString());
		} else if (path.startsWith("/conf/1.0/") && path.endsWith(".xml")) {
			String id = path.substring("/conf/1.0/".length(), path.length() - 4);
			Store.Produto p = s.produto(id);
			// the app names a synced book by its library cd
			for (Store.Usuario u : s.usuarios) {
				Store.Item i = s.item(u, id);
				if (p == null && i != null) p = s.produto(i.produto);
			}
			if (p == null) {
				StubServer.send(ex, 404, "text/plain", "no configuration");
			} else {
				xml(ex, "<livro><id>" + p.codigo + "</id><titulo>" + esc(p.titulo) + "</titulo><autor>" + esc(p.autor)
						+ "</autor><formato>" + p.formato() + "</formato><drm>" + (p.drm ? "S" : "N") + "</drm></livro>");
			}
		} else if (path.equals("/rec/recforuser")) {
			xml(ex, recomenda(s, q));
		} else if (path.equals("/imagem/imagem.dll") || path.equals("/imagemnet/imagem.aspx")) {
			int l = num(q.get("L"), -1), a = num(q.get("A"), -1);
			int w = l > 0 ? l : a > 0 ? a * 2 / 3 : 160;
			if (s.produto(q.get("pro_id")) == null) StubServer.send(ex, 404, "text/plain", "no image");
			else StubServer.send(ex, 200, "image/png", cover(q.get("pro_id"), w));
		} else if (path.equals("/search")) {
			busca(ex, s, q);
		} else if (path.startsWith("/sdr.v0001/samples/")) {
			String nome = path.substring("/sdr.v0001/samples/".length());
			Store.Produto p = amostra(s, nome.contains(".") ? nome.substring(0, nome.lastIndexOf('.')) : nome);
			if (p == null || !nome.toUpperCase(Locale.ROOT).endsWith("." + p.formato())) {
				StubServer.send(ex, 404, "text/plain", "no sample");
			} else {
				StubServer.send(ex, 200, mime(p.arquivo), Files.readAllBytes(new File(StubServer.dataDir, "books/" + p.arquivo).toPath()));
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * FILTRON1: H = one product by code (MODELON1=XMLMOBILEITEM), X = areas (categories) and products,
	 * empty = products. PALAVRASN1 words, ESTRUTN1 category prefix (031905 = digital books),
	 * ORDEMN1 E = best sellers, T = title, P = price, L = newest; ITEMINI (from 1), ITEMQTD.
	 */
	private static void pesquisa(HttpExchange ex, Store s, Map<String, String> q) throws IOException {
		String filtro = q.containsKey("FILTRON1") ? q.get("FILTRON1") : "";
		String palavras = q.containsKey("PALAVRASN1") ? q.get("PALAVRASN1").trim() : "";
		List<Store.Produto> l = new ArrayList<Store.Produto>();
		if (filtro.equalsIgnoreCase("H")) {
			Store.Produto p = s.produto(palavras);
			if (p != null) l.add(p);
			xml(ex, lista(s, l));
			return;
		}
		String estrut = q.containsKey("ESTRUTN1") ? q.get("ESTRUTN1") : "";
		for (Store.Produto p : s.produtos) {
			if (p.categoria.startsWith(estrut) && casa(palavras, p.titulo + " " + p.autor + " " + p.editora + " " + s.categoriaNome(p.categoria) + " " + p.codigo)) l.add(p);
		}
		ordena(l, q.containsKey("ORDEMN1") ? q.get("ORDEMN1") : "E");
		StringBuilder b = new StringBuilder("<pesquisa>");
		if (filtro.equalsIgnoreCase("X")) {
			Map<String, Integer> areas = new LinkedHashMap<String, Integer>();
			for (Store.Produto p : l) areas.put(p.categoria, areas.containsKey(p.categoria) ? areas.get(p.categoria) + 1 : 1);
			b.append("<areas>");
			for (Map.Entry<String, Integer> e : areas.entrySet()) {
				b.append("<area nome=\"Livros Digitais - ").append(esc(s.categoriaNome(e.getKey()))).append("\" codigo=\"").append(e.getKey())
						.append("\" quantidade=\"").append(e.getValue()).append("\"/>");
			}
			b.append("</areas>");
		}
		int ini = Math.max(1, num(q.get("ITEMINI"), 1)) - 1, qtd = num(q.get("ITEMQTD"), 50);
		b.append(produtos(s, l.subList(Math.min(ini, l.size()), Math.min(ini + qtd, l.size()))));
		xml(ex, b.append("</pesquisa>").toString());
	}

	/** Products the user does not own yet, those of the categories the user reads first, then best sellers. */
	private static String recomenda(Store s, Map<String, String> q) {
		final Store.Usuario u = s.userByClient(q.get("clientid"));
		final List<String> cats = new ArrayList<String>();
		List<Store.Produto> l = new ArrayList<Store.Produto>();
		synchronized (s) {
			if (u != null) for (Store.Item i : u.biblioteca) cats.add(s.produto(i.produto).categoria);
			for (Store.Produto p : s.produtos) if (u == null || !s.possui(u, p.codigo)) l.add(p);
		}
		ordena(l, "E");
		Collections.sort(l, new Comparator<Store.Produto>() {
			public int compare(Store.Produto a, Store.Produto b) {
				return (cats.contains(b.categoria) ? 1 : 0) - (cats.contains(a.categoria) ? 1 : 0);
			}
		});
		int qtd = num(q.get("qtd"), 20);
		StringBuilder b = new StringBuilder("<recomendacoes>");
		for (Store.Produto p : l.subList(0, Math.min(qtd, l.size()))) b.append(produto(s, p));
		return b.append("</recomendacoes>").toString();
	}

	/**
	 * JSON search: w words ("*" = all), af filters "key:id key:id" (cat1, cat2, autor, editora, preco),
	 * isort (price, -price, title; else best sellers), srt offset, cnt page size. Facets count the
	 * matches of each value.
	 */
	private static void busca(HttpExchange ex, Store s, Map<String, String> q) throws IOException {
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		String esperado = "Basic " + Base64.getEncoder().encodeToString((s.busca.get("usuario") + ":" + s.busca.get("senha")).getBytes(StandardCharsets.UTF_8));
		if (!esperado.equals(auth)) {
			StubServer.send(ex, 401, "text/plain", "unauthorized");
			return;
		}
		String w = q.containsKey("w") ? q.get("w").trim() : "*";
		List<String[]> filtros = new ArrayList<String[]>();
		if (q.get("af") != null) for (String f : q.get("af").trim().split("\\s+")) if (f.contains(":")) filtros.add(f.split(":", 2));
		List<Store.Produto> l = new ArrayList<Store.Produto>();
		for (Store.Produto p : s.produtos) {
			boolean ok = w.equals("*") || w.isEmpty() || casa(w, p.titulo + " " + p.autor + " " + p.editora + " " + s.categoriaNome(p.categoria));
			for (String[] f : filtros) ok &= valor(p, f[0]).equals(f[1]);
			if (ok) l.add(p);
		}
		String sort = q.containsKey("isort") ? q.get("isort") : "";
		ordena(l, sort.equals("price") ? "P" : sort.equals("-price") ? "-P" : sort.equals("title") ? "T" : "E");
		JsonObject r = new JsonObject();
		JsonArray res = new JsonArray();
		int srt = num(q.get("srt"), 0), cnt = num(q.get("cnt"), 10);
		for (Store.Produto p : l.subList(Math.min(srt, l.size()), Math.min(srt + cnt, l.size()))) {
			JsonObject o = new JsonObject();
			o.addProperty("sku", p.codigo);
			o.addProperty("title", p.titulo);
			o.addProperty("Price", preco(p.preco));
			res.add(o);
		}
		r.add("results", res);
		JsonArray facets = new JsonArray();
		String[][] nomes = {{"cat2", "Categoria"}, {"autor", "Autor"}, {"editora", "Editora"}, {"preco", "Preço"}};
		for (String[] n : nomes) {
			Map<String, Integer> conta = new LinkedHashMap<String, Integer>();
			Map<String, String> rotulo = new LinkedHashMap<String, String>();
			for (Store.Produto p : l) {
				String id = valor(p, n[0]);
				conta.put(id, conta.containsKey(id) ? conta.get(id) + 1 : 1);
				rotulo.put(id, n[0].equals("cat2") ? s.categoriaNome(p.categoria) : n[0].equals("autor") ? p.autor
						: n[0].equals("editora") ? p.editora : faixa(p.preco)[1]);
			}
			JsonArray vals = new JsonArray();
			for (Map.Entry<String, Integer> e : conta.entrySet()) {
				JsonObject v = new JsonObject();
				v.addProperty("id", e.getKey());
				v.addProperty("name", rotulo.get(e.getKey()));
				v.addProperty("count", e.getValue());
				vals.add(v);
			}
			JsonObject f = new JsonObject();
			f.addProperty("name", n[1]);
			f.add("values", vals);
			facets.add(f);
		}
		r.add("facets", facets);
		StubServer.send(ex, 200, "application/json", r.toString());
	}

	private static String valor(Store.Produto p, String faceta) {
		if (faceta.equals("cat1")) return "livrodigital";
		if (faceta.equals("cat2")) return p.categoria;
		if (faceta.equals("autor")) return Store.md5(p.autor).substring(0, 8);
		if (faceta.equals("editora")) return Store.md5(p.editora).substring(0, 8);
		if (faceta.equals("preco")) return faixa(p.preco)[0];
		return "";
	}

	private static String[] faixa(double preco) {
		if (preco < 10) return new String[] {"0-10", "Até R$ 10"};
		if (preco < 20) return new String[] {"10-20", "De R$ 10 a R$ 20"};
		if (preco < 40) return new String[] {"20-40", "De R$ 20 a R$ 40"};
		return new String[] {"40-", "Acima de R$ 40"};
	}

	/** A product by code, or the product of a library entry (the sample storage names files both ways). */
	private static Store.Produto amostra(Store s, String id) {
		Store.Produto p = s.produto(id);
		if (p != null) return p;
		synchronized (s) {
			for (Store.Usuario u : s.usuarios) for (Store.Item i : u.biblioteca) if (i.cd.equals(id)) return s.produto(i.produto);
		}
		return null;
	}

	// ---- XML ----
	private static String lista(Store s, List<Store.Produto> l) {
		return "<pesquisa>" + produtos(s, l) + "</pesquisa>";
	}

	private static String produtos(Store s, List<Store.Produto> l) {
		StringBuilder b = new StringBuilder("<produtos>");
		for (Store.Produto p : l) b.append(produto(s, p));
		return b.append("</produtos>").toString();
	}

	private static String produto(Store s, Store.Produto p) {
		return "<produto><codigo>" + p.codigo + "</codigo><preco>" + preco(p.preco) + "</preco><titulo>" + esc(p.titulo)
				+ "</titulo><disponibilidade>Disponível</disponibilidade><area>" + esc(s.categoriaNome(p.categoria))
				+ "</area><autor>" + esc(p.autor) + "</autor><oneclick>S</oneclick><sinopse>" + esc(p.sinopse) + "</sinopse></produto>";
	}

	static String preco(double v) {
		return String.format(new Locale("pt", "BR"), "%,.2f", v);
	}

	private static void ordena(List<Store.Produto> l, final String ordem) {
		Collections.sort(l, new Comparator<Store.Produto>() {
			public int compare(Store.Produto a, Store.Produto b) {
				if (ordem.equalsIgnoreCase("T")) return a.titulo.compareToIgnoreCase(b.titulo);
				if (ordem.equalsIgnoreCase("P")) return Double.compare(a.preco, b.preco);
				if (ordem.equalsIgnoreCase("-P")) return Double.compare(b.preco, a.preco);
				if (ordem.equalsIgnoreCase("L")) return b.lancamento.compareTo(a.lancamento);
				return b.vendas - a.vendas;
			}
		});
	}

	private static boolean casa(String palavras, String texto) {
		String t = plain(texto);
		for (String w : plain(palavras).split("\\s+")) if (!w.isEmpty() && !w.equals("*") && !t.contains(w)) return false;
		return true;
	}

	static String plain(String s) {
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
	}

	static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void xml(HttpExchange ex, String body) throws IOException {
		StubServer.send(ex, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body);
	}

	private static int num(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return def;
		}
	}

	static String mime(String arquivo) {
		return arquivo.toLowerCase(Locale.ROOT).endsWith(".pdf") ? "application/pdf" : "application/epub+zip";
	}

	/** A width x 1.5*width PNG cover, its colours taken from the product code. */
	static byte[] cover(String codigo, int w) throws IOException {
		w = Math.max(8, Math.min(w, 1000));
		int h = w * 3 / 2;
		byte[] md = Store.md5(codigo).getBytes(StandardCharsets.US_ASCII);
		int r = (md[0] * 7) & 0xff, g = (md[1] * 13) & 0xff, b = (md[2] * 29) & 0xff;
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < h; y++) {
			raw.write(0);
			boolean faixa = y > h / 3 && y < h / 2;
			for (int x = 0; x < w; x++) {
				boolean borda = x < w / 20 || x >= w - w / 20 || y < w / 20 || y >= h - w / 20;
				raw.write(borda ? 255 : faixa ? 250 : r);
				raw.write(borda ? 255 : faixa ? 245 : g);
				raw.write(borda ? 255 : faixa ? 235 : b);
			}
		}
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		DeflaterOutputStream dz = new DeflaterOutputStream(z);
		dz.write(raw.toByteArray());
		dz.close();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(ihdr);
		d.writeInt(w);
		d.writeInt(h);
		d.write(new byte[] {8, 2, 0, 0, 0});
		chunk(png, "IHDR", ihdr.toByteArray());
		chunk(png, "IDAT", z.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		d.writeInt(data.length);
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		d.write(t);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt((int) crc.getValue());
	}
}

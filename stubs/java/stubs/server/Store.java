/*
 * Stand-in for the store's back end data (accounts, libraries, catalogue, orders, promotions) behind
 * the servers the app calls. Loaded from stubs/data/store.json at start and kept in memory only.
 */
package stubs.server;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class Store {

	/** Group whose books the app lists loose on the shelf. */
	static final String LOOSE_GROUP = "0f4fd1cc-aa04-7f18-dfd9-7de91562cb8c";

	static class Cartao { String numero, mes, ano, nome; }
	static class Grupo { String cd, nome; }
	static class Item {
		String cd, produto, grupo, sigla, cdPromocao, xmlAdobe, xmlPosition, idDevice;
		Integer pagina;
		transient long alterado;
	}
	static class Usuario {
		int id, pontos;
		String email, senha, nome, sobrenome, documento;
		Cartao cartaoOneClick;
		List<Grupo> grupos = new ArrayList<Grupo>();
		List<Item> biblioteca = new ArrayList<Item>();
		Map<String, Object> cadastro;
		transient String clientID, adobeID, sessao, vendorID;
	}
	static class Produto {
		String codigo, titulo, autor, editora, categoria, lancamento, arquivo, sinopse;
		double preco;
		Double precoDe;
		int vendas;
		boolean drm, amostra;

		String formato() { return arquivo.substring(arquivo.lastIndexOf('.') + 1).toUpperCase(Locale.ROOT); }
	}
	static class Categoria { String codigo, nome; }
	static class Promo { String numero; List<String> produtos; transient String usadoPor; }
	static class Forma { int mrbId, parcelas; String nome; double parcelaMinima, jurosMes; }
	static class Municipio { String codigo, nome, uf; }
	static class Ajuda { String titulo; List<List<String>> itens; }

	/** A fulfilment token handed out by rest/fulfillmenttoken/inicia. */
	static class Token {
		String id, ativacao, clientID, itemCd, produto;
		boolean finalizado;
	}

	/** An order closed by rest/fechaPedido. */
	static class Pedido {
		int numero;
		String cliente;
		List<String> produtos;
		double valor;
		boolean pago;
	}

	// ---- data file ----
	Map<String, String> parametros;
	List<Usuario> usuarios;
	List<Categoria> categorias;
	List<Produto> produtos;
	List<Promo> cartoesPromocionais;
	List<Forma> formasPagamento;
	List<String> estadosCivis, ocupacoes;
	List<Map<String, String>> paises, ufs;
	List<Municipio> municipios;
	List<Ajuda> ajuda;
	Map<String, String> busca;

	// ---- state ----
	transient Map<String, Token> tokens;
	transient List<Pedido> pedidos;
	transient int proximoPedido;

	static Store load(File file) throws Exception {
		Reader r = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8);
		try {
			Store s = new Gson().fromJson(r, Store.class);
			s.tokens = new LinkedHashMap<String, Token>();
			s.pedidos = new ArrayList<Pedido>();
			s.proximoPedido = 500001;
			for (Usuario u : s.usuarios) {
				s.initUser(u);
			}
			return s;
		} finally {
			r.close();
		}
	}

	void initUser(Usuario u) {
		u.clientID = md5("cliente-" + u.id).substring(0, 16).toUpperCase(Locale.ROOT);
		u.adobeID = "urn:uuid:" + UUID.nameUUIDFromBytes(("adobe-" + u.id).getBytes(StandardCharsets.UTF_8));
		if (u.grupos == null) u.grupos = new ArrayList<Grupo>();
		if (u.biblioteca == null) u.biblioteca = new ArrayList<Item>();
	}

	// ---- look-ups ----
	synchronized Usuario userByEmail(String email) {
		for (Usuario u : usuarios) if (u.email.equalsIgnoreCase(email == null ? "" : email.trim())) return u;
		return null;
	}

	/** By the client id the app holds (clientID from the login), or by the plain numeric id. */
	synchronized Usuario userByClient(String id) {
		if (id == null) return null;
		for (Usuario u : usuarios) if (u.clientID.equals(id) || String.valueOf(u.id).equals(id)) return u;
		return null;
	}

	synchronized Usuario login(String email, String senha) {
		Usuario u = userByEmail(email);
		if (u == null || !u.senha.equals(senha)) return null;
		u.sessao = UUID.randomUUID().toString();
		return u;
	}

	Produto produto(String codigo) {
		for (Produto p : produtos) if (p.codigo.equals(codigo == null ? "" : codigo.trim())) return p;
		return null;
	}

	String categoriaNome(String codigo) {
		for (Categoria c : categorias) if (c.codigo.equals(codigo)) return c.nome;
		return "";
	}

	synchronized Item item(Usuario u, String cd) {
		for (Item i : u.biblioteca) if (i.cd.equals(cd)) return i;
		return null;
	}

	/** Whether the user already holds the product (sample entries excluded). */
	synchronized boolean possui(Usuario u, String codigo) {
		for (Item i : u.biblioteca) if (i.produto.equals(codigo) && !"SAM".equals(i.sigla)) return true;
		return false;
	}

	/** Adds a product to the user's library (loose) unless the full book is already there. */
	synchronized Item adiciona(Usuario u, String codigo, boolean amostra, String promocao) {
		if (!amostra && possui(u, codigo)) return null;
		Item i = new Item();
		i.cd = UUID.randomUUID().toString();
		i.produto = codigo;
		i.sigla = amostra ? "SAM" : null;
		i.cdPromocao = promocao;
		i.alterado = System.currentTimeMillis();
		u.biblioteca.add(i);
		return i;
	}

	synchronized Usuario cadastra(Map<String, Object> dados, String email, String senha, String nome) {
		Usuario u = new Usuario();
		int max = 1000;
		for (Usuario o : usuarios) max = Math.max(max, o.id);
		u.id = max + 1;
		u.email = email;
		u.senha = senha;
		String[] partes = nome.trim().split("\\s+", 2);
		u.nome = partes[0];
		u.sobrenome = partes.length > 1 ? partes[1] : "";
		Object doc = dados.get("numeroDocumento");
		u.documento = doc == null ? null : doc.toString();
		u.cadastro = dados;
		initUser(u);
		usuarios.add(u);
		return u;
	}

	// ---- orders and tokens ----
	synchronized Token novoToken(Usuario u, Item item) {
		Token t = new Token();
		t.id = UUID.randomUUID().toString();
		t.ativacao = UUID.randomUUID().toString();
		t.clientID = u.clientID;
		t.itemCd = item.cd;
		t.produto = item.produto;
		tokens.put(t.id, t);
		return t;
	}

	synchronized Token token(String id) {
		return id == null ? null : tokens.get(id);
	}

	/** The latest token of the product not yet finished, or null. */
	synchronized Token tokenAberto(String produto) {
		Token aberto = null;
		for (Token t : tokens.values()) if (t.produto.equals(produto) && !t.finalizado) aberto = t;
		return aberto;
	}

	synchronized Pedido fechaPedido(Usuario u, List<String> codigos, double valor, boolean pago) {
		Pedido p = new Pedido();
		p.numero = proximoPedido++;
		p.cliente = u.clientID;
		p.produtos = new ArrayList<String>(codigos);
		p.valor = valor;
		p.pago = pago;
		pedidos.add(p);
		if (pago) {
			for (String c : codigos) {
				adiciona(u, c, false, null);
				produto(c).vendas++;
			}
		}
		return p;
	}

	synchronized List<Pedido> pedidos() {
		return Collections.unmodifiableList(new ArrayList<Pedido>(pedidos));
	}

	/** Card payment conditions for a total: one line per brand and number of instalments. */
	List<Map<String, Object>> formas(double total) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Forma f : formasPagamento) {
			for (int n = 1; n <= f.parcelas; n++) {
				if (n > 1 && total / n < f.parcelaMinima) break;
				boolean juros = n > 1 && f.jurosMes > 0;
				Map<String, Object> m = new HashMap<String, Object>();
				m.put("crbId", f.mrbId * 100 + n);
				m.put("crbNome", f.nome + " - " + n + "x " + (juros ? "com juros" : "sem juros"));
				m.put("crbValorMinimo", n == 1 ? 0.0 : f.parcelaMinima * n);
				m.put("mrbId", f.mrbId);
				m.put("mrbNome", f.nome);
				m.put("mrbTipoId", 1);
				m.put("percDesconto", 0.0);
				m.put("percJuros", juros ? f.jurosMes : 0.0);
				m.put("qtdeParcelas", n);
				out.add(m);
			}
		}
		return out;
	}

	static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}

/*
 * Stand-in for the store's REST service (EReaderService): rest/... and SERV/Parametros/..., plus its
 * Download/IMG (covers) and Download/LIVRO (book files behind a fulfilment token) paths. Bodies come
 * as "data=<url-encoded json>", raw JSON, or (the app's "Old" requests) base64 of a raw deflate
 * stream, which is then also how the answer goes back. Errors: "E_CODE|text" bodies, or JSON
 * {errorCode,message} for the services whose callers read that.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

class Rest {

	private static final Gson GSON = new Gson();

	/** A refused request: the status and the body sent back. */
	static class Fail extends Exception {
		final int status;
		final String body;

		Fail(int status, String body) {
			super(body);
			this.status = status;
			this.body = body;
		}

		/** "E_CODE|text" answer. */
		static Fail code(int status, String code, String text) {
			return new Fail(status, code + "|" + text);
		}

		/** JSON {errorCode, message} answer. */
		static Fail json(int status, String code, String text) {
			JsonObject o = new JsonObject();
			o.addProperty("errorCode", code);
			o.addProperty("message", text);
			return new Fail(status, o.toString());
		}
	}

	static void handle(HttpExchange ex, String path) throws Exception {
		String raw = ex.getRequestURI().getRawPath().substring("/EReaderService/".length());
		Map<String, String> q = StubServer.query(ex.getRequestURI().getRawQuery());
		String body = StubServer.body(ex);
		boolean old = ex.getRequestHeaders().getFirst("Content-Type") != null
				&& ex.getRequestHeaders().getFirst("Content-Type").startsWith("text/plain") && body.length() > 0;
		Store s = StubServer.store;
		String out;
		try {
			if (path.startsWith("Download/IMG/")) {
				StubServer.send(ex, 200, "image/png", Catalog.cover(path.substring("Download/IMG/".length()), 160));
				return;
			} else if (path.startsWith("Download/LIVRO/")) {
				Store.Token t = s.token(path.substring("Download/LIVRO/".length()));
				if (t == null || t.finalizado) throw new Fail(404, "Token de download inválido.");
				Store.Produto p = s.produto(t.produto);
				StubServer.send(ex, 200, Catalog.mime(p.arquivo), Files.readAllBytes(new File(StubServer.dataDir, "books/" + p.arquivo).toPath()));
				return;
			} else if (path.startsWith("SERV/Parametros/")) {
				out = parametros(raw.substring("SERV/Parametros/".length()));
			} else if (path.equals("rest/loginvendorid")) {
				out = login(s, q.get("usuario"), q.get("senha"));
			} else if (path.equals("rest/adobeid")) {
				out = adobeid(s, json(body).getAsJsonObject());
			} else if (path.equals("rest/existeemail")) {
				if (q.get("email") == null || q.get("email").isEmpty()) throw Fail.json(400, "EMAIL_OBRIGATORIO", "E-mail é obrigatório");
				out = String.valueOf(s.userByEmail(q.get("email")) != null);
			} else if (path.equals("rest/consultaCliente")) {
				Store.Usuario u = s.userByClient(q.get("clientId"));
				if (u == null) throw Fail.json(404, "E_SDS_USER_NOT_FOUND", "Cliente não encontrado.");
				JsonObject o = new JsonObject();
				o.addProperty("clienteId", String.valueOf(u.id));
				out = o.toString();
			} else if (path.equals("rest/usuariosaraiva")) {
				out = cadastro(s, json(body).getAsJsonObject());
			} else if (path.equals("rest/estadocivil") || path.equals("rest/ocupacao")) {
				JsonArray a = new JsonArray();
				for (String n : path.endsWith("civil") ? s.estadosCivis : s.ocupacoes) {
					JsonObject o = new JsonObject();
					o.addProperty("nome", n);
					a.add(o);
				}
				out = a.toString();
			} else if (path.equals("rest/unidadefederacao")) {
				out = GSON.toJson(s.ufs);
			} else if (path.equals("rest/pais")) {
				out = GSON.toJson(s.paises);
			} else if (path.startsWith("rest/localidade/")) {
				String busca = plain(StubServer.decode(raw.substring("rest/localidade/".length())));
				JsonArray a = new JsonArray();
				for (Store.Municipio m : s.municipios) {
					if (m.uf.equalsIgnoreCase(busca) || plain(m.nome).contains(busca)) {
						JsonObject o = new JsonObject();
						o.addProperty("codigo", m.codigo);
						o.addProperty("nome", m.nome);
						a.add(o);
					}
				}
				out = a.toString();
			} else if (path.equals("rest/grupo")) {
				out = grupos(s, user(s, json(body).getAsJsonObject().get("value")),
						(ex instanceof HttpsExchange ? "https://" : "http://") + ex.getRequestHeaders().getFirst("Host") + "/EReaderService/Download/IMG/");
			} else if (path.equals("rest/fulfillmenttoken/inicia")) {
				out = inicia(ex, s, json(body).getAsJsonObject());
			} else if (path.equals("rest/fulfillmenttoken/finaliza")) {
				JsonObject o = json(body).getAsJsonObject();
				Store.Token t = s.token(str(o, "cdFufillment"));
				if (t == null || !t.ativacao.equals(str(o, "cdAtivacao")))
					throw Fail.code(400, "E_SDS_MESSAGE_WARNING", "Fulfillment não encontrado.");
				t.finalizado = true;
				out = "OK";
			} else if (path.startsWith("rest/fulfillmenttoken/")) {
				Store.Token t = s.tokenAberto(path.substring("rest/fulfillmenttoken/".length()));
				if (t == null) throw Fail.code(404, "E_SDS_MESSAGE_WARNING", "Nenhum fulfillment aberto para este livro.");
				out = fulfillmentToken(ex, s, t);
			} else if (path.equals("rest/biblioteca/synchronize")) {
				out = sincroniza(s, json(body).getAsJsonObject());
			} else if (path.equals("rest/biblioteca/complemento")) {
				out = complemento(s, json(body).getAsJsonObject());
			} else if (path.equals("rest/promocaocard")) {
				out = promocao(s, json(body).getAsJsonObject());
			} else if (path.equals("rest/listaFormasDePagamento/semoneclick")) {
				JsonObject o = json(body).getAsJsonObject();
				List<String> ids = new ArrayList<String>();
				for (JsonElement e : o.getAsJsonArray("idProdutos")) ids.add(e.getAsString());
				JsonObject r = new JsonObject();
				r.add("formasPagamento", GSON.toJsonTree(s.formas(total(s, ids))));
				out = r.toString();
			} else if (path.equals("rest/listaFormasDePagamento/oneclick")) {
				JsonObject o = json(body).getAsJsonObject();
				Store.Usuario u = s.login(str(o, "login"), str(o, "password"));
				if (u == null || !(String.valueOf(u.id).equals(str(o, "idCliente")) || u.clientID.equals(str(o, "idCliente"))))
					throw Fail.json(400, "LOGIN_INVALIDO", "Usuário ou senha inválidos.");
				if (u.cartaoOneClick == null)
					throw Fail.json(404, "SEM_ONECLICK", "Nenhum cartão cadastrado para a compra com 1 clique.");
				JsonObject r = new JsonObject();
				String n = u.cartaoOneClick.numero;
				r.addProperty("cardNumber", "**** **** **** " + n.substring(n.length() - 4));
				r.addProperty("expirationMonth", u.cartaoOneClick.mes);
				r.addProperty("expirationYear", u.cartaoOneClick.ano);
				out = r.toString();
			} else if (path.equals("rest/fechaPedido")) {
				out = fechaPedido(s, json(body).getAsJsonObject());
			} else if (path.equals("rest/parceiro/entregagratuito")) {
				out = gratuito(s, json(body).getAsJsonObject());
			} else if (path.equals("rest/device")) {
				StubServer.deviceReports.add(json(body).toString());
				out = "OK";
			} else if (path.equals("rest/log")) {
				StubServer.logLines.add(json(body).toString());
				out = "OK";
			} else if (path.equals("rest/ping")) {
				out = "OK";
			} else {
				StubServer.send(ex, 404, "text/plain", "not found: " + path);
				return;
			}
		} catch (Fail f) {
			StubServer.send(ex, f.status, f.body.startsWith("{") ? "application/json" : "text/plain", f.body);
			return;
		}
		if (old || path.startsWith("SERV/Parametros/") || path.equals("rest/biblioteca/synchronize")) {
			out = Base64.getEncoder().encodeToString(deflate(out.getBytes(StandardCharsets.UTF_8)));
		}
		StubServer.send(ex, 200, out.startsWith("{") || out.startsWith("[") ? "application/json" : "text/plain", out);
	}

	// ---- services ----

	/** The request names a parameter (or none = all); the answer is the [{atributo,valor}] array. */
	private static String parametros(String encoded) throws Exception {
		String valor = null;
		if (!encoded.isEmpty()) {
			JsonElement head = JsonParser.parseString(new String(inflate(Base64.getMimeDecoder().decode(StubServer.decode(encoded))), StandardCharsets.UTF_8));
			valor = head.isJsonObject() ? str(head.getAsJsonObject(), "valor") : null;
		}
		JsonArray a = new JsonArray();
		for (Map.Entry<String, String> e : StubServer.store.parametros.entrySet()) {
			if (valor == null || valor.equals(e.getKey())) {
				JsonObject o = new JsonObject();
				o.addProperty("atributo", e.getKey());
				o.addProperty("valor", e.getValue());
				a.add(o);
			}
		}
		return a.toString();
	}

	private static String login(Store s, String usuario, String senha) throws Fail {
		Store.Usuario u = s.login(usuario, senha);
		if (u == null) throw Fail.code(400, "E_SDS_MESSAGE_WARNING", "Usuário ou senha inválidos.");
		JsonObject o = new JsonObject();
		o.addProperty("adobeID", u.adobeID);
		o.addProperty("ativa", u.cartaoOneClick != null ? "S" : "N");
		o.addProperty("clientID", u.clientID);
		o.addProperty("configuracao", "");
		String agora = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date());
		o.addProperty("dateServer", agora);
		o.addProperty("dateServerGMT", agora);
		o.addProperty("firstName", u.nome);
		o.addProperty("lastName", u.sobrenome);
		o.addProperty("passwdAdobeID", Store.md5("adobe-senha-" + u.id));
		o.addProperty("sessao", u.sessao);
		o.addProperty("username", u.email);
		return o.toString();
	}

	/** Binds the Adobe ID the app activated (vendor ID) to the client: one client per ID. */
	private static String adobeid(Store s, JsonObject o) throws Fail {
		Store.Usuario u = s.userByClient(str(o, "clientID"));
		if (u == null) throw Fail.code(400, "E_SDS_INVALID_LOGIN", "Cliente não encontrado.");
		String id = str(o, "adobeID");
		synchronized (s) {
			for (Store.Usuario outro : s.usuarios) {
				if (outro != u && id != null && id.equals(outro.vendorID))
					throw Fail.code(409, "E_SDS_ADOBEID_IN_USE", "Este Adobe ID já está associado a outro cliente.");
			}
			u.vendorID = id;
		}
		return "OK";
	}

	private static String cadastro(Store s, JsonObject o) throws Fail {
		for (String campo : new String[] {"email", "senha", "nomeCompleto", "tipoDocumento", "numeroDocumento"}) {
			if (str(o, campo) == null || str(o, campo).trim().isEmpty())
				throw Fail.code(400, "E_SDS_ILEGAL_ARGUMENT", "O campo " + campo + " é obrigatório.");
		}
		String email = str(o, "email").trim();
		if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
			throw Fail.code(400, "E_SDS_ILEGAL_ARGUMENT", "E-mail inválido.");
		if (str(o, "senha").length() < 6)
			throw Fail.code(400, "E_SDS_ILEGAL_ARGUMENT", "A senha deve ter ao menos 6 caracteres.");
		synchronized (s) {
			if (s.userByEmail(email) != null)
				throw Fail.code(409, "E_SDS_USER_IN_USE", "O e-mail " + email + " já está cadastrado.");
			for (Store.Usuario u : s.usuarios) {
				if (str(o, "numeroDocumento").equals(u.documento))
					throw Fail.code(409, "E_SDS_USER_IN_USE", "Documento já cadastrado.");
			}
			@SuppressWarnings("unchecked")
			Map<String, Object> dados = GSON.fromJson(o, Map.class);
			Store.Usuario u = s.cadastra(dados, email, str(o, "senha"), str(o, "nomeCompleto"));
			JsonObject r = new JsonObject();
			r.addProperty("clientID", u.clientID);
			r.addProperty("email", u.email);
			return r.toString();
		}
	}

	private static Store.Usuario user(Store s, JsonElement id) throws Fail {
		Store.Usuario u = id == null || id.isJsonNull() ? null : s.userByClient(id.getAsString());
		if (u == null) throw Fail.code(400, "E_SDS_USER_NOT_FOUND", "Cliente não encontrado.");
		return u;
	}

	/** The user's groups with their books; books in no group go in the loose group. Each group's image is a cover under imagens. */
	private static String grupos(Store s, Store.Usuario u, String imagens) {
		synchronized (s) {
			JsonArray a = new JsonArray();
			List<Store.Grupo> gs = new ArrayList<Store.Grupo>(u.grupos);
			Store.Grupo solto = new Store.Grupo();
			solto.cd = Store.LOOSE_GROUP;
			solto.nome = "Biblioteca";
			gs.add(solto);
			int ordem = 0;
			for (Store.Grupo g : gs) {
				JsonArray livros = new JsonArray();
				for (Store.Item i : u.biblioteca) {
					boolean nele = g == solto ? i.grupo == null || !temGrupo(u, i.grupo) : g.cd.equals(i.grupo);
					if (nele) livros.add(livro(s, i));
				}
				if (g == solto && livros.size() == 0) continue;
				JsonObject o = new JsonObject();
				o.addProperty("cd", g.cd);
				o.addProperty("nome", g.nome);
				o.addProperty("urlImagem", imagens + g.cd);
				o.addProperty("clienteID", u.clientID);
				o.addProperty("ordem", ordem++);
				o.add("bibliotecas", livros);
				a.add(o);
			}
			return a.toString();
		}
	}

	private static boolean temGrupo(Store.Usuario u, String cd) {
		for (Store.Grupo g : u.grupos) if (g.cd.equals(cd)) return true;
		return false;
	}

	private static JsonObject livro(Store s, Store.Item i) {
		Store.Produto p = s.produto(i.produto);
		JsonObject o = new JsonObject();
		o.addProperty("cd", i.cd);
		o.addProperty("acervoCd", "AC" + p.codigo);
		o.addProperty("reduzido", Integer.parseInt(p.codigo));
		o.addProperty("sku", p.codigo);
		o.addProperty("nomeExtenso", p.titulo);
		JsonArray autores = new JsonArray();
		JsonObject a = new JsonObject();
		a.addProperty("idAut", Store.md5(p.autor).substring(0, 8));
		a.addProperty("nme", p.autor);
		autores.add(a);
		o.add("autores", autores);
		o.addProperty("formato", p.formato());
		o.addProperty("idioma", "pt-BR");
		o.addProperty("marca", p.editora);
		o.addProperty("sinopse", p.sinopse);
		String sigla = i.sigla != null ? i.sigla : p.drm ? "CNT" : "LIV";
		o.addProperty("tipoLivroSigla", sigla);
		o.addProperty("tipoDRM", p.drm && !"SAM".equals(sigla) ? "ADEPT" : "SEM");
		o.addProperty("tipoAcaoSigla", i.cdPromocao != null ? "P" : "C");
		o.addProperty("cdPromocao", i.cdPromocao);
		o.addProperty("uuid", "urn:uuid:" + i.cd);
		o.addProperty("xmlAdobe", i.xmlAdobe);
		o.addProperty("xmlPosition", i.xmlPosition);
		o.addProperty("pagina", i.pagina);
		return o;
	}

	private static String inicia(HttpExchange ex, Store s, JsonObject o) throws Fail {
		Store.Usuario u = s.userByClient(str(o, "clientId"));
		if (u == null) throw Fail.code(400, "E_SDS_USER_NOT_FOUND", "Cliente não encontrado.");
		Store.Item i = s.item(u, str(o, "biblID"));
		if (i == null) throw Fail.code(400, "E_SDS_MESSAGE_WARNING", "Livro não encontrado na sua biblioteca.");
		Store.Token t = s.novoToken(u, i);
		JsonObject r = new JsonObject();
		r.addProperty("cdFufillment", t.id);
		r.addProperty("cdAtivacao", t.ativacao);
		r.addProperty("dateServer", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date()));
		r.addProperty("fulfillmentToken", fulfillmentToken(ex, s, t));
		r.addProperty("multimidia", "N");
		r.addProperty("urlDownload", downloadUrl(ex, t));
		return r.toString();
	}

	private static String downloadUrl(HttpExchange ex, Store.Token t) {
		return (ex instanceof HttpsExchange ? "https://" : "http://") + ex.getRequestHeaders().getFirst("Host")
				+ "/EReaderService/Download/LIVRO/" + t.id;
	}

	/** The ADEPT fulfilment token of t: the user, the library item and where its file is. */
	private static String fulfillmentToken(HttpExchange ex, Store s, Store.Token t) {
		Store.Produto p = s.produto(t.produto);
		return "<fulfillmentToken fulfillmentType=\"buy\" xmlns=\"http://ns.adobe.com/adept\">"
				+ "<transaction>" + t.id + "</transaction><user>" + s.userByClient(t.clientID).adobeID + "</user>"
				+ "<resourceItemInfo><resource>urn:uuid:" + t.itemCd + "</resource><metadata><dc:title xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
				+ p.titulo + "</dc:title><format>" + mimeFormat(p) + "</format></metadata><src>" + downloadUrl(ex, t) + "</src></resourceItemInfo></fulfillmentToken>";
	}

	private static String mimeFormat(Store.Produto p) {
		return Catalog.mime(p.arquivo);
	}

	private static String complemento(Store s, JsonObject o) throws Fail {
		Store.Usuario u = user(s, o.get("clientID"));
		synchronized (s) {
			for (JsonElement e : o.getAsJsonArray("bibliotecas")) {
				JsonObject b = e.getAsJsonObject();
				Store.Item i = s.item(u, str(b, "cd"));
				if (i == null) throw Fail.code(400, "E_SDS_MESSAGE_WARNING", "Livro não encontrado na sua biblioteca.");
				i.xmlAdobe = str(b, "xmlAdobe");
				i.xmlPosition = str(b, "xmlPosition");
				i.idDevice = str(b, "idDevice");
				String pag = str(b, "pagina");
				i.pagina = pag == null ? null : Integer.valueOf(pag.trim());
				i.alterado = System.currentTimeMillis();
			}
		}
		return "OK";
	}

	/** The user's library entries changed since dataSinc (all of them without one), with their reading data. */
	private static String sincroniza(Store s, JsonObject o) throws Fail {
		Store.Usuario u = user(s, o.get("clientID"));
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyHH:mm:ss:SSSz");
		long desde = Long.MIN_VALUE;
		try {
			if (str(o, "dataSinc") != null) desde = f.parse(str(o, "dataSinc")).getTime();
		} catch (java.text.ParseException e) {
			throw Fail.code(400, "E_SDS_ILEGAL_ARGUMENT", "Data de sincronização inválida.");
		}
		String agora = f.format(new Date());
		JsonArray a = new JsonArray();
		synchronized (s) {
			for (Store.Item i : u.biblioteca) {
				if (i.alterado < desde) continue;
				JsonObject b = new JsonObject();
				b.addProperty("cd", i.cd);
				b.addProperty("dataSincronizacao", agora);
				b.addProperty("dataUltAlteracao", f.format(new Date(i.alterado)));
				b.addProperty("idDevice", i.idDevice);
				b.addProperty("pagina", i.pagina);
				b.addProperty("reduzido", i.produto);
				b.addProperty("xmlAdobe", i.xmlAdobe);
				b.addProperty("xmlPosition", i.xmlPosition);
				// the app's sync reads only xmlInfo: here the last-read position it sent
				b.addProperty("xmlInfo", i.xmlPosition);
				a.add(b);
			}
		}
		return a.toString();
	}

	private static String promocao(Store s, JsonObject o) throws Fail {
		Store.Usuario u = s.userByClient(str(o, "clientID"));
		if (u == null) throw Fail.code(404, "E_SDS_USER_NOT_FOUND", "Usuário não encontrado.");
		String numero = str(o, "numero") == null ? "" : str(o, "numero").trim();
		synchronized (s) {
			Store.Promo c = null;
			for (Store.Promo p : s.cartoesPromocionais) if (p.numero.equalsIgnoreCase(numero)) c = p;
			if (c == null) throw Fail.code(404, "E_SDS_CARD_NOT_FOUND_ERROR", "Cartão não encontrado.");
			if (c.usadoPor != null) throw Fail.code(400, "E_SDS_CARD_EXCEPTION", "Este cartão já foi utilizado.");
			c.usadoPor = u.clientID;
			int n = 0;
			for (String codigo : c.produtos) if (s.adiciona(u, codigo, false, c.numero) != null) n++;
			JsonObject r = new JsonObject();
			r.addProperty("status", 1);
			r.addProperty("mensagem", "Cartão ativado: " + n + " livro(s) adicionado(s) à sua biblioteca.");
			return r.toString();
		}
	}

	private static double total(Store s, List<String> ids) throws Fail {
		double t = 0;
		for (String id : ids) {
			Store.Produto p = s.produto(id);
			if (p == null) throw Fail.json(400, "PRODUTO_INEXISTENTE", "Produto " + id + " não encontrado.");
			t += p.preco;
		}
		return Math.round(t * 100) / 100.0;
	}

	/** Closes the order; it is paid only when a test set the billing stand-in to pay. */
	private static String fechaPedido(Store s, JsonObject o) throws Fail {
		Store.Usuario u = s.login(str(o, "login"), str(o, "pass"));
		if (u == null) throw Fail.json(400, "LOGIN_INVALIDO", "Usuário ou senha inválidos.");
		List<String> ids = new ArrayList<String>();
		if (o.has("productsId")) for (JsonElement e : o.getAsJsonArray("productsId")) ids.add(e.getAsString());
		if (ids.isEmpty()) throw Fail.json(400, "PEDIDO_VAZIO", "Nenhum produto no pedido.");
		double total = total(s, ids);
		for (String id : ids) {
			if (s.possui(u, id)) throw Fail.json(400, "PRODUTO_JA_ADQUIRIDO", "Você já possui o livro " + s.produto(id).titulo + ".");
		}
		Store.Cartao cartao;
		if ("S".equals(str(o, "buyOneClick"))) {
			cartao = u.cartaoOneClick;
			if (cartao == null) throw Fail.json(400, "SEM_ONECLICK", "Nenhum cartão cadastrado para a compra com 1 clique.");
		} else {
			JsonObject pg = o.has("payment") && o.get("payment").isJsonObject() ? o.getAsJsonObject("payment") : new JsonObject();
			cartao = new Store.Cartao();
			cartao.numero = str(pg, "cardnumber");
			cartao.mes = str(pg, "expmonth");
			cartao.ano = str(pg, "expyear");
			cartao.nome = str(pg, "nameoncard");
			String erro = validaCartao(cartao, str(pg, "cardcvc"), str(pg, "paymentcondid"));
			if (erro != null) throw Fail.json(400, "CARTAO_INVALIDO", erro);
		}
		boolean pago = StubServer.billingPaid();
		Store.Pedido p = s.fechaPedido(u, ids, total, pago);
		if (pago && "S".equals(str(o, "optoneclick"))) u.cartaoOneClick = cartao;
		return String.valueOf(p.numero);
	}

	private static String validaCartao(Store.Cartao c, String cvc, String forma) {
		if (c.numero == null || !c.numero.matches("\\d{13,19}") || !luhn(c.numero)) return "Número de cartão inválido.";
		if (cvc == null || !cvc.matches("\\d{3,4}")) return "Código de segurança inválido.";
		if (c.nome == null || c.nome.trim().isEmpty()) return "Nome impresso no cartão é obrigatório.";
		if (forma == null || "0".equals(forma)) return "Forma de pagamento inválida.";
		int mes, ano;
		try {
			mes = Integer.parseInt(c.mes);
			ano = Integer.parseInt(c.ano);
		} catch (Exception e) {
			return "Validade inválida.";
		}
		if (ano < 100) ano += 2000;
		Calendar now = Calendar.getInstance();
		if (mes < 1 || mes > 12 || ano * 12 + mes < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) return "Cartão vencido ou validade inválida.";
		return null;
	}

	private static boolean luhn(String n) {
		int sum = 0;
		for (int i = 0; i < n.length(); i++) {
			int d = n.charAt(n.length() - 1 - i) - '0';
			if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
			sum += d;
		}
		return sum % 10 == 0;
	}

	private static String gratuito(Store s, JsonObject o) throws Fail {
		Store.Usuario u = s.userByClient(str(o, "cdUsuario"));
		if (u == null) throw Fail.json(404, "E_SDS_USER_NOT_FOUND", "Cliente não encontrado.");
		JsonObject item = o.getAsJsonObject("item");
		Store.Produto p = s.produto(str(item, "reduzido"));
		boolean amostra = item.has("sample") && item.get("sample").getAsBoolean();
		if (p == null) throw Fail.json(404, "PRODUTO_INEXISTENTE", "Produto não encontrado.");
		if (amostra && !p.amostra) throw Fail.json(400, "SEM_AMOSTRA", "Este livro não tem amostra.");
		if (!amostra && p.preco > 0) throw Fail.json(400, "PRODUTO_PAGO", "Este livro não é gratuito.");
		if (s.adiciona(u, p.codigo, amostra, null) == null)
			throw Fail.json(400, "PRODUTO_JA_ADQUIRIDO", "Este livro já está na sua biblioteca.");
		return "OK";
	}

	// ---- helpers ----
	private static String str(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	/** The JSON of a request body, in any of the three encodings the app sends. */
	private static JsonElement json(String body) throws Exception {
		String b = body.trim();
		if (b.startsWith("data=")) {
			b = StubServer.decode(b.substring(5));
		} else if (!b.startsWith("{") && !b.startsWith("[")) {
			b = new String(inflate(Base64.getMimeDecoder().decode(b)), StandardCharsets.UTF_8);
		}
		JsonElement e = JsonParser.parseString(b);
		if (e == null || e.isJsonNull()) throw Fail.code(400, "E_SDS_ILEGAL_ARGUMENT", "Requisição vazia.");
		return e;
	}

	private static String plain(String s) {
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
	}

	static byte[] deflate(byte[] data) {
		Deflater d = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
		d.setInput(data);
		d.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		while (!d.finished()) out.write(buf, 0, d.deflate(buf));
		d.end();
		return out.toByteArray();
	}

	static byte[] inflate(byte[] data) throws Exception {
		Inflater inf = new Inflater(true);
		inf.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		while (!inf.finished()) {
			int n = inf.inflate(buf);
			if (n == 0 && (inf.needsInput() || inf.needsDictionary())) break;
			out.write(buf, 0, n);
		}
		inf.end();
		return out.toByteArray();
	}
}

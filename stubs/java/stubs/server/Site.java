/*
 * Stand-in for the store's web site pages the app opens or reads: the digital-book store pages
 * (www.bookstore.example /livro-digital/..., best sellers, site root, www.retailer.example), the
 * basket and payment pages of the web checkout (cesta.dll/inclui, cesta.dll/gravaformapagto), the
 * account pages (central.dll/login, central.dll/enviasenha = forgot password, answered in an element
 * of class mobile_msg02) and the help pages (ereader.example/help/2.0/..., saiba-mais, opinião).
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Site {

	static boolean handle(HttpExchange ex, String path) throws IOException {
		Map<String, String> q = StubServer.query(ex.getRequestURI().getRawQuery());
		Store s = StubServer.store;
		if (path.equals("/central/central.dll/enviasenha")) {
			String email = q.get("TXT_EMAIL");
			String msg;
			if (email == null) {
				msg = "Informe o e-mail cadastrado para receber sua senha.";
			} else if (s.userByEmail(email) != null) {
				msg = "Sua senha foi enviada com sucesso para " + email + ".";
			} else {
				msg = "O e-mail " + email + " não está cadastrado.";
			}
			page(ex, "Esqueci minha senha", "<form action=\"/central/central.dll/enviasenha\"><input type=\"hidden\" name=\"MOBILE\" value=\"S\"/>"
					+ "<input name=\"TXT_EMAIL\"/><input type=\"submit\" value=\"Enviar\"/></form><div class=\"mobile_msg02\">" + Catalog.esc(msg) + "</div>");
		} else if (path.equals("/central/central.dll/login")) {
			page(ex, "Entrar", "<form method=\"post\" action=\"/central/central.dll/login\"><input name=\"TXT_LOGIN_N\"/>"
					+ "<input type=\"password\" name=\"TXT_SENHA\"/><input type=\"submit\" value=\"Entrar\"/></form>");
		} else if (path.startsWith("/help/2.0/ipad_ajuda_faq_") && path.endsWith(".html")) {
			int n;
			try {
				n = Integer.parseInt(path.substring("/help/2.0/ipad_ajuda_faq_".length(), path.length() - 5));
			} catch (NumberFormatException e) {
				return false;
			}
			if (n < 1 || n > s.ajuda.size()) return false;
			Store.Ajuda a = s.ajuda.get(n - 1);
			StringBuilder b = new StringBuilder();
			for (List<String> item : a.itens) b.append("<h3>").append(Catalog.esc(item.get(0))).append("</h3><p>").append(Catalog.esc(item.get(1))).append("</p>");
			page(ex, a.titulo, b.toString());
		} else if (path.equals("/livros-digitais/saiba-mais-reader.htm")) {
			StringBuilder b = new StringBuilder("<ul>");
			for (int i = 0; i < s.ajuda.size(); i++) {
				b.append("<li><a href=\"http://ereader.example/help/2.0/ipad_ajuda_faq_").append(i + 1).append(".html\">")
						.append(Catalog.esc(s.ajuda.get(i).titulo)).append("</a></li>");
			}
			page(ex, "Saiba mais", b.append("</ul>").toString());
		} else if (path.equals("/livros-digitais/deixe-sua-opiniao.htm")) {
			page(ex, "Deixe sua opinião", "<form method=\"post\" action=\"/livros-digitais/deixe-sua-opiniao.htm\"><textarea name=\"opiniao\"></textarea>"
					+ "<input type=\"submit\" value=\"Enviar\"/></form>");
		} else if (path.equals("/livros-digitais/termos-de-uso.htm")) {
			page(ex, "Termos de uso", "<p>O livro digital comprado é licenciado para leitura pessoal do titular da conta, nos aparelhos "
					+ "autorizados por ela. Não é permitido copiar, redistribuir ou revender o conteúdo.</p>");
		} else if (path.equals("/cesta/cesta.dll/inclui")) {
			StringBuilder b = new StringBuilder("<table>");
			double total = 0;
			for (Map.Entry<String, String> e : q.entrySet()) {
				Store.Produto p = s.produto(e.getKey());
				if (p == null) continue;
				int qtd;
				try {
					qtd = Integer.parseInt(e.getValue());
				} catch (NumberFormatException x) {
					qtd = 1;
				}
				total += p.preco * qtd;
				b.append("<tr><td>").append(Catalog.esc(p.titulo)).append("</td><td>").append(qtd).append("</td><td>R$ ")
						.append(Catalog.preco(p.preco * qtd)).append("</td></tr>");
			}
			b.append("</table><p>Total: R$ ").append(Catalog.preco(total)).append("</p><a href=\"/cesta/cesta.dll/gravaformapagto\">Pagar</a>");
			page(ex, "Cesta", b.toString());
		} else if (path.equals("/cesta/cesta.dll/gravaformapagto")) {
			page(ex, "Pagamento", "<p>Pedido recebido. Aguardando a confirmação do pagamento.</p>");
		} else if (path.equals("/") || path.startsWith("/livro-digital") || path.startsWith("/livros-digitais-mais-vendidos")) {
			List<Store.Produto> l = new ArrayList<Store.Produto>(s.produtos);
			final boolean vendidos = path.startsWith("/livros-digitais-mais-vendidos");
			Collections.sort(l, new Comparator<Store.Produto>() {
				public int compare(Store.Produto a, Store.Produto b) {
					return vendidos ? b.vendas - a.vendas : b.lancamento.compareTo(a.lancamento);
				}
			});
			StringBuilder b = new StringBuilder("<ul>");
			for (Store.Produto p : l) {
				b.append("<li><img src=\"http://images.bookstore.example/imagem/imagem.dll?L=140&amp;A=-1&amp;pro_id=").append(p.codigo)
						.append("\"/> ").append(Catalog.esc(p.titulo)).append(" - ").append(Catalog.esc(p.autor)).append(" - R$ ")
						.append(Catalog.preco(p.preco)).append(" <a href=\"/cesta/cesta.dll/inclui?MOBILE=1&amp;").append(p.codigo)
						.append("=1\">Comprar</a></li>");
			}
			page(ex, vendidos ? "Livros digitais mais vendidos" : "Livros digitais", b.append("</ul>").toString());
		} else {
			return false;
		}
		return true;
	}

	private static void page(HttpExchange ex, String title, String body) throws IOException {
		StubServer.send(ex, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"/><title>" + Catalog.esc(title)
				+ "</title></head><body><h1>" + Catalog.esc(title) + "</h1>" + body + "</body></html>");
	}
}

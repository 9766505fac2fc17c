/*
 * Talks to the registration endpoints. One call posts a new user built from the form entity. The
 * others GET reference lists (marital status, occupation, federative units, countries and
 * municipalities) and parse them straight from JSON arrays. The registration call translates
 * server error codes into the declared exception types or into IllegalArgumentException, mostly
 * keeping only the text after the first | of the message.
 */
package br.com.evridor.ereader.andr.srv;

import android.util.Log;

import br.com.evridor.exception.ProtocolException;
import br.com.evridor.ereader.andr.exception.ConfigException;
import br.com.evridor.ereader.andr.exception.LoginException;
import br.com.evridor.ereader.andr.exception.RightsException;
import br.com.evridor.ereader.andr.exception.SessionException;
import br.com.evridor.ereader.andr.exception.ValidationException;
import br.com.evridor.ereader.andr.entity.CadastroUsuario;
import br.com.evridor.ereader.andr.entity.EstadoCivil;
import br.com.evridor.ereader.andr.entity.Municipio;
import br.com.evridor.ereader.andr.entity.Ocupacao;
import br.com.evridor.ereader.andr.entity.Pais;
import br.com.evridor.ereader.andr.entity.UnidadeFederacao;
import br.com.evridor.ereader.andr.helper.JsonHelper;
import br.com.evridor.ereader.andr.helper.Network;
import br.com.evridor.crypto.UrlCodec;
import br.com.evridor.rest.message.TelefoneDataRest;
import br.com.evridor.rest.message.UsuarioSaraivaDataRest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CadastroSaraivaServiceRest {
	
	public static final String PATH_CADASTRO_SARAIVA = "rest/usuariosaraiva";
	public static final String PATH_ESTADO_CIVIL = "rest/estadocivil";
	public static final String PATH_OCUPACAO = "rest/ocupacao";
	public static final String PATH_UNIDADE_FEDERACAO = "rest/unidadefederacao";
	public static final String PATH_PAIS = "rest/pais";
	public static final String PATH_LOCALIDADE = "rest/localidade/";
	
	/**
	 * Copies the form fields into a UsuarioSaraivaDataRest and posts it as a "data=" form field. Server error
	 * codes are mapped to different exception types.
	 */
	public static void cadastraCliente(CadastroUsuario cadastroUsuario) throws ProtocolException, SessionException, ConfigException{
		
		UsuarioSaraivaDataRest usuario = new UsuarioSaraivaDataRest();
		
		usuario.setEmail(cadastroUsuario.getLogin());
		usuario.setSenha(cadastroUsuario.getSenha());
		usuario.setNomeCompleto(cadastroUsuario.getNome());
		usuario.setTipoDocumento(cadastroUsuario.getTipoDoc());
		usuario.setNumeroDocumento(cadastroUsuario.getNumDoc());
		usuario.setSexo(cadastroUsuario.getSexo());
		usuario.setCidade(cadastroUsuario.getCidadeDescricao());
		usuario.setEstado(cadastroUsuario.getEstado());
		usuario.setBairro(cadastroUsuario.getBairro());
		usuario.setComplemento(cadastroUsuario.getComplemento());
		usuario.setEndereco(cadastroUsuario.getEndereco());
		usuario.setCep(cadastroUsuario.getCep());
		usuario.setPais(cadastroUsuario.getPais());
		usuario.setNumero(cadastroUsuario.getNumero());
		
		// The birth date is tried as day/month/year first and, only if that throws ParseException,
		// as month/day/year. If both fail, the date stays null and the field is not set.
		Date data = null;
		
		try {
			data = new SimpleDateFormat("dd/MM/yyyy").parse(cadastroUsuario.getDataNascimento());
		} catch (ParseException e) {
			e.printStackTrace();
			try {
				data = new SimpleDateFormat("MM/dd/yyyy").parse(cadastroUsuario.getDataNascimento());
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
		}
		
		if (data != null) {
			// Example: 15/03/1990 becomes 1990-03-15T00:00:00.000-0300. The midnight time and the
			// -0300 offset are fixed text, not taken from the device time zone.
			usuario.setDataNascimento(new SimpleDateFormat("yyyy-MM-dd").format(data) + "T00:00:00.000-0300");
		}
		
		Log.d("Cadastro", "Data de nascimento = [" + usuario.getDataNascimento() + "]");
		
		TelefoneDataRest telefone;

		// A phone is added only when its area code is non-null and non-empty; the number itself is
		// not checked. Each entry is tagged FIXO, CELULAR or OUTROS, with a null fourth argument.
		if (cadastroUsuario.getDddFixo() != null && !cadastroUsuario.getDddFixo().equals("")) {
			telefone = new TelefoneDataRest("FIXO", cadastroUsuario.getDddFixo(), cadastroUsuario.getNumeroFixo(), null);
			usuario.getTelefones().add(telefone);
		}
		
		if (cadastroUsuario.getDddCelular() != null && !cadastroUsuario.getDddCelular().equals("")) {
			telefone = new TelefoneDataRest("CELULAR", cadastroUsuario.getDddCelular(), cadastroUsuario.getNumeroCelular(), null);
			usuario.getTelefones().add(telefone);
		}
		
		if (cadastroUsuario.getDddOutros() != null && !cadastroUsuario.getDddOutros().equals("")) {
			telefone = new TelefoneDataRest("OUTROS", cadastroUsuario.getDddOutros(), cadastroUsuario.getNumeroOutros(), null);
			usuario.getTelefones().add(telefone);
		}

		try {
			String jsonParamString = JsonHelper.toJson(usuario);
			// The JSON is sent as a form-style body prefixed with data=, and the response is only
			// logged.
			String json = Network.postData(PATH_CADASTRO_SARAIVA, "data=" + jsonParamString, "VAREJO");
			Log.d("DEBUG", json);
		} catch (IllegalArgumentException e) {
			// Here and below, only the text after the first | survives, so
			// "E_SDS_USER_IN_USE|Email taken" yields "Email taken". A message without a | is kept
			// whole, because indexOf returns -1 and -1 + 1 is 0.
			throw new IllegalArgumentException(e.getMessage().substring(e.getMessage().indexOf("|") + 1));	
		} catch (LoginException e) {
			e.printStackTrace();
			// A login failure becomes a SessionException carrying the fixed message N instead of
			// the server text.
			throw new SessionException("N");
		} catch (ValidationException e) {
			// Validation codes map as follows: MESSAGE_WARNING to ProtocolException, USER_IN_USE
			// to ConfigException, COMMUNICATION to SessionException, and ILEGAL_ARGUMENT or any
			// other code to IllegalArgumentException. Exceptions thrown here are not caught by the
			// later catch (Exception).
			if (e.getMessage().startsWith("E_SDS_MESSAGE_WARNING")) {
				throw new ProtocolException(e.getMessage().substring(e.getMessage().indexOf("|") + 1));
			} else if (e.getMessage().startsWith("E_SDS_ILEGAL_ARGUMENT")) {
				throw new IllegalArgumentException(e.getMessage().substring(e.getMessage().indexOf("|") + 1));
			} else if (e.getMessage().startsWith("E_SDS_USER_IN_USE")) {
				throw new ConfigException(e.getMessage().substring(e.getMessage().indexOf("|") + 1));
			}else if (e.getMessage().startsWith("E_SDS_COMMUNICATION")) {
				throw new SessionException(e.getMessage().substring(e.getMessage().indexOf("|") + 1));
			} else {
				throw new IllegalArgumentException(e.getMessage().substring(e.getMessage().indexOf("|") + 1));
			}
		} catch (RightsException e) {
			throw new IllegalArgumentException(e.getMessage().substring(e.getMessage().indexOf("|") + 1));	
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage().substring(e.getMessage().indexOf("|") + 1));
		} 
	}
	
	public static List<EstadoCivil> getEstadosCivis() {
		
		// Each lookup issues a GET, parses a JSON array and wraps it with Arrays.asList. The
		// returned list is therefore fixed-size, and add or remove throws
		// UnsupportedOperationException.
		return Arrays.asList((EstadoCivil[]) JsonHelper.fromJson(Network.getData(PATH_ESTADO_CIVIL, "VAREJO"), EstadoCivil[].class));
		
	}
	
	public static List<Ocupacao> getOcupacoes() {
	
		return Arrays.asList((Ocupacao[]) JsonHelper.fromJson(Network.getData(PATH_OCUPACAO, "VAREJO"), Ocupacao[].class));
		
	}

	public static List<UnidadeFederacao> getUnidadesFederacao() {

		return Arrays.asList((UnidadeFederacao[]) JsonHelper.fromJson(Network.getData(PATH_UNIDADE_FEDERACAO, "VAREJO"), UnidadeFederacao[].class));

	}

	public static List<Pais> getPaises() {

		return Arrays.asList((Pais[]) JsonHelper.fromJson(Network.getData(PATH_PAIS, "VAREJO"), Pais[].class));

	}
	
	public static List<Municipio> getMunicipios(String municipio) {
		
		// Queries shorter than two characters return null rather than an empty list, so "S" gives
		// null while "Sa" reaches the server. Callers must check for null.
		if (municipio == null || municipio.length() < 2) {
			return null;
		}

		String responseData = null;

		// The query is URL-encoded and appended after the trailing slash of PATH_LOCALIDADE.
		responseData = Network.getData(PATH_LOCALIDADE + UrlCodec.urlEncode(municipio), "VAREJO");

		return Arrays.asList((Municipio[]) JsonHelper.fromJson(responseData, Municipio[].class));
	}
}

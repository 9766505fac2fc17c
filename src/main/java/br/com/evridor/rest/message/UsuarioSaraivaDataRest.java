/*
 * Serializable user profile with identity, contact, address and preference fields, plus a list of
 * TelefoneDataRest phones. Every setter stores its argument unchecked and returns this, so a full
 * profile can be built in one chained expression. toString prints every field but masks senha.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UsuarioSaraivaDataRest implements Serializable 
{
    /**
     * Changing this value makes instances serialized with the old one fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String bairro;
    private String cep;
    private String cidade;
    private String complemento;
    /**
     * dataNascimento is a String with no parsing or format check.
     */
    private String dataNascimento;
    private String email;
    private String endereco;
    private String estado;
    private String estadoCivil;
    /**
     * filhos and receberEmailOfertas are primitive booleans, so they read false until set. All
     * String fields start as null.
     */
    private boolean filhos;
    private String nomeCompleto;
    private String numero;
    private String numeroDocumento;
    private String ocupacao;
    private String pais;
    private boolean receberEmailOfertas;
    /**
     * Held in plain form for the life of the object. toString masks it, but getSenha returns it as
     * stored.
     */
    private String senha;
    private String sexo;
    private String tipoDocumento;
    /**
     * Starts as an empty ArrayList, and its elements are Serializable TelefoneDataRest objects. An
     * unset phone list therefore serializes and prints as [].
     */
    private List<TelefoneDataRest> telefones = new ArrayList<>();
    
    public String getBairro()
    {
        return this.bairro;
    }
    public String getCep()
    {
        return this.cep;
    }
    public String getCidade()
    {
        return this.cidade;
    }
    public String getComplemento()
    {
        return this.complemento;
    }
    public String getDataNascimento()
    {
        return this.dataNascimento;
    }
    public String getEmail()
    {
        return this.email;
    }
    public String getEndereco()
    {
        return this.endereco;
    }
    public String getEstado()
    {
        return this.estado;
    }
    public String getEstadoCivil()
    {
        return this.estadoCivil;
    }
    public String getNomeCompleto()
    {
        return this.nomeCompleto;
    }
    public String getNumero()
    {
        return this.numero;
    }
    public String getNumeroDocumento()
    {
        return this.numeroDocumento;
    }
    public String getOcupacao()
    {
        return this.ocupacao;
    }
    public String getPais()
    {
        return this.pais;
    }
    public String getSenha()
    {
        return this.senha;
    }
    public String getSexo()
    {
        return this.sexo;
    }
    /**
     * Returns the live list, so adding through the result changes this object. It is null only
     * after setTelefones(null).
     */
    public List<TelefoneDataRest> getTelefones()
    {
        return this.telefones;
    }
    public String getTipoDocumento()
    {
        return this.tipoDocumento;
    }
    /**
     * Boolean getters use the is prefix, as JavaBeans tools expect for primitive boolean
     * properties.
     */
    public boolean isFilhos()
    {
        return this.filhos;
    }
    public boolean isReceberEmailOfertas()
    {
        return this.receberEmailOfertas;
    }
    public UsuarioSaraivaDataRest setBairro(String bairro)
    {
        this.bairro = bairro;
        return this;
    }
    public UsuarioSaraivaDataRest setCep(String cep)
    {
        this.cep = cep;
        return this;
    }
    public UsuarioSaraivaDataRest setCidade(String cidade)
    {
        this.cidade = cidade;
        return this;
    }
    public UsuarioSaraivaDataRest setComplemento(String complemento)
    {
        this.complemento = complemento;
        return this;
    }
    public UsuarioSaraivaDataRest setDataNascimento(String dataNascimento)
    {
        this.dataNascimento = dataNascimento;
        return this;
    }
    /**
     * Accepts any String, null and empty included, with no format check here.
     */
    public UsuarioSaraivaDataRest setEmail(String email)
    {
        this.email = email;
        return this;
    }
    public UsuarioSaraivaDataRest setEndereco(String endereco)
    {
        this.endereco = endereco;
        return this;
    }
    public UsuarioSaraivaDataRest setEstado(String estado)
    {
        this.estado = estado;
        return this;
    }
    public UsuarioSaraivaDataRest setEstadoCivil(String estadoCivil)
    {
        this.estadoCivil = estadoCivil;
        return this;
    }
    public UsuarioSaraivaDataRest setFilhos(boolean filhos)
    {
        this.filhos = filhos;
        return this;
    }
    public UsuarioSaraivaDataRest setNomeCompleto(String nomeCompleto)
    {
        this.nomeCompleto = nomeCompleto;
        return this;
    }
    public UsuarioSaraivaDataRest setNumero(String numero)
    {
        this.numero = numero;
        return this;
    }
    public UsuarioSaraivaDataRest setNumeroDocumento(String numeroDocumento)
    {
        this.numeroDocumento = numeroDocumento;
        return this;
    }
    public UsuarioSaraivaDataRest setOcupacao(String ocupacao)
    {
        this.ocupacao = ocupacao;
        return this;
    }
    public UsuarioSaraivaDataRest setPais(String pais)
    {
        this.pais = pais;
        return this;
    }
    public UsuarioSaraivaDataRest setReceberEmailOfertas(boolean receberEmailOfertas)
    {
        this.receberEmailOfertas = receberEmailOfertas;
        return this;
    }
    public UsuarioSaraivaDataRest setSenha(String senha)
    {
        this.senha = senha;
        return this;
    }
    public UsuarioSaraivaDataRest setSexo(String sexo)
    {
        this.sexo = sexo;
        return this;
    }
    /**
     * Replaces the list reference rather than copying entries, so the caller's list and this
     * object share later changes. Passing null makes getTelefones return null and toString print
     * telefones=null.
     */
    public UsuarioSaraivaDataRest setTelefones(List<TelefoneDataRest> telefones)
    {
        this.telefones = telefones;
        return this;
    }
    public UsuarioSaraivaDataRest setTipoDocumento(String tipoDocumento)
    {
        this.tipoDocumento = tipoDocumento;
        return this;
    }
    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // senha prints as **** when set and as null when unset, so its text never appears here.
        // The order starts with email and ends with numero, not declaration order. telefones
        // prints through TelefoneDataRest.toString, so one empty phone gives [TelefoneRequest
        // [tipo=null, ddd=null, telefone=null, ramal=null]].
        return "UsuarioSaraivaRequest [email=" + this.email + ", senha=" + (this.senha == null ? null : "****") + ", nomeCompleto=" + this.nomeCompleto + ", tipoDocumento=" + this.tipoDocumento + ", numeroDocumento=" + this.numeroDocumento + ", dataNascimento=" + this.dataNascimento + ", sexo=" + this.sexo + ", telefones=" + this.telefones + ", cidade=" + this.cidade + ", estado=" + this.estado + ", bairro=" + this.bairro + ", complemento=" + this.complemento + ", endereco=" + this.endereco + ", cep=" + this.cep + ", pais=" + this.pais + ", ocupacao=" + this.ocupacao + ", filhos=" + this.filhos + ", estadoCivil=" + this.estadoCivil + ", receberEmailOfertas=" + this.receberEmailOfertas + ", numero=" + this.numero + "]";
    }

    
}

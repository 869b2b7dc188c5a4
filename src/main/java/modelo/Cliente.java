package modelo;

/**
 *
 * Entidad Cliente: un usuario de la aplicacion con su clave.
 */
public class Cliente {

	private String usuario;
	private String clave;

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}
}

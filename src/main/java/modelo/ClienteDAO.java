/*
 * Contract for storing client accounts: create, look up, list, change the password of and remove
 * users, with most methods taking direc as the application directory that holds the store.
 */
package modelo;

/**
 *
 * Interfaz DAO de la entidad Cliente
 */
public interface ClienteDAO {
	public Cliente create(String usuario, String clave, String direc) throws DAOException;
	public Cliente findClienteByUsuario(String usuario, String direc) throws DAOException;
	public String findAll(String direc) throws DAOException;	
	public void update(Cliente cliente) throws DAOException;
	public Cliente findClienteByPassword(String clave) throws DAOException;
	public boolean ponerContrasena(Cliente cliente, String direc) throws DAOException;
	public boolean quitarUsuario(String usuario, String direc) throws DAOException;
}

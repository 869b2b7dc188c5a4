package modelo;

import java.sql.SQLException;

/**
 *
 * Fabrica abstracta de los DAO de la aplicacion.
 */
public abstract class DAOFactoria {

	//tipo de fabrica que guarda los usuarios en fichero
	public static final int FICHERO = 2;

	public static DAOFactoria getDAOFactoria(int tipo) throws DAOException, ClassNotFoundException, SQLException {
		if (tipo == FICHERO) {
			return new FicheroDAOFactoria();
		}
		return null;
	}

	public abstract ClienteDAO getClienteDAO();
}

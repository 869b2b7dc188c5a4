/*
 * Supplies file-based client access: each getClienteDAO call builds a new FicheroClienteDAO from
 * the usuarios field, which this class never assigns.
 */
package modelo;

import java.io.FileInputStream;
import java.sql.SQLException;

/**
 *
 * Clase fabrica de clientes DAO por fichero.
 */




public class FicheroDAOFactoria  extends DAOFactoria {
	
	FileInputStream usuarios;
	
	public FicheroDAOFactoria() throws DAOException,ClassNotFoundException, SQLException {

}

    public ClienteDAO getClienteDAO() {
	    return new FicheroClienteDAO(this.usuarios);
    }
    
    
   

}

package modelo;

/**
 *
 * Manejador de Excepciones de los DAO
 */
public class DAOException extends Exception{
	
	/**
	 * serialVersionUID de la clase
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Metodo Constructor de la clase
	 * @param men Mensaje del error (no se guarda)
	 */
	DAOException(String men) {
	}

}

/*
 * Registers a new account from the id and password request parameters. If the DAO already finds a
 * user with that id, usuarioExistente.jsp is returned and nothing is created. Otherwise the DAO
 * creates the account, with the web root path, and principal.jsp follows. Data errors lead to
 * errorConexionBBDD.jsp.
 */
package modelo;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Esta accion se encarga de registrar un usuario en el sistema.
 *
 */
public class AccionRegister implements Accion {
	
	@Override
	public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta, ServletContext aplicacion) {
		DAOFactoria daos = (DAOFactoria) aplicacion.getAttribute("DAOFactoria");
		
		try {
			ClienteDAO clienteDAO = daos.getClienteDAO();
			
			Cliente usuario = clienteDAO.findClienteByUsuario(peticion.getParameter("id"), aplicacion.getRealPath("/"));
			
			if (usuario != null)
				return "usuarioExistente.jsp";
			
			String id = peticion.getParameter("id");
			String password = peticion.getParameter("password");
			
			clienteDAO.create(id, password, aplicacion.getRealPath("/"));
			
			return "principal.jsp";
		} catch (DAOException e) {
			e.printStackTrace();
			return "errorConexionBBDD.jsp";
		}
	}
	
}

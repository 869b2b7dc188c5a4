/*
 * Deletes the account named by the id request parameter, using the DAO factory kept in the
 * application context. The id root is refused, as is any id the DAO cannot find. Otherwise the DAO
 * removes the user, with the web root path passed along, and principal.jsp is shown. Data errors
 * lead to errorConexionBBDD.jsp.
 */
package modelo;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * Esta accion se encarga de eliminar un Usuario del sistema
 */
public class AccionEliminarUsuario implements Accion {

	@Override
	public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta, ServletContext aplicacion) {
		DAOFactoria daos = (DAOFactoria) aplicacion.getAttribute("DAOFactoria");
		peticion.getSession(true);
		try {
			ClienteDAO clienteDAO = daos.getClienteDAO();

			System.out.println(peticion.getParameter("id"));
			if (peticion.getParameter("id").compareTo("root") == 0) {
				return "errorLogin.jsp";
			} else {
				Cliente usuario = clienteDAO.findClienteByUsuario(peticion.getParameter("id"), aplicacion.getRealPath("/"));
				if (usuario == null) {
					return "errorLogin.jsp";
				} else {
					String direccion = aplicacion.getRealPath("/");

					clienteDAO.quitarUsuario(peticion.getParameter("id"), direccion);

					return "principal.jsp";
				}
			}
		} catch (DAOException e) {
			e.printStackTrace();
			return "errorConexionBBDD.jsp";
		}

	}

}

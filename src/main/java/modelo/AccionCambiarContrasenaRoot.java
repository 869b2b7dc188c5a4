/*
 * Sets a new password for the user named in the request parameter "id", without asking for the
 * current one. The account "root" is refused. An unknown user leads to the login error page.
 */
package modelo;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AccionCambiarContrasenaRoot implements Accion
{



	public String ejecutar(HttpServletRequest request,
						   HttpServletResponse response,
						   ServletContext context)
	{
		Cliente usuario;
		ClienteDAO clienteDAO;
		DAOFactoria daos = (DAOFactoria) context.getAttribute("DAOFactoria");
		// Ensures a session exists. The returned session is not used afterwards.
		request.getSession(true);
		String id;

		try
			{
				clienteDAO = daos.getClienteDAO();
				id = request.getParameter("id");
				// Comparing against "root" before the lookup keeps that account out of this path
				// entirely.
				if (id.compareTo("root") == 0)
					{
						return "errorLogin.jsp";
					}
				usuario = clienteDAO.findClienteByUsuario(request.
						getParameter("id"), context.getRealPath("/"));
				if (usuario == null)
					{
						return "errorLogin.jsp";
					}
				String pass2 = request.getParameter("passwordNueva");
				usuario.setClave(pass2);
				String direccion = context.getRealPath("/");
				clienteDAO.ponerContrasena(usuario,direccion);
				return "principal.jsp";
			}
		catch (DAOException e)
			{
				e.printStackTrace();
				return "errorConexionBBDD.jsp";
			}
	}
	// FIN EJECUTAR
}
// FIN CLASE

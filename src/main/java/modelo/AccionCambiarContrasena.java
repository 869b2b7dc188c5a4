/*
 * Lets a logged-in user change their own password. The user is found by the session attribute
 * "id". The current password from the request must match the stored key before the new one is
 * saved through ClienteDAO, under the application's real path.
 */
package modelo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class AccionCambiarContrasena implements Accion
{



	public String ejecutar(HttpServletRequest request,
						   HttpServletResponse response,
						   ServletContext context)
	{
		DAOFactoria daos = (DAOFactoria) context.getAttribute("DAOFactoria");
		Cliente usuario;
		HttpSession session = request.getSession(true);
		try
			{
				ClienteDAO clienteDAO = daos.getClienteDAO();
				// The DAO is given the web application's root folder as well as the user name, so
				// data is looked up relative to the deployed application.
				usuario = clienteDAO.findClienteByUsuario((String) session.
						getAttribute("id"), context.getRealPath("/"));
				if (usuario != null)
					{
						String pass = request.getParameter("password");
						String pass2 = request.getParameter("passwordNueva");
						try
							{
								MessageDigest messagedigest = MessageDigest.getInstance(
										"MD5");
								// The digest is taken over the platform-default byte encoding of
								// the typed password.
								messagedigest.update(pass.getBytes());
								// An empty stored key skips the comparison, so any current
								// password is accepted. Otherwise the raw MD5 bytes, turned into a
								// String, must equal the stored key exactly.
								if ((usuario.getClave().compareTo("") == 0) ||
									(usuario.getClave().
									 compareTo(new String(messagedigest.digest())) == 0))
									{
										// The new password is passed to the bean exactly as typed.
										usuario.setClave(pass2);
										String direccion = context.getRealPath("/");
										clienteDAO.ponerContrasena(usuario,direccion);
									}
								else
									{
										System.out.println("Clave incorrecta usuario " +
												session.getAttribute("id"));
										return "errorLogin.jsp";
									}
							}
						catch (NoSuchAlgorithmException e)
							{
								e.printStackTrace();
							}
						System.out.println("Cambiar contraseña usuario " +
										   session.getAttribute("id") +
										   " correcta");
						return "principal.jsp";
					}
				else
					{
						return "errorLogin.jsp";
					}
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

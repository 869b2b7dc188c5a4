/*
 * Logs a user in by checking the id and password request parameters against the account the DAO
 * finds, then prepares a fresh working folder for that user under the web root. The full user list
 * is put in the session on every attempt, before the password check. On success the session
 * attribute id is set, and the user's folder is emptied by deleting and recreating it.
 */
package modelo;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Date;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Esta accion se encarga de la acci&oacute;n de logear un usuario
 *
 */
public class AccionLogin implements Accion {

	@Override
	public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta, ServletContext aplicacion) {
		try {
			HttpSession actualSession = peticion.getSession(true);
			DAOFactoria daos = (DAOFactoria) aplicacion.getAttribute("DAOFactoria");
			ClienteDAO clienteDAO = daos.getClienteDAO();
			Cliente usuario = clienteDAO.findClienteByUsuario(peticion.getParameter("id"), aplicacion.getRealPath("/"));
			actualSession.setAttribute("listaUsuarios", clienteDAO.findAll(aplicacion.getRealPath("/")));
			// An id the DAO does not find goes straight to errorLogin.jsp, and the password is
			// never read.
			if (usuario == null) {
				long time = System.currentTimeMillis();
				Date fechaActual = new Date(time);
				System.out.println(fechaActual + " usuario " + peticion.getParameter("id"));
				System.out.println("Error login usuario1:" + peticion.getParameter("id"));
				return "errorLogin.jsp";
			} else {
				String pass = peticion.getParameter("password");
				// construir el string que nos ha llegado con el MD5 para comparar
				try {
					// The password is hashed with MD5, and the digest bytes are turned into a
					// String to compare with the stored key. An account whose stored key is empty
					// accepts any password.
					MessageDigest messagedigest = MessageDigest.getInstance("MD5");
					messagedigest.update(pass.getBytes());
					if (usuario.getClave().compareTo("") != 0) {
						if (usuario.getClave().compareTo(new String(messagedigest.digest())) != 0) {
							long time = System.currentTimeMillis();
							Date fechaActual = new Date(time);
							System.out.println(fechaActual + " usuario " + peticion.getParameter("id"));
							System.out.println("Error login usuario2:" + peticion.getParameter("id"));
							return "errorLogin.jsp";
						}
					}
				} catch (NoSuchAlgorithmException e2) {
					e2.printStackTrace();
				}
			}

			// la carpeta del usuario ha de quedar dentro de la raiz web
			if (!new File(aplicacion.getRealPath("/"), usuario.getUsuario()).toPath().normalize().getParent()
					.equals(new File(aplicacion.getRealPath("/")).toPath().normalize()))
				return "errorLogin.jsp";
			// This point is reached only when the user's folder resolves to a direct child of the
			// web root. An id such as a/b or ../x is rejected above.
			actualSession.setAttribute("id", usuario.getUsuario());

			File directorio = new File(aplicacion.getRealPath("/") + "/" + actualSession.getAttribute("id") + "/");
			// Deleting and then recreating the folder with mkdir leaves it empty, which discards
			// files from earlier sessions.
			if (deleteDir(directorio)) {
				long time = System.currentTimeMillis();
				Date fechaActual = new Date(time);
				System.out.println(fechaActual + " usuario " + peticion.getParameter("id"));
				System.out.println("Directorio Borrado");
			}
			directorio.mkdir();

			return "principal.jsp";

		} catch (DAOException e1) {
			e1.printStackTrace();
			return "errorConexionBBDD.jsp";
		}

	}

	// Funcion que borra la carpeta
	public static boolean deleteDir(File dir) {
		// Deletion runs depth first, removing children before their directory. The first failure
		// returns false and leaves the rest in place, and a plain file is simply deleted.
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}
}

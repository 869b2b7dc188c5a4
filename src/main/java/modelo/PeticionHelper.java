package modelo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 *
 * Analiza la peticion: que accion pide (parametro accion, en la URL para los
 * formularios multipart) y si el usuario puede ejecutarla.
 */
public class PeticionHelper {

	private static final String ACCIONES = "WEB-INF/acciones.properties";
	//la unica accion que no necesita un usuario en la sesion
	private static final String LOGIN = "AccionLogin";

	private HttpServletRequest peticion;
	private String nombreAccion;
	private String claseAccion;

	public PeticionHelper(HttpServletRequest peticion, String dirAplicacion) {
		this.peticion = peticion;
		this.nombreAccion = peticion.getParameter("accion");
		Properties props = new Properties();
		try (InputStream flujo = new FileInputStream(dirAplicacion + ACCIONES)) {
			props.load(flujo);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (nombreAccion != null) {
			claseAccion = props.getProperty(nombreAccion);
		}
	}

	//error si la peticion no nombra una accion conocida
	public boolean errorNavegacion() {
		return claseAccion == null;
	}

	//toda accion salvo el login necesita una sesion con el id del usuario
	public boolean necesitaValidacion() {
		if (LOGIN.equals(nombreAccion)) {
			return false;
		}
		HttpSession sesion = peticion.getSession(false);
		return sesion == null || sesion.getAttribute("id") == null;
	}

	public Accion getAccion() {
		try {
			return (Accion) Class.forName(claseAccion).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Accion no valida: " + claseAccion, e);
		}
	}
}

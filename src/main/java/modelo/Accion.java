package modelo;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Describe el comportamiento que debe tener cualquier acción del Servlet en respuesta a las peticiones de los clientes.
 * Se tendrá una acción específica para cada posible petición de los clientes.
 */
public interface Accion {
	/**
	 * Ejecuta la acción correspondiente a una petición de un cliente.
	 */
	String ejecutar(HttpServletRequest request, HttpServletResponse response,
			ServletContext context);
}

package modelo;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *
 * Controlador FrontController,Con este Servlet se configura la 
 * variable de aplicacion de la factoria DAO,
 * y reenvia las peticiones dependiendo si necesita una mayor 
 * validacion
 */

public class FrontController extends HttpServlet {

	//constante que apunta al index
	private static final String HOME = "index.jsp";
	//constante que apunta al login de la vista
	private static final String LOGIN = "servlet/ServletLogin";

	//metodo init
	public void init(ServletConfig config) throws ServletException {
		super.init(config);		
		try {
			DAOFactoria daoFactoria =DAOFactoria.getDAOFactoria(DAOFactoria.FICHERO);
			//configurar recursos externos de la aplicación (nivel de conexión DAO)previamente a lanzarse un JSP.
			ServletContext aplicacion = config.getServletContext();
			aplicacion.setAttribute("DAOFactoria", daoFactoria);
		} catch(Exception e) {
			e.printStackTrace();
			throw new ServletException(e);
		}
	}

	//metodo doGet que envia a procesar la peticion get
	public void doGet(HttpServletRequest peticion,
			HttpServletResponse respuesta) throws ServletException, IOException {

		procesa(peticion, respuesta);

	}

	//metodo doPost que envia a procesar la peticion Post
	public void doPost(HttpServletRequest peticion,
			HttpServletResponse respuesta) throws ServletException, IOException {
		procesa(peticion, respuesta);
	}

	//Esta es la funcion que procesa las peticion de post y get
	protected void procesa(HttpServletRequest peticion,
			HttpServletResponse respuesta) throws ServletException, IOException {
		//obtenemos la direccion de la aplicacion en el servidor
		String dirAplicacion=getServletConfig().getServletContext().getRealPath("/");
		PeticionHelper peticionHelper = new PeticionHelper(peticion, dirAplicacion);
		//lanzamos la funcion que analiza si hubo error de navegacion
		//si es error de navegacion mandamos al index
		if (peticionHelper.errorNavegacion()) {
			visualizar(HOME, peticion, respuesta);
			return;
		}
		//y si se necesita validacion mandamos al index
		if (peticionHelper.necesitaValidacion()) {
			visualizar(HOME, peticion, respuesta);
			return;
		}
		else {
			//Construir modelo de la vista --> Accion
			Accion acc=peticionHelper.getAccion();
			ServletContext aplicacion = getServletConfig().getServletContext();
			String vista="";
			
			//ejecuta la funcion 
			vista=acc.ejecutar(peticion, respuesta,aplicacion);
			System.out.println("Vista "+vista);
			visualizar(vista, peticion, respuesta);

		}

	}

	protected void visualizar(String vista, HttpServletRequest peticion,
			HttpServletResponse respuesta) throws ServletException, IOException {

		RequestDispatcher rd;
		rd = peticion.getRequestDispatcher(vista);
		rd.forward(peticion, respuesta);

	}

}

package BACK;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import modelo.Accion;

/**
 * Clase AccionBACKnodo.java
 * Esta clase es la que se activa cuando se pulsa el botón editar o continuar del nodo del backtracking
 *
 */
public class AccionBACKnodo implements Accion {
	@Override
	public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta, ServletContext aplicacion) {
		
		HttpSession actualSession = peticion.getSession(true);
		String direc= "";
		try{
			/**
			 * Se crea el directorio si no existe.
			 */
			direc= (String) actualSession.getAttribute("algoritmo");
			File directorio=new File(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+direc+"/");
			directorio.mkdir();
			
			/**
			 * Se va guardando sobre el modelo lo que se ha introducido en la página.
			 */
			FileWriter fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+direc+"/"+"nodo.cpp");			
			PrintWriter pw=new PrintWriter(fichero);
			pw.print(peticion.getParameter("declaracion"));
			actualSession.setAttribute("nodoBACK.declaracion", peticion.getParameter("declaracion"));
			pw.print(peticion.getParameter("Nodo"));
			actualSession.setAttribute("nodoBACK.Nodo", peticion.getParameter("Nodo"));
			pw.print(peticion.getParameter("delete"));
			actualSession.setAttribute("nodoBACK.delete", peticion.getParameter("delete"));
			pw.print(peticion.getParameter("otras"));			
			actualSession.setAttribute("nodoBACK.otras", peticion.getParameter("otras"));
	
			pw.close();
			
			
		}catch (Exception e1){
			e1.printStackTrace();
		}
		return "backtracking.jsp";
	}

}

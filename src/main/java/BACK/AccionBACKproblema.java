/*
 * Saves the problem part of a backtracking exercise. On submit, the twelve form fields are written
 * one after another into problema.cpp, in the folder for the session's id and algorithm. Each
 * field is also kept in the session under a "problemaBACK." key so the page can show it again.
 * Each call overwrites the file, any error is only printed, and backtracking.jsp is returned
 * either way.
 */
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
 * Clase AccionBACKproblema.java
 * Esta clase es la que se activa cuando se pulsa el botón editar o continuar del problema del backtracking
 *
 */
public class AccionBACKproblema implements Accion {

	@Override
	public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta, ServletContext aplicacion) {
		
		HttpSession actualSession = peticion.getSession(true);
		String direc= "";
		try{
			// The folder is {real path}/{id}/{algoritmo}/, and a missing session attribute puts
			// the text null into the path. mkdir makes only the last level, so if the {id} folder
			// does not exist the FileWriter below throws and control goes to the catch.
			direc= (String) actualSession.getAttribute("algoritmo");
			//Crea el directorio
			File directorio=new File(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+direc+"/");
			directorio.mkdir();
			//Texto
			FileWriter fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+direc+"/"+"problema.cpp");
			PrintWriter pw=new PrintWriter(fichero);
			//Escribe el codigo
			pw.print(peticion.getParameter("declaracion"));
			actualSession.setAttribute("problemaBACK.declaracion", peticion.getParameter("declaracion"));
			pw.print(peticion.getParameter("problema"));
			actualSession.setAttribute("problemaBACK.problema", peticion.getParameter("problema"));
			pw.print(peticion.getParameter("generarHermano"));
			actualSession.setAttribute("problemaBACK.generarHermano", peticion.getParameter("generarHermano"));
			pw.print (peticion.getParameter("aumentarNivel"));
			actualSession.setAttribute("problemaBACK.aumentarNivel", peticion.getParameter("aumentarNivel"));
			pw.print(peticion.getParameter("retrocederNivel"));
			actualSession.setAttribute("problemaBACK.retrocederNivel", peticion.getParameter("retrocederNivel"));
			pw.print(peticion.getParameter("tratarSolucion"));
			actualSession.setAttribute("problemaBACK.tratarSolucion", peticion.getParameter("tratarSolucion"));
			pw.print(peticion.getParameter("criterio"));
			actualSession.setAttribute("problemaBACK.criterio", peticion.getParameter("criterio"));
			pw.print(peticion.getParameter("masHermanos"));
			actualSession.setAttribute("problemaBACK.masHermanos", peticion.getParameter("masHermanos"));
			pw.print(peticion.getParameter("condicionParada"));
			actualSession.setAttribute("problemaBACK.condicionParada", peticion.getParameter("condicionParada"));
			pw.print(peticion.getParameter("solucion"));
			actualSession.setAttribute("problemaBACK.solucion", peticion.getParameter("solucion"));
			pw.print(peticion.getParameter("delete"));
			actualSession.setAttribute("problemaBACK.delete", peticion.getParameter("delete"));
			pw.print(peticion.getParameter("otras"));
			actualSession.setAttribute("problemaBACK.otras", peticion.getParameter("otras"));		

			// Closing flushes the buffered text into problema.cpp.
			pw.close();
			
			
		}catch (Exception e1){
			// The session attributes stored before a failure stay set, and the user gets the same
			// page as on success.
			e1.printStackTrace();
		}
		return "backtracking.jsp";
	}

}

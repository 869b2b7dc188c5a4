/*
 * Saves the node code for the current algorithm. It writes the request parameters "declaracion",
 * "Nodo", "delete" and "otras", in that order, into nodo.cpp under web root / session "id" /
 * session "algoritmo". It also stores each parameter in the session under a "nodoRYP." key. The
 * returned view is rypMini.jsp when "algoritmo" equals "RYPmini" ignoring case, otherwise
 * rypMaxi.jsp.
 */
package RYP;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import modelo.Accion;

public class AccionRYPnodo implements Accion{
	


public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta, ServletContext aplicacion){
	
	HttpSession actualSession=peticion.getSession(true);
	String direc="";
	try {
		direc=(String)actualSession.getAttribute("algoritmo");
	
		/**
		 * Primero crea el directorio si es necesario
		 */
		
	  		File directorio = new File(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+direc+"/");	  	   
	  		// This creates only the algorithm folder; the "id" folder must already exist, or the
	  		// FileWriter below fails.
	  		directorio.mkdir();
		/**
		 * Ahora crea el fichero
		 */
	  	   FileWriter fichero =
	  				new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+direc+"/"+"nodo.cpp");
		PrintWriter pw = new PrintWriter(fichero);       
		/**
		 * Obtenemos los parametros y guardamos en sesion
		 */
	      
	        pw.print(peticion.getParameter("declaracion"));
	        // These keys match the ones cargarNodo fills from an uploaded file, so either path
	        // leaves the same session layout.
	        actualSession.setAttribute("nodoRYP.declaracion", peticion.getParameter("declaracion"));
	        pw.print(peticion.getParameter("Nodo"));
	        actualSession.setAttribute("nodoRYP.Nodo", peticion.getParameter("Nodo"));
	        pw.print(peticion.getParameter("delete"));
	        actualSession.setAttribute("nodoRYP.delete", peticion.getParameter("delete"));
	        pw.print(peticion.getParameter("otras"));
	        actualSession.setAttribute("nodoRYP.otras", peticion.getParameter("otras"));
	        
	      	
	   
	  	pw.close();
	}
	catch(Exception e){
		// Errors are only printed. If opening the file fails, no part is stored and the view is
		// still returned.
		e.printStackTrace();
	}
	// This check runs outside the try, so it needs "algoritmo" to be present in the session.
	if(((String)actualSession.getAttribute("algoritmo")).equalsIgnoreCase("RYPmini")){
		return "rypMini.jsp";
	}
	else{
		return "rypMaxi.jsp";
	}

}

}

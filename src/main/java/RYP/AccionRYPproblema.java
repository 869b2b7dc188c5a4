/*
 * Saves the problem code for the current algorithm. It writes eleven request parameters into
 * problema.cpp under web root / session "id" / session "algoritmo" and stores each one in the
 * session under a "problemaRYP." key. The write order matches the order in which cargarProblema
 * splits an uploaded file: the declaration, then nine function blocks from "problema" to "delete",
 * then "otras". The returned view depends on whether "algoritmo" equals "RYPmini", ignoring case.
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

public class AccionRYPproblema implements Accion{
	


public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta, ServletContext aplicacion){
	
	HttpSession actualSession=peticion.getSession(true);
	String direc="";
	try {
		// direc names both the subfolder and the value later compared with "RYPmini".
		direc=(String)actualSession.getAttribute("algoritmo");
	
		/**
		 * Primero crea el directorio si es necesario
		 */
		
	  		File directorio = new File(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+direc+"/");	  	   
	  		// Only the last folder level is created; a missing "id" folder makes the FileWriter
	  		// below throw.
	  		directorio.mkdir();
		/**
		 * Ahora crea el fichero
		 */
	  	   FileWriter fichero =
					new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+direc+"/"+"problema.cpp");
				PrintWriter pw = new PrintWriter(fichero);       
		/**
		 * Obtenemos los parametros y guardamos en sesion
		 */
	      
	        pw.print(peticion.getParameter("declaracion"));
	        actualSession.setAttribute("problemaRYP.declaracion", peticion.getParameter("declaracion"));
	        pw.print(peticion.getParameter("problema"));
	        actualSession.setAttribute("problemaRYP.problema", peticion.getParameter("problema"));
	        pw.print(peticion.getParameter("CS"));
	        actualSession.setAttribute("problemaRYP.CS", peticion.getParameter("CS"));
	        pw.print(peticion.getParameter("CI"));
	        actualSession.setAttribute("problemaRYP.CI", peticion.getParameter("CI"));
	        pw.print(peticion.getParameter("coste"));
	        actualSession.setAttribute("problemaRYP.coste", peticion.getParameter("coste"));
	        pw.print(peticion.getParameter("obtenerHijos"));
	        actualSession.setAttribute("problemaRYP.obtenerHijos", peticion.getParameter("obtenerHijos"));
	        pw.print(peticion.getParameter("mejorSolucionFinal"));
	        actualSession.setAttribute("problemaRYP.mejorSolucionFinal", peticion.getParameter("mejorSolucionFinal"));
	        pw.print(peticion.getParameter("mejor"));
	        actualSession.setAttribute("problemaRYP.mejor", peticion.getParameter("mejor"));
	        pw.print(peticion.getParameter("solucionFinal"));
	        actualSession.setAttribute("problemaRYP.solucionFinal", peticion.getParameter("solucionFinal"));
	        pw.print(peticion.getParameter("delete"));
	        actualSession.setAttribute("problemaRYP.delete", peticion.getParameter("delete"));
	        pw.print(peticion.getParameter("otras"));
	        actualSession.setAttribute("problemaRYP.otras", peticion.getParameter("otras"));
	        
	      	
	   
	  	// Closing flushes the text to disk.
	  	pw.close();
	}
	catch(Exception e){
		// Errors are only printed; the session may then hold none of the parts, and a view is
		// still returned.
		e.printStackTrace();
	}
	// This check is outside the try and requires "algoritmo" in the session.
	if(((String)actualSession.getAttribute("algoritmo")).equalsIgnoreCase("RYPmini")){
		return "rypMini.jsp";
	}
	else{
		return "rypMaxi.jsp";
	}

}

}

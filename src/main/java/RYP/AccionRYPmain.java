/*
 * Writes main.cpp into the session's algorithm folder (web root / session "id" / session
 * "algoritmo"). It first copies the branch-and-bound template file named by session "tipoRyP",
 * then appends the request parameter "codigoMainRYP", which it also keeps in the session. It then
 * picks the next view from "algoritmo".
 */
package RYP;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import modelo.Accion;

public class AccionRYPmain implements Accion{
	


public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta, ServletContext aplicacion){
	
	HttpSession actualSession=peticion.getSession(true);
	
	
	try {
		String direc=(String)actualSession.getAttribute("algoritmo");
	
		/**
		 * Primero crea el directorio si es necesario
		 */
		
	  		File directorio = new File(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+direc+"/");	  	   
	  		// mkdir creates only the last folder level and just returns false if that folder
	  		// already exists or its parent is missing; when the parent is missing, the FileWriter
	  		// below throws and the catch prints the error.
	  		directorio.mkdir();
		/**
		 * Ahora crea el fichero
		 */
	  	    FileWriter fichero =
	  				new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+direc+"/"+"main.cpp");
			// FileWriter truncates any existing main.cpp, so each submission replaces the whole
			// file.
			PrintWriter pw = new PrintWriter(fichero);       
		/**
		 * CArgamos el esquema de ramificación y poda
		 */
	        FileReader esquemaRyP=new FileReader(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("tipoRyP"));
	        BufferedReader bf= new BufferedReader(esquemaRyP); 
		
	        String sCadena;	       
	        // The template is copied line by line first, so the user's code always lands after the
	        // complete scheme.
	        while ((sCadena = bf.readLine())!=null) { 
	        	 System.out.println(sCadena);
	        	 pw.println(sCadena);	
	        } 
	        bf.close();
	     
	        pw.println(peticion.getParameter("codigoMainRYP"));
	      
	        actualSession.setAttribute("codigoMainRYP", peticion.getParameter("codigoMainRYP"));
	       
		      	
	   
	  	pw.close();
	}
	catch(Exception e){
		// Errors are only printed; a view is still returned.
		e.printStackTrace();
	}
	// This check sits outside the try, so a session without "algoritmo" throws here. The match
	// ignores case, so "rypmini" also selects rypMini.jsp.
	if(((String)actualSession.getAttribute("algoritmo")).equalsIgnoreCase("RYPmini")){
		return "rypMini.jsp";
	}
	else{
		return "rypMaxi.jsp";
	}

}

}

/*
 * Writes the iterator code of a PD exercise to iterador.cpp in the session's id/PD folder. Six
 * request parameters are joined in a fixed order and each is also saved in the session under an
 * "iteradorPD." key. The path is built as in the other PD actions, and the action always returns
 * "PD.jsp".
 */
package PD;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import modelo.Accion;

public class AccionPDIterador implements Accion {
	@Override
	public String ejecutar(HttpServletRequest peticion,
			HttpServletResponse respuesta, ServletContext aplicacion) {
		String dirAplicacion = aplicacion.getRealPath("/");
		PrintWriter pw;
		try {
			HttpSession actualSession = peticion.getSession(true);
			
			File directorio= new File(aplicacion.getRealPath("/") +actualSession.getAttribute("id")+"/PD/");
			directorio.mkdir();
			
			// FileWriter truncates any existing iterador.cpp, so each submission replaces the
			// whole file instead of appending to it.
			FileWriter fichero = new FileWriter(dirAplicacion + actualSession.getAttribute("id")+"/PD/"+"iterador.cpp");
			pw = new PrintWriter(fichero);
			
			pw.print(peticion.getParameter("declaracion"));
			actualSession.setAttribute("iteradorPD.declaracion",peticion.getParameter("declaracion"));
			pw.print(peticion.getParameter("constructor"));
			actualSession.setAttribute("iteradorPD.constructor",peticion.getParameter("constructor"));		
			pw.print(peticion.getParameter("haysiguiente"));
			actualSession.setAttribute("iteradorPD.haysiguiente",peticion.getParameter("haysiguiente"));
			pw.print(peticion.getParameter("siguiente"));
			actualSession.setAttribute("iteradorPD.siguiente",peticion.getParameter("siguiente"));
			pw.print(peticion.getParameter("delete"));
			actualSession.setAttribute("iteradorPD.delete",peticion.getParameter("delete"));
			pw.print(peticion.getParameter("otras"));
			actualSession.setAttribute("iteradorPD.otras",peticion.getParameter("otras"));
			
			// Closing flushes the buffered text into the file. The fragments are written with no
			// separator, so each one must carry its own line breaks.
			pw.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return "PD.jsp";
	}
}

/*
 * Saves the solution-class code of a PD exercise into solucion.cpp in the session's id/PD folder.
 * Five parameters (declaracion, constructor, mostrar, delete, otras) are printed in that order,
 * and each is stored under a "solucionPD." session key. It returns "PD.jsp" even if an IOException
 * occurs.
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

public class AccionPDSolucion implements Accion {
	@Override
	public String ejecutar(HttpServletRequest peticion,
			HttpServletResponse respuesta, ServletContext aplicacion) {
		String dirAplicacion = aplicacion.getRealPath("/");
		PrintWriter pw;
		try {
			HttpSession actualSession = peticion.getSession(true);
			
			File directorio= new File(aplicacion.getRealPath("/") +actualSession.getAttribute("id")+"/PD/");
			// If the id folder does not exist yet, this mkdir fails and the FileWriter throws, so
			// neither the file nor the session attributes are written.
			directorio.mkdir();
			
			FileWriter fichero = new FileWriter(dirAplicacion + actualSession.getAttribute("id")+"/PD/"+"solucion.cpp");
			pw = new PrintWriter(fichero);
						
			pw.print(peticion.getParameter("declaracion"));
			actualSession.setAttribute("solucionPD.declaracion",peticion.getParameter("declaracion"));
			pw.print(peticion.getParameter("constructor"));
			actualSession.setAttribute("solucionPD.constructor",peticion.getParameter("constructor"));
			pw.print(peticion.getParameter("mostrar"));
			actualSession.setAttribute("solucionPD.mostrar",peticion.getParameter("mostrar"));			
			pw.print(peticion.getParameter("delete"));
			actualSession.setAttribute("solucionPD.delete",peticion.getParameter("delete"));
			pw.print(peticion.getParameter("otras"));
			actualSession.setAttribute("solucionPD.otras",peticion.getParameter("otras"));
			
			pw.close();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "PD.jsp";
	}
}

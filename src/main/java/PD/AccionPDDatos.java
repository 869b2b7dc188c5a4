/*
 * Saves the data-structure code of a PD exercise sent from a form. Eight request parameters are
 * printed in a fixed order, with no separator, into datos.cpp in the session's id/PD folder. Each
 * one is also stored in the session under a "datosPD." key. With real path "/app/" and id 7, the
 * file is "/app/7/PD/datos.cpp". The action returns "PD.jsp" whether or not the write succeeds.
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

public class AccionPDDatos implements Accion {
	@Override
	public String ejecutar(HttpServletRequest peticion,
			HttpServletResponse respuesta, ServletContext aplicacion) {
		String dirAplicacion = aplicacion.getRealPath("/");
		PrintWriter pw;
		try {
			HttpSession actualSession = peticion.getSession(true);
			
			File directorio= new File(aplicacion.getRealPath("/") +actualSession.getAttribute("id")+"/PD/");
			// mkdir creates only the last PD level, so the id folder must already exist; otherwise
			// the FileWriter below throws and the IOException is caught.
			directorio.mkdir();
			
			FileWriter fichero = new FileWriter(dirAplicacion + actualSession.getAttribute("id")+"/PD/"+"datos.cpp");
			pw = new PrintWriter(fichero);
			
			// The print order fixes the order of sections in datos.cpp. A missing parameter is
			// printed by PrintWriter as the text "null".
			pw.print(peticion.getParameter("declaracion"));
			actualSession.setAttribute("datosPD.declaracion",peticion.getParameter("declaracion"));
			pw.print(peticion.getParameter("constructor"));
			actualSession.setAttribute("datosPD.constructor",peticion.getParameter("constructor"));
			pw.print(peticion.getParameter("inicializar"));
			actualSession.setAttribute("datosPD.inicializar",peticion.getParameter("inicializar"));
			pw.print(peticion.getParameter("iterador"));
			actualSession.setAttribute("datosPD.iterador",peticion.getParameter("iterador"));
			pw.print(peticion.getParameter("calcularactual"));
			actualSession.setAttribute("datosPD.calcularactual",peticion.getParameter("calcularactual"));
			pw.print(peticion.getParameter("componersolucion"));
			actualSession.setAttribute("datosPD.componersolucion",peticion.getParameter("componersolucion"));
			pw.print(peticion.getParameter("delete"));
			actualSession.setAttribute("datosPD.delete",peticion.getParameter("delete"));
			pw.print(peticion.getParameter("otras"));
			actualSession.setAttribute("datosPD.otras",peticion.getParameter("otras"));
			pw.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return "PD.jsp";
	}
}

/*
 * Builds main.cpp for a PD exercise. It creates the session's id folder and its PD subfolder,
 * copies the template PD.txt from the application root line by line, then appends the "main"
 * request parameter and keeps it in the session as "codigoMainPD". It returns "PD.jsp" whether or
 * not writing succeeds.
 */
package PD;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import modelo.Accion;

public class AccionPDMain implements Accion {
	@Override
	public String ejecutar(HttpServletRequest peticion,
			HttpServletResponse respuesta, ServletContext aplicacion) {
		
		PrintWriter pw;
		FileReader fich;
		BufferedReader bf;
		String dirAplicacion = aplicacion.getRealPath("/");
		try {			
			HttpSession actualSession = peticion.getSession(true);
			
			System.out.println(dirAplicacion);
			
			File d1= new File(dirAplicacion + "/" +actualSession.getAttribute("id"));
			// The id folder is created first because mkdir makes only one level, so the PD mkdir
			// below needs its parent. If the folder already exists, mkdir just returns false.
			d1.mkdir();
			
			File directorio= new File(dirAplicacion + "/" +actualSession.getAttribute("id")+"/PD/");
			directorio.mkdir();
				
			FileWriter fichero = new FileWriter(dirAplicacion + "/" +actualSession.getAttribute("id")+"/PD/"+"main.cpp");
			pw = new PrintWriter(fichero);		
			
			// copia la plantilla PD.txt al principio de main.cpp
			fich = new FileReader(dirAplicacion + "PD" +".txt");
			bf = new BufferedReader(fich);
			String sCadena = new String();			
					
			// readLine drops line terminators, so each line is re-ended with "\n".
			while ((sCadena = bf.readLine())!=null) {   
				pw.print(sCadena+"\n");
			}
			bf.close();
		
			pw.print(peticion.getParameter("main"));			
			actualSession.setAttribute("codigoMainPD", peticion.getParameter("main"));
			System.out.println(peticion.getParameter("main"));
			
			pw.close();		
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "PD.jsp";
	}
}

package BACK;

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

/**
 * Clase AccionBACKmain.java
 * Esta clase es la que se activa cuando se pulsa el botón editar o continuar del main del backtracking
 *
 */
public class AccionBACKmain implements Accion {

	@Override
	public String ejecutar(HttpServletRequest peticion,	HttpServletResponse respuesta, ServletContext aplicacion) {
	
		HttpSession actualSession = peticion.getSession(true);		
		try{
			/**
			 * La primera vez se crea el fichero, mientras que las siguientes sólo se
			 * actualiza el fichero.
			 */
			String direc= (String) actualSession.getAttribute("algoritmo");

			File directorio=new File(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+direc+"/");
			directorio.mkdir();
			//Texto
			FileWriter fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+direc+"/"+"main.cpp");
			PrintWriter pw=new PrintWriter(fichero);
			//Esquema de backtracking que precede al main
			FileReader esquemaBACK=new FileReader(aplicacion.getRealPath("/")+"/backtracking.txt");
		
			BufferedReader bf=new BufferedReader(esquemaBACK);

			String sCadena;
			while ((sCadena = bf.readLine())!=null) { 
			    System.out.println(sCadena);
			    pw.println(sCadena);              
			}
			bf.close();
			//Escribe el codigo
			pw.println(peticion.getParameter("codigoMainBACK"));			
			actualSession.setAttribute("codigoMainBACK", peticion.getParameter("codigoMainBACK"));
			pw.close();
			UtilidadesCargarFichero.cargarLista(actualSession, aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+direc+"/"+"lista.cpp", aplicacion);
		}catch (Exception e){
			e.printStackTrace();
		}		 
		return "backtracking.jsp";
	}

}

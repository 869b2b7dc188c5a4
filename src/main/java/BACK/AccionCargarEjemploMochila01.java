/*
 * Loads the mochila01 example under BACK/mochila01 into the backtracking forms. The session is
 * tagged with the example name, and the main, node, problem and list files are read into the
 * session through UtilidadesCargarFichero. The first input file, entradas/pr1, is then copied to
 * entrada.txt in the user's folder for the session's id and algorithm.
 */
package BACK;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import modelo.Accion;

/**
 * Clase AccionCargarEjemploMochila01.java
 * Esta clase se activa cuando se pulsa el botón cargar ejemplo del panel principal de backtracking
 *
 */
public class AccionCargarEjemploMochila01 implements Accion{

	@Override
	public String ejecutar(HttpServletRequest peticion,HttpServletResponse respuesta, ServletContext aplicacion) {

		HttpSession sesion=peticion.getSession();
		String dirAplicacion=aplicacion.getRealPath("/");
		String direccion= dirAplicacion+"/BACK/mochila01/";
		
		sesion.setAttribute("ejemplo", "BACK.mochila01");
		
		//Se carga el ejemplo en los forms de backtracking
		UtilidadesCargarFichero.cargarMain(sesion, direccion+"main.cpp", aplicacion);
		UtilidadesCargarFichero.cargarNodo(sesion, direccion+"nodo.cpp", aplicacion);
		UtilidadesCargarFichero.cargarProblema(sesion, direccion+"problema.cpp", aplicacion);
		UtilidadesCargarFichero.cargarLista(sesion, direccion+"listaBack.cpp",aplicacion );
		
		try {
			BufferedReader bf=new BufferedReader(new FileReader(direccion+"entradas/"+"pr1"));
			try {
				// The {id}/{algoritmo}/ folder is not created here, so if it is missing the
				// FileWriter throws and no input is copied, while the forms stay loaded.
				PrintWriter pw1=new PrintWriter(new FileWriter(dirAplicacion+"/"+sesion.getAttribute("id")+"/"+sesion.getAttribute("algoritmo")+"/entrada.txt"));
				String aux;
				String main=new String();
				// readLine drops line terminators, so each line gets "\n" added back, which means
				// the copy always ends with a newline.
				while((aux=bf.readLine())!=null){		
					main+=aux;
					main+="\n";
				}		
				pw1.print(main);
				pw1.close();
				bf.close();
			}catch (IOException e) {
				e.printStackTrace();
			}		
		}catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		return "backtracking.jsp";
	}

}

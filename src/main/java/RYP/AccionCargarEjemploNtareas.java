package RYP;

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

public class AccionCargarEjemploNtareas implements Accion {
	// CARGAR TODOS LOS FICHEROS CPP DEL EJEMPLO NTAREAS

	@Override
	public String ejecutar(HttpServletRequest peticion,HttpServletResponse respuesta, ServletContext aplicacion) {
		// Obtenemos el nombre de la sesion
		HttpSession sesion=peticion.getSession();
	
		//Hacemos una cadena auxiliar que guarde la direccion de nuestro proyecto
		String dirAplicacion=aplicacion.getRealPath("/");
		//Nos hacemos con la direccion para llegar a los ficheros dentro de la carpeta ntareas
		String direccion=dirAplicacion+"/RYP/ntareas/";
		
		sesion.setAttribute("ejemplo","RYP.ntareas");
		//Cargamos los ficheros del main, del nodo, del problema y de la lista
		UtilidadesCargarFichero.cargarMain(sesion, direccion+"main.cpp",aplicacion);
		UtilidadesCargarFichero.cargarNodo(sesion, direccion+"nodo.cpp",aplicacion);
		UtilidadesCargarFichero.cargarProblema(sesion, direccion+"problema.cpp",aplicacion);
		UtilidadesCargarFichero.cargarLista(sesion, direccion+"lista.cpp",aplicacion);
		//Creamos ficheros temporales para la entrada del problema
		BufferedReader fr;
		
		try{
			fr = new BufferedReader(new FileReader(direccion+"entradas/pr1"));
			PrintWriter pw1;
			
			try {
				pw1=new PrintWriter(new FileWriter(dirAplicacion+"/"+sesion.getAttribute("id")+"/"+sesion.getAttribute("algoritmo")+"/entrada.txt"));
				String main=new String("");  
				String aux;	
				while ((aux = fr.readLine()) != null) {
					main=main+aux;
					main=main+"\n";
				}
				pw1.print(main);
				pw1.close();
				fr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}	    				
			
		}catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		if(((String)sesion.getAttribute("algoritmo")).equalsIgnoreCase("RYPmini")){
			return "rypMini.jsp";
		}else{
			return "rypMaxi.jsp";
		}
	}
}

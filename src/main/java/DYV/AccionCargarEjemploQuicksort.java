package DYV;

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

public class AccionCargarEjemploQuicksort implements Accion{

	@Override
	public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta, ServletContext aplicacion) {
			HttpSession sesion = peticion.getSession();
			String dirAplicacion = aplicacion.getRealPath("/");
			String direccion = dirAplicacion + "/DYV/quicksort/";
			//colocamos en la sesion un atributo para saber que estamos en el ejemplo del quicksort
			sesion.setAttribute("ejemplo", "DYV.quicksort");
			//cargamos el main
			UtilidadesCargarFichero.cargarMain(sesion,  direccion+ "main.cpp",aplicacion);
			//cargamos el problema
			UtilidadesCargarFichero.cargarProblema(sesion, direccion+ "problema.cpp",aplicacion);
			//cargamos la solucion
			UtilidadesCargarFichero.cargarSolucion(sesion, direccion + "solucion.cpp",aplicacion);
			//cargamos el conjunto de soluciones
			UtilidadesCargarFichero.cargarConjuntoSoluciones(sesion, direccion + "conjuntosoluciones.cpp",aplicacion);
			//cargamos la base
			UtilidadesCargarFichero.cargarBase(sesion, direccion + "base.cpp",aplicacion);

			//cargamos la entrada como un ejemplo (no como una prueba)
		    BufferedReader bf = null;
			try {
				bf = new BufferedReader(new FileReader(direccion+"entradas/pr1"));

			PrintWriter pw1 = null;
			try {
				pw1 =new PrintWriter(new FileWriter(dirAplicacion + "/"+sesion.getAttribute("id")+"/"+sesion.getAttribute("algoritmo")+"/entrada.txt"));
				String main = new String();
				String aux;
				while ((aux = bf.readLine())!= null) {
					main += aux; main+="\n";
				}
				pw1.print(main);
		
				pw1.close();
				bf.close();
	
			} catch (IOException e) {
				e.printStackTrace();
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		 
		return "DYV.jsp";
		
	}

}

/*
 * Loads the Fibonacci example into the session and seeds a sample input. It marks the example in
 * use, then passes each of the six .cpp files under PD/fibonacci to its UtilidadesCargarFichero
 * loader. Last, it copies entradas/prueba1 to entrada.txt in the user's folder <real
 * root>/<id>/<algoritmo>, so both session attributes must be set before this runs. PD.jsp is
 * returned on every path, including when the copy fails.
 */
package PD;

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

public class AccionCargarEjemploFibonacci  implements Accion {
	public String ejecutar(HttpServletRequest peticion,
			HttpServletResponse respuesta, ServletContext aplicacion) {
		HttpSession sesion = peticion.getSession();
		String dirAplicacion = aplicacion.getRealPath("/");
		String direccion = dirAplicacion + "/PD/fibonacci/";
		sesion.setAttribute("ejemplo", "PD.fibonacci");
		UtilidadesCargarFichero.cargarMain(sesion, direccion + "main.cpp", aplicacion);
		UtilidadesCargarFichero.cargarDatos(sesion, direccion + "datos.cpp", aplicacion);
		UtilidadesCargarFichero.cargarDato(sesion, direccion + "dato.cpp", aplicacion);
		UtilidadesCargarFichero.cargarDatosIniciales(sesion, direccion + "datosiniciales.cpp", aplicacion);
		UtilidadesCargarFichero.cargarIterador(sesion, direccion + "iterador.cpp", aplicacion);
		UtilidadesCargarFichero.cargarSolucion(sesion, direccion + "solucion.cpp", aplicacion);
		try {
			// readLine drops each line terminator and the loop appends a \n, so an input of
			// "1\r\n2" is written as "1\n2\n". An empty prueba1 gives an empty entrada.txt.
			BufferedReader bf =  new BufferedReader(new FileReader(direccion + "entradas/prueba1"));
			try {
				PrintWriter pw1 = new PrintWriter(new FileWriter(dirAplicacion + "/" + sesion.getAttribute("id") + "/" + sesion.getAttribute("algoritmo")+ "/entrada.txt"));
				String main = new String();
				String aux;
				while ((aux = bf.readLine())!= null){
					main+=aux;
					main+="\n";
				}
				pw1.print(main);
				pw1.close();
				bf.close();
				return "PD.jsp";
			} catch (IOException e) {
				e.printStackTrace();
			}
    	} catch (FileNotFoundException e) {
    		e.printStackTrace();
    	}
		return "PD.jsp";
	}

}

/*
 * Rebuilds the current user's set of Fibonacci test inputs. It empties <real
 * root>/<id>/<algoritmo>/pruebasEntradas, creating the folder first if needed. It then copies
 * every file in PD/fibonacci/entradas into it as entrada_0.txt, entrada_1.txt and so on. The
 * number of copies is appended to the returned view as its query string, which tells
 * pruebasEnt.jsp how many inputs exist.
 */
package PD;

import java.io.BufferedReader;
import java.io.File;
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

import org.apache.commons.fileupload.FileItem;

public class AccionCargarEjemploFibonacciEntradas  implements Accion {
	
	public String ejecutar(HttpServletRequest peticion,
			HttpServletResponse respuesta, ServletContext aplicacion) {

		HttpSession actualSession = peticion.getSession(true);
		String direc = aplicacion.getRealPath("/") + 
				actualSession.getAttribute("id") + "/" + 
				actualSession.getAttribute("algoritmo") + "/" + "pruebasEntradas";

		File directorio = new File(direc);
		if (!directorio.exists()) {
			directorio.mkdirs();
		}
		// File.delete removes only files and empty directories, so a subdirectory that has content
		// is left in place and reported as not deleted.
		String[] s = directorio.list();
		for (int i = 0; i < s.length;i++){
			File aux = new File(direc + "/" +s[i]); 
			if(aux.delete()){
				System.out.println("Directorio borrado" + s[i]);
			}else{
				System.out.println("Directorio NO borrado" + direc + "/" +s[i]);
			}
		}
		FileItem fi = null;
		String direccion = aplicacion.getRealPath("/") + "PD/fibonacci/entradas/";
		File dir = new File(direccion);
		String[] s1 = dir.list();
		// The suffix is the index in the array returned by list. With three sample files, the
		// copies are entrada_0 to entrada_2 and the view is pruebasEnt.jsp?3. A failed copy
		// returns the view without a count, and copies made before it stay.
		for (int i = 0; i < s1.length;i++){
			
				try {
					BufferedReader bf =  new BufferedReader(new FileReader(direccion + s1[i]));
					try {
						PrintWriter pw1 = new PrintWriter(new FileWriter(direc + "/" + "entrada_" + i +".txt"));
						String main = new String();
						String aux;
						while ((aux = bf.readLine())!= null){
							main+=aux;
							main+="\n";
						}
						pw1.print(main);
						pw1.close();
						bf.close();
					} catch (IOException e) {
							e.printStackTrace();
							return "pruebasEnt.jsp";
						}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					return "pruebasEnt.jsp";
				}
			
		}

		return "pruebasEnt.jsp?" + s1.length;
	}

}

/*
 * Builds the session's lista.cpp by copying the template lista.cpp from the application root line
 * by line. It then appends a C++ body for Lista::InsertarLNV chosen by which strategy parameter
 * arrives (lifo, fifo or lclifo). The chosen strategy is recorded in the session attribute
 * "tipoInsercion". The view is picked afterwards from the "tipoRyP" attribute, even when writing
 * failed.
 */
package RYP;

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

public class AccionCrearLista implements Accion {
		// ACCION PARA CREAR EL FICHER LISTA.CPP

	@Override
	public String ejecutar(HttpServletRequest peticion,HttpServletResponse respuesta,ServletContext aplicacion) {
		// Obtenemos el nombre de la sesion
		HttpSession actualSession = peticion.getSession(true);
	
		try {
			// Obtenemos el valor recibido
			String direc = (String)actualSession.getAttribute("algoritmo");
			String sCadena="";
		
			//Creamos el directorio
			File directorio = new File(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+direc+"/");
			System.out.println(aplicacion.getRealPath("/")+actualSession.getAttribute("id")+"/"+direc+"/");
			directorio.mkdir();
	    				
			// FileWriter truncates any existing lista.cpp, so each call rebuilds the file from the
			// template.
			FileWriter fichero = new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+direc+"/"+"lista.cpp");
			PrintWriter pw = new PrintWriter(fichero);
	    	
			
			String  estrategiaLIFO= peticion.getParameter("estrategiaLIFO"); 
			String  estrategiaFIFO= peticion.getParameter("estrategiaFIFO");
			String  estrategiaLCLIFO= peticion.getParameter("estrategiaLCLIFO");

			// The template is shared by all sessions and sits at the application root, not in the
			// session folder.
			FileReader listaCpp = new FileReader(aplicacion.getRealPath("/")+"/lista.cpp");
			BufferedReader bf = new BufferedReader(listaCpp);
			
			while((sCadena = bf.readLine())!=null) {
				System.out.println(sCadena);    			
				pw.println(sCadena);
			}
			bf.close();
			
			// LIFO places the cursor on the first node before inserting, so the newest node goes
			// in at the front.
			if(estrategiaLIFO!=null&&estrategiaLIFO.equals("lifo")){
				actualSession.setAttribute("tipoInsercion","estrategiaLIFO");
				pw.println("void Lista::InsertarLNV(Nodo *nodo){");
				pw.println("Primero();");
				pw.println("Insertar(nodo);");
				pw.println("}");
				// Each branch closes the writer, and a PrintWriter silently drops later writes, so
				// if several parameters are sent only the first match (LIFO, then FIFO, then
				// LCLIFO) reaches the file, while "tipoInsercion" keeps the last one set.
				pw.close();
			}
			// FIFO advances the cursor longitud-1 times from the first node: with longitud 3 it
			// moves twice and ends on the third, last node before Insertar.
			if(estrategiaFIFO!=null&&estrategiaFIFO.equals("fifo")){
				actualSession.setAttribute("tipoInsercion","estrategiaFIFO");
				pw.println("void Lista::InsertarLNV(Nodo *nodo){");
				pw.println("int cont = 1;");
				pw.println("Primero();");
				pw.println("while (cont<longitud){");
				pw.println("actual = actual->siguiente;");
				pw.println("cont++;");
				pw.println("}");
				pw.println("Insertar(nodo);");
				pw.println(" }");
				pw.close();	
			}
			// LCLIFO stops at the first node whose bound the new one matches or beats. For RYPmini
			// with bounds 2,5,9 and a new bound of 5, the check fails at 2 and breaks at 5,
			// leaving the cursor on the second node.
			if(estrategiaLCLIFO!=null&&estrategiaLCLIFO.equals("lclifo")){
				actualSession.setAttribute("tipoInsercion","estrategiaLCLIFO");
				pw.println("void Lista::InsertarLNV(Nodo *nodo){");
				pw.println("int cont=1;");
				pw.println("Nodo *aux;");
				pw.println("Primero();");
				pw.println("while (cont<longitud){");
				pw.println("aux = ValorActual();");
				if(((String)actualSession.getAttribute("algoritmo")).equalsIgnoreCase("RYPmini")){
					pw.println("if (nodo->getBE()<=aux->getBE()) break;");
				}else{
					pw.println("if (nodo->getBE()>=aux->getBE()) break;");
				}
				pw.println("actual = actual->siguiente;");
				pw.println("cont++;");
				pw.println("}");
				pw.println("Insertar(nodo);");
				pw.println("}");
				pw.close();
			}
			// When no strategy matches, this close flushes a file that holds only the template.
			pw.close();
			
		}catch (Exception e){
			e.printStackTrace();
		}
	
		// The view depends on "tipoRyP" being "RYPmini.txt" in any letter case, not on
		// "algoritmo".
		if(((String)actualSession.getAttribute("tipoRyP")).equalsIgnoreCase("RYPmini.txt")){
			return "rypMini.jsp";
		}else{
			return "rypMaxi.jsp";
		}
	}

}

/*
 * Loads C++ source for a backtracking exercise into the HTTP session and rebuilds the matching
 * file in a per-user folder under the web application root, named by the session attributes "id"
 * and "algoritmo". cargarMain stores the main code and writes main.cpp after the backtracking.txt
 * template. cargarNodo and cargarProblema split their input into a declaration, a fixed number of
 * brace-delimited blocks and a remainder, store each under its own session key, and write them
 * back in that order. cargarLista copies the listaBack.cpp template. cargarMain is the only method
 * here that creates the algoritmo folder; the others only write into it, so it must exist before
 * they run.
 */
package BACK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

public class UtilidadesCargarFichero {
	/**
	 * Reads the file at direccion into session attribute "codigoMainBACK", then writes main.cpp as
	 * the backtracking.txt template followed by that code. A missing input file returns before
	 * anything changes, and a read error midway keeps the lines read so far.
	 */
	static void cargarMain(HttpSession sesion, String direccion,ServletContext aplicacion) {
		BufferedReader bf= null;
		try {
			bf = new BufferedReader(new 
					FileReader(direccion));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		String main=new String();
		String aux;
		try {
			// Each line is preceded by a newline, so the text starts with "\n" and has no trailing
			// one: lines "a" and "b" give "\na\nb".
			while((aux = bf.readLine())!= null)
			{
				main+="\n";
				main += aux;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		sesion.setAttribute("codigoMainBACK",main);
		//guardarlo en el fichero.
		String direc = (String) sesion.getAttribute("algoritmo");
		try {
			// mkdir creates only the last level, so the "id" folder must already exist; a folder
			// that is already there is left as is.
			File directorio = new File(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc);
			directorio.mkdir();
			
			FileWriter fichero = new FileWriter(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc+"/"+"main.cpp");
			PrintWriter pw = new PrintWriter(fichero);
			FileReader esquemaBACK = new 
					FileReader(aplicacion.getRealPath("/")+"/backtracking.txt");
			// The uploaded file has been fully read at this point, so its reader is closed and the
			// variable is reused for the template.
			bf.close();
			bf = new BufferedReader(esquemaBACK);
			String sCadena = "";
			while ((sCadena = bf.readLine())!=null) {
				// println ends each template line, and the stored code starts with a newline, so a
				// blank line separates the template from the appended code.
				pw.println(sCadena);
			}
			pw.print((String)sesion.getAttribute("codigoMainBACK"));
			pw.close();	fichero.close();
			bf.close();

		}catch(IOException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Splits the file at direccion into a declaration, two brace-delimited blocks stored as
	 * "nodoBACK.Nodo" and "nodoBACK.delete", and the remaining text as "nodoBACK.otras", then
	 * writes them in that order to nodo.cpp in the session's algoritmo folder.
	 */
	static void cargarNodo(HttpSession sesion, String direccion,ServletContext aplicacion) {
		BufferedReader bf= null;
		try {
			bf = new BufferedReader(new 
					FileReader(direccion));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// el fichero subido sustituye a todas las partes anteriores
		for (String parte : new String[] { "declaracion", "Nodo", "delete" })
			sesion.setAttribute("nodoBACK." + parte, "");
		String main=new String();
		String aux;

		try {
			boolean continuar=false;
			// Phase one collects lines until one has a whitespace-separated token exactly equal to
			// "};", and that line closes the declaration. Earlier lines get a trailing newline
			// while the closing line gets a leading one, so "struct N {", "int v;", "};" becomes
			// "struct N {\nint v;\n\n};". If no such token appears, the whole file is consumed
			// here and the declaration stays empty.
			while((aux = bf.readLine())!= null)
			{
				StringTokenizer s1 = new StringTokenizer(aux);
				while( s1.hasMoreTokens() ){
					String saux=s1.nextToken();
					if(saux.compareTo("};")==0){
						main+="\n";
						main += aux;
						sesion.setAttribute("nodoBACK.declaracion",main);
						continuar=true;
					}//fin del if
				}//fin del while que recorre los tokens
				if (continuar) break;
				else{
					main += aux;
					main+="\n";
				}	
			}//fin del while
				continuar=false;
				main = "";
			 	int nCor = 0;
		        boolean primera =false;
		        int encontrados = 0;
				// Phase two counts every '{' and '}' character on each line, including any inside
				// comments or string literals. A block ends on the line where the depth falls
				// below one after at least one '{' has been seen, and all lines since the previous
				// block belong to it, leading comments included. For example, "N::N() {", "v =
				// 0;", "}" give depths 1, 1 and 0, so the third line closes the block.
				while((aux = bf.readLine())!= null)
				{
					StringTokenizer s1 = new StringTokenizer(aux);
					while( s1.hasMoreTokens() ){
						String saux=s1.nextToken();
						// A token taken from a whitespace split contains no whitespace, so
						// tokenizing it again yields that same token and this loop runs once per
						// token.
						StringTokenizer s2 = new StringTokenizer(saux);
						while(s2.hasMoreTokens()){
							String saux2 = s2.nextToken();
							int j=0;
							while(j<saux2.length()){
								char c = saux2.charAt(j++);
								if (c=='{'){ 
									primera=true;
									nCor++; continue;
								}
								if (c=='}'){ 
									nCor--; continue;
								}

							} //fin del while que recorre las letras dentro del token
						}//fin del while que recorre los tokens ddentro del token
					}//fin del while que recorre los tokens 
					main += aux;
					main+="\n";
					// The check must combine the depth with primera, because depth alone is below
					// one on lines that come before any brace.
					if (nCor<1 && primera){

						// primera is reset after each block so that brace-free lines that follow
						// are gathered into the next block instead of closing it at once. The
						// first closed block becomes "nodoBACK.Nodo"; the second becomes
						// "nodoBACK.delete" and stops the loop, leaving the rest of the reader for
						// phase three.
						if (++encontrados==1) sesion.setAttribute("nodoBACK.Nodo",main);
						else if (encontrados==2) {sesion.setAttribute("nodoBACK.delete",main); break;}
						main = "";
						primera = false;

					}
				}//fin del while

				main = "";
				// Phase three keeps everything after the second block, with each line
				// newline-terminated. If the file ended earlier, nothing is left to read and
				// "otras" is stored as empty.
				while((aux = bf.readLine())!= null)
				{	
					main+=aux;
					main+="\n";
				}//fin del while
				sesion.setAttribute("nodoBACK.otras",main);
		} catch (IOException e) {
			e.printStackTrace();
		}
		//guardarlo en el fichero.
		String direc = (String) sesion.getAttribute("algoritmo");

		try {
			// FileWriter fails if the algoritmo folder does not exist yet, and this method does
			// not create it.
			FileWriter fichero = new FileWriter(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc+"/"+"nodo.cpp");
			PrintWriter pw = new PrintWriter(fichero);
			
			// The parts are printed without separators because each one already carries its own
			// newlines.
			pw.print((String)sesion.getAttribute("nodoBACK.declaracion"));
			pw.print((String)sesion.getAttribute("nodoBACK.Nodo"));
			pw.print((String)sesion.getAttribute("nodoBACK.delete"));			
			pw.print((String)sesion.getAttribute("nodoBACK.otras"));
			pw.close();	fichero.close();
			bf.close();
		}catch(IOException e )
		{
			e.printStackTrace();
		}
	
	
	}

	/**
	 * Parses the same way as cargarNodo, but phase two takes ten blocks. They are stored in order
	 * as problema, generarHermano, aumentarNivel, retrocederNivel, tratarSolucion, criterio,
	 * masHermanos, condicionParada, solucion and delete under the "problemaBACK." prefix, and the
	 * result goes to problema.cpp.
	 */
	static void cargarProblema(HttpSession sesion, String direccion,ServletContext aplicacion) {
		BufferedReader bf= null;
		try {
			bf = new BufferedReader(new 
					FileReader(direccion));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// el fichero subido sustituye a todas las partes anteriores
		for (String parte : new String[] { "declaracion", "problema", "generarHermano", "aumentarNivel", "retrocederNivel", "tratarSolucion", "criterio", "masHermanos", "condicionParada", "solucion", "delete" })
			sesion.setAttribute("problemaBACK." + parte, "");
		String main=new String();
		String aux;

		try {
			boolean continuar=false;
			while((aux = bf.readLine())!= null)
			{
				StringTokenizer s1 = new StringTokenizer(aux);
				while( s1.hasMoreTokens() ){
					String saux=s1.nextToken();
					if(saux.compareTo("};")==0){
						main+="\n";
						main += aux;
						sesion.setAttribute("problemaBACK.declaracion",main);
						continuar=true;
					}//fin del if
				}//fin del while que recorre los tokens
				if (continuar) break;
				else{
					main += aux;
					main+="\n";
				}	
			}//fin del while
				continuar=false;
				main = "";
			 	int nCor = 0;
		        boolean primera =false;
		        int encontrados = 0;
				while((aux = bf.readLine())!= null)
				{
					StringTokenizer s1 = new StringTokenizer(aux);
					while( s1.hasMoreTokens() ){
						String saux=s1.nextToken();
						StringTokenizer s2 = new StringTokenizer(saux);
						while(s2.hasMoreTokens()){
							String saux2 = s2.nextToken();
							int j=0;
							while(j<saux2.length()){
								char c = saux2.charAt(j++);
								if (c=='{'){ 
									primera=true;
									nCor++; continue;
								}
								if (c=='}'){ 
									nCor--; continue;
								}

							} //fin del while que recorre las letras dentro del token
						}//fin del while que recorre los tokens ddentro del token
					}//fin del while que recorre los tokens 
					main += aux;
					main+="\n";
					if (nCor<1 && primera){

						// Only the count of blocks decides the key, so a file that defines these
						// members in another order puts code under the wrong names. The rebuilt
						// file still keeps the reading order.
						if (++encontrados==1) sesion.setAttribute("problemaBACK.problema",main);
						else if (encontrados==2) sesion.setAttribute("problemaBACK.generarHermano",main);	
						else if (encontrados==3) sesion.setAttribute("problemaBACK.aumentarNivel",main);
						else if (encontrados==4) sesion.setAttribute("problemaBACK.retrocederNivel",main);
						else if (encontrados==5) sesion.setAttribute("problemaBACK.tratarSolucion",main);
						else if (encontrados==6) sesion.setAttribute("problemaBACK.criterio",main);
						else if (encontrados==7) sesion.setAttribute("problemaBACK.masHermanos",main);				
						else if (encontrados==8) sesion.setAttribute("problemaBACK.condicionParada",main);
						else if (encontrados==9) sesion.setAttribute("problemaBACK.solucion",main);
						else if (encontrados==10) {sesion.setAttribute("problemaBACK.delete",main); break;}
						main = "";
						primera = false;

					}
				}//fin del while


				main = "";
				// Anything after the tenth block is kept verbatim as "problemaBACK.otras".
				while((aux = bf.readLine())!= null)
				{	
					main+=aux;
					main+="\n";
				}//fin del while

				sesion.setAttribute("problemaBACK.otras",main);
		} catch (IOException e) {
			e.printStackTrace();
		}
		//guardarlo en el fichero.
		String direc = (String) sesion.getAttribute("algoritmo");

		try {
			FileWriter fichero = new FileWriter(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc+"/"+"problema.cpp");
			PrintWriter pw = new PrintWriter(fichero);
			
			// The write order matches the order in which the blocks were read, so problema.cpp
			// follows the uploaded sequence.
			pw.print((String)sesion.getAttribute("problemaBACK.declaracion"));
			pw.print((String)sesion.getAttribute("problemaBACK.problema"));
			pw.print((String)sesion.getAttribute("problemaBACK.generarHermano"));
			pw.print((String)sesion.getAttribute("problemaBACK.aumentarNivel"));			
			pw.print((String)sesion.getAttribute("problemaBACK.retrocederNivel"));
			pw.print((String)sesion.getAttribute("problemaBACK.tratarSolucion"));
			pw.print((String)sesion.getAttribute("problemaBACK.criterio"));
			pw.print((String)sesion.getAttribute("problemaBACK.masHermanos"));
			pw.print((String)sesion.getAttribute("problemaBACK.condicionParada"));
			pw.print((String)sesion.getAttribute("problemaBACK.solucion"));
			pw.print((String)sesion.getAttribute("problemaBACK.delete"));			
			pw.print((String)sesion.getAttribute("problemaBACK.otras"));			
			
			pw.close();	fichero.close();
			bf.close();
		}catch(IOException e )
		{
			e.printStackTrace();
		}
	
	}

	/**
	 * Copies the listaBack.cpp template from the application root into lista.cpp in the session's
	 * algoritmo folder. The direccion parameter is not read.
	 */
	static void cargarLista(HttpSession sesion, String direccion,ServletContext aplicacion) {
		String direc = (String) sesion.getAttribute("algoritmo");
		try {
			FileWriter fichero = new FileWriter(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc+"/"+"lista.cpp");
			PrintWriter pw = new PrintWriter(fichero);
			FileReader esquema = new 
					FileReader(aplicacion.getRealPath("/")+"/listaBack.cpp");
			BufferedReader bf = new BufferedReader(esquema);
			String sCadena = "";
			// Each template line is echoed to standard output and also written to lista.cpp.
			while ((sCadena = bf.readLine())!=null) {
				System.out.println(sCadena);
				pw.println(sCadena);
			}
			pw.close();	fichero.close();
			bf.close();

		}catch(IOException e )
		{
			e.printStackTrace();
		}
	
	
	
	}

}

package PD;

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

/**
 * Static helpers that load uploaded C++ sources into session attributes and write them back under
 * the web root, in the folder named by the session's "id" and "algoritmo" attributes.
 */
public class UtilidadesCargarFichero {

    /**
    * Lee el main del fichero indicado, lo guarda en la sesion y escribe main.cpp
    * con la cabecera de PD.txt seguida de ese codigo.
    */
    static void cargarMain(HttpSession sesion, String direccion, ServletContext aplicacion) {
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new FileReader(direccion));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        String main = new String();
        String aux;
		try {
			
			
			while((aux=bf.readLine())!=null){
				// Each line is preceded by a newline, so the stored code starts with "\n" and has
				// no trailing one: lines "a" and "b" give "\na\nb".
				main+="\n";
				main+=aux;
			}
	    } catch (IOException e) {
	    	e.printStackTrace();
	    }
		
		
		sesion.setAttribute("codigoMainPD",main);
		
		// "algoritmo" names the subfolder under the folder named by "id".
		String direc = (String) sesion.getAttribute("algoritmo");
		try {
			// mkdir creates only the last folder, so the folder named by "id" must already exist.
			// An existing folder is left as is. Only cargarMain creates this folder; the other
			// methods write into it directly.
			File directorio = new File(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc);
			directorio.mkdir();
			//Creamos un fichero FileWriter que sera el que nos crie el fichero.
			FileWriter fichero = new FileWriter(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc +"/"+"main.cpp");
			//PrintWriter te ayudara a escribir en ficheros
	        PrintWriter pw = new PrintWriter(fichero);
	        FileReader fich = new FileReader(aplicacion.getRealPath("/")+"PD.txt");
            BufferedReader bff = new BufferedReader(fich);
            String sCadena = new String();
			// Every header line is written with "\n", and the main code starts with its own "\n",
			// so a blank line separates the header from the code.
			while ((sCadena = bff.readLine())!=null) {
				pw.print(sCadena+"\n");
			}
	        // Reads back the value stored above, so that attribute must be set before this point.
	        pw.print((String) sesion.getAttribute("codigoMainPD"));
	
	        //Una vez abierto, lo cerramos
	        pw.close();
	        fichero.close();
			bf.close();
			bff.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/**
	* Separa solucion.cpp en declaracion, constructor, mostrar, delete y el resto,
	* los guarda en la sesion y reescribe el fichero.
	*/
	static void cargarSolucion(HttpSession sesion, String direccion, ServletContext aplicacion) {
		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new FileReader(direccion));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// el fichero subido sustituye a todas las partes anteriores
		for (String parte : new String[] { "declaracion", "constructor", "mostrar", "delete" })
			sesion.setAttribute("solucionPD." + parte, "");
		StringTokenizer s1;
		String aux; // linea que leo del fichero.
		String saux; //palabra coincidente.
		String main = new String();
		boolean continuar = false;
		try {
			while ((aux = bf.readLine()) != null) {
				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {
					saux = s1.nextToken();
					// The declaration ends at the first line with a whitespace-separated token
					// exactly "};". "}; // fin" matches, "};//fin" does not. If the line holds
					// several such tokens, it is appended once per token.
					if (saux.compareTo("};") == 0) {
						// meter en el attribute
						main += "\n";
						main += aux;
						sesion.setAttribute("solucionPD.declaracion", main);
						continuar = true;
					}
				}
				// If no line matches, this loop consumes the whole file. No attribute is set for
				// this or any later segment, and the later loops read nothing.
				if (continuar)
					break;
				// Lines before the "};" line each keep a trailing newline.
				main += aux; // lo que hemos leido.
				main += "\n";
			}
			// Resets so the first block starts with the line right after "};".
			main = "";
			continuar = false;
			int nCor = 0;
			boolean primera = false;
			int encontrados = 0;
			while ((aux = bf.readLine()) != null) {
				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {
					saux = s1.nextToken();
					// The token has no whitespace left, so this inner tokenizer yields it
					// unchanged.
					StringTokenizer s2 = new StringTokenizer(saux);
					while (s2.hasMoreTokens()) {
						String saux2 = s2.nextToken();
						// Every brace character counts, including those inside string literals or
						// comments, so a stray '{' or '}' there moves the segment boundary.
						for (int i = 0; i<saux2.length();) {
							char c = saux2.charAt(i++);
							if (c == '{'){
								primera = true;
								nCor++;
							}
							else if (c=='}')
								nCor--;
						}

					}
				}
				main += aux;
				main += "\n";
				// se ha cerrado el bloque de una funcion
				if (nCor < 1 && primera) {
					encontrados++;
					// Blocks are assigned purely by position, so the functions in the file must
					// appear in the order constructor, mostrar, delete.
					if (encontrados == 1) { // constructor
						// meter en attribute.
						sesion.setAttribute("solucionPD.constructor", main);
					} else if (encontrados == 2) { // mostrar
						// meter en attribute.
						sesion.setAttribute("solucionPD.mostrar", main);
					} else if (encontrados == 3) { // delete
						// meter en attribute
						sesion.setAttribute("solucionPD.delete", main);
						// After the last expected block, everything left goes to "otras". If the
						// file ends earlier, the missing attributes stay empty.
						break;
					}

					main = "";
					// Reset so the next segment closes only after its own opening brace.
					primera = false;
				}
			}
			// Everything after the third block is kept verbatim with a newline after each line. If
			// the file already ended, this is empty.
			main = "";
			while ((aux = bf.readLine()) != null) {
				main += aux;
				main += "\n";
			}
			sesion.setAttribute("solucionPD.otras", main);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String direc = (String) sesion.getAttribute("algoritmo");
		try {
			// Creamos un fichero FileWriter que sera el que nos crie el fichero.
			FileWriter fichero = new FileWriter(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc +"/"+"solucion.cpp");
			// PrintWriter te ayudara a escribir en ficheros
			PrintWriter pw = new PrintWriter(fichero);
			// aqui va el codigo
			pw.print((String) sesion.getAttribute("solucionPD.declaracion"));
			pw.print((String) sesion.getAttribute("solucionPD.constructor"));
			pw.print((String) sesion.getAttribute("solucionPD.mostrar"));
			pw.print((String) sesion.getAttribute("solucionPD.delete"));
			pw.print((String) sesion.getAttribute("solucionPD.otras"));

			// Cerramos.
			pw.close();
			// Cerramos el fichero.
			fichero.close();
			bf.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	* Separa datos.cpp en declaracion, constructor, inicializar, iterador,
	* calcularactual, componersolucion, delete y el resto, los guarda en la
	* sesion y reescribe el fichero.
	*/
	static void cargarDatos(HttpSession sesion, String direccion, ServletContext aplicacion) {
		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new FileReader(direccion));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// el fichero subido sustituye a todas las partes anteriores
		for (String parte : new String[] { "declaracion", "constructor", "inicializar", "iterador", "calcularactual", "componersolucion", "delete" })
			sesion.setAttribute("datosPD." + parte, "");
		StringTokenizer s1;
		String aux; // linea que leo del fichero.
		String saux; //palabra coincidente.
		String main = new String();
		boolean continuar = false;
		try {
			while ((aux = bf.readLine()) != null) {
				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {
					saux = s1.nextToken();
					// Same "};" rule as in cargarSolucion: the first line holding that exact token
					// closes the declaration.
					if (saux.compareTo("};") == 0) {
						// meter en el attribute
						main += "\n";
						main += aux;
						sesion.setAttribute("datosPD.declaracion", main);
						continuar = true;
					}
				}
				if (continuar)
					break;
				main += aux; // lo que hemos leido.
				main += "\n";
			}
			main = "";
			continuar = false;
			int nCor = 0;
			boolean primera = false;
			int encontrados = 0;
			while ((aux = bf.readLine()) != null) {
				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {
					saux = s1.nextToken();
					StringTokenizer s2 = new StringTokenizer(saux);
					while (s2.hasMoreTokens()) {
						String saux2 = s2.nextToken();
						for (int i = 0; i<saux2.length();) {
							char c = saux2.charAt(i++);
							if (c == '{'){
								primera = true;
								nCor++;
							}
							else if (c=='}')
								nCor--;
						}

					}
				}
				main += aux;
				main += "\n";
				// se ha cerrado el bloque de una funcion
				if (nCor < 1 && primera) {
					encontrados++;
					// Same splitting as cargarSolucion, with six blocks expected in the order
					// constructor, inicializar, iterador, calcularactual, componersolucion,
					// delete.
					if (encontrados == 1) { // constructor
						// meter en attribute.
						sesion.setAttribute("datosPD.constructor", main);
					} else if (encontrados == 2) { // inicializar
						// meter en attribute.
						sesion.setAttribute("datosPD.inicializar", main);
					} else if (encontrados == 3) { // iterador
						// meter en attribute
						sesion.setAttribute("datosPD.iterador", main);
					} else if (encontrados == 4) { // calcularactual
						// meter en attribute.
						sesion.setAttribute("datosPD.calcularactual", main);
					} else if (encontrados == 5) { // componerSolucion
						// meter en attribute.
						sesion.setAttribute("datosPD.componersolucion", main);
					} else if (encontrados == 6) { // delete
						// meter en attribute.
						sesion.setAttribute("datosPD.delete", main);
						break;
					}

					main = "";
					primera = false;
				}
			}
			main = "";
			while ((aux = bf.readLine()) != null) {
				main += aux;
				main += "\n";
			}
			sesion.setAttribute("datosPD.otras", main);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String direc = (String) sesion.getAttribute("algoritmo");
		try {
			// Creamos un fichero FileWriter que sera el que nos crie el fichero.
			FileWriter fichero = new FileWriter(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc +"/"+"datos.cpp");
			// PrintWriter te ayudara a escribir en ficheros
			PrintWriter pw = new PrintWriter(fichero);
			// aqui va el codigo
			pw.print((String) sesion.getAttribute("datosPD.declaracion"));
			pw.print((String) sesion.getAttribute("datosPD.constructor"));
			pw.print((String) sesion.getAttribute("datosPD.inicializar"));
			pw.print((String) sesion.getAttribute("datosPD.iterador"));
			pw.print((String) sesion.getAttribute("datosPD.calcularactual"));
			pw.print((String) sesion.getAttribute("datosPD.componersolucion"));
			pw.print((String) sesion.getAttribute("datosPD.delete"));
			pw.print((String) sesion.getAttribute("datosPD.otras"));

			// Cerramos.
			pw.close();
			// Cerramos el fichero.
			fichero.close();
			bf.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	* Separa datosiniciales.cpp en declaracion, constructor, delete y el resto,
	* los guarda en la sesion y reescribe el fichero.
	*/
	static void cargarDatosIniciales(HttpSession sesion, String direccion, ServletContext aplicacion) {
		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new FileReader(direccion));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// el fichero subido sustituye a todas las partes anteriores
		for (String parte : new String[] { "declaracion", "constructor", "delete" })
			sesion.setAttribute("datosinicialesPD." + parte, "");
		StringTokenizer s1;
		String aux; // linea que leo del fichero.
		String saux; //palabra coincidente.
		String main = new String();
		boolean continuar = false;
		try {
			while ((aux = bf.readLine()) != null) {
				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {
					saux = s1.nextToken();
					if (saux.compareTo("};") == 0) {
						// meter en el attribute
						main += "\n";
						main += aux;
						sesion.setAttribute("datosinicialesPD.declaracion", main);
						continuar = true;
					}
				}
				if (continuar)
					break;
				main += aux; // lo que hemos leido.
				main += "\n";
			}
			main = "";
			continuar = false;
			int nCor = 0;
			boolean primera = false;
			int encontrados = 0;
			while ((aux = bf.readLine()) != null) {
				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {
					saux = s1.nextToken();
					StringTokenizer s2 = new StringTokenizer(saux);
					while (s2.hasMoreTokens()) {
						String saux2 = s2.nextToken();
						for (int i = 0; i<saux2.length();) {
							char c = saux2.charAt(i++);
							if (c == '{'){
								primera = true;
								nCor++;
							}
							else if (c=='}')
								nCor--;
						}

					}
				}
				main += aux;
				main += "\n";
				// se ha cerrado el bloque de una funcion
				if (nCor < 1 && primera) {
					encontrados++;
					// Two blocks are expected, in the order constructor, delete; the rest of the
					// file goes to "otras".
					if (encontrados == 1) { // constructor
						// meter en attribute.
						sesion.setAttribute("datosinicialesPD.constructor", main);
					} else if (encontrados == 2) { // delete
						// meter en attribute.
						sesion.setAttribute("datosinicialesPD.delete", main);
						break;
					}

					main = "";
					primera = false;
				}
			}
			main = "";
			while ((aux = bf.readLine()) != null) {
				main += aux;
				main += "\n";
			}
			sesion.setAttribute("datosinicialesPD.otras", main);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String direc = (String) sesion.getAttribute("algoritmo");
		try {
			// Creamos un fichero FileWriter que sera el que nos crie el fichero.
			FileWriter fichero = new FileWriter(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc +"/"+"datosiniciales.cpp");
			// PrintWriter te ayudara a escribir en ficheros
			PrintWriter pw = new PrintWriter(fichero);
			// aqui va el codigo
			pw.print((String) sesion.getAttribute("datosinicialesPD.declaracion"));
			pw.print((String) sesion.getAttribute("datosinicialesPD.constructor"));
			pw.print((String) sesion.getAttribute("datosinicialesPD.delete"));
			pw.print((String) sesion.getAttribute("datosinicialesPD.otras"));
	
			// Cerramos.
			pw.close();
			// Cerramos el fichero.
			fichero.close();
			bf.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	* Separa iterador.cpp en declaracion, constructor, haysiguiente, siguiente,
	* delete y el resto, los guarda en la sesion y reescribe el fichero.
	*/
	static void cargarIterador(HttpSession sesion, String direccion, ServletContext aplicacion) {
		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new FileReader(direccion));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// el fichero subido sustituye a todas las partes anteriores
		for (String parte : new String[] { "declaracion", "constructor", "haysiguiente", "siguiente", "delete" })
			sesion.setAttribute("iteradorPD." + parte, "");
		StringTokenizer s1;
		String aux; // linea que leo del fichero.
		String saux; //palabra coincidente.
		String main = new String();
		boolean continuar = false;
		try {
			while ((aux = bf.readLine()) != null) {
				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {
					saux = s1.nextToken();
					if (saux.compareTo("};") == 0) {
						// meter en el attribute
						main += "\n";
						main += aux;
						sesion.setAttribute("iteradorPD.declaracion", main);
						continuar = true;
					}
				}
				if (continuar)
					break;
				main += aux; // lo que hemos leido.
				main += "\n";
			}
			main = "";
			continuar = false;
			int nCor = 0;
			boolean primera = false;
			int encontrados = 0;
			while ((aux = bf.readLine()) != null) {
				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {
					saux = s1.nextToken();
					StringTokenizer s2 = new StringTokenizer(saux);
					while (s2.hasMoreTokens()) {
						String saux2 = s2.nextToken();
						for (int i = 0; i<saux2.length();) {
							char c = saux2.charAt(i++);
							if (c == '{'){
								primera = true;
								nCor++;
							}
							else if (c=='}')
								nCor--;
						}

					}
				}
				main += aux;
				main += "\n";
				// se ha cerrado el bloque de una funcion
				if (nCor < 1 && primera) {
					encontrados++;
					// Four blocks are expected, in the order constructor, haysiguiente, siguiente,
					// delete.
					if (encontrados == 1) { // constructor
						// meter en attribute.
						sesion.setAttribute("iteradorPD.constructor", main);
					} else if (encontrados == 2) { // haysiguiente
						// meter en attribute.
						sesion.setAttribute("iteradorPD.haysiguiente", main);
					} else if (encontrados == 3) { // siguiente
						// meter en attribute
						sesion.setAttribute("iteradorPD.siguiente", main);
					} else if (encontrados == 4) { // delete
						// meter en attribute.
						sesion.setAttribute("iteradorPD.delete", main);
						break;
					}

					main = "";
					primera = false;
				}
			}
			main = "";
			while ((aux = bf.readLine()) != null) {
				main += aux;
				main += "\n";
			}
			sesion.setAttribute("iteradorPD.otras", main);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String direc = (String) sesion.getAttribute("algoritmo");
		try {
			// Creamos un fichero FileWriter que sera el que nos crie el fichero.
			FileWriter fichero = new FileWriter(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc +"/"+"iterador.cpp");
			// PrintWriter te ayudara a escribir en ficheros
			PrintWriter pw = new PrintWriter(fichero);
			// aqui va el codigo
			pw.print((String) sesion.getAttribute("iteradorPD.declaracion"));
			pw.print((String) sesion.getAttribute("iteradorPD.constructor"));
			pw.print((String) sesion.getAttribute("iteradorPD.haysiguiente"));
			pw.print((String) sesion.getAttribute("iteradorPD.siguiente"));
			pw.print((String) sesion.getAttribute("iteradorPD.delete"));
			pw.print((String) sesion.getAttribute("iteradorPD.otras"));
	
			// Cerramos.
			pw.close();
			// Cerramos el fichero.
			fichero.close();
			bf.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	* Separa dato.cpp en declaracion, constructor, delete y el resto,
	* los guarda en la sesion y reescribe el fichero.
	*/
	static void cargarDato(HttpSession sesion, String direccion, ServletContext aplicacion) {
		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new FileReader(direccion));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// el fichero subido sustituye a todas las partes anteriores
		for (String parte : new String[] { "declaracion", "constructor", "delete" })
			sesion.setAttribute("datoPD." + parte, "");
		StringTokenizer s1; //recorredor de las palabras dentro de una linea "aux"
		String aux; // linea que leo del fichero.
		String saux; //palabra coincidente.
		String main = new String();
		boolean continuar = false;
		try {
			while ((aux = bf.readLine()) != null) {
				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {
					saux = s1.nextToken();
					if (saux.compareTo("};") == 0) {
						// meter en el attribute
						main += "\n";
						main += aux;
						sesion.setAttribute("datoPD.declaracion", main);
						continuar = true;
					}
				}
				if (continuar)
					break;
				main += aux; // lo que hemos leido.
				main += "\n";
			}
			main = "";
			continuar = false;
			int nCor = 0;
			boolean primera = false;
			int encontrados = 0;
			while ((aux = bf.readLine()) != null) {
				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {
					saux = s1.nextToken();
					StringTokenizer s2 = new StringTokenizer(saux);
					while (s2.hasMoreTokens()) {
						String saux2 = s2.nextToken();
						for (int i = 0; i<saux2.length();) {
							char c = saux2.charAt(i++);
							if (c == '{'){
								primera = true;
								nCor++;
							}
							else if (c=='}')
								nCor--;
						}

					}
				}
				main += aux;
				main += "\n";
				// se ha cerrado el bloque de una funcion
				if (nCor < 1 && primera) {
					encontrados++;
					// Two blocks are expected, in the order constructor, delete; the rest of the
					// file goes to "otras".
					if (encontrados == 1) { // constructor
						// meter en attribute.
						sesion.setAttribute("datoPD.constructor", main);
					} else if (encontrados == 2) { // delete
						// meter en attribute.
						sesion.setAttribute("datoPD.delete", main);
						break;
					}

					main = "";
					primera = false;
				}
			}
			main = "";
			while ((aux = bf.readLine()) != null) {
				main += aux;
				main += "\n";
			}
			sesion.setAttribute("datoPD.otras", main);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String direc = (String) sesion.getAttribute("algoritmo");
		try {
			// Creamos un fichero FileWriter que sera el que nos crie el fichero.
			FileWriter fichero = new FileWriter(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc +"/"+"dato.cpp");
			// PrintWriter te ayudara a escribir en ficheros
			PrintWriter pw = new PrintWriter(fichero);
			// aqui va el codigo
			pw.print((String) sesion.getAttribute("datoPD.declaracion"));
			pw.print((String) sesion.getAttribute("datoPD.constructor"));
			pw.print((String) sesion.getAttribute("datoPD.delete"));
			pw.print((String) sesion.getAttribute("datoPD.otras"));
	
			// Cerramos.
			pw.close();
			// Cerramos el fichero.
			fichero.close();
			bf.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
}

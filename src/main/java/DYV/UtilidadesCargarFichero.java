/*
 * Reads an uploaded C++ source file from a given path, splits it into named parts kept as String
 * attributes of the HTTP session, and writes those parts back out as a .cpp file under the web
 * application's real path. The output folder is named by the session's "id" and "algoritmo"
 * attributes. cargarMain stores the whole text unchanged. The other four methods first reset their
 * own attributes to "", then split the file three ways: the lines up to the first line with a "};"
 * token become the declaration, the following lines are cut into a fixed number of brace-balanced
 * blocks, and whatever remains becomes "otras". Only cargarMain creates the target folder, so the
 * others depend on it already existing, and cargarProblema also inserts the contents of DYV.txt
 * from the application root. I/O errors are caught and printed, not passed to the caller.
 */
package DYV;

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
	 * Empty package-private constructor. Every method is static and keeps its state only in the
	 * session.
	 */
	UtilidadesCargarFichero() {

	}

	/**
	 * Each line is preceded by "\n", so a file with lines "a" and "b" is stored as "\na\nb": a
	 * leading newline and no trailing one.
	 */
	static void cargarMain(HttpSession sesion, String direccion,
			ServletContext aplicacion) {

		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new FileReader(direccion));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// When the file cannot be opened, neither the session nor the disk is touched.
			return;
		}

		String aux;
		String main = new String();
		try {
			while ((aux = bf.readLine()) != null) {
				main = main + "\n";
				main = main + aux;

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Stored even when reading failed partway, in which case it holds only the lines read
		// before the error.
		sesion.setAttribute("codigoMainDYV", main);
		String direc = (String) sesion.getAttribute("algoritmo");
		try {
			File directorio = new File(aplicacion.getRealPath("/") + "/"
					+ sesion.getAttribute("id") + "/" + direc);
			// mkdir creates only the last folder. It returns false without an error when that
			// folder exists or its parent is missing; in the second case the FileWriter below
			// throws.
			directorio.mkdir();
			FileWriter fichero = null;
			fichero = new FileWriter(aplicacion.getRealPath("/") + "/"
					+ sesion.getAttribute("id") + "/" + direc + "/"
					+ "main.cpp");
			PrintWriter pw = new PrintWriter(fichero);

			pw.print(sesion.getAttribute("codigoMainDYV"));

			pw.close();
			fichero.close();
			bf.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Splits an uploaded problem file into a declaration, six blocks (constructor, pequeno,
	 * solucion, dividir, combinar, delete) and otras. It then builds problema.cpp as the
	 * declaration, then DYV.txt, then the blocks in that order.
	 */
	static void cargarProblema(HttpSession sesion, String direccion,
			ServletContext aplicacion) {

		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new FileReader(direccion));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// el fichero subido sustituye a todas las partes anteriores
		for (String parte : new String[] { "declaracion", "constructor", "pequeno", "solucion", "dividir", "combinar", "delete" })
			sesion.setAttribute("problemaDYV." + parte, "");

		String aux;
		String saux;
		String saux2;
		String main = new String();
		try {
			boolean continuar = false;
			StringTokenizer s1;
			// Lines are appended with a trailing "\n" until one holds a whitespace-separated token
			// exactly equal to "};". A "};" glued to other text, as in "x;};", does not match. If
			// no line matches, the whole file is consumed and declaracion keeps the "" set above.
			while ((aux = bf.readLine()) != null) {

				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {

					saux = s1.nextToken();
					if (saux.compareTo("};") == 0) {
						main = main + "\n";
						main = main + aux;
						// The matching line is added after an extra "\n" and with none after it.
						// For "class P {" followed by "};" the declaration becomes "class P
						// {\n\n};".
						sesion.setAttribute("problemaDYV.declaracion", main);
						continuar = true;

					}

				}
				// Checked only after the whole line has been scanned, so reading stops right after
				// the declaration and the rest of the file is left for the block search.
				if (continuar) {
					break;
				}
				main = main + aux;
				main = main + "\n";
			}

			// Buscamos constructor, pequeno, solucion, dividir, combinar y delete
			continuar = false;
			main = "";
			StringTokenizer s2;
			char c;
			int nCor = 0;
			int i;
			boolean primera = false;
			int encontrados = 0;
			// Every '{' and '}' in each line's non-whitespace characters is counted, including
			// those inside comments or string literals. A block ends at the first line after which
			// the count is below 1, provided a '{' has been seen since the previous block. Lines
			// that come before a block's first '{', such as comments or blank lines, become part
			// of that block.
			while ((aux = bf.readLine()) != null) {
				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {
					saux = s1.nextToken();
					// The token has no whitespace, so s2 yields the token itself. The net effect
					// is a scan of every character.
					s2 = new StringTokenizer(saux);
					while (s2.hasMoreTokens()) {
						saux2 = s2.nextToken();
						i = 0;
						while (i < saux2.length()) {
							c = saux2.charAt(i++);
							if (c == '{') {
								primera = true;
								nCor++;
							} else if (c == '}') {
								nCor--;
							}
						}
					}
				}
				main = main + aux;
				main = main + "\n";
				// Example: "P::P() {" (count 1), "  n = 0;" (still 1), "}" (0) closes the first
				// block, and all three lines are stored as constructor. nCor is never reset, so
				// any imbalance carries into the next block's count.
				if (nCor < 1 && primera) {
					encontrados++;
					if (encontrados == 1) {
						sesion.setAttribute("problemaDYV.constructor", main);
					} else if (encontrados == 2) {
						sesion.setAttribute("problemaDYV.pequeno", main);
					} else if (encontrados == 3) {
						sesion.setAttribute("problemaDYV.solucion", main);
					} else if (encontrados == 4) {
						sesion.setAttribute("problemaDYV.dividir", main);
					} else if (encontrados == 5) {

						sesion.setAttribute("problemaDYV.combinar", main);
					} else if (encontrados == 6) {

						sesion.setAttribute("problemaDYV.delete", main);
						// Stopping at the sixth block leaves every following line for
						// problemaDYV.otras. With fewer blocks the loop reaches end of file and
						// otras is empty. Attributes with no matching block stay empty.
						break;
					}

					// Clearing main and primera makes the next block start at the following line.
					main = "";
					primera = false;
				}
			}

			main = "";
			// Pedimos todo el resto del Problema
			while ((aux = bf.readLine()) != null) {
				main = main + aux;
				main = main + "\n";
			}

			// Holds every line after the sixth block, each with a trailing "\n".
			sesion.setAttribute("problemaDYV.otras", main);

			// Cargamos el fichero problema con todas las variables
			String direc = (String) sesion.getAttribute("algoritmo");

			FileWriter fichero = null;
			// No folder is created here, so this relies on cargarMain having created it. This
			// write shares the try with the parsing, so a read error also skips writing
			// problema.cpp.
			fichero = new FileWriter(aplicacion.getRealPath("/") + "/"
					+ sesion.getAttribute("id") + "/" + direc + "/"
					+ "problema.cpp");

			PrintWriter pw = new PrintWriter(fichero);

			pw.print(sesion.getAttribute("problemaDYV.declaracion"));

			// Introducimos todo el fichero del patrón
			FileReader esquemaDYV = new FileReader(aplicacion.getRealPath("/")
					+ "/DYV.txt");

			bf.close();
			// The upload reader is closed and bf is reused for the template, so the close at the
			// end releases DYV.txt.
			bf = new BufferedReader(esquemaDYV);

			String sCadena = "";
			// Template lines are echoed to standard output and written with println, so each gets
			// a line separator, unlike the parts written with print.
			while ((sCadena = bf.readLine()) != null) {
				System.out.println(sCadena);
				pw.println(sCadena);
			}

			// Parts that were not found print as the "" set at the start, so the file keeps its
			// order with gaps.
			pw.print(sesion.getAttribute("problemaDYV.constructor"));

			pw.print(sesion.getAttribute("problemaDYV.pequeno"));

			pw.print(sesion.getAttribute("problemaDYV.solucion"));

			pw.print(sesion.getAttribute("problemaDYV.dividir"));

			pw.print(sesion.getAttribute("problemaDYV.combinar"));

			pw.print(sesion.getAttribute("problemaDYV.delete"));

			pw.print(sesion.getAttribute("problemaDYV.otras"));

			pw.close();
			fichero.close();
			bf.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Uses the same parsing as cargarProblema but takes three blocks, stored as constructor,
	 * mostrar and delete. They are written with the declaration and otras to solucion.cpp, with no
	 * template inserted.
	 */
	static void cargarSolucion(HttpSession sesion, String direccion,
			ServletContext aplicacion) {

		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new FileReader(direccion));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// el fichero subido sustituye a todas las partes anteriores
		for (String parte : new String[] { "declaracion", "constructor", "mostrar", "delete" })
			sesion.setAttribute("solucionDYV." + parte, "");

		String aux;
		String saux;
		String saux2;

		String main = new String();
		try {
			boolean continuar = false;
			StringTokenizer s1;
			while ((aux = bf.readLine()) != null) {
				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {
					saux = s1.nextToken();
					if (saux.compareTo("};") == 0) {
						main = main + "\n";
						main = main + aux;
						sesion.setAttribute("solucionDYV.declaracion", main);
						continuar = true;
					}

				}
				if (continuar) {
					break;
				}
				main = main + aux;
				main = main + "\n";
			}

			// Buscamos constructor, mostrar y delete
			continuar = false;
			main = "";
			StringTokenizer s2;
			char c;
			int nCor = 0;
			int i;
			boolean primera = false;
			int encontrados = 0;
			while ((aux = bf.readLine()) != null) {
				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {
					saux = s1.nextToken();
					s2 = new StringTokenizer(saux);
					while (s2.hasMoreTokens()) {
						saux2 = s2.nextToken();
						i = 0;
						while (i < saux2.length()) {
							c = saux2.charAt(i++);
							if (c == '{') {
								primera = true;
								nCor++;
							} else if (c == '}') {
								nCor--;
							}
						}
					}
				}
				main = main + aux;
				main = main + "\n";
				// The first, second and third balanced blocks go to constructor, mostrar and
				// delete. Stopping at the third leaves the remaining lines for otras.
				if (nCor < 1 && primera) {
					encontrados++;
					if (encontrados == 1) {
						sesion.setAttribute("solucionDYV.constructor", main);
					} else if (encontrados == 2) {
						sesion.setAttribute("solucionDYV.mostrar", main);
					} else if (encontrados == 3) {

						sesion.setAttribute("solucionDYV.delete", main);
						break;
					}

					main = "";
					primera = false;
				}
			}

			main = "";
			// Pedimos todo el resto del fichero
			while ((aux = bf.readLine()) != null) {
				main = main + aux;
				main = main + "\n";
			}

			sesion.setAttribute("solucionDYV.otras", main);

		} catch (IOException e) {
			e.printStackTrace();
		}
		// This write sits in its own try, so solucion.cpp is still produced after a read error. It
		// then contains whatever attributes were set by that point, including the reset "" values.
		String direc = (String) sesion.getAttribute("algoritmo");
		try {
			FileWriter fichero = null;
			fichero = new FileWriter(aplicacion.getRealPath("/") + "/"
					+ sesion.getAttribute("id") + "/" + direc + "/"
					+ "solucion.cpp");

			PrintWriter pw = new PrintWriter(fichero);

			pw.print(sesion.getAttribute("solucionDYV.declaracion"));

			pw.print(sesion.getAttribute("solucionDYV.constructor"));

			pw.print(sesion.getAttribute("solucionDYV.mostrar"));

			pw.print(sesion.getAttribute("solucionDYV.delete"));

			pw.print(sesion.getAttribute("solucionDYV.otras"));

			pw.close();
			fichero.close();
			bf.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same declaration and brace-counting steps with two blocks, constructor and delete,
	 * and writes them to conjuntosoluciones.cpp.
	 */
	static void cargarConjuntoSoluciones(HttpSession sesion, String direccion,
			ServletContext aplicacion) {

		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new FileReader(direccion));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// el fichero subido sustituye a todas las partes anteriores
		for (String parte : new String[] { "declaracion", "constructor", "delete" })
			sesion.setAttribute("conjuntosolucionesDYV." + parte, "");

		String aux;
		String saux;
		String saux2;

		String main = new String();
		try {
			boolean continuar = false;
			StringTokenizer s1;
			while ((aux = bf.readLine()) != null) {

				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {

					saux = s1.nextToken();
					if (saux.compareTo("};") == 0) {
						main = main + "\n";
						main = main + aux;
						sesion.setAttribute(
								"conjuntosolucionesDYV.declaracion", main);
						continuar = true;
					}

				}
				if (continuar) {
					break;
				}
				main = main + aux;
				main = main + "\n";
			}

			// Buscamos constructor y delete
			continuar = false;
			main = "";
			StringTokenizer s2;
			char c;
			int nCor = 0;
			int i;
			boolean primera = false;
			int encontrados = 0;
			while ((aux = bf.readLine()) != null) {
				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {
					saux = s1.nextToken();
					s2 = new StringTokenizer(saux);
					while (s2.hasMoreTokens()) {
						saux2 = s2.nextToken();
						i = 0;
						while (i < saux2.length()) {
							c = saux2.charAt(i++);
							if (c == '{') {
								primera = true;
								nCor++;
							} else if (c == '}') {
								nCor--;
							}
						}
					}
				}
				main = main + aux;
				main = main + "\n";
				// Finding the second balanced block ends the search, so a third function in the
				// file ends up in otras.
				if (nCor < 1 && primera) {
					encontrados++;
					if (encontrados == 1) {
						sesion.setAttribute(
								"conjuntosolucionesDYV.constructor", main);
					} else if (encontrados == 2) {
						sesion.setAttribute("conjuntosolucionesDYV.delete",
								main);
						break;
					}

					main = "";
					primera = false;
				}
			}

			main = "";
			// Pedimos todo el resto del fichero
			while ((aux = bf.readLine()) != null) {
				main = main + aux;
				main = main + "\n";
			}

			sesion.setAttribute("conjuntosolucionesDYV.otras", main);

		} catch (IOException e) {
			e.printStackTrace();
		}
		// As in cargarSolucion, the file is written even if parsing hit an I/O error.
		String direc = (String) sesion.getAttribute("algoritmo");
		try {
			FileWriter fichero = null;
			fichero = new FileWriter(aplicacion.getRealPath("/") + "/"
					+ sesion.getAttribute("id") + "/" + direc + "/"
					+ "conjuntosoluciones.cpp");

			PrintWriter pw = new PrintWriter(fichero);

			pw.print(sesion
					.getAttribute("conjuntosolucionesDYV.declaracion"));

			pw.print(sesion
					.getAttribute("conjuntosolucionesDYV.constructor"));

			pw.print(sesion.getAttribute("conjuntosolucionesDYV.delete"));

			pw.print(sesion.getAttribute("conjuntosolucionesDYV.otras"));

			pw.close();
			fichero.close();
			bf.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Follows the two-block pattern of cargarConjuntoSoluciones, with attributes under baseDYV and
	 * output to base.cpp.
	 */
	static void cargarBase(HttpSession sesion, String direccion,
			ServletContext aplicacion) {

		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new FileReader(direccion));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// el fichero subido sustituye a todas las partes anteriores
		for (String parte : new String[] { "declaracion", "constructor", "delete" })
			sesion.setAttribute("baseDYV." + parte, "");

		String aux;
		String saux;
		String saux2;

		String main = new String();
		try {
			boolean continuar = false;
			StringTokenizer s1;
			while ((aux = bf.readLine()) != null) {

				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {

					saux = s1.nextToken();
					if (saux.compareTo("};") == 0) {
						main = main + "\n";
						main = main + aux;
						sesion.setAttribute("baseDYV.declaracion", main);
						continuar = true;
					}
				}
				if (continuar) {
					break;
				}
				main = main + aux;
				main = main + "\n";
			}

			// Buscamos constructor y delete
			continuar = false;
			main = "";
			StringTokenizer s2;
			char c;
			int nCor = 0;
			int i;
			boolean primera = false;
			int encontrados = 0;
			while ((aux = bf.readLine()) != null) {
				s1 = new StringTokenizer(aux);
				while (s1.hasMoreTokens()) {
					saux = s1.nextToken();
					s2 = new StringTokenizer(saux);
					while (s2.hasMoreTokens()) {
						saux2 = s2.nextToken();
						i = 0;
						while (i < saux2.length()) {
							c = saux2.charAt(i++);
							if (c == '{') {
								primera = true;
								nCor++;
							} else if (c == '}') {
								nCor--;
							}
						}
					}
				}
				main = main + aux;
				main = main + "\n";
				// A block can be a single line: "Base::~Base() { delete v; }" counts 1 and then 0,
				// so that one line is a complete block.
				if (nCor < 1 && primera) {
					encontrados++;
					if (encontrados == 1) {
						sesion.setAttribute("baseDYV.constructor", main);
					} else if (encontrados == 2) {
						sesion.setAttribute("baseDYV.delete", main);
						break;
					}

					main = "";
					primera = false;
				}
			}

			main = "";
			// Pedimos todo el resto del fichero
			while ((aux = bf.readLine()) != null) {
				main = main + aux;
				main = main + "\n";
			}

			sesion.setAttribute("baseDYV.otras", main);

		} catch (IOException e) {
			e.printStackTrace();
		}
		// The output folder is not created here, so a missing id/algoritmo folder makes FileWriter
		// throw, and the exception is only printed.
		String direc = (String) sesion.getAttribute("algoritmo");

		try {
			FileWriter fichero = null;
			fichero = new FileWriter(aplicacion.getRealPath("/") + "/"
					+ sesion.getAttribute("id") + "/" + direc + "/" + "base.cpp");

			PrintWriter pw = new PrintWriter(fichero);

			pw.print(sesion.getAttribute("baseDYV.declaracion"));

			pw.print(sesion.getAttribute("baseDYV.constructor"));

			pw.print(sesion.getAttribute("baseDYV.delete"));

			pw.print(sesion.getAttribute("baseDYV.otras"));

			pw.close();
			fichero.close();
			bf.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}

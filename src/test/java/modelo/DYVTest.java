/*
 * Runs the divide-and-conquer scheme through the front controller using the quicksort example
 * files under DYV/quicksort in the copied web root. Tests save each class part by form or by
 * upload, compile, and run single inputs, example input sets and two versions of a function,
 * checking views, session attributes and the files written under root/DYV. Fresh sessions from
 * esquema are used where a test needs a part or folder that does not exist yet.
 */
package modelo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.springframework.mock.web.MockHttpSession;

class DYVTest {

	private final Aplicacion app;
	private final MockHttpSession sesion;

	DYVTest() throws Exception {
		app = new Aplicacion();
		sesion = app.esquema("DYV");
	}

	private String ejemplo(String fichero) throws Exception {
		return app.leer("DYV/quicksort/" + fichero);
	}

	@Test
	void guardarCadaParteEnSuFormularioYCompilar() throws Exception {
		String problema = ejemplo("problema.cpp");
		// Splits the example problema.cpp just after its first closing brace and semicolon: for
		// class P {};X, indexOf gives 9 and fin is 11, so the declaration is class P {}; and the
		// constructor field gets X.
		int fin = problema.indexOf("};") + 2;
		assertEquals("DYV.jsp", app.pedir(sesion, "accion", "AccionDYVMain", "main", ejemplo("main.cpp")));
		app.pedir(sesion, "accion", "AccionDYVProblema", "declaracion", problema.substring(0, fin), "constructor",
				problema.substring(fin), "pequeno", "", "solucion", "", "dividir", "", "combinar", "", "delete", "", "otras", "");
		app.pedir(sesion, "accion", "AccionDYVSolucion", "declaracion", ejemplo("solucion.cpp"), "constructor", "", "mostrar", "",
				"delete", "", "otras", "");
		app.pedir(sesion, "accion", "AccionDYVConjuntoSoluciones", "declaracion", ejemplo("conjuntosoluciones.cpp"),
				"constructor", "", "delete", "", "otras", "");
		app.pedir(sesion, "accion", "AccionDYVBase", "declaracion", ejemplo("base.cpp"), "constructor", "", "delete", "", "otras", "");
		assertEquals("Correcta", app.compilar(sesion));
		assertTrue(app.leer("root/DYV/problema.cpp").contains("Problema::divideYVenceras()"));
	}

	@Test
	void cargarElEjemploCompilarYEjecutarloOrdena() throws Exception {
		assertEquals("DYV.jsp", app.pedir(sesion, "accion", "AccionCargarEjemploQuicksort"));
		// AccionCompilar forwards to erroresCompilacion.jsp even on success, so the result is read
		// from Compilado; the compile also leaves a non-empty miZip.zip.
		assertEquals("erroresCompilacion.jsp", app.pedir(sesion, "accion", "AccionCompilar"));
		assertEquals("Correcta", sesion.getAttribute("Compilado"));
		assertTrue(Files.size(app.raiz.resolve("root/DYV/miZip.zip")) > 0);
		// pr1 tiene varias lineas: cada una llega al programa con su salto
		assertEquals("ejecutar.jsp", app.pedir(sesion, "accion", "AccionEjecutar"));
		assertEquals("<br>1<br>2<br>3<br>5<br>7<br>9", Aplicacion.salida(sesion));
	}

	@Test
	void subirUnaParteLaPartePorBloques() throws Exception {
		app.pedir(sesion, "accion", "AccionCargarEjemploQuicksort");
		String fichero = "#include \"base.cpp\"\nclass Solucion {\n\tvoid f() {};\n};\n"
				+ "Solucion::Solucion() {\n\tif (1) { a = 0; }\n}\n"
				+ "void Solucion::mostrar() { }\n"
				+ "Solucion::~Solucion() {\n}\nint resto;\n";
		assertEquals("solucionDYV.jsp", app.subir(sesion, "AccionCargarFicheroSolucionDYV", fichero));
		// The method body's own {}; does not end the declaration; the class ends at the later };
		// with a blank line added before it, nested braces in the constructor stay inside that
		// block, and the trailing global goes to otras.
		assertEquals("#include \"base.cpp\"\nclass Solucion {\n\tvoid f() {};\n\n};", sesion.getAttribute("solucionDYV.declaracion"));
		assertEquals("Solucion::Solucion() {\n\tif (1) { a = 0; }\n}\n", sesion.getAttribute("solucionDYV.constructor"));
		assertEquals("void Solucion::mostrar() { }\n", sesion.getAttribute("solucionDYV.mostrar"));
		assertEquals("Solucion::~Solucion() {\n}\n", sesion.getAttribute("solucionDYV.delete"));
		assertEquals("int resto;\n", sesion.getAttribute("solucionDYV.otras"));
		// en una sesion nueva, una parte sin los bloques esperados los deja vacios
		MockHttpSession nueva = app.esquema("DYV");
		assertEquals("DYV.jsp", app.subir(nueva, "AccionCargarFicheroBaseDYV", "class Base {\n};\n"));
		// With no constructor or destructor blocks in the upload, only the declaration is written
		// to base.cpp.
		assertEquals("class Base {\n\n};", app.leer("root/DYV/base.cpp"));
		// y un fichero vacio, cuando la parte aun no existe, no guarda nada
		assertEquals("problemaDYV.jsp", app.subir(nueva, "AccionCargarFicheroProblemaDYV", ""));
		assertTrue(Files.notExists(app.raiz.resolve("root/DYV/problema.cpp")));
	}

	@Test
	void cargarLasEntradasDelEjemploYEjecutarlas() throws Exception {
		// como primer paso en el esquema: <id>/<algoritmo> aun no existe
		int entradas = app.raiz.resolve("DYV/quicksort/entradas").toFile().list().length;
		// The view's query carries the number of files in the example's entradas folder.
		assertEquals("pruebasEnt.jsp?" + entradas, app.pedir(sesion, "accion", "AccionCargarEjemploQuicksortEntradas"));
		app.pedir(sesion, "accion", "AccionCargarEjemploQuicksort");
		app.compilar(sesion);
		assertEquals("ejecutarGraficas.jsp", app.pedir(sesion, "accion", "AccionEjecutarEntradas"));
		// un tiempo y una salida por entrada
		assertEquals(entradas, Aplicacion.salida(sesion).split("ms\\.</td>").length - 1);
		assertTrue(Aplicacion.salida(sesion).contains("<td style='text-align:center'>9</td>"));
		// Running the input set also draws both chart images.
		assertTrue(Files.size(app.raiz.resolve("root/DYV/imagen1.PNG")) > 0);
		assertTrue(Files.size(app.raiz.resolve("root/DYV/imagen2.PNG")) > 0);
	}

	@Test
	void ejecutarLasEntradasSinHaberSubidoNinguna() throws Exception {
		// With no inputs uploaded the run still renders the timings heading.
		assertEquals("ejecutarGraficas.jsp", app.pedir(sesion, "accion", "AccionEjecutarEntradas"));
		assertTrue(Aplicacion.salida(sesion).contains("Tiempos:"));
	}

	@Test
	void subirLaEntradaEstandarYEjecutar() throws Exception {
		app.pedir(sesion, "accion", "AccionCargarEjemploQuicksort");
		app.compilar(sesion);
		// Each upload replaces the input of the next run; the first action returns to DYV.jsp and
		// the second to ejecutar.jsp.
		assertEquals("DYV.jsp", app.subir(sesion, "AccionSubirFicheroEntEstandar", "3\n2\n1\n3\n"));
		app.pedir(sesion, "accion", "AccionEjecutar");
		assertEquals("<br>1<br>2<br>3", Aplicacion.salida(sesion));
		assertEquals("ejecutar.jsp", app.subir(sesion, "AccionSubirFicheroEntEstandarEjecucion", "2\n8 4\n"));
		app.pedir(sesion, "accion", "AccionEjecutar");
		assertEquals("<br>4<br>8", Aplicacion.salida(sesion));
	}

	/**
	 * The timeout runs the test in its own thread, so a program blocked waiting for input fails
	 * after 30 seconds instead of hanging the build.
	 */
	@Test
	@Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void ejecutarSinEntradaEstandarSubidaLeeUnaEntradaVacia() throws Exception {
		app.pedir(sesion, "accion", "AccionDYVMain", "main",
				"#include <iostream>\nint main() { int n = 7; std::cin >> n; std::cout << \"doble \" << 2 * n << std::endl; return 0; }\n");
		assertEquals("Correcta", app.compilar(sesion));
		app.pedir(sesion, "accion", "AccionEjecutar");
		// Expects doble 14, twice the initial 7, so the read found no input and left n unchanged.
		assertEquals("<br>doble 14", Aplicacion.salida(sesion));
	}

	@Test
	void subirEntradasDePruebaComoPrimerPaso() throws Exception {
		// subir names the two files f0 and f1; the second is stored as entrada_1.txt with its
		// content unchanged, and the view query gives 2.
		assertEquals("pruebasEnt.jsp?2", app.subir(sesion, "AccionSubirFichero", "1\n4\n", "2\n9 8\n"));
		assertEquals("2\n9 8\n", app.leer("root/DYV/pruebasEntradas/entrada_1.txt"));
	}

	@Test
	void compilarYEjecutarDosVersionesDeSolucion() throws Exception {
		app.pedir(sesion, "accion", "AccionCargarEjemploQuicksort");
		String version = (String) sesion.getAttribute("problemaDYV.solucion");
		assertEquals("erroresCompilacionPruebas.jsp", app.pedir(sesion, "accion", "AccionCompilarPruebasFunciones", "numPru", "2",
				"codigoPrueba0", version, "codigoPrueba1", "// otra\n" + version));
		assertEquals("Correcta", sesion.getAttribute("Compilado"));
		assertEquals("ejecutarGraficas.jsp", app.pedir(sesion, "accion", "AccionEjecutarPruebasFunciones"));
		assertEquals(2, Aplicacion.salida(sesion).split("<td style='text-align:center'>9</td>").length - 1);
	}

	@Test
	void unaParteConErrorDeSintaxisNoCompila() throws Exception {
		app.pedir(sesion, "accion", "AccionCargarEjemploQuicksort");
		// The declaration lacks the semicolon after v, on the part's second line.
		app.pedir(sesion, "accion", "AccionDYVBase", "declaracion", "class Base {\n\tint * v\n};", "constructor", "", "delete", "", "otras", "");
		assertEquals("Incorrecta", app.compilar(sesion));
		String errores = ((BeanCompilar) sesion.getAttribute("beanCompilar")).getErrores();
		assertTrue(errores.contains("base.cpp:2") && errores.contains("error"), errores);
	}
}

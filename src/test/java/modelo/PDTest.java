/*
 * Runs the dynamic programming scheme through the front controller with the fibonacci example
 * under PD/fibonacci, covering form saves of the Datos, Dato, DatosIniciales, Iterador and
 * Solucion parts, block-wise uploads, compilation, and runs of the example and of its input set.
 * Each test gets its own web-root copy and a root session on PD.
 */
package modelo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class PDTest {

	private final Aplicacion app;
	private final MockHttpSession sesion;

	PDTest() throws Exception {
		app = new Aplicacion();
		sesion = app.esquema("PD");
	}

	private String ejemplo(String fichero) throws Exception {
		return app.leer("PD/fibonacci/" + fichero);
	}

	@Test
	void guardarCadaParteEnSuFormularioYCompilar() throws Exception {
		assertEquals("PD.jsp", app.pedir(sesion, "accion", "AccionPDMain", "main", ejemplo("main.cpp")));
		// The saved main.cpp begins with the contents of PD.txt, so that text is prepended to the
		// submitted main.
		assertTrue(app.leer("root/PD/main.cpp").startsWith(app.leer("PD.txt")));
		app.pedir(sesion, "accion", "AccionPDDatos", "declaracion", ejemplo("datos.cpp"), "constructor", "", "inicializar", "",
				"iterador", "", "calcularactual", "", "componersolucion", "", "delete", "", "otras", "");
		app.pedir(sesion, "accion", "AccionPDDato", "declaracion", ejemplo("dato.cpp"), "constructor", "", "delete", "", "otras", "");
		app.pedir(sesion, "accion", "AccionDatosInicialesPD", "declaracion", ejemplo("datosiniciales.cpp"), "constructor", "",
				"delete", "", "otras", "");
		app.pedir(sesion, "accion", "AccionPDIterador", "declaracion", ejemplo("iterador.cpp"), "constructor", "", "haysiguiente", "",
				"siguiente", "", "delete", "", "otras", "");
		app.pedir(sesion, "accion", "AccionPDSolucion", "declaracion", ejemplo("solucion.cpp"), "constructor", "", "mostrar", "",
				"delete", "", "otras", "");
		assertEquals("Correcta", app.compilar(sesion));
	}

	@Test
	void cargarElEjemploCompilarYEjecutarloDaElNumero() throws Exception {
		assertEquals("PD.jsp", app.pedir(sesion, "accion", "AccionCargarEjemploFibonacci"));
		assertEquals("Correcta", app.compilar(sesion));
		app.pedir(sesion, "accion", "AccionEjecutar");
		// Only the end of the output is fixed: 55 after a line break.
		assertTrue(Aplicacion.salida(sesion).endsWith("<br>55"), Aplicacion.salida(sesion));
	}

	@Test
	void subirUnaParteLaPartePorBloques() throws Exception {
		app.pedir(sesion, "accion", "AccionCargarEjemploFibonacci");
		assertEquals("iteradorPD.jsp", app.subir(sesion, "AccionCargarFicheroIteradorPD", ejemplo("iterador.cpp")));
		// The declaration block ends with a blank line before the closing }; and the destructor
		// keeps the newline that preceded it.
		assertTrue(((String) sesion.getAttribute("iteradorPD.declaracion")).endsWith("~Iterador();\n\n};"));
		assertTrue(((String) sesion.getAttribute("iteradorPD.haysiguiente")).contains("bool Iterador::haySiguiente() {"));
		assertTrue(((String) sesion.getAttribute("iteradorPD.siguiente")).contains("return actual++;"));
		assertEquals("\nIterador::~Iterador() {\n}\n", sesion.getAttribute("iteradorPD.delete"));
		assertEquals("PD.jsp", app.subir(sesion, "AccionCargarFicheroMainPD", ejemplo("main.cpp")));
		assertEquals("Correcta", app.compilar(sesion));
		// un fichero con menos bloques sustituye a todas las partes
		assertEquals("solucionPD.jsp", app.subir(sesion, "AccionCargarFicheroSolucionPD", "class Solucion {\n};\n"));
		// Only the declaration is written, so the earlier constructor and mostrar blocks no longer
		// appear in the file.
		assertEquals("class Solucion {\n\n};", app.leer("root/PD/solucion.cpp"));
	}

	@Test
	void cargarLasEntradasDelEjemploYEjecutarlas() throws Exception {
		app.pedir(sesion, "accion", "AccionCargarEjemploFibonacci");
		app.compilar(sesion);
		// Loading the example inputs forwards with 4 in the query; running them fills a table with
		// 832040 in one cell and draws imagen2.PNG.
		assertEquals("pruebasEnt.jsp?4", app.pedir(sesion, "accion", "AccionCargarEjemploFibonacciEntradas"));
		assertEquals("ejecutarGraficas.jsp", app.pedir(sesion, "accion", "AccionEjecutarEntradas"));
		assertTrue(Aplicacion.salida(sesion).contains("<td style='text-align:center'>832040</td>"), Aplicacion.salida(sesion));
		assertTrue(app.raiz.resolve("root/PD/imagen2.PNG").toFile().length() > 0);
	}
}
